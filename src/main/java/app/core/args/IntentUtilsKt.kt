/*
 * Builds Intents for sharing plain text through the system chooser and for opening a phone number
 * in a dialer.
 */
package app.core.args

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri

@JvmOverloads
fun Activity.shareText(
    text: String,
    target: ComponentName? = null,
    sender: PendingIntent? = null,
    onActivityNotFound: (ActivityNotFoundException) -> Unit
) {
    val shareIntent = Intent()
        .setAction(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, text)
        .setType("text/plain")
        .setComponent(target)

    // Resolution respects the optional component, so if target is not installed or nothing handles
    // text/plain, the callback gets a new exception and nothing starts.
    val resolveActivityInfo = shareIntent.resolveActivity(packageManager)
    if (resolveActivityInfo == null) {
        onActivityNotFound(ActivityNotFoundException())
    } else {
        // The chooser has no title; a non-null sender is notified of the component the user picks.
        startActivity(
            /* intent = */ Intent.createChooser(
                /* target = */ shareIntent,
                /* title = */ null,
                /* sender = */ sender?.intentSender
            )
        )
    }
}

fun createDialIntent(phoneNumber: String): Intent {
    return Intent("android.intent.action.VIEW").apply {
        setData(Uri.parse("tel:$phoneNumber"))
        // FLAG_ACTIVITY_NEW_TASK allows starting this intent from a non-Activity context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
