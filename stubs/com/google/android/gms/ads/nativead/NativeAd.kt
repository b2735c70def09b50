// Stand-in for the Google Mobile Ads SDK's native ad (com.google.android.gms.ads); no load gives one.
package com.google.android.gms.ads.nativead

/**
 * Declares none of the SDK's members, such as its headline or destroy.
 */
abstract class NativeAd
