/*
 * Store handler that builds an "appmarket" store intent for an application id but reports itself
 * unavailable, and launching an in-app review throws an IllegalStateException.
 */
package app.launch

import android.app.Activity
import android.content.Intent
import app.ui.marker.MarkerContract
import store.storeIntent

internal class DefaultFeatureScreen : ExternalIntentHandler {
    override val title: String
        get() = "Huawei AppGallery"

    override fun createIntent(applicationId: String): Intent {
        return storeIntent("appmarket", applicationId)
    }

    override fun isAvailable() = false

    override fun launch(activity: Activity, inAppReviewCallback: MarkerContract) {
        error("In-App review is not supported for Huawei.")
    }

    private companion object
}
