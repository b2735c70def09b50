// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback (com.google.android.gms.ads).
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

/**
 * Unlike the SDK's class, this does not extend AdLoadCallback.
 */
abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
