/*
 * Declares callback-based server loading, where the callback may receive null.
 */
package com.pelrofen.vpnmaster.data.repository

import com.pelrofen.vpnmaster.data.model.ServerModelItem

interface ServersRepository {
    fun obtainServers(obtainAction: (servers: List<ServerModelItem>?) -> Unit)
}
