/*
 * Fills a server-list row with a native ad and ignores the row's item and payload. The first bind
 * builds an AdLoader for the row's context and sends one request. When an ad arrives, the row's
 * template gets a transparent background and is given that ad.
 */
package com.pelrofen.vpnmaster.presentation.ui.choose_server

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.pelrofen.vpnmaster.common.BaseViewHolder
import com.pelrofen.vpnmaster.databinding.NativeAdViewBinding
import com.pelrofen.vpnmaster.domain.model.ServerItem

class NativeAdViewHolder(
    itemView: View,
) : BaseViewHolder<ServerItem>(itemView) {
    /**
     * Set on the first bind and never cleared, so it marks that this holder has already asked for
     * an ad.
     */
    private var adLoader: AdLoader? = null

    override fun bind(item: ServerItem, payload: Any?) {
        // The row's first bind starts its one ad request; a rebound row keeps its template.
        if (adLoader != null) return
        val binding = NativeAdViewBinding.bind(itemView)

        // The template is only filled once the ad loads.
        adLoader = AdLoader.Builder(itemView.context, "YOUR_NATIVE_AD_UNIT_ID")
            .forNativeAd { ad: NativeAd ->

                val styles =
                    NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(Color.TRANSPARENT)).build()
                val template = binding.myTemplate
                template.setStyles(styles)
                template.setNativeAd(ad)
            }.build()

        // adLoader stays set whatever the outcome, so later binds of this holder never send a
        // second request.
        adLoader?.loadAd(
            AdManagerAdRequest.Builder().build()
        )

    }
}
