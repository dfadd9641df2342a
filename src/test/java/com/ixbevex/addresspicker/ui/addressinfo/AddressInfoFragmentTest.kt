package com.ixbevex.addresspicker.ui.addressinfo

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.ixbevex.addresspicker.AddressInfoFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Duration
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
 * stores the edit under the favourite's id. A history address is made a favourite under its history id. A favourite deleted meanwhile
 * opens with an error notice, not an edit form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressInfoFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), AddressInfoFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<AddressInfoFeature.Action>()
        val saved = mutableListOf<Pair<String, DeliveryLocation.Defined.Type>>()
        var stored: DeliveryLocation.Defined.Favorite? = null
        val edited = mutableListOf<Pair<String, AddressPlace>>()
        val gym = DeliveryLocation.Defined.Favorite("f2", "Gym", DeliveryLocation.Defined.Type.OTHER,
            AddressPlace(address = "Tahlia Street 3", apartment = "3", location = Location(24.7, 46.69)))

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
        assertEquals(1, activity.ui.notifications.size)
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
    fun aFavoriteNoLongerSavedShowsAnErrorInsteadOfTheForm() {
        resetClickThrottle()
        val activity = open(AddressInfoFeature.Mode.EditFavoriteAddress("f9"))

        assertEquals(1, activity.ui.notifications.size)
        assertEquals("", activity.findViewById<android.widget.EditText>(R.id.apartmentEditText).text.toString())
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
