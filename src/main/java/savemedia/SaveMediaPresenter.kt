/*
 * A toolbar action that saves the bound media to the device gallery through WorkManager. attach
 * must run first: it keeps the bundle that decides isEnabled and builds the permission launcher.
 * bindToolbar then stores the media and immediately enqueues a one-time SaveMediaToGalleryWorker
 * job carrying the media URL and type. The job's WorkInfo is observed for the fragment's
 * lifecycle. Its final state becomes a text notification on failure or a colored notification for
 * a saved image or video.
 */
package savemedia

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.card.PermissionLauncher
import app.card.createPermissionLauncher
import app.card.getTintedDrawable
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.AppSettingsDialog
import com.ixbevex.toyou.android.model.mediaviewer.SaveMediaToGalleryWorker
import media.model.Media
import media.model.MediaType
import ui.toolbar.ToolbarExtension

class SaveMediaPresenter(
    private val notificationManager: OfflineSyncSession
) : ToolbarExtension() {

    private lateinit var media: Media
    private lateinit var permissionLauncher: PermissionLauncher
    private var savedBundle: Bundle? = null
    private var storagePermissionDenied: Boolean? = null

    private val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    override val icon: Drawable
        get() = context.getTintedDrawable(DrawableIds.iconSave, ColorIds.toolbarIcon)

    /**
     * This is false when attach received no bundle or the bundle lacks the key.
     */
    override val isEnabled: Boolean
        get() = savedBundle?.getBoolean("CAN_SAVE_IMAGE") ?: false

    override fun attach(dialogFragment: DialogFragment, bundle: Bundle?) {
        super.attach(dialogFragment, bundle)
        this.savedBundle = bundle

        // The settings dialog appears only when storagePermissionDenied is exactly false and the
        // rationale check returns false. A null flag never shows it.
        permissionLauncher = fragment
            .createPermissionLauncher(
                onPermissionGranted = { saveMedia() },
                onPermissionDenied = {

                    val neverShowPermission = fragment
                        .shouldShowRequestPermissionRationale(storagePermission) == false

                    if (storagePermissionDenied == false && neverShowPermission) {
                        AppSettingsDialog(context).showPermissionDialog(ResourceIds.storagePermissionSettings)
                    }
                },
            )
    }

    override fun bindToolbar(media: Media) {
        this.media = media
        saveMedia()
    }

    /**
     * This requires media to be set, since it is lateinit. It runs both from bindToolbar and from
     * the permission-granted callback.
     */
    private fun saveMedia() {
        val input = Data.Builder()
            .putString("input_uri", media.url)
            .putInt("media_type", media.type.toInt())
            .build()

        val request = OneTimeWorkRequest.Builder(SaveMediaToGalleryWorker::class.java)
            .setInputData(input)
            .build()

        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)

        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each call
        // observes only its own request id.
        workManager.getWorkInfoByIdLiveData(request.id)
            .observe(fragment) { onWorkInfo(it) }
    }

    /**
     * The observer also receives ENQUEUED and RUNNING updates. Only SUCCEEDED and FAILED lead to a
     * notification, and CANCELLED shows nothing.
     */
    private fun onWorkInfo(workInfo: WorkInfo) {
        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
            // An unknown media type value is treated as a failed save
            when (workInfo.outputData
                .getInt("media_type", -1)
                .let { value -> try { MediaType.fromInt(value) } catch (e: Throwable) { null } }) {
                null -> showSaveFailed()
                MediaType.IMAGE -> showSaveImageSuccess()
                MediaType.VIDEO -> showSaveVideoSuccess()
            }
        }

        // The two states are exclusive, so at most one of these branches runs per update.
        if (workInfo.state == WorkInfo.State.FAILED) {
            showSaveFailed()
        }
    }

    private fun showSaveFailed() {
        notificationManager.enqueue(
            AppNotification.TextNotification(
                message = context.getString(ResourceIds.saveMediaFailed)
            )
        )
    }

    private fun showSaveImageSuccess() {
        notificationManager.enqueue(
            AppNotification.ColoredNotification(
                message = context.getString(ResourceIds.imageSaved),
                colorResourceId = ResourceIds.imageSaved
            )
        )
    }

    private fun showSaveVideoSuccess() {
        notificationManager.enqueue(
            AppNotification.ColoredNotification(
                message = context.getString(ResourceIds.videoSaved),
                colorResourceId = ResourceIds.videoSaved
            )
        )
    }

}
