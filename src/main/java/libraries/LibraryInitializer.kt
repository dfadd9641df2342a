package libraries

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Starts the libraries that App needs before its component graph is built: Firebase, which the
 * crash tracker and push services read through their getInstance calls. Adjust and Mixpanel are
 * started by AnalyticsManagerImpl when the graph creates it.
 */
object LibraryInitializer {

    fun initialize(application: Application) {
        // Returns null, and leaves Firebase unset, when the app's resources carry no Firebase
        // options; the trackers that need it then fail on their own calls.
        FirebaseApp.initializeApp(application)
    }
}
