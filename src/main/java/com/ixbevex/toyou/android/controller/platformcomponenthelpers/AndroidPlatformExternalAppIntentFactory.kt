/*
 * Builds an intent that opens a tel: URI for a phone number.
 */
package com.ixbevex.toyou.android.controller.platformcomponenthelpers

import android.content.Intent
import android.net.Uri
import kotlin.ReplaceWith

class AndroidPlatformExternalAppIntentFactory {

    /**
     * NEW_TASK lets the intent be started from a Context that is not an Activity.
     */
    @Deprecated(message = "Don't use it please.", replaceWith = ReplaceWith("createPhoneCallIntent(phoneNumber)", "com.ixbevex.coreui.utils.createPhoneCallIntent"))
    fun createPhoneCallIntent(phoneNumber: String) = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))
        .apply { this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
}
