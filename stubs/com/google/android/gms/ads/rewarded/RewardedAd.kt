// Stand-in for the Google Mobile Ads SDK's rewarded ad (com.google.android.gms.ads): a load answers
// with no ad to give, unless a test's own call has set fillForTests.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.answerNoFill

class RewardedAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Shows the ad: the user watches it to the end, earns the reward and closes it. */
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        // Unlike the SDK, this ignores the activity, shows nothing, always grants the reward, and
        // runs all three callbacks at once on the caller's thread.
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        onUserEarnedRewardListener.onUserEarnedReward()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /** Only a test sets this: loads then give an ad. */
        var fillForTests = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            // The context, ad unit id and request are ignored; the SDK would request an ad for
            // them.
            if (fillForTests) Handler(Looper.getMainLooper()).post { loadCallback.onAdLoaded(RewardedAd()) }
            else answerNoFill(loadCallback::onAdFailedToLoad)
        }
    }
}
