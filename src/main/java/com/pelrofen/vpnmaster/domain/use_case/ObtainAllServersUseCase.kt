/*
 * Called like a function, it asks the repository for servers and relays the outcome to the
 * caller's callback.
 */
package com.pelrofen.vpnmaster.domain.use_case

import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.data.repository.ServersRepository
import javax.inject.Inject

class ObtainAllServersUseCase @Inject constructor(
    private val serversRepository: ServersRepository
) {

    operator fun invoke(obtainServers: (List<ServerModelItem>?) -> Unit) {
         serversRepository.obtainServers {
            // Failed reads pass on null; lists arrive sorted by position.
            if(it != null)
                // sortedBy is stable and returns a new list, so servers sharing a position keep
                // the repository's order.
                obtainServers(it.sortedBy { item -> item.position })
            else obtainServers(null)
        }
    }
}
