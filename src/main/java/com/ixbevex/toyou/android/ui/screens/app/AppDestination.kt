package com.ixbevex.toyou.android.ui.screens.app

import deeplink.DeeplinkScreen
import app.action2.Destination
import tracking.DeepLinkParams

sealed interface AppDestination {

    class PlaceholderDestination: AppDestination

    class DeeplinkDestination private constructor(val args: DeeplinkScreen.Args): AppDestination {
        // Deeplinks opened from inside the app carry no notification tracking data
        constructor(deeplinkData: Destination): this(DeeplinkScreen.Args(deeplinkData, DeepLinkParams.default()))
    }

    class FallbackDestination :
        AppDestination
}
