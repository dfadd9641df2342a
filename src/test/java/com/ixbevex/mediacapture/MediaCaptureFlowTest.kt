package com.ixbevex.mediacapture

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.MediaType
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.mediacapture.ui.cropimage.CropImageFragment
import com.ixbevex.toyou.android.R
import java.awt.image.BufferedImage
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * MediaCaptureFeature in its crop mode (the profile photo's): the camera app is asked for a photo into a file the
 * app's FileProvider shares, and the photo it hands back is cropped and selected, scaled to fit 512 x 512.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaCaptureFlowTest {

    class HostActivity : FragmentActivity(), ComponentOwner, MediaCaptureFeature.Dependencies by throwingDependencies() {
        val actions = mutableListOf<MediaCaptureFeature.Action>()
        private val ui by lazy { HostUi(this) }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val errorHandler get() = ui.errorHandler
        override val fileHelper by lazy { FileHelper(this, getString(R.string.file_provider_authority), throwing(), AppEnvironment.PRODUCTION) }
        override val mediaCaptureFeatureCoordinator = object : FeatureCoordinator<MediaCaptureFeature.Action> {
            override fun execute(action: MediaCaptureFeature.Action) { actions += action }
        }
    }

    @Test
    fun aPhotoTakenWithTheCameraIsCroppedAndSelected() {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Robolectric.buildContentProvider(FileProvider::class.java) // the manifest's FileProvider, as the phone starts it
            .create(host.packageManager.resolveContentProvider(host.getString(R.string.file_provider_authority), PackageManager.GET_META_DATA)!!)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content,
            MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.CameraPicture(shouldCropAfterCapture = true))).commitNow()

        val asked = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.action)
        val output = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        host.contentResolver.openOutputStream(output)!!.use { ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, null)
        // The cropper asks the GPU (EGL, which the JVM lacks) for its texture limit once and keeps it: a phone's 2048.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)

        waitFor { crop(host)?.let { v -> all(v).filterIsInstance<com.canhub.cropper.CropImageView>().first().cropRect != null } == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        all(crop(host)!!).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.cropImage, 0)

        waitFor { host.actions.isNotEmpty() }
        val picked = host.actions.single() as MediaCaptureFeature.Action.SelectMedia
        assertEquals(MediaType.IMAGE, picked.mediaType)
        val cropped = host.contentResolver.openInputStream(picked.uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(512, maxOf(cropped.width, cropped.height))
    }

    private fun crop(host: HostActivity) = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .firstOrNull { it is CropImageFragment && it.view != null }?.requireView()

    private fun waitFor(ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (ok()) return; Thread.sleep(25) }
        throw AssertionError("not reached")
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
