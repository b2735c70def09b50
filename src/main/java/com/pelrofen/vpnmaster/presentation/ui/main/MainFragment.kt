/*
 * Runs the main VPN screen. It loads the saved server, shows a banner ad to users without premium,
 * and turns an OpenVPN tunnel on or off from a single button. To connect, it asks for VpnService
 * permission, reads the server's profile from assets and passes the text to OpenVpnApi. State and
 * byte counts come back through a local "connectionState" broadcast, which is received only
 * between onResume and onPause and shown by setStatus and updateConnectionStatus. vpnStart is the
 * shared flag that decides whether the button connects or asks to disconnect; startVpn, stopVpn
 * and setStatus all write it. While the view exists, a handler loop shows a random ping value
 * every second, and onStop writes the server back to preferences.
 */
package com.pelrofen.vpnmaster.presentation.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.pelrofen.vpnmaster.CheckInternetConnection
import com.pelrofen.vpnmaster.R
import com.pelrofen.vpnmaster.common.NotificationUtils
import com.pelrofen.vpnmaster.common.SharedPreference
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.common.ViewBindingPropertyDelegate
import com.pelrofen.vpnmaster.common.getDrawableIdByName
import com.pelrofen.vpnmaster.common.extensions.logEventToAnalytics
import com.pelrofen.vpnmaster.common.extensions.showMessage
import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.databinding.FragmentMainBinding
import com.pelrofen.vpnmaster.presentation.MainActivity
import com.pelrofen.vpnmaster.presentation.MainViewModel

import dagger.hilt.android.AndroidEntryPoint

import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import javax.inject.Inject

