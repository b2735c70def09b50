/*
 * Wraps one private preferences file for the app's small persistent state: boolean flags, strings,
 * and the chosen server, which Gson stores as a JSON string.
 */
package com.pelrofen.vpnmaster.common

import android.content.Context
import com.google.gson.Gson
import com.pelrofen.vpnmaster.data.model.ServerModelItem

/**
 * The app's SharedPreferences. The chosen server is kept as JSON.
 */
class SharedPreference(context: Context) {

    private val preferences = context.getSharedPreferences("vpn_master", Context.MODE_PRIVATE)

    /** The saved server, or null when none has been saved. */
    val server: ServerModelItem?
        get() = getString(SERVER)?.let { Gson().fromJson(it, ServerModelItem::class.java) }

    /**
     * Overwrites any earlier server. apply writes to disk in the background, but a read right
     * after already sees the new value.
     */
    fun saveServer(server: ServerModelItem) = saveString(SERVER, Gson().toJson(server))

    /**
     * A key that was never set reads as false.
     */
    fun getBoolean(key: String) = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * Saving null removes the key, so getString returns null afterwards.
     */
    fun saveString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun saveSubscription(isPremium: Boolean) = putBoolean(SUBSCRIPTION, isPremium)

    private companion object {
        const val SERVER = "server"
        // Unlike Utils.isPremiumBought, this flag is stored in the preferences file, so it
        // persists between runs.
        const val SUBSCRIPTION = "is_premium_bought"
    }
}
