/*
 * Shows a prompt while the app lacks write access to external storage, and hides itself once
 * access is granted. Each updateVisibility(true) re-reads the permission and picks either a
 * request-permission prompt or a go-to-settings prompt. The click callbacks supplied by the host
 * do the actual requesting or navigation, and the host has to call updateVisibility again
 * afterwards to refresh the text.
 */
package com.ixbevex.more.ui.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.ixbevex.more.databinding.ViewNoWriteAccessBinding
import app.card.hasPermission
import app.card.setDebouncedClickListener
import com.ixbevex.coreui.R as CoreUiR

class NoWriteAccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewNoWriteAccessBinding = ViewNoWriteAccessBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var goToSettingsListener: (() -> Unit)? = null
    private var requestPermissionListener: (() -> Unit)? = null
    /**
     * Set on the first request click so that, after the system dialog, a missing rationale is read
     * as a permanent denial rather than as a permission that was never asked for.
     */
    private var permissionRequested = false

    private fun updateState() {
        // Checked before the plain missing-permission case because both are true after a permanent
        // denial; reversing the order would keep offering a request the system no longer shows.
        if (isPermissionPermanentlyDenied()) {
            isVisible = true
            binding.noWriteAccessInfoTextView.setText(CoreUiR.string.more_chat_settings_write_access_denied)
            binding.noWriteAccessGoToSettingsTextView.setText(CoreUiR.string.common_access_denied_go_to_settings)
            binding.noWriteAccessGoToSettingsTextView.setDebouncedClickListener { goToSettingsListener?.invoke() }
        } else if (!hasStoragePermission()) {
            isVisible = true
            binding.noWriteAccessInfoTextView.setText(CoreUiR.string.more_chat_settings_write_access_required)
            binding.noWriteAccessGoToSettingsTextView.setText(CoreUiR.string.common_access_denied_allow_permission_android)
            binding.noWriteAccessGoToSettingsTextView.setDebouncedClickListener {
                permissionRequested = true
                requestPermissionListener?.invoke()
            }
        } else {
            isVisible = false
        }
    }

    // Requested (or with no way to request it here), not granted and no rationale to show: the
    // user has to enable it in the settings
    private fun isPermissionPermanentlyDenied(): Boolean {
        // The view must be created with a FragmentActivity context, otherwise this cast throws.
        return (permissionRequested || requestPermissionListener == null) && !ActivityCompat.shouldShowRequestPermissionRationale(context as FragmentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !hasStoragePermission()
    }

    private fun hasStoragePermission(): Boolean {
        return context.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun setOnGoToSettingsClickListener(listener: () -> Unit) {
        goToSettingsListener = listener
    }

    fun setOnRequestPermissionClickListener(listener: () -> Unit) {
        requestPermissionListener = listener
    }

    fun updateVisibility(visible: Boolean) {
        // Hiding skips the permission check entirely; only showing re-reads it.
        if (visible) {
            updateState()
        }else  {
            isVisible = false
        }
    }
}
