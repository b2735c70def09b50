// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), of which no served version
// has this API; ads are not rebuilt here. Every load answers as a network with no ad to give.
package com.google.android.gms.ads

open class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}
