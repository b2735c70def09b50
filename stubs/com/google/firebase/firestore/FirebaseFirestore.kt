// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served: a small local
// document store. Each collection is a JSON file of its documents, <collection>.json, in the folder
// that the system property "firestore.dir" names (stubs/firestore by default).
package com.google.firebase.firestore

import java.io.File

class FirebaseFirestore private constructor(private val folder: File) {

    fun collection(collectionPath: String) = CollectionReference(File(folder, "$collectionPath.json"))

    companion object {
        // Builds a new instance on every call, unlike the SDK's shared default instance.
        @JvmStatic
        fun getInstance() = FirebaseFirestore(File(System.getProperty("firestore.dir", "stubs/firestore")))
    }
}
