package com.ixbevex.addresspicker.ui.addressinfo

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixbevex.addresspicker.AddressInfoFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.ui.view.AddressTypeView
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.repository.address.DeliveryLocationAnalyticsTracker
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.di.CoreModule
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl
import com.ixbevex.coreimpl.model.repository.delivery.DeliveryLocationsRepository
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.inRiyadh
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A place picked on the map is saved as a Home favourite through the address details form, opened from its Feature
 * over the app's delivery-locations interactor and Retrofit API against the backend stand-in (stubs/backend): the
 * server stores it in the user's area and the form hands on the server's favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressInfoStandInTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), AddressInfoFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<AddressInfoFeature.Action>()
        override val addressObservable: Observable<AddressPlace> = Observable.never()
        private val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.io()
            override fun result() = AndroidSchedulers.mainThread()
            override fun computation() = Schedulers.computation()
        }
        override val deliveryLocationsInteractor: DeliveryLocationsInteractor = DeliveryLocationsInteractorImpl(
            DeliveryLocationsRepository(api, throwing(), AndroidSchedulers.mainThread()),
            inRiyadh(),
            object : SessionInteractor by throwing() {
                override fun getSessionMode() = Observable.just(SessionMode.AUTHORIZED)
            },
            throwing(),
            object : DeliveryLocationAnalyticsTracker {
                override fun trackSystemDefinedDeliveryLocation(deliveryLocation: DeliveryLocation, locationStatus: LocationStatus) {}
            },
            object : LocationAllowedHelper {
                override fun getLocationPermissionStatus(): LocationStatus = LocationStatus.Denied
                override fun isLocationServiceEnabled() = false
            },
            schedulers
        )
        override val addressInfoCoordinator = object : FeatureCoordinator<AddressInfoFeature.Action> {
            override fun execute(action: AddressInfoFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun pickedPlaceIsSavedAsHomeOnTheServer() {
        resetClickThrottle()
        token = register("+966500003001", ",\"firstName\":\"Sara\"")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val place = AddressPlace(address = "Olaya Street 7", location = Location(24.69, 46.68))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AddressInfoFeature.create(
            AddressInfoFeature.Args(AddressInfoFeature.Mode.CreateFavoriteAddress(place, false), com.ixbevex.coreui.R.drawable.ic_drop_off_pin)
        )).commitNow()
        // The form fills in once the user's favourites have come from the server.
        waitFor { activity.findViewById<TextView>(R.id.addressStringTextView).text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<AddressTypeView>(R.id.addressTypeHomeView).performClick()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(com.ixbevex.coreui.R.id.action_save, 0)
        waitFor { activity.actions.isNotEmpty() }

        val saved = (activity.actions.single() as AddressInfoFeature.Action.Done).deliveryLocation as DeliveryLocation.Defined.Favorite
        assertEquals(DeliveryLocation.Defined.Type.HOME to "Olaya Street 7", saved.type to saved.addressPlace.address)
        val onServer = get("user/v3/user/locations", token)
        assertTrue(onServer, Regex("\"welleLorName\":\"riyadh\".*\"id\":\"${saved.id}\"").containsMatchIn(onServer))
    }

    private fun waitFor(ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(25) }
        throw AssertionError()
    }

    companion object {
        private val base get() = BackendStandInCheckoutTest.base
        @Volatile private var token = ""
        private val api: IxbeVexApi by lazy {
            val moshi = Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()
            Retrofit.Builder().baseUrl(base)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }
                    .addInterceptor(ServerErrorInterceptor(moshi)).build())
                .build().create(IxbeVexApi::class.java)
        }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
