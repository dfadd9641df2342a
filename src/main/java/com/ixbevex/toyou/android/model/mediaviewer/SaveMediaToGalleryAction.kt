/*
 * Toolbar action in the media viewer that saves the shown media to the device gallery. init
 * registers a permission launcher on the host fragment. Each icon click stores the media, then
 * either saves at once or requests WRITE_EXTERNAL_STORAGE, and a grant later leads to the save.
 * Saving enqueues a one-time SaveMediaToGalleryWorker and observes its WorkInfo to post a success
 * or error notification. init must run before any click, because the launcher is lateinit and is
 * used on the first denied click.
 */
package com.ixbevex.toyou.android.model.mediaviewer

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.SettingsDialogDelegate
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.isPermissionGranted
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType
import com.ixbevex.mediaviewer.model.ToolbarAction

class SaveMediaToGalleryAction(
    private val notificationManager: NotificationManager,
    private val errorHandler: ErrorHandler
) : ToolbarAction() {

    private val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    private lateinit var media: Media

    private var params: Bundle? = null

    /**
     * Rationale state taken just before the latest permission request, and null until the first
     * request. The denial callback compares it with the state after denial.
     */
    private var isShowRationaleBefore: Boolean? = null

    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    override val icon: Drawable get() = requireContext().getCompatDrawable(
        R.drawable.ic_file_download,
        com.ixbevex.mediagallery.R.color.yang
    )

    override fun init(dialogFragment: DialogFragment, params: Bundle?) {
        super.init(dialogFragment, params)
        this.params = params
        // On denial, the settings dialog appears only when rationale was not showable before the
        // request (false) and is not showable after it. A null flag never opens the dialog.
        activityResultLauncher = requireFragment().registerForPermissionResult(
            onPermissionDenied = {
                if (requireFragment().shouldShowRequestPermissionRationale(storagePermission)) {
                    // rationale can still be shown, nothing to do
                } else {
                    if (this.isShowRationaleBefore == false) {
                        SettingsDialogDelegate(requireContext())
                            .showGoToSettingsDialog(R.string.common_media_selector_no_access_to_storage_android)
                    }
                }
            },
            onPermissionGranted = {
                saveMedia()
            },
        )
    }

    /**
     * Hidden when init got no bundle or the bundle lacks a true CAN_SAVE_IMAGE.
     */
    override fun shouldShow(): Boolean =
        params?.getBoolean("CAN_SAVE_IMAGE") == true

    private fun saveMedia() {
        // The worker receives the media URL and the media type as an Int under these two keys.
        val worker = OneTimeWorkRequestBuilder<SaveMediaToGalleryWorker>()
            .setInputData(
                Data.Builder()
                    .putString("input_uri", media.url)
                    .putInt("media_type", media.type.toInt())
                    .build()
            )
            .build()

        val workManager = WorkManager.getInstance(requireContext())
        workManager.enqueue(worker)

        // The observer is bound to the fragment's lifecycle and runs on every state change. Only
        // SUCCEEDED and FAILED post a notification.
        workManager.getWorkInfoByIdLiveData(worker.id).observe(requireFragment()) { result ->
            if (result.state == WorkInfo.State.SUCCEEDED) {
                // The type is read back from the worker output, not from the stored media. A
                // missing key gives -1, and if fromInt throws, runCatching yields null. Any value
                // other than IMAGE or VIDEO posts nothing.
                when (
                    runCatching {
                        val type = result.outputData.getInt(
                            "media_type",
                            -1
                        )
                        MediaType.fromInt(type)
                    }.getOrNull()
                ) {
                    MediaType.IMAGE -> {
                        showImageSavedToGalleryNotification()
                    }
                    MediaType.VIDEO -> {
                        showVideoSavedToGalleryNotification()
                    }
                    else -> {
                        /**
                         *  NOP
                         */
                    }
                }
            }
            if (result.state == WorkInfo.State.FAILED) {
                showErrorSavingNotification()
            }
        }
    }

    private fun showErrorSavingNotification() {
        notificationManager.notify(
            Notification.Error(
                text = requireContext().getString(R.string.common_media_viewer_error_save_media_to_gallery)
            )
        )
    }

    /**
     * The string resource id doubles as the groupId, so every image-saved notification carries the
     * same group.
     */
    private fun showImageSavedToGalleryNotification() {
        notificationManager.notify(
            Notification.Text(
                requireContext().getString(R.string.common_media_viewer_image_saved),
                groupId = R.string.common_media_viewer_image_saved
            )
        )
    }

    private fun showVideoSavedToGalleryNotification() {
        notificationManager.notify(
            Notification.Text(
                requireContext().getString(R.string.common_media_viewer_saved_to_gallery),
                groupId = R.string.common_media_viewer_saved_to_gallery
            )
        )
    }

    /**
     * The media is stored first because saveMedia reads it, both here and later from the grant
     * callback.
     */
    override fun onIconClicked(media: Media) {
        this.media = media
        if (requireContext().isPermissionGranted(storagePermission)) {
            saveMedia()
        } else {
            // This is captured right before launching so that denial can be compared with the
            // state before the request.
            isShowRationaleBefore = requireFragment().shouldShowRequestPermissionRationale(storagePermission)
            activityResultLauncher.launch(storagePermission)
        }
    }
}
