// Stand-in for Cloud Firestore's collection (com.google.firebase.firestore): reads its JSON file.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.io.File

class CollectionReference(private val file: File) {

    /** A Task of the collection's documents; a missing or unreadable file fails it. */
    fun get(): Task<QuerySnapshot> = try {
        Tasks.forResult(QuerySnapshot(JsonParser.parseString(file.readText()).asJsonArray))
    } catch (e: Exception) {
        // A missing file fails the Task, whereas Firestore gives an empty result for a collection
        // with no documents.
        Tasks.forException(e)
    }
}
