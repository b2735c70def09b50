// Stand-in for the OpenVPN engine's service (de.blinkt.openvpn): answers the last reported state.
package de.blinkt.openvpn.core

class OpenVPNService {
    companion object {
        @JvmStatic
        fun getStatus(): String = VpnStatus.state

        @JvmStatic
        fun setDefaultStatus() = VpnStatus.resetState()
    }
}
