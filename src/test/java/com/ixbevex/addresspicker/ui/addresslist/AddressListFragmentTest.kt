package com.ixbevex.addresspicker.ui.addresslist

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.route.AppScreen
import com.ixbevex.addresspicker.AddressListFeature
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressDeleteSuccessResult
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import io.reactivex.Completable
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
import org.robolectric.shadows.ShadowDialog

/**
 * The More tab's address list opens from its Feature: the add-address row, the area's header and
 * the saved favourite are listed, and tapping the favourite hands it to the coordinator; a long
 * press offers its removal, which deletes it and reloads the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressListFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), AddressListFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<AddressListFeature.Action>()
        val deleted = mutableListOf<DeliveryLocation.Defined.Favorite>()
        var refreshes = 0
        val favorite = DeliveryLocation.Defined.Favorite(
            id = "f1",
            name = "Home",
            type = DeliveryLocation.Defined.Type.HOME,
            addressPlace = AddressPlace(address = "King Fahd Road 1", location = Location(24.7, 46.7)),
        )

        /** The backend edge: one operation area with one saved favourite. */
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val allUserLocations: Observable<List<DeliveryLocations>> = Observable.just(
                listOf(DeliveryLocations.Authorized("riyadh", "Riyadh", favoriteLocations = listOf(favorite)))
            )
            override fun refreshAllUserLocations(): Completable = Completable.fromAction { refreshes++ }
            override fun deleteFavoriteLocation(favoriteLocation: DeliveryLocation.Defined.Favorite) =
                Single.fromCallable { deleted += favoriteLocation; AddressDeleteSuccessResult(false) }
        }
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor(): Observable<NullableWrapper<WelleLor>> =
                Observable.just(NullableWrapper(null))
        }
        override val addressListCoordinator = object : FeatureCoordinator<AddressListFeature.Action> {
            override fun execute(action: AddressListFeature.Action) {
                actions += action
            }
        }
    }

    private fun open(): Pair<HostActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = AddressListFeature.createFragment(AppScreen.MORE_ADDRESSES)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recycler = fragment.requireView().findViewById<RecyclerView>(com.ixbevex.addresspicker.R.id.recyclerView)!!

        // The adapter diffs on a background thread; wait for the three rows to land.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(400) {
            if (recycler.adapter?.itemCount == 3) return@repeat
            Thread.sleep(20)
            looper.idle()
        }
        // Rows ignore taps within 500 ms of the clock's start (the click throttle), so time moves on.
        looper.idleFor(Duration.ofSeconds(1))
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 1920)
        assertEquals(3, recycler.adapter!!.itemCount)
        return activity to recycler
    }

    @Test
    fun favoriteIsListedAndOpens() {
        resetClickThrottle()
        val (activity, recycler) = open()

        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val open = activity.actions.single() as AddressListFeature.Action.OpenAddress
        assertSame(activity.favorite, open.deliveryAddress)
    }

    @Test
    fun favoriteIsRemovedFromItsMenu() {
        resetClickThrottle()
        val (activity, recycler) = open()
        val loads = activity.refreshes

        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performLongClick()
        val menu = ShadowDialog.getLatestDialog() as ActionsBottomSheetDialog
        (menu.findViewById<View>(com.ixbevex.coreui.R.id.titleTextView)!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(activity.favorite, activity.deleted.single())
        assertEquals(loads + 1, activity.refreshes)
        assertTrue(activity.actions.isEmpty())
    }
}
