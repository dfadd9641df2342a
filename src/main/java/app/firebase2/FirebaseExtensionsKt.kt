/*
 * Exposes FirebaseInstance.getInstance() as a property on the Firebase object.
 */
package app.firebase2

import com.google.firebase.Firebase

val Firebase.defaultInstance: FirebaseInstance
    get() = FirebaseInstance.getInstance()
