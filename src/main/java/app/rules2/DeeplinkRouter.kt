/*
 * Opens a deeplink string either inside this app or in a custom tab. A URI the content handler
 * supports becomes an in-app VIEW intent. Anything else is handed to the custom-tab helper.
 */
package app.rules2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.card.openUrlInCustomTab
import app.identity.ContentUriHandler
import com.ixbevex.coreui.ui.ErrorHandler

internal class DeeplinkRouter(
    private val deeplinkProcessor: ContentUriHandler,
    private val errorHandler: ErrorHandler,
) : DeeplinkNavigator {
    override fun openDeeplink(deeplink: String, activity: Activity): DeeplinkNavigator.Result {
        val uri = Uri.parse(deeplink)

        return if (deeplinkProcessor.isSupported(uri)) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                // Restricting the intent to the app's own package keeps the supported link from
                // resolving to another app.
                setPackage(activity.packageName)
            }
            // Checking resolution first routes a missing target to the error handler, because
            // startActivity would otherwise throw.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                errorHandler.handle(ActivityNotFoundException("No activity resolved for $deeplink"))
            }
            // DEEPLINK is returned even when no activity was resolved and only the error handler
            // ran.
            DeeplinkNavigator.Result.DEEPLINK
        } else {
            activity.openUrlInCustomTab(deeplink, errorHandler)
            DeeplinkNavigator.Result.WEBLINK
        }
    }
}
