// Stand-in for the OpenVPN engine's status holder (de.blinkt.openvpn): keeps the last state and
// reports each change through the "connectionState" local broadcast that the app listens to.
package de.blinkt.openvpn.core

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File

object VpnStatus {
    private var context: Context? = null
    private var logCache: File? = null
    var state = "DISCONNECTED"
        private set

    @JvmStatic
    fun initLogCache(cacheDir: File) {
        logCache = File(cacheDir, "vpnstatus.log")
    }

    /** Stores the state, appends it to the log cache and broadcasts it; without a context it is only stored. */
    fun updateState(context: Context?, state: String) {
        this.state = state
        context?.let { this.context = it.applicationContext }
        logCache?.appendText("$state\n")
        this.context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("connectionState").putExtra("state", state))
        }
    }

    fun resetState() {
        state = "DISCONNECTED"
    }
}
