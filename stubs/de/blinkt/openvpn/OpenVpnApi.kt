// Stand-in for the OpenVPN engine (de.blinkt.openvpn), which is not served and whose tunnel device
// cannot run here: it takes the profile and credentials and reports the connection as the engine
// would, through VpnStatus.
package de.blinkt.openvpn

import android.content.Context
import de.blinkt.openvpn.core.VpnStatus

object OpenVpnApi {

    /** Takes the profile text and the credentials; reports CONNECTED, or NONETWORK for a profile with no remote. */
    fun startVpn(context: Context?, inlineConfig: String, sCountry: String?, userName: String?, pw: String?) {
        val hasRemote = inlineConfig.lineSequence().any { it.trim().startsWith("remote ") }
        // Ignores the country and credentials and opens no tunnel.
        VpnStatus.updateState(context!!, if (hasRemote) "CONNECTED" else "NONETWORK")
    }
}
