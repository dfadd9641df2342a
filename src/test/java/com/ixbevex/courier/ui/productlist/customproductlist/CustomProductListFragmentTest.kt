package com.ixbevex.courier.ui.productlist.customproductlist

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.checkout.model2.PaymentGateway
import app.resources.ResourceIds
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.MediaType
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.PayLaterSettings
import com.ixbevex.coreentity.entity.upload.MediaId
import com.ixbevex.coreentity.entity.upload.UploadMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingMediaItem
import com.ixbevex.coreentity.entity.upload.UploadingStatus
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.courier.entity.product.SelectedProductMedia
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.data.CustomProductStorage.CustomProductChange
import com.ixbevex.courier.model.manager.UploadMediaManager
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The courier's list of items to buy or send opens from its Feature over a host that gives its Dependencies, and
 * its Save button hands the stored products to the coordinator by the rules the list keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomProductListFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, CustomProductListFeature.Dependencies {
        val actions = mutableListOf<CustomProductListFeature.Action>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        val ui by lazy { HostUi(this) }
        override val notificationManager get() = ui.notificationManager
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler

        override val customProductListFeatureCoordinator = object : FeatureCoordinator<CustomProductListFeature.Action> {
            override fun execute(action: CustomProductListFeature.Action) {
                actions += action
            }
        }
        override val courierInteractor: CourierInteractor = throwing()
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getMobileSettings(): Single<MobileSettings> = Single.just(settings())
        }
        override val customProductStorage = CustomProductStorage()
        override val mediaItemsObservable: Observable<SelectedProductMedia> = Observable.never()
        override val schedulerProvider = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = Schedulers.trampoline()
        }
        override val uploadMediaManager by lazy {
            UploadMediaManager(courierInteractor, schedulerProvider, GalleryDataSource(this))
        }
        override val keyboardStatusRelay = KeyboardStatusRelay()

        private fun settings() = MobileSettings(
            false, OrderVideo("", ""), 0, 0, null, PaymentGateway.CHECKOUT, "", "", "", 0, false, false, false, 0,
            FeatureToggles(false, false, false, false), "", PayLaterSettings(emptyMap(), emptyMap()), null, null, null
        )
    }

    /** Opens the parcel list over [fill], which is given the id of the one product a new list starts with. */
    private fun openAndSave(fill: (CustomProductStorage, String) -> Unit): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val storage = host.customProductStorage
        fill(storage, storage.getSoldeToUpdate().blockingFirst().single().id)
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CustomProductListFeature.createFragment(CourierType.SEND_PARCEL, false, false))
            .commitNow()
        // past the click throttle's window, which counts from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        resetClickThrottle()
        host.findViewById<View>(com.ixbevex.toyou.android.R.id.customProductListSaveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun saveDropsTheEmptyProductsAndTrimsTheNames() {
        val host = openAndSave { storage, id ->
            storage.updateCustomProduct(CustomProductChange.NameChange(id, "  Milk "))
            storage.addNewCustomProduct().blockingAwait()
        }

        val save = host.actions.single() as CustomProductListFeature.Action.Save
        assertEquals(listOf("Milk"), save.products.map { it.name })
        assertEquals(null, save.maxPrice)
        assertEquals(listOf("Milk"), host.customProductStorage.getSoldeToUpdate().blockingFirst().map { it.name })
    }

    @Test
    fun anUnnamedProductWithAPhotoBlocksTheSave() {
        val photo = UploadingMediaItem(UploadMediaItem(MediaId("m1"), "file:///photo.jpg", MediaType.IMAGE), UploadingStatus.Success)
        val host = openAndSave { storage, id ->
            storage.updateCustomProduct(CustomProductChange.MediaStatusChange(id, photo))
        }

        assertTrue(host.actions.isEmpty())
        assertEquals(listOf(host.getString(ResourceIds.productNameCannotBeEmpty)), host.ui.notifications.map { it.title })
    }
}
