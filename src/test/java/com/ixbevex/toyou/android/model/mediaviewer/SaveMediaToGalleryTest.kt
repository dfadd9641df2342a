package com.ixbevex.toyou.android.model.mediaviewer

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.ui.showMediaViewer
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.endAppProcess
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Saving a shown image: the viewer's save action (App's MediaViewerFeature dependencies) enqueues
 * SaveMediaToGalleryWorker, which WorkManager's default factory creates as App configures it; the image is written
 * to the app's gallery folder through MediaStore, and the user is told.
 */
@RunWith(RobolectricTestRunner::class)
class SaveMediaToGalleryTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun theViewersSaveActionSavesTheImageToTheGallery() {
        val app = RuntimeEnvironment.getApplication() as App
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val notices = app.provide().notificationManager.notifications.test()
        val image = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.showMediaViewer(Media("", MediaType.IMAGE, Uri.fromFile(image).toString()), true)
        shadowOf(Looper.getMainLooper()).idle()

        val toolbar = activity.supportFragmentManager.fragments.single().requireView()
            .findViewById<Toolbar>(com.ixbevex.mediaviewer.R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageView>().last().performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (notices.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val works = WorkManager.getInstance(app).getWorkInfosByTag(SaveMediaToGalleryWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), works.map { it.state })
        val resolver = shadowOf(app.contentResolver)
        val insert = resolver.insertStatements.single()
        assertEquals(EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("photo.jpg", insert.contentValues.getAsString("_display_name"))
        assertTrue(insert.contentValues.getAsString("relative_path").startsWith("Pictures/ToYou Images"))
        val saved = resolver.updateStatements.single()
        assertEquals(0, saved.contentValues.getAsInteger("is_pending"))
        val bytes = app.contentResolver.openInputStream(saved.uri)!!.use { it.readBytes() }
        assertEquals(listOf<Byte>(1, 2, 3), bytes.toList())
        val notice = notices.values().single() as Notification.Text
        assertEquals(app.getString(com.ixbevex.coreui.R.string.common_media_viewer_image_saved), notice.title)
    }
}
