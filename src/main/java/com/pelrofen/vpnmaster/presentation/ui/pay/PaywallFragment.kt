/*
 * Shows a subscription paywall with three tariff views, a start button that buys the chosen
 * tariff, a bonus button that chains rewarded ads, and a native ad. The tariff click handler
 * records the selection in prevSelectedTariffView, and the start button later reads it to find the
 * matching subscription in billingClientWrapper. A flow collector sets startNowBtnAvailable once a
 * non-empty subscription list is published, and onResume asks the wrapper for products while its
 * list is still null. Reward counting spans repeated loadAd and showRewardedAd cycles, and the
 * third reward marks the video as watched and leaves the screen.
 */
package com.pelrofen.vpnmaster.presentation.ui.pay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.pelrofen.vpnmaster.R
import com.pelrofen.vpnmaster.common.SharedPreference
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.common.ViewBindingPropertyDelegate
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper
import com.pelrofen.vpnmaster.common.extensions.logEventToAnalytics
import com.pelrofen.vpnmaster.common.extensions.showMessage
import com.pelrofen.vpnmaster.common.isNetworkConnected
import com.pelrofen.vpnmaster.databinding.FragmentPaywallBinding
import com.pelrofen.vpnmaster.presentation.MainActivity
import com.pelrofen.vpnmaster.presentation.MainViewModel
import com.pelrofen.vpnmaster.presentation.view.TariffItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class PaywallFragment : Hilt_PaywallFragment() {

    private val binding by ViewBindingPropertyDelegate(FragmentPaywallBinding::inflate)
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val paywallViewModel by viewModels<PaywallViewModel>()

    /**
     * Set in onAdLoaded, then cleared on load failure, on dismissal and in onDestroyView.
     */
    private var mRewardedAd: RewardedAd? = null

    @Inject
    lateinit var sharedPreference: SharedPreference

    @Inject
    lateinit var billingClientWrapper: BillingClientWrapper

    private var mActivity: MainActivity? = null

    /**
     * Stays false until the collector below sees a non-empty list; until then the start button
     * only shows a wait message.
     */
    var startNowBtnAvailable = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means this fragment can only attach to a MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (context as MainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = SpannableString(binding.privacyPolicy.text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.privacyPolicy.text = content

        binding.privacyPolicy.setOnClickListener {
            logEventToAnalytics("privacy_policy")
            findNavController().navigate(R.id.action_paywallFragment_to_privacyPolicyFragment)
        }

        binding.close.setOnClickListener {
            findNavController().navigateUp()
        }

        // The template is hidden for premium users but the native ad request below is still made.
        binding.myTemplate.visibility =
            if (Utils.isPremiumBought()) View.GONE else View.VISIBLE

        binding.weekly.setClickListenerToTariffView()
        binding.monthly.setClickListenerToTariffView()
        binding.annual.setClickListenerToTariffView()

        val adLoader = AdLoader.Builder(requireContext(), "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { ad ->
                val styles =
                    NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(Color.TRANSPARENT))
                        .build()
                binding.myTemplate.setStyles(styles)
                binding.myTemplate.setNativeAd(ad)
            }
            .build()
        adLoader.loadAd(
            AdManagerAdRequest.Builder().build()
        )

        // Preselects the weekly tariff so prevSelectedTariffView is set before the start button
        // can run its `!!`; if weekly's tag is not "monthly_save", this click also presses the
        // start button.
        binding.weekly.performClick()

        binding.startBtn.setOnClickListener {
            if (startNowBtnAvailable) {
                // Matches on the lowercased period of the selected view, so a period of "Weekly"
                // finds a subscription whose sku is "weekly"; an unloaded or unmatched list gives
                // null and the "not found" message.
                val tariff =
                    billingClientWrapper.availableSubscriptions.value?.firstOrNull { it.sku == prevSelectedTariffView!!.period.lowercase() }
                Log.d("billing_log", "onViewCreated: ${billingClientWrapper.availableSubscriptions.value} found sub $tariff")
                if (tariff != null) paywallViewModel.buy(requireActivity(), tariff)
                else showMessage("This item not found! Try again")
            } else showMessage("Loading subscription items. Wait!")
        }

        binding.bonusTimeWrapper.setOnClickListener {
            // The wrapper stays disabled until a load callback enables it again, so a second tap
            // cannot start a parallel load.
            if (requireContext().isNetworkConnected()) {
                it.isEnabled = false
                logEventToAnalytics("watch_ad")
                loadAd()
            } else showMessage("No internet connection")
        }

        // Collection is active only while the fragment's view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null or empty emission sets the flag back to false, so the button only works while
            // a non-empty list is current.
            paywallViewModel.billingClient.availableSubscriptions.onEach {
                startNowBtnAvailable = !it.isNullOrEmpty()
            }.launchIn(this)
        }

    }

    /**
     * Shared by every tariff view's click handler; it holds the single checked view, so the views
     * act as one radio group.
     */
    private var prevSelectedTariffView: TariffItemView? = null

    /**
     * An extension lets each tariff view register the same handler while `this` refers to the
     * tapped view.
     */
    private fun TariffItemView.setClickListenerToTariffView() {
        setOnClickListener {
            // Shows the save label of the tariff chosen before, then hides the label of the one
            // just chosen, so tapping the chosen tariff again keeps it chosen.
            prevSelectedTariffView?.tag?.let {
                findSavePlaceholderView(it.toString()).visibility = View.VISIBLE
            }
            tag?.let { findSavePlaceholderView(it.toString()).visibility = View.GONE }
            prevSelectedTariffView?.setChecked(false)
            setChecked(true)
            prevSelectedTariffView = this
            // Every tariff except the monthly one starts the purchase right away
            if (this.tag != "monthly_save") {
                binding.startBtn.performClick()
            }
        }
    }

    private fun findSavePlaceholderView(name: String): AppCompatTextView {
        // Any name other than "monthly_save" resolves to the annual save label.
        return if (name == "monthly_save") binding.monthlySave else binding.annualSave
    }

    private fun loadAd() {
        // Each load shows the progress bar, and both callbacks hide it and enable the bonus
        // wrapper again.
        binding.progressBar.visibility = View.VISIBLE
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/1111111111",
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The paywall closed while loading: its view and context are gone.
                    if (view == null) return
                    // Crashlytics keys keep the latest failure details, and the log line and
                    // analytics event record each failure.
                    Firebase.crashlytics.setCustomKeys {
                        key(
                            "ad_fail_load_message",
                            "errorCode: ${loadAdError.code} \ncause: ${loadAdError.cause} \nmessage: ${loadAdError.message}"
                        )
                        // Falls back to an empty string when the error carries no response info.
                        key("ad_fail_load_responseInfo", loadAdError.responseInfo?.toString() ?: "")
                    }
                    Firebase.crashlytics.log("errorCode: ${loadAdError.code} \ncause: ${loadAdError.cause} \nmessage: ${loadAdError.message}")
                    logEventToAnalytics(
                        "ad_fail_load",
                        "errorCode: ${loadAdError.code} \ncause: ${loadAdError.cause} \nmessage: ${loadAdError.message}"
                    )
                    // Dropping the reference means a later showRewardedAd call shows nothing until
                    // a new ad loads.
                    mRewardedAd = null
                    showMessage(loadAdError.message)
                    binding.progressBar.visibility = View.GONE
                    binding.bonusTimeWrapper.isEnabled = true
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    // Uses the same view check as the failure path, because the bindings below
                    // need a live view.
                    if (view == null) return
                    mRewardedAd = rewardedAd
                    showRewardedAd()
                    binding.progressBar.visibility = View.GONE
                    binding.bonusTimeWrapper.isEnabled = true
                }
            })
    }

    /**
     * Counts rewards earned by this fragment instance and is never reset, so it survives view
     * recreation while the instance lives.
     */
    private var countOfShowRewardAd = 0

    private fun showRewardedAd() {
        if (mRewardedAd != null) {
            // The callback is attached before show so failures and dismissal of this ad are
            // reported.
            mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    showMessage(getString(R.string.ad_show_error))
                }

                override fun onAdShowedFullScreenContent() {}
                override fun onAdDismissedFullScreenContent() {
                    mRewardedAd = null
                    logEventToAnalytics("watch_ad_dismissed")
                }
            }
        }
        // The reward callback runs for each earned reward, while dismissal alone only clears the
        // ad and logs an event.
        mRewardedAd?.show(requireActivity()) {
            // The counter is incremented before the comparison: rewards 1 and 2 show the message
            // and load another ad, and reward 3 stores "video_watched" and navigates up.
            if (++countOfShowRewardAd == 3) {
                logEventToAnalytics("watch_ad_reward_granted")
                sharedPreference.putBoolean("video_watched", true)
                findNavController().navigateUp()
            } else {
                showMessage(getString(R.string.one_more_video_to_get_free), Toast.LENGTH_LONG)
                loadAd()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a null list triggers a fetch, so an already loaded or empty list is not requested
        // again on each resume.
        if (billingClientWrapper.availableSubscriptions.value == null) {
            billingClientWrapper.showProducts()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The ad and activity references are released with the view, and the load callbacks stop
        // on their own `view == null` checks.
        if (mRewardedAd != null) {
            mRewardedAd = null
        }
        mActivity = null
    }

}
