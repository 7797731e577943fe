/*
 * Fetches one month of space events from Firestore behind an anonymous sign-in. getSpaceEvents
 * first calls logIn, builds the year/month collection reference, and reads it only when sign-in
 * returned a user; failure of either step yields null instead of an exception.
 */
package firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

class FirebaseHandling {

    private val firestore: FirebaseFirestore = Firebase.firestore

    // Signs in anonymously; returns null when signing in fails
    private suspend fun logIn(): FirebaseUser? {
        val firebaseAuth = FirebaseAuth.getInstance()

        return try {
            firebaseAuth
                .signInAnonymously()
                .await()
                .user
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getSpaceEvents(month: String, year: String): QuerySnapshot? {
        val user = logIn()

        // Events sit under Space Events/year/month, one subcollection per month; building the
        // reference reads nothing.
        val firestoreRef: CollectionReference = firestore.collection("Space Events")
            .document(year)
            .collection(month)
        if (user == null) return null
        return try {
            // A month with no documents gives an empty snapshot, so null from this method means
            // only a failed sign-in or a failed read.
            firestoreRef.get().await()
        } catch (e: Exception) {
            null
        }
    }

}
