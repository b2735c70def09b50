// Stand-in for the OpenVPN engine's status holder (de.blinkt.openvpn): keeps the last state and
// reports each change through the "connectionState" local broadcast that the app listens to. As the
// engine does from its own thread, a state is reached a moment after it is asked for.
package de.blinkt.openvpn.core

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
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

    /**
     * On the main looper, in the order asked: stores the state, appends it to the log cache and
     * broadcasts it; without a context it is only stored.
     */
    fun updateState(context: Context?, state: String) {
        context?.let { this.context = it.applicationContext }
        Handler(Looper.getMainLooper()).post {
            this.state = state
            logCache?.appendText("$state\n")
            this.context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("connectionState").putExtra("state", state))
            }
        }
    }

    fun resetState() {
        state = "DISCONNECTED"
    }
}
