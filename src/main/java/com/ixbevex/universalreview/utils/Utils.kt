/*
 * Builds an ACTION_VIEW intent that opens an app's page in a store, chosen by URI scheme.
 */
package com.ixbevex.universalreview.utils

import android.content.Intent
import android.net.Uri

fun createIntentToOpenStore(storeScheme: String, applicationId: String): Intent {
    return Intent(Intent.ACTION_VIEW, formatStoreUri(storeScheme, applicationId))
}

private fun formatStoreUri(storeScheme: String, applicationId: String): Uri {
    return Uri.parse("$storeScheme://details?id=$applicationId")
}
