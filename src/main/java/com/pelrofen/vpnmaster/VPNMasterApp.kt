/*
 * Application class that initialises Firebase when the process starts. It owns the singleton
 * component, which is built on first request and kept for the life of the process.
 */
package com.pelrofen.vpnmaster

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class VPNMasterApp : Application() {

    /** The one singleton component, which the Hilt_ classes inject from. */
    val component by lazy { VPNMasterApp_SingletonComponent(this) }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
