/*
 * Bundles use cases into one value, which holds only the server-listing use case.
 */
package com.pelrofen.vpnmaster.domain.use_case

data class UseCases (
    val obtainAllServers: ObtainAllServersUseCase
)
