/*
 * A test used as a launcher. It starts the whole app from MainActivity under Robolectric and
 * advances the main looper. It then prints the current navigation screen, its visible texts and
 * the latest toast to standard output. It asserts nothing.
 */
package com.pelrofen.vpnmaster

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.pelrofen.vpnmaster.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start: launches MainActivity under Robolectric, lets the app settle and prints the screen it
 * reached with the texts that screen shows. Run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Half a second of simulated time lets the splash navigation and other posted work finish
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The primary navigation fragment is the current destination; the !! fails the run if the
        // host has none.
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!
        println("Screen: ${screen.javaClass.simpleName}")
        printTexts(screen.requireView())
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
    }

    private fun printTexts(view: View) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