import kotlin.random.Random

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(), View.OnClickListener {

    @Inject
    lateinit var preference: SharedPreference

    /**
     * The server this screen connects to. It is loaded from preference in initializeAll and in
     * onResume, and saved back in onStop. startVpn dereferences both it and its profile with !!.
     */
    private var server: ServerModelItem? = null

    /**
     * Becomes true once startVpn has handed the config to OpenVpnApi or a CONNECTED state arrives,
     * and false after stopVpn or a DISCONNECTED state. onClick reads it to choose between the
     * disconnect dialog and connecting.
     */
    var vpnStart: Boolean = false

    private val binding: FragmentMainBinding by ViewBindingPropertyDelegate(FragmentMainBinding::inflate)

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned only at the end of initializeAll, after a saved server is found. internetStatus
     * dereferences it with !!, so prepareVpn needs initializeAll to have reached that point.
     */
    private var connection: CheckInternetConnection? = null
    private val vpnThread = OpenVPNThread()
    private val vpnService = OpenVPNService()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * With no saved server, it navigates to the server list and returns early, so the ad, the ping
     * loop and connection are not set up.
     */
    private fun initializeAll() {
        server = preference.server

        if (server == null) {
            findNavController().navigate(R.id.action_mainFragment_to_chooseServerFragment)
            showMessage("You need to select server!")
            return
        }
        // The ping runnable reads the selected server: a returning user's is the saved one.
        mainViewModel.selectedServer = server

        if (!Utils.isPremiumBought()) {
            binding.adViewContainer.visibility = View.VISIBLE

            val adView = AdView(requireActivity())
            binding.adViewContainer.addView(adView)
            adView.adUnitId = getString(R.string.banner_ad_unit_id)

            val adRequest = AdRequest.Builder().build()

            val adSize = getAdSize()
            adView.adSize = adSize

            // Start loading the ad in the background.
            adView.loadAd(adRequest)
        } else {
            binding.adViewContainer.visibility = View.GONE
        }

        updateCurrentServer(server)
        connection = CheckInternetConnection()
    }

    /**
     * Adaptive banners take a width in dp, so pixels are divided by density: 1080 px at density
     * 2.75 gives 392.7, which toInt truncates to 392.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            requireContext(),
            adWidth
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vpnBtn.setOnClickListener(this)

        (requireActivity() as MainActivity).loadInterstitialAdWithOutShow {
            findNavController().navigate(R.id.action_mainFragment_to_chooseServerFragment)
        }

        binding.selectedVpnServer.setOnClickListener {
            logEventToAnalytics("select_server_page")
            findNavController().navigate(R.id.action_mainFragment_to_chooseServerFragment)
        }

        // This must come before initializeAll, because updateCurrentServer posts the ping runnable
        // on handler, and reading a lateinit property before it is assigned throws.
        handler = Handler(Looper.getMainLooper())

        initializeAll()
        // Reading this Unit property runs setStatus with OpenVPNService's current status, so the
        // button matches a tunnel that is already running.
        isServiceRunning
        VpnStatus.initLogCache(requireContext().cacheDir)
    }

    override fun onStart() {
        super.onStart()
        // The server list has already stopped the old tunnel, so this connects to the new server.
        // The flag is cleared afterwards so the next onStart does not repeat it.
        if (mainViewModel.needToReconectToOtherServer) {
            vpnStart = false
            prepareVpn()
            mainViewModel.needToReconectToOtherServer = false
        }
    }

    private lateinit var handler: Handler

    /**
     * Users without premium and without the "video_watched" flag go to the paywall instead of
     * connecting or disconnecting.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.vpnBtn -> {
                if (!Utils.isPremiumBought() && !preference.getBoolean("video_watched")) {
                    findNavController().navigate(R.id.action_mainFragment_to_paywallFragment)
                    return
                }
                if (vpnStart) {
                    confirmDisconnect()
                } else {
                    prepareVpn()
                }
            }
        }
    }

    /**
     * The negative button only dismisses the dialog, and the tunnel stays up.
     */
    private fun confirmDisconnect() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.connection_close_confirm))
        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            stopVpn()
            logEventToAnalytics("disconnect_btn")
        }
        builder.setNegativeButton(getString(R.string.no)) { _, _ ->

        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * When vpnStart is false and the network check passes, it asks for VPN permission. If
     * VpnService.prepare returns an intent, the system dialog opens with request code 1 and
     * startVpn waits for onActivityResult; with a null intent it connects at once. When vpnStart
     * is true, it stops the tunnel instead.
     */
    private fun prepareVpn() {
        if (!vpnStart) {
            if (internetStatus) {

                // Checking permission for VPN
                val intent = VpnService.prepare(context)
                if (intent != null) {
                    startActivityForResult(intent, 1)
                } else startVpn() //have already permission
                status("connecting")

                logEventToAnalytics("connect_btn")
            } else {

                // No internet connection available
                showToast("you have no internet connection !!")
            }
        } else if (stopVpn()) {

            // VPN is stopped, show a Toast message.
            showToast("Disconnect Successfully")
        }
    }

    /* Stop vpn */
    fun stopVpn(): Boolean {
        // Returns true once OpenVPNThread.stop has returned and the counters and notification are
        // reset. Any exception is printed and false is returned, leaving vpnStart unchanged.
        try {
            OpenVPNThread.stop()
            status("connect")
            vpnStart = false

            binding.byteInTv.text = "0.0"
            binding.byteOutTv.text = "0.0"

            NotificationUtils.sendNotification(
                requireContext(),
                getString(R.string.vpn_disabled),
                getString(R.string.reconnect_to_keep_your_data_safe)
            )

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the requestCode, starts the tunnel.
        if (resultCode == Activity.RESULT_OK) {
            startVpn()
        } else {
            showToast("Permission Deny !! ")
        }
    }

    /* Check internet connection */
    val internetStatus: Boolean
        get() = connection!!.netCheck(context)

    /* Update UI from the VPN service's current status */
    val isServiceRunning: Unit
        get() = setStatus(OpenVPNService.getStatus())

    /* Start VPN  */
    private fun startVpn() {
        // Reads the asset named by server.profile line by line into one string. Only IOException
        // and RemoteException are caught; they are printed and vpnStart stays false.
        try {
            val inputStream = requireActivity().assets.open(server!!.profile!!)
            val isr = InputStreamReader(inputStream)
            val br = BufferedReader(isr)
            var config = ""
            var line: String?
            while (true) {
                line = br.readLine()
                if (line == null) break
                // Each pass appends the line and a line break. trimIndent also removes the line's
                // own leading spaces, so "  remote a 1194" is stored as "remote a 1194\n".
                config += """
                    $line
                    
                    """.trimIndent()
            }
            br.readLine()
            br.close()
            OpenVpnApi.startVpn(
                context,
                config,
                server!!.countryName,
                server!!.username,
                server!!.password
            )
            showToast("Connecting...")

            // This is set as soon as the start call returns, before any CONNECTED broadcast, so a
            // second tap already offers to disconnect.
            vpnStart = true
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /* Status change with local Broadcast Reciever  from VPN service*/
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                setStatus(intent.getStringExtra("state"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                updateConnectionStatus(
                    intent.getStringExtra("byteIn") ?: "0.0",
                    intent.getStringExtra("byteOut") ?: "0.0"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*  Status change button image and update UI */
    fun setStatus(connectionState: String?) {
        Log.d("CONNECTION_STATUS", "setStatus: $connectionState")
        if (connectionState != null) when (connectionState) {
            "DISCONNECTED" -> {
                status("connect")
                vpnStart = false
                OpenVPNService.setDefaultStatus()

                binding.connectStatus.setTextColor(resources.getColor(R.color.white))
                binding.connectStatus.text = "DISCONNECT"
                binding.vpnBtn.setImageResource(R.drawable.ic_vpn_disabled)
                binding.vpnStatus.setImageResource(R.drawable.ic_vpn_disable)

                // animate() starts by itself. The 200 ms post matches the shrink duration, so the
                // icon grows back only after it has reached zero size.
                binding.vpnStatus.animate().scaleX(0f).scaleY(0f).setDuration(200)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.vpnStatus.animate().scaleX(1f).scaleY(1f).setDuration(200)
                }, 200)
            }
            "CONNECTED" -> {
                vpnStart = true
                status("connected")

                binding.connectStatus.text = "CONNECT"
                binding.connectStatus.setTextColor(resources.getColor(R.color.second_text_color))
                binding.vpnBtn.setImageResource(R.drawable.ic_vpn_enabled)
                binding.vpnStatus.setImageResource(R.drawable.ic_vpn_active)

                binding.vpnStatus.animate().scaleX(0f).scaleY(0f).setDuration(200)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.vpnStatus.animate().scaleX(1f).scaleY(1f).setDuration(200)
                }, 200)
            }
            "WAIT" -> showToast("waiting for server connection!!")
            "AUTH" -> showToast("server authenticating!!")
            "RECONNECTING" -> {
                status("connecting")
                showToast("Reconnecting...")
            }
            "NONETWORK" -> showToast("No network connection")
        }
    }

    /* Known connection states; none of them changes the UI here */
    fun status(status: String) {
        when (status) {
            "connect" -> {
            }
            "connecting" -> {
            }
            "connected" -> {
            }
            "tryDifferentServer" -> {
            }
            "loading" -> {
            }
            "invalidDevice" -> {
            }
            "authenticationCheck" -> {
            }
        }
    }

    /* VPN status change toView  */
    @Throws(IOException::class)
    fun updateConnectionStatus(byteIn: String, byteOut: String) {
        // Takes the text between the first and second " - ". A value without " - " throws
        // IndexOutOfBoundsException, which the broadcastReceiver catches.
        val byteInValue = byteIn.split(" - ")[1]
        val byteOutValue = byteOut.split(" - ")[1]

        binding.byteInTv.text = String.format(
            "%.1f",
            byteInValue.replace(",", ".").filter { it.isDigit() || it == '.' }.toDouble() * 0.008
        )

        binding.byteOutTv.text = String.format(
            "%.1f",
            byteOutValue.replace(",", ".").filter { it.isDigit() || it == '.' }.toDouble() * 0.008
        )
    }

    /* Toast message to view */
    fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCurrentServer(serverModelItem: ServerModelItem?) {
        // A null server leaves the icon, name and counters as they are.
        if (serverModelItem != null) {
            binding.selectedVpnIcon.setImageDrawable(
                resources.getDrawable(getDrawableIdByName(requireContext(), serverModelItem.countryCode))
            )
            binding.selectedVpnName.text = serverModelItem.countryName
            // The ping loop starts only when a saved server exists, because the runnable reads
            // selectedServer with !!. A zero delay still runs it on a later pass of the main
            // looper, not inline.
            if (preference.server != null) {
                handler.postDelayed(updatePingRunnable, 0)
            }
            binding.byteInTv.text = "0.0"
            binding.byteOutTv.text = "0.0"
        }
    }

    /**
     * Runs on the main looper and re-posts itself every 1000 ms until the view is destroyed. nextInt
     * excludes max, so "Fastest server" shows 0–49 ms and any other server 51–99 ms.
     */
    private val updatePingRunnable = object : Runnable {
        override fun run() {
            // This reads mainViewModel.selectedServer, which initializeAll sets to the saved server.
            val min =
                if (mainViewModel.selectedServer!!.countryName == "Fastest server"
                ) 0
                else 51
            val max = if (mainViewModel.selectedServer!!
                    .countryName == "Fastest server"
            ) 50
            else 100
            binding.selectedVpnPing.text = Random.nextInt(min, max).toString() + " ms"

            handler.postDelayed(this, 1000) //for interval...
        }
    }

    override fun onResume() {
        // Because the receiver is registered only while the fragment is resumed, state broadcasts
        // sent while it is paused never reach setStatus.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            broadcastReceiver,
            IntentFilter("connectionState")
        )
        // This reloads the server if initializeAll found none, for example after the user has
        // picked one in the server list.
        if (server == null) server = preference.server
        super.onResume()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    override fun onDestroyView() {
        // A new view starts its own ping loop in onViewCreated.
        handler.removeCallbacks(updatePingRunnable)
        super.onDestroyView()
    }

    override fun onStop() {
        // Saving here makes this server the one preference.server returns when the screen is next
        // created.
        if (this.server != null) preference.saveServer(this.server!!)
        super.onStop()
    }
}
