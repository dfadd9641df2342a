package com.selneza.mediapicker

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import com.selneza.mediapicker.ui.MediaPickerFlowFragment
import com.selneza.mediapicker.ui.mediapicker.PickerFeature
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

/**
 * The media picker flow opens from its Feature on the gallery: a tap selects an image, a tap past
 * the limit is refused with an error, and Save sends the selected image up as the Feature's action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerFlowFragmentTest {

    /** The device's media store: two images, newest first. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE)).apply {
                addRow(arrayOf<Any>(2L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
                addRow(arrayOf<Any>(1L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), MediaPickerFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<MediaPickerFeature.Action>()
        override val fileHelper by lazy {
            FileHelper(this, getString(com.ixbevex.toyou.android.R.string.file_provider_authority), throwing(), AppEnvironment.PRODUCTION)
        }
        override val galleryInteractor by lazy { GalleryInteractor(GalleryDataSource(applicationContext)) }
        override val mediaPickerFeatureCoordinator = object : FeatureCoordinator<MediaPickerFeature.Action> {
            override fun execute(action: MediaPickerFeature.Action) {
                actions += action
            }
        }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun pickedImageIsSentUpWithinTheLimit() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = MediaPickerFeature.createFragment(
            titleRes = com.ixbevex.coreui.R.string.common_button_save,
            buttonTextRes = com.ixbevex.coreui.R.string.common_button_save,
            errorTextRes = com.ixbevex.coreui.R.string.common_button_save,
            pickedEarlierImagesQuantity = 0,
            maxPickedImagesQuantity = 1,
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val view = fragment.requireView()
        val grid = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid's list differ works off the main thread and posts its result back.
        waitFor("the two images") { grid.adapter!!.itemCount == 2 }
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        looper.idle()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        looper.idle()
        assertTrue(activity.ui.notifications.single() is Notification.Error)

        looper.idleFor(Duration.ofSeconds(1))
        view.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.save, 0)
        looper.idle()
        val selected = activity.actions.single() as MediaPickerFeature.Action.SelectImages
        assertEquals(listOf(MediaStore.Files.getContentUri("external").toString() + "/2"), selected.uris)
    }

    @Test
    fun aPictureTakenAfterTheScreenTurnsIsSentUp() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val first = controller.get()
        Robolectric.buildContentProvider(FileProvider::class.java) // the manifest's FileProvider, as the phone starts it
            .create(first.packageManager.resolveContentProvider(
                first.getString(com.ixbevex.toyou.android.R.string.file_provider_authority), PackageManager.GET_META_DATA)!!)
        first.supportFragmentManager.beginTransaction().add(android.R.id.content, MediaPickerFeature.createFragment(
            titleRes = com.ixbevex.coreui.R.string.common_button_save,
            buttonTextRes = com.ixbevex.coreui.R.string.common_button_save,
            errorTextRes = com.ixbevex.coreui.R.string.common_button_save,
            pickedEarlierImagesQuantity = 0,
            maxPickedImagesQuantity = 1,
        )).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // The screen turns (e.g. rotation); then the user takes a picture with the camera.
        controller.recreate()
        looper.idle()
        val host = controller.get()
        val flow = host.supportFragmentManager.fragments.filterIsInstance<MediaPickerFlowFragment>().single()
        flow.getComponent().cicerone.router.execute(PickerFeature.Action.TakePicture())
        looper.idle()
        val asked = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.action)
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, null)
        looper.idle()

        // The retained component reports to the coordinator it was made with.
        val taken = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val selected = first.actions.single() as MediaPickerFeature.Action.SelectImages
        assertEquals(listOf(taken.toString()), selected.uris)
    }
}
