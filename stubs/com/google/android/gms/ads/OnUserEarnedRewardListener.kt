// Stand-in for the Google Mobile Ads SDK's reward listener (com.google.android.gms.ads).
package com.google.android.gms.ads

/**
 * The SDK passes a RewardItem here; this gets none.
 */
fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward()
}
