/*
 * Gives every FirebaseContext the default FirebaseApp, ignoring the receiver.
 */
package app.firebase

import com.google.firebase.FirebaseApp

val FirebaseContext.firebaseApp: FirebaseApp
    get() = FirebaseApp.getInstance()
