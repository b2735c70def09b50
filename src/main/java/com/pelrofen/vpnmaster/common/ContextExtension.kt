/*
 * Context helpers: a network check that delegates to CheckInternetConnection, and a runtime lookup
 * of drawable resources by name.
 */
package com.pelrofen.vpnmaster.common

import android.content.Context
import com.pelrofen.vpnmaster.CheckInternetConnection

fun Context.isNetworkConnected() = CheckInternetConnection().netCheck(this)

/**
 * The id of the drawable of that name, 0 where there is none.
 */
fun getDrawableIdByName(context: Context, name: String?) =
    if (name == null) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)
