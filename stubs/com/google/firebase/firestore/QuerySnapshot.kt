// Stand-in for Cloud Firestore's query result (com.google.firebase.firestore): its documents
// mapped onto the caller's class with Gson.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.JsonArray

class QuerySnapshot(private val documents: JsonArray) {

    /**
     * Maps with Gson rather than Firestore's own class mapper.
     */
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { Gson().fromJson(it, clazz) }
}
