/*
 * Holds the main screen's server list, search results, rewarded-ad flag and product map as state
 * flows, each null until first set. The server list is requested once, when the view model is
 * created, and a search filters whatever list is held at the time of the call. The screen's
 * callers read and write selectedServer and needToReconectToOtherServer directly.
 */
package com.pelrofen.vpnmaster.presentation

import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.domain.use_case.UseCases
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainViewModel @Inject constructor(
    private val useCases: UseCases
) : ViewModel() {

    /**
     * Null means no list has arrived yet, which observers can tell apart from an empty list.
     */
    private val _servers: MutableStateFlow<List<ServerModelItem>?> = MutableStateFlow(null)
    val servers: StateFlow<List<ServerModelItem>?> = _servers

    /**
     * Null until the first start or stop call, so a rewarded ad that was never shown differs from
     * one that ended.
     */
    private val _rewardedAdShowed: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val rewardedAdShowed: StateFlow<Boolean?> = _rewardedAdShowed

    private val _searchServers: MutableStateFlow<List<ServerModelItem>?> = MutableStateFlow(null)
    val searchServers: StateFlow<List<ServerModelItem>?> = _searchServers

    private val _availableProducts: MutableStateFlow<Map<String, SkuDetails>?> = MutableStateFlow(null)
    val availableProducts: StateFlow<Map<String, SkuDetails>?> = _availableProducts

    var selectedServer: ServerModelItem? = null

    var needToReconectToOtherServer: Boolean = false

    init {
        loadServers()
    }

    private fun loadServers() {
        // The callback's list replaces the held one each time the use case invokes it.
        useCases.obtainAllServers() {
            _servers.value = it
        }
    }

    fun searchServers(query: String) {
        // Before servers load, the result is null rather than empty. Matching is a
        // case-insensitive substring on name or code, so "de" matches code "DE", and a null field
        // never matches.
        _searchServers.value = _servers.value?.filter {
            it.countryName?.contains(query, true) == true || it.countryCode?.contains(query, true) == true
        }
    }

    fun startRewardedAd() {
        _rewardedAdShowed.value = true
    }

    fun stopRewardedAd() {
        _rewardedAdShowed.value = false
    }

}
