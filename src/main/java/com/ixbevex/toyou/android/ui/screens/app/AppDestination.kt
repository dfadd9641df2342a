package com.ixbevex.toyou.android.ui.screens.app

import app.command.DeeplinkModule
import app.action2.Destination
import tracking.DeepLinkParams

sealed interface AppDestination {

    class PlaceholderDestination: AppDestination

    class DeeplinkDestination private constructor(val args: DeeplinkModule.DeeplinkArgs): AppDestination {
        // Deeplinks opened from inside the app carry no notification tracking data
        constructor(deeplinkData: Destination): this(DeeplinkModule.DeeplinkArgs(deeplinkData, DeepLinkParams.empty()))
    }

    class FallbackDestination :
        AppDestination
}
