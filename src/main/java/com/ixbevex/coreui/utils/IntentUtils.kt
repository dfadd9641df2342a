/*
 * Intent helpers. One shares plain text through the system chooser, optionally limited to one
 * component and reporting the chosen target through the PendingIntent's sender. The other builds a
 * view intent for a tel: URI.
 */
package com.ixbevex.coreui.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri

fun Activity.openShareTextChooser(
    text: String,
    componentName: ComponentName? = null,
    pendingIntent: PendingIntent? = null,
    onActivityNotFound: (ActivityNotFoundException) -> Unit
) {
    val intent = Intent().setAction(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, text)
        .setType("text/plain")
        .setComponent(componentName)

    // When no activity can handle the intent, the callback gets a new exception and nothing is
    // started.
    if (intent.resolveActivity(packageManager) == null) {
        onActivityNotFound(ActivityNotFoundException())
    } else {
        startActivity(
            Intent.createChooser(
                intent,
                null,
                pendingIntent?.intentSender
            )
        )
    }
}

fun createPhoneCallIntent(phoneNumber: String) = Intent().apply {
    action = Intent.ACTION_VIEW
    data = Uri.parse("tel:$phoneNumber")
    // NEW_TASK lets a caller start this intent from a non-Activity context.
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
