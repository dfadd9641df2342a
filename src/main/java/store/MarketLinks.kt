/*
 * Builds an ACTION_VIEW intent that opens an app's store details page.
 */
package store

import android.content.Intent
import android.net.Uri

fun storeIntent(storeScheme: String, applicationId: String): Intent {
    return Intent(Intent.ACTION_VIEW, storeUri(storeScheme, applicationId))
}

private fun storeUri(scheme: String, applicationId: String): Uri {
    return Uri.parse("$scheme://details?id=$applicationId")
}
