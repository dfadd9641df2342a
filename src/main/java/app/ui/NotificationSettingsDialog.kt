/*
 * Shows a prompt offering to open the system notification settings for this app, and records the
 * outcome for analytics. The positive button launches the settings screen, while cancelling or the
 * negative button record the close event.
 */
package app.ui

import com.ixbevex.coreui.R

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import analytics5.AnalyticsManager
import app.analytics.events.trackClosePnSuggest
import app.analytics.events.trackGoToPnSettings

class NotificationSettingsDialog(private val context: Context) {

    @SuppressLint("InlinedApi")
    fun openNotificationSettings() {
        // Built before the dialog, but started only from the positive button.
        val intent = Intent().apply {
            this.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            this.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            // The NEW_TASK flag lets the settings screen launch even when the context is not an
            // Activity.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.notification_prompt_title)
            .setMessage(R.string.notification_prompt_message)
            .setCancelable(true)
            .setOnCancelListener { _ -> AnalyticsManager.trackClosePnSuggest() }
            .setPositiveButton(R.string.notification_prompt_positive) { _, _ ->
                AnalyticsManager.trackGoToPnSettings()
                context.startActivity(intent)
            }
            .setNegativeButton(R.string.notification_prompt_negative) { _, _ -> AnalyticsManager.trackClosePnSuggest() }
            .show()
    }

}
