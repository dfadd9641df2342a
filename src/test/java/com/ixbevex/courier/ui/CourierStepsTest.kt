package com.ixbevex.courier.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.contactlist.ui.AllowContactFragment
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.AddressPrediction
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.courier.entity.place.ContactPlace
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.manager.UploadMediaManager
import com.ixbevex.courier.ui.productlist.ChangeProductListFeature
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFragment
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature
import com.ixbevex.courier.ui.selectcontact.SelectContactFlowFragment
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import com.ixbevex.courier.ui.selectdropoff.SelectDropOffFeature
import com.ixbevex.courier.ui.selectpickup.delivery.SelectDeliveryPickUpFeature
import com.ixbevex.courier.ui.selectpickup.parcel.SelectParcelPickUpFeature
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import com.ixbevex.toyou.android.R
import com.ixbevex.universallocation.entity.LocationSettingsStates
import io.reactivex.Observable
import io.reactivex.Single
import com.selneza.mediapicker.MediaPickerFeature
import com.selneza.mediapicker.ui.MediaPickerFlowFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Steps of a courier order, each opened from its Feature: the place choices (the select-contact flow, the drop-off
 * and parcel pick-up choices whose friend page is that flow, the merchant pick-up: merchant search, then the map),
 * each handing the place chosen on to the host; and the change-product-list flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourierStepsTest {

    class HostActivity : FragmentActivity(), ComponentOwner,
        SelectDeliveryPickUpFeature.Dependencies by throwingDependencies(), SelectDropOffFeature.Dependencies,
        SelectParcelPickUpFeature.Dependencies, SelectContactFeature.Dependencies,
        ChangeProductListFeature.Dependencies {
        val actions = mutableListOf<FeatureAction>()
        val ui by lazy { HostUi(this) }
        private fun <A : FeatureAction> record() = object : FeatureCoordinator<A> {
            override fun execute(action: A) {
                actions += action
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this
        override val selectDeliveryPickUpFeatureCoordinator = record<SelectDeliveryPickUpFeature.Action>()
        override val selectDropOffFeatureCoordinator = record<SelectDropOffFeature.Action>()
        override val selectParcelPickUpFeatureCoordinator = record<SelectParcelPickUpFeature.Action>()
        override val selectContactFeatureCoordinator = record<SelectContactFeature.Action>()
        override val changeProductListFeatureCoordinator = record<ChangeProductListFeature.Action>()
        override val errorHandler get() = ui.errorHandler
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val notificationManager get() = ui.notificationManager
        override val localeManager get() = ui.localeManager
        override val contactInteractor = throwing<com.ixbevex.core.model.interactor.contact.ContactInteractor>()
        override val deliveryLocationsInteractor = throwing<DeliveryLocationsInteractor>()
        override val phoneFormatter = throwing<com.ixbevex.core.model.utils.PhoneFormatter>()
        override val sessionInteractor = object : SessionInteractor by throwing() {
            override fun isAllowUploadContacts(): Observable<Boolean> = Observable.just(false)
        }
        override val schedulerProvider = object : SchedulerProvider {
            override fun io() = AndroidSchedulers.mainThread()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = AndroidSchedulers.mainThread()
        }
        override val locationAllowedHelper = object : LocationAllowedHelper {
            override fun getLocationPermissionStatus(): LocationStatus = LocationStatus.Allowed(isPrecise = true)
            override fun isLocationServiceEnabled(): Boolean = false
        }
        override val locationInteractor = object : LocationInteractor by throwing() {
            override fun getLocationSettings() =
                Single.just(LocationSettingsStates(true, true, true, true, true, true, false, false))
            override fun requestLocation() = Observable.error<Location>(IllegalStateException("no fix"))
            override fun getLastKnownLocation() = Single.error<Location>(IllegalStateException("no fix"))
        }
        override val locationHelper = object : LocationHelper by throwing() {
            override fun isLocationInWelleLor(location: Location, welleLor: WelleLor) = true
        }
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.just(NullableWrapper(
                WelleLor("riyadh", "Riyadh", "Asia/Riyadh", Currency.SAR, Language.EN, null, Location(24.7, 46.7))))
        }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getPlacesAutocompleteSearchRadiusMeters() = Single.just(5000)
            override fun getMobileSettings() = Single.never<com.ixbevex.coreentity.entity.settings.MobileSettings>()
        }
        override val customProductStorage = CustomProductStorage()
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val courierInteractor = throwing<com.ixbevex.core.model.interactor.courier.CourierInteractor>()
        override val uploadMediaManager by lazy {
            UploadMediaManager(courierInteractor, schedulerProvider, GalleryDataSource(this))
        }
        override val galleryInteractor by lazy { GalleryInteractor(GalleryDataSource(this)) }
        override val fileHelper: com.ixbevex.core.model.utils.FileHelper get() = throw UnsupportedOperationException()
        override val geoInteractor = object : GeoInteractor by throwing() {
            override fun searchPredictionAddresses(searchAddressSessionToken: String, query: String, radius: Int,
                location: Location) = Single.just(listOf(AddressPrediction("Dairy Shop", "Olaya St", 120, "p-1")))
            override fun getAddress(searchAddressSessionToken: String, placeId: String) = Single.just(shop)
        }
        override val catalogInteractor = object : CatalogInteractor by throwing() {
            override fun getGooglePlaceMatches(googlePlaceIds: List<String>) =
                Single.just(emptyList<com.ixbevex.coreentity.entity.catalog.GooglePlaceMatch>())
        }
    }

    private companion object {
        val shop = AddressPlace(name = "Dairy Shop", address = "Olaya St", location = Location(24.69, 46.68))
        val sara = ContactPlace("u-sara", "Sara", null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(screen: Fragment) = Robolectric.buildActivity(HostActivity::class.java).setup().get().also {
        resetClickThrottle()
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
    }

    /** The contact list in [contacts] picks Sara, as its presenter does on a tap. */
    private fun pickSara(contacts: FlowFragment) =
        contacts.getComponent().cicerone.router.execute(ContactListFeature.Action.SelectContact(sara)).also { idle() }

    @Test
    fun contactsNotAllowedTheFlowAsksForThemAndAPickedContactGoesUp() {
        val flow = SelectContactFeature.createFragment() as FlowFragment
        val host = open(flow)
        assertTrue(flow.childFragmentManager.fragments.single() is AllowContactFragment)
        pickSara(flow)
        assertEquals(SelectContactFeature.Action.SelectContact(sara), host.actions.single())
    }

    private fun pickSaraIn(screen: Fragment): FeatureAction {
        val host = open(screen)
        pickSara(screen.childFragmentManager.fragments.filterIsInstance<SelectContactFlowFragment>().single())
        return host.actions.single()
    }

    @Test
    fun aFriendPickedIsTheDropOffOrTheParcelPickUp() {
        assertEquals(SelectDropOffFeature.Action.SelectPlace(DropOffPlace.Contact(sara)),
            pickSaraIn(SelectDropOffFeature.createFragment(DropOffPlace.Contact(sara), null)))
        assertEquals(SelectParcelPickUpFeature.Action.SelectPlace(PickUpPlace.PickUpParcel.Contact(sara)),
            pickSaraIn(SelectParcelPickUpFeature.createFragment(PickUpPlace.PickUpParcel.Contact(sara), null)))
    }

    @Test
    fun theSearchedPlaceConfirmedOnTheMapIsTheMerchantPickUp() {
        val old = PickUpPlace.PickUpMerchant("dairy", "Old Shop", shop)
        val host = open(SelectDeliveryPickUpFeature.createFragment(old, null))
        val list = host.findViewById<RecyclerView>(R.id.merchantListRecyclerView)
        waitFor("the searched place listed in place of the loading row (the list's differ works off the main thread)") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            list.findViewById<View>(R.id.merchantPlaceNameTextView) != null
        }
        idle()
        assertFalse(host.findViewById<View>(R.id.merchantListNoDataMessageTextView).isShown) // the start's hint goes once places are listed
        list.getChildAt(0).performClick()
        idle()
        host.findViewById<View>(R.id.selectLocationButton).performClick()
        idle()
        val place = PickUpPlace.PickUpMerchant("dairy", "Dairy Shop", shop)
        assertEquals(SelectDeliveryPickUpFeature.Action.SelectPlace(place), host.actions.single())
    }

    @Test
    fun aSearchClearedAndTypedAgainListsThePlacesAgain() {
        val host = open(SelectDeliveryPickUpFeature.createFragment(PickUpPlace.PickUpMerchant("dairy", "Old Shop", shop), null))
        val field = host.findViewById<EditText>(R.id.merchantListEditText)
        val list = host.findViewById<RecyclerView>(R.id.merchantListRecyclerView)
        fun listed(): Boolean {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            return list.findViewById<View>(R.id.merchantPlaceNameTextView) != null
        }
        waitFor("the searched place listed") { listed() }
        val typed = field.text.toString()
        field.text.clear()
        idle()
        waitFor("the list emptied once the field is cleared") { !listed() }
        field.setText(typed)
        idle()
        waitFor("the same query typed again lists the place again") { listed() }
    }

    @Test
    fun photosPickedGoBackToTheItemThatAskedAndTheListsSaveGoesUp() {
        val flow = ChangeProductListFeature.createFragment(CourierType.SEND_PARCEL, false, true) as FlowFragment
        val host = open(flow)
        assertTrue(flow.childFragmentManager.fragments.single() is CustomProductListFragment)

        val media = (flow.getComponent() as CustomProductListFeature.Dependencies).mediaItemsObservable.test()
        fun send(action: FeatureAction) = flow.getComponent().cicerone.router.execute(action).also { idle() }
        send(CustomProductListFeature.Action.AddMedia("item-1", 2))
        assertTrue(flow.childFragmentManager.fragments.last() is MediaPickerFlowFragment)
        send(MediaPickerFeature.Action.SelectImages(listOf("content://media/7")))
        assertTrue(flow.childFragmentManager.fragments.single() is CustomProductListFragment)
        val picked = media.values().single()
        assertEquals("item-1" to listOf("content://media/7"), picked.productId to picked.media)

        send(CustomProductListFeature.Action.Save(emptyList(), BigDecimal.TEN))
        assertEquals(ChangeProductListFeature.Action.Save(emptyList(), BigDecimal.TEN), host.actions.single())
    }

    @Test
    fun photosPickedAfterTheScreenIsRecreatedStillGoBackToTheItemThatAsked() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        resetClickThrottle()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChangeProductListFeature.createFragment(CourierType.SEND_PARCEL, false, true)).commitNow()
        idle()
        fun flow() = controller.get().supportFragmentManager.fragments.filterIsInstance<FlowFragment>().single()
        fun send(action: FeatureAction) = flow().getComponent().cicerone.router.execute(action).also { idle() }
        send(CustomProductListFeature.Action.AddMedia("item-1", 2))
        assertTrue(flow().childFragmentManager.fragments.last() is MediaPickerFlowFragment)

        // the picker is open when the screen is recreated, e.g. on rotation
        controller.recreate()
        idle()
        val media = (flow().getComponent() as CustomProductListFeature.Dependencies).mediaItemsObservable.test()
        send(MediaPickerFeature.Action.SelectImages(listOf("content://media/7")))
        val picked = media.values().last()
        assertEquals("item-1" to listOf("content://media/7"), picked.productId to picked.media)
    }
}
