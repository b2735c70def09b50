/*
 * Pairs an optional server entry with a flag that marks the item as an ad.
 */
package com.pelrofen.vpnmaster.domain.model

import com.pelrofen.vpnmaster.data.model.ServerModelItem

data class ServerItem(
    val isAd: Boolean,
    val serverModelItem: ServerModelItem? = null,
)
