/*
 * Property delegate that gives fragments a lazily inflated view binding tied to their view
 * lifecycle.
 */
package com.pelrofen.vpnmaster.common

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding from the fragment's layoutInflater on first use, and drops it when the
 * fragment's view is destroyed, so that a fragment that comes back gets a new view.
 */
class ViewBindingPropertyDelegate<T : ViewBinding>(
    private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    operator fun provideDelegate(thisRef: Fragment, property: KProperty<*>): ViewBindingPropertyDelegate<T> {
        // Registered once, when the delegated property is initialised with the fragment. A null
        // view lifecycle owner means the view was destroyed, so the next read inflates a new
        // binding.
        thisRef.viewLifecycleOwnerLiveData.observeForever { if (it == null) binding = null }
        return this
    }

    /**
     * Inflates with no parent; the root is attached later by the fragment manager.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: inflate(thisRef.layoutInflater).also { binding = it }
}
