/*
 * Shows a cancelable alert whose positive button opens the system app-details settings screen for
 * this app's package, while the negative button only closes the dialog.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.ixbevex.coreui.R

class SettingsDialogDelegate(context: Context) {

    private val context = context

    /**
     * Show dialog to go to app details settings
     */
    fun showGoToSettingsDialog(messageId: Int) {
        AlertDialog.Builder(context)
            .setMessage(messageId)
            .setCancelable(true)
            .setPositiveButton(R.string.common_button_settings) { _, _: Int ->
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri =
                    Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                // Starting an activity from a context that is not an Activity, such as an
                // application context, requires this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            .setNegativeButton(R.string.common_button_cancel, null)
            .show()
    }

}
