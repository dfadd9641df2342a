/*
 * Shows a cancelable alert with a caller-supplied message; its positive button opens the system
 * details screen for this app, while the negative button only closes the alert.
 */
package app.ui

import com.ixbevex.coreui.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

class AppSettingsDialog(private val context: Context) {
    
    fun showPermissionDialog(@StringRes messageId: Int) {
        val alertDialog = AlertDialog.Builder(context).setMessage(messageId).setCancelable(true)
            .setPositiveButton(R.string.open_settings) { _, _ -> openAppSettings() }
            .setNegativeButton(R.string.cancel, null)
        alertDialog.show()
    }
    
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI scopes the settings screen to this app, and the new-task flag lets a
        // context that is not an Activity start it.
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
