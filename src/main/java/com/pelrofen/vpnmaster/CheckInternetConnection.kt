/*
 * Reports whether the device has a connected network right now. A null context, a missing service
 * and no active network all count as offline.
 */
package com.pelrofen.vpnmaster

import android.content.Context
import android.net.ConnectivityManager

class CheckInternetConnection {

    /** True while the device has a connected network. */
    fun netCheck(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
