package com.ixbevex.addresspicker.ui.addressinfo

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import com.ixbevex.addresspicker.AddressInfoFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The address details form opens from its Feature for a new favourite: choosing Home and saving
 * stores the favourite and hands it to the coordinator; an "Other" address without a name is not
 * saved. A saved favourite opens for editing with its stored details; Save waits for a change and
 * stores the edit under the favourite's id. A history address is made a favourite under its history id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressInfoFragmentTest {

    class HostActivity : FragmentActivity(), ComponentOwner, AddressInfoFeature.Dependencies {
        val actions = mutableListOf<AddressInfoFeature.Action>()
        val notifications = mutableListOf<Notification>()
        val saved = mutableListOf<Pair<String, DeliveryLocation.Defined.Type>>()
        var stored: DeliveryLocation.Defined.Favorite? = null
        val edited = mutableListOf<Pair<String, AddressPlace>>()
        val gym = DeliveryLocation.Defined.Favorite("f2", "Gym", DeliveryLocation.Defined.Type.OTHER,
            AddressPlace(address = "Tahlia Street 3", apartment = "3", location = Location(24.7, 46.69)))

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        private val localeManager = object : LocaleManager {
            override val localeUpdates: Observable<Locale> = Observable.never()
            override val deviceLocale: Locale = Locale.ENGLISH
            override fun chooseLocale(deviceLocales: LocaleListCompat): Locale = Locale.ENGLISH
            override fun setLocale(locale: Locale): Completable = Completable.complete()
            override val localeValue: Locale = Locale.ENGLISH
            override val language = Language.EN
            override val locale: Observable<Locale> = Observable.never()
            override val currency: Currency get() = throw UnsupportedOperationException()
            override val isRtl = false
            override fun setUserChangedLocale(): Completable = Completable.complete()
            override fun updateApplicationLocale() {}
        }
        private val contextManager by lazy { ContextManager(applicationContext, localeManager) }

        override val addressObservable: Observable<AddressPlace> = Observable.never()

        /** The backend edge: one "Other" favourite, and new or edited favourites are stored as sent. */
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val allUserLocations: Observable<List<DeliveryLocations>> =
                Observable.just(listOf(DeliveryLocations.Authorized("riyadh", "Riyadh", favoriteLocations = listOf(gym))))
            override fun editFavoriteLocation(
                id: String,
                addressPlace: AddressPlace,
                name: String,
                type: DeliveryLocation.Defined.Type
            ): Single<DeliveryLocation.Defined.Favorite> {
                edited += id to addressPlace
                return Single.just(DeliveryLocation.Defined.Favorite(id, name, type, addressPlace).also { stored = it })
            }
            override fun convertHistoryToFavoriteLocation(
                historyLocationId: String,
                addressPlace: AddressPlace,
                name: String,
                type: DeliveryLocation.Defined.Type
            ): Single<DeliveryLocation.Defined.Favorite> {
                edited += historyLocationId to addressPlace
                return Single.just(DeliveryLocation.Defined.Favorite("f3", name, type, addressPlace).also { stored = it })
            }
            override fun addFavoriteLocation(
                addressPlace: AddressPlace,
                name: String,
                type: DeliveryLocation.Defined.Type
            ): Single<DeliveryLocation.Defined.Favorite> {
                saved += name to type
                return Single.just(DeliveryLocation.Defined.Favorite("f1", name, type, addressPlace).also { stored = it })
            }
        }
        override val notificationManager = object : NotificationManager by throwing() {
            override val notifications: Observable<Notification> = Observable.never()
            override fun notify(notification: Notification) {
                this@HostActivity.notifications += notification
            }
        }
        private val resourceManager by lazy { ResourceManager(contextManager) }
        private val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val errorHandler by lazy {
            ErrorHandler(contextManager, resourceManager, notificationManager, uiLocalizator,
                object : RemoteLogger {
                    override fun log(throwable: Throwable) {}
                }, true)
        }
        override val addressInfoCoordinator = object : FeatureCoordinator<AddressInfoFeature.Action> {
            override fun execute(action: AddressInfoFeature.Action) {
                actions += action
            }
        }
    }

    private val place = AddressPlace(address = "Olaya Street 7", location = Location(24.69, 46.68))

    private fun open(
        mode: AddressInfoFeature.Mode = AddressInfoFeature.Mode.CreateFavoriteAddress(place, shouldTrackSave = false)
    ): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = AddressInfoFeature.create(
            AddressInfoFeature.Args(
                mode = mode,
                pinImgRes = com.ixbevex.coreui.R.drawable.ic_drop_off_pin
            )
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Menu taps within 500 ms of the clock's start are dropped by the click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun HostActivity.save() {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(com.ixbevex.coreui.R.id.action_save, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeFavoriteIsSavedAndReturned() {
        resetClickThrottle()
        val activity = open()

        activity.findViewById<com.ixbevex.addresspicker.ui.view.AddressTypeView>(R.id.addressTypeHomeView).performClick()
        activity.save()

        assertEquals(DeliveryLocation.Defined.Type.HOME, activity.saved.single().second)
        val done = activity.actions.single() as AddressInfoFeature.Action.Done
        assertSame(activity.stored, done.deliveryLocation)
    }

    @Test
    fun otherAddressWithoutNameIsNotSaved() {
        resetClickThrottle()
        val activity = open()

        activity.save()

        assertTrue(activity.saved.isEmpty())
        assertTrue(activity.actions.isEmpty())
        assertEquals(1, activity.notifications.size)
    }

    @Test
    fun savedFavoriteIsEditedUnderItsId() {
        resetClickThrottle()
        val activity = open(AddressInfoFeature.Mode.EditFavoriteAddress("f2"))
        val apartment = activity.findViewById<android.widget.EditText>(R.id.apartmentEditText)
        assertEquals("3", apartment.text.toString())

        activity.save()
        assertTrue(activity.edited.isEmpty())

        apartment.setText("5")
        activity.save()

        val (id, place) = activity.edited.single()
        assertEquals("f2" to "5", id to place.apartment)
        assertEquals("Tahlia Street 3", place.address)
        assertSame(activity.stored, (activity.actions.single() as AddressInfoFeature.Action.Done).deliveryLocation)
        assertEquals("Gym", activity.stored!!.name)
    }

    @Test
    fun historyAddressBecomesAFavorite() {
        resetClickThrottle()
        val activity = open(AddressInfoFeature.Mode.ConvertHistoryToFavoriteAddress(DeliveryLocation.Defined.History("h1", place)))

        activity.findViewById<com.ixbevex.addresspicker.ui.view.AddressTypeView>(R.id.addressTypeWorkView).performClick()
        activity.save()

        assertEquals("h1" to place.address, activity.edited.single().let { it.first to it.second.address })
        assertEquals(DeliveryLocation.Defined.Type.WORK, activity.stored!!.type)
        assertSame(activity.stored, (activity.actions.single() as AddressInfoFeature.Action.Done).deliveryLocation)
    }
}
