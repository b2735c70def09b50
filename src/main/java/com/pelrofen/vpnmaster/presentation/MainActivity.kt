/*
 * The single host activity. It shows the layout that holds the navigation host and starts a
 * subscription check through the injected BillingClientWrapper. It also lets fragments load an
 * interstitial ad for users without premium.
 */
package com.pelrofen.vpnmaster.presentation

import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper
import com.pelrofen.vpnmaster.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var billingClientWrapper: BillingClientWrapper

    /**
     * Holds the loaded ad until it is dismissed; it is null when no ad is loaded and again after
     * dismissal.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
        // Runs after super.onCreate, where injection has already happened, so the lateinit field
        // is set by now.
        billingClientWrapper.checkSubscription()
    }

    /**
     * Without premium, loads an interstitial ad and keeps it without showing it; onDismissed runs
     * when that ad is dismissed.
     */
    fun loadInterstitialAdWithOutShow(onDismissed: () -> Unit) {
        // Premium is read at call time, so a purchase made earlier in the same run stops any
        // further loads.
        if (Utils.isPremiumBought()) return
        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/3333333333",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The dismissal callback is attached before the ad is stored, so it is in
                    // place whenever the ad is shown.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Cleared before onDismissed runs, so the callback can load a new ad
                            // without the old one still being held.
                            this@MainActivity.interstitialAd = null
                            onDismissed()
                        }
                    }
                    this@MainActivity.interstitialAd = interstitialAd
                }
            })
    }
}
