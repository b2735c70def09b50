/*
 * Holds one server entry whose fields are all nullable and default to null, so any field may be
 * missing.
 */
package com.pelrofen.vpnmaster.data.model

data class ServerModelItem(
    val countryCode: String? = null,
    val countryName: String? = null,
    val isEnabled: Boolean? = null,
    val password: String? = null,
    val position: Int? = null,
    val secret: String? = null,
    val server: String? = null,
    val username: String? = null,
    val profile: String? = null,
)
