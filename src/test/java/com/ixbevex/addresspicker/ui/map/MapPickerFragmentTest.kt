package com.ixbevex.addresspicker.ui.map

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.AddressPrediction
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The map picker opens from its Feature with a start address: the saved favourite becomes a chip,
 * the start address is shown, and Select hands the place to the coordinator - unless the place
 * lies outside the user's operation area. My location, with the permission given, moves the pin to
 * the detected place, which Select then hands on. In the change-delivery-location flow (from its
 * Feature) Select makes the place the user's delivery location and reports the change. Typing in
 * the search field lists the geo search's suggestions; a tapped suggestion becomes the selected place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapPickerFragmentTest {

    class HostActivity : UiHostActivity(), MapPickerFeature.Dependencies,
        ChangeDeliveryLocationFeature.Dependencies {
        val actions = mutableListOf<MapPickerFeature.Action>()
        val changes = mutableListOf<ChangeDeliveryLocationFeature.Action>()
        val selected = mutableListOf<DeliveryLocation.Defined>()
        var isInArea = true
        private val area = WelleLor(
            "riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.7, 46.7)
        )
        val favorite = DeliveryLocation.Defined.Favorite(
            id = "f1",
            name = "Home",
            type = DeliveryLocation.Defined.Type.HOME,
            addressPlace = AddressPlace(address = "King Fahd Road 1", location = Location(24.71, 46.71)),
        )

        val queries = mutableListOf<String>()
        val found = AddressPlace(address = "Tahlia Street 9", location = Location(24.72, 46.66))
        override val googleGeoInteractor = object : GeoInteractor by throwing() {
            override fun searchPredictionAddresses(searchAddressSessionToken: String, query: String, radius: Int, location: Location) =
                Single.just(listOf(AddressPrediction("Tahlia", "Tahlia Street 9", 1200, "p9"))).also { queries += "$query/$radius" }
            override fun getAddress(searchAddressSessionToken: String, placeId: String) =
                Single.just(found.takeIf { placeId == "p9" }!!)
        }
        override val geoInteractor get() = googleGeoInteractor
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun getSessionModeValue() = SessionMode.AUTHORIZED
        }
        override val changeDeliveryLocationFeatureCoordinator = object : FeatureCoordinator<ChangeDeliveryLocationFeature.Action> {
            override fun execute(action: ChangeDeliveryLocationFeature.Action) {
                changes += action
            }
        }
        var locationStatus: LocationStatus = LocationStatus.Denied
        override val locationInteractor = object : LocationInteractor by throwing() {
            override fun refreshLocationSettings(): Completable = Completable.complete()
            override fun getCurrentLocation(): Single<Location> = Single.just(Location(24.75, 46.62))
        }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getPlacesAutocompleteSearchRadiusMeters(): Single<Int> = Single.just(5000)
        }
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor(): Observable<NullableWrapper<WelleLor>> =
                Observable.just(NullableWrapper(area))
            override fun getUserWelleLorValue(): WelleLor = area
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val userLocationsForCurrentWelleLor: Observable<NullableWrapper<DeliveryLocations>> =
                Observable.just(NullableWrapper(DeliveryLocations.Authorized("riyadh", "Riyadh", favoriteLocations = listOf(favorite))))
            override fun refreshUserLocationsForCurrentWelleLor(): Completable = Completable.complete()
            override fun selectDeliveryLocation(deliveryLocation: DeliveryLocation.Defined) =
                Completable.fromAction { selected += deliveryLocation }
        }
        override val locationAllowedHelper = object : LocationAllowedHelper {
            override fun getLocationPermissionStatus(): LocationStatus = locationStatus
            override fun isLocationServiceEnabled(): Boolean = locationStatus != LocationStatus.Denied
        }
        override val locationHelper = object : LocationHelper {
            override fun isLocationInWelleLor(location: Location, welleLor: WelleLor): Boolean = isInArea
        }
        override val notificationManager get() = ui.notificationManager
        override val selectLocationButtonTracker = object : SelectLocationButtonTracker {
            override fun trackEvent() {}
        }
        override val viewedAddressSelectionTracker = object : ViewedAddressSelectionTracker {
            override fun trackEvent() {}
        }
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val mapPickerCoordinator = object : FeatureCoordinator<MapPickerFeature.Action> {
            override fun execute(action: MapPickerFeature.Action) {
                actions += action
            }
        }
    }

    private val start = DeliveryLocation.Defined.Selected(
        AddressPlace(address = "Olaya Street 7", location = Location(24.69, 46.68))
    )

    private fun open(isInArea: Boolean): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.isInArea = isInArea
        val fragment = MapPickerFeature.createAddressSelectionFragment(
            uiParams = MapPickerFeature.UIParams(
                titleRes = com.ixbevex.coreui.R.string.common_address_selector_select_location,
                buttonTextRes = com.ixbevex.coreui.R.string.common_address_selector_select_location,
                buttonStyle = ActionButtonStyle.Cerulean,
                mainPinImgRes = com.ixbevex.coreui.R.drawable.ic_drop_off_pin
            ),
            initLocation = start
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun favoriteIsOfferedAndStartPlaceIsSelected() {
        resetClickThrottle()
        val activity = open(isInArea = true)

        val chips = activity.findViewById<ChipGroup>(R.id.favoritePlacesChipGroup)
        assertEquals("Home", (chips.getChildAt(0) as Chip).text.toString())
        assertEquals("Olaya Street 7", activity.findViewById<TextView>(R.id.addressTextView).text.toString())

        val select = activity.findViewById<Button>(R.id.selectLocationButton)
        assertTrue(select.isEnabled)
        select.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val action = activity.actions.single() as MapPickerFeature.Action.SelectAddress
        assertSame(start, action.deliveryLocation)
        assertFalse(action.saveToFavorite)
    }

    @Test
    fun placeOutsideTheAreaIsNotSelected() {
        resetClickThrottle()
        val activity = open(isInArea = false)

        val select = activity.findViewById<Button>(R.id.selectLocationButton)
        assertFalse(select.isEnabled)
        select.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.actions.isEmpty())
    }

    @Test
    fun detectedLocationIsSelected() {
        resetClickThrottle()
        val activity = open(isInArea = true)
        activity.locationStatus = LocationStatus.Allowed(isPrecise = true)

        activity.findViewById<android.view.View>(R.id.myLocationFab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.selectLocationButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val action = activity.actions.single() as MapPickerFeature.Action.SelectAddress
        assertEquals(Location(24.75, 46.62), action.deliveryLocation.location)
    }

    @Test
    fun flowMakesThePickedPlaceTheDeliveryLocation() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChangeDeliveryLocationFeature.createFragment(
            ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation("home-tab", start)
        )).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.selectLocationButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(start, activity.selected.single())
        val changed = activity.changes.single() as ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged
        assertEquals("home-tab" to start, changed.requestCode to changed.deliveryLocation)
    }

    @Test
    fun searchSuggestionBecomesTheSelectedPlace() {
        resetClickThrottle()
        val activity = open(isInArea = true)

        activity.findViewById<android.widget.EditText>(R.id.searchEditText).setText("Tahlia")
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor("the suggestion, past the search debounce on the computation scheduler") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) != null
        }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Tahlia Street 9", row.findViewById<TextView>(R.id.addressTextView).text.toString())
        assertEquals(listOf("Tahlia/5000"), activity.queries)

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.selectLocationButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val action = activity.actions.single() as MapPickerFeature.Action.SelectAddress
        assertSame(activity.found, action.deliveryLocation.addressPlace)
    }
}
