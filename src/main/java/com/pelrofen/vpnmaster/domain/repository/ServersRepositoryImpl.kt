/*
 * Fetches every document in the injected Firestore collection once and reports the result to a
 * callback, as mapped ServerModelItem objects or null.
 */
package com.pelrofen.vpnmaster.domain.repository

import com.google.firebase.firestore.CollectionReference
import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.data.repository.ServersRepository
import javax.inject.Inject

class ServersRepositoryImpl @Inject constructor(
    private val serversCollectionReference: CollectionReference
): ServersRepository {

    /**
     * The callback runs later, when the Firestore task completes, so this method returns before
     * any data arrives.
     */
    override fun obtainServers(obtainAction: (List<ServerModelItem>?) -> Unit) {
        serversCollectionReference.get()
            .addOnSuccessListener {
                obtainAction(it.toObjects(ServerModelItem::class.java))
            }.addOnFailureListener {
                obtainAction(null)
            }
    }
}
