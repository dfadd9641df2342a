// Stand-in for firebase-config (com.google.firebase.remoteconfig), which the registry does not serve. Written from
// the app's callers; no server is reached, so remote config answers its defaults.
// (the Kotlin extensions com.google.firebase.remoteconfig.remoteConfig and configUpdates)
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** No server pushes updates here, so the flow ends without any. */
val FirebaseRemoteConfig.configUpdates: Flow<ConfigUpdate>
    get() = emptyFlow()
