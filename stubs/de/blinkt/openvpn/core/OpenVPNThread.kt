// Stand-in for the OpenVPN engine's tunnel thread (de.blinkt.openvpn): stopping it reports DISCONNECTED.
package de.blinkt.openvpn.core

class OpenVPNThread {
    companion object {
        @JvmStatic
        fun stop() = VpnStatus.updateState(null, "DISCONNECTED")
    }
}
