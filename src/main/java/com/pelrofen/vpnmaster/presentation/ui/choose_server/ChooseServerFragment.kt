/*
 * Shows a searchable list of VPN servers and records which one the user picks. Server lists come
 * from two flows on the activity-scoped MainViewModel: the full list and the search results. Each
 * list is wrapped into ServerItem rows, with ad rows mixed in for non-premium users, and handed to
 * RVAdapter, which picks a view holder from each row's isAd flag. A click either opens the paywall
 * or stores the server in the view model and preferences, then navigates up. If the VPN is
 * connected, the switch waits for the user to confirm a disconnect.
 */
package com.pelrofen.vpnmaster.presentation.ui.choose_server

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.pelrofen.vpnmaster.R
import com.pelrofen.vpnmaster.common.RVAdapter
import com.pelrofen.vpnmaster.common.SharedPreference
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.common.ViewBindingPropertyDelegate
import com.pelrofen.vpnmaster.common.extensions.logEventToAnalytics
import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.databinding.FragmentChooseServerBinding
import com.pelrofen.vpnmaster.domain.model.ServerItem
import com.pelrofen.vpnmaster.presentation.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChooseServerFragment : Hilt_ChooseServerFragment() {

    /**
     * Injected through its setter and nullable, so every use goes through ?. and becomes a no-op
     * if nothing was injected.
     */
    @set:Inject
    var sharedPreference: SharedPreference? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Activity-scoped, so selectedServer and needToReconectToOtherServer set here remain on the
     * same view model after this fragment is popped.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val binding: FragmentChooseServerBinding by ViewBindingPropertyDelegate(FragmentChooseServerBinding::inflate)
    val TAG = "ChooseServerFragment_TAG"

    companion object {
        const val VIEW_TYPE_NATIVE_AD = 1
        const val VIEW_TYPE_SERVER_ITEM = 2
    }

    /**
     * Lazy, so the adapter is created on first use in onViewCreated, when layoutInflater is
     * available, and is reused for the life of this fragment instance.
     */
    private val rvAdapter: RVAdapter<ServerItem> by lazy {
        RVAdapter<ServerItem>(createViewHolder = { viewGroup: ViewGroup, viewType: Int ->
            if (viewType == VIEW_TYPE_SERVER_ITEM) {
                val view = layoutInflater.inflate(R.layout.vpn_server_list_item, viewGroup, false)
                ChooseServerViewHolder(view, this::onServerClicked)
            } else {
                val view = layoutInflater.inflate(R.layout.native_ad_view, viewGroup, false)
                NativeAdViewHolder(view)
            }
        }).apply {
            // The view type comes from the row's isAd flag; the createViewHolder branch above
            // treats any type other than VIEW_TYPE_SERVER_ITEM as an ad.
            setGetViewType {
                if (this.items[it].isAd) {
                    VIEW_TYPE_NATIVE_AD
                } else {
                    VIEW_TYPE_SERVER_ITEM
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener {
            // Leaving without a choice picks a random server from the current list and persists
            // it; if the list is null or empty, randomOrNull yields null and nothing is saved.
            if (mainViewModel.selectedServer == null) {
                mainViewModel.selectedServer = mainViewModel.servers.value?.randomOrNull()
                mainViewModel.selectedServer?.let { sharedPreference?.saveServer(it) }
            }
            
            findNavController().popBackStack()
        }
        binding.serversRv.adapter = rvAdapter
        binding.serversRv.layoutManager = LinearLayoutManager(binding.serversRv.context)

        binding.upgradePremium.setOnClickListener {
            logEventToAnalytics("upgrade_to_premium_page")
            findNavController().navigate(R.id.action_chooseServerFragment_to_paywallFragment)
        }

    binding.searchView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every text change sends the whole field text to searchServers; the filtered list
            // arrives through the searchServers flow collected below.
            mainViewModel.searchServers(binding.searchView.text.toString())
        }
        override fun afterTextChanged(s: Editable?) {
        }})

        // Checked once per view creation, so a purchase made while this view exists does not hide
        // the banner until the view is recreated.
        if (!Utils.isPremiumBought()) {
            binding.adView.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        } else {
            binding.adView.visibility = View.GONE
        }
        // Collection pauses while the view is below STARTED. Both collectors call setItems, so the
        // most recent emission from either flow decides what is shown. The second argument is the
        // selected server's country code only if that server is in the list, otherwise null.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            mainViewModel.servers.collect { servers ->

                if (servers != null) {
                    rvAdapter.setItems(
                        buildServersListWithAds(servers),
                        servers.find { it.countryCode == mainViewModel.selectedServer?.countryCode }?.countryCode
                    )
                }
            }
        }

        // Unlike the collector above, this one keeps running while the view is stopped, for as
        // long as the view lifecycle exists.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.searchServers.collect { servers ->

                if (servers != null) {
                    rvAdapter.setItems(
                        buildServersListWithAds(servers),
                        servers.find { it.countryCode == mainViewModel.selectedServer?.countryCode }?.countryCode
                    )
                }
            }
        }
    }

    /**
     * For non-premium users an ad row goes before every server whose index is a positive multiple
     * of 4. With 9 servers the rows are s0 s1 s2 s3 ad s4 s5 s6 s7 ad s8, so 11 in all. Premium
     * users get one row per server.
     */
    private fun buildServersListWithAds(servers: List<ServerModelItem>): List<ServerItem> {
        val resultList: ArrayList<ServerItem> = ArrayList()
        servers.forEachIndexed { index, serverModelItem ->
            if (!Utils.isPremiumBought()) {
                if (index % 4 == 0 && index > 0) {
                    resultList.add(
                        ServerItem(
                            isAd = true,
                            serverModelItem = null
                        )
                    )
                    resultList.add(
                        ServerItem(
                            isAd = false,
                            serverModelItem = serverModelItem
                        )
                    )
                } else {
                    resultList.add(
                        ServerItem(
                            isAd = false,
                            serverModelItem = serverModelItem
                        )
                    )
                }
            } else {
                resultList.add(
                    ServerItem(
                        isAd = false,
                        serverModelItem = serverModelItem
                    )
                )
            }
        }
        return resultList
    }

    /**
     * Refreshed on every start, so coming back from the paywall after a purchase hides the upgrade
     * button.
     */
    override fun onStart() {
        super.onStart()
        binding.upgradePremium.visibility =
            if (Utils.isPremiumBought()) View.GONE else View.VISIBLE
    }

    private fun onServerClicked(serverModelItem: ServerModelItem) {
        logEventToAnalytics("select_server", serverModelItem.countryName)
        // Users without premium who have not watched a rewarded ad ("video_watched") are sent to the
        // paywall instead of changing servers.
        if (sharedPreference?.getBoolean("video_watched") != true && !Utils.isPremiumBought()) {
            findNavController().navigate(R.id.action_chooseServerFragment_to_paywallFragment)
        } else {
            // While the status string is "CONNECTED", the server changes only after the user
            // confirms the disconnect dialog. Otherwise it is applied at once.
            if (vpnStatus() == "CONNECTED") {
                confirmDisconnect {
                    mainViewModel.selectedServer = serverModelItem
                    // Marks the new selection as needing a reconnect, because the current
                    // connection is being stopped.
                    mainViewModel.needToReconectToOtherServer = true
                    findNavController().navigateUp()
                    setVpnServerToSharedPrefs(serverModelItem)
                }
            } else {
                mainViewModel.selectedServer = serverModelItem
                findNavController().navigateUp()
                setVpnServerToSharedPrefs(serverModelItem)
            }
        }
    }

    private fun setVpnServerToSharedPrefs(serverModelItem: ServerModelItem) {
        sharedPreference?.saveServer(serverModelItem)
    }

    private fun vpnStatus(): String {
        return OpenVPNService.getStatus()
    }

    private fun confirmDisconnect(action: () -> Unit) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.connection_close_confirm))
        // The VPN is stopped before the action runs. stopVpn's result is ignored, so the action
        // runs even if stopping threw.
        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            stopVpn()
            action()
        }

        // Declining only dismisses the dialog, and the previous selection stays in place.
        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
        }

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Returns true when OpenVPNThread.stop() completes. Any exception is printed and reported as
     * false.
     */
    private fun stopVpn(): Boolean {
        try {
            OpenVPNThread.stop()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
