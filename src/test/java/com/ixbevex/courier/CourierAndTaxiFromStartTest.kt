package com.ixbevex.courier

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.platform.app.InstrumentationRegistry
import com.ixbevex.addresspicker.ui.map.MapPickerFragment
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.orders.ui.views.OrderMapView
import com.ixbevex.paymentmethodstopup.ui.PaymentMethodsTopUpFlowFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.confirmationWithItsCloseButton
import com.ixbevex.toyou.android.di.taxi.TaxiComponentHolder
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.errorsTold
import com.ixbevex.toyou.android.signInFromStart
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.catalog.main.view.TaldeMexItemView
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiInfoFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen's courier and taxi categories (the stand-in's catalog) from the program's start, signed in, with
 * the backend stand-in running: a parcel (its pick-up and drop-off found on their maps' search, its item named) reaches
 * its checkout, priced by the stand-in, and is placed (in cash, as the stand-in's pricing resolves a new user's payment)
 * through its confirmation (its close button's icon shown) to the Orders list; the taxi opens on its ride types (the stand-in's), its pick-up resolved by the device's geocoder,
 * its drop-off picked on its map, priced by the stand-in, Cash chosen on its payment methods list, and placed in cash;
 * the app then opens the ride's details, with its fare and its map. On the ride's checkout, back on a ride type's info
 * plays the info's exit before it closes, the checkout staying open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class CourierAndTaxiFromStartTest {

    @Before
    fun setUp() = resetClickThrottle()

    /** The taxi's component is held app-wide until TaxiActivity is destroyed, which no test here does; the next test's App builds its own. */
    @After
    fun tearDown() {
        TaxiComponentHolder.destroyComponent()
        endAppProcess()
    }

    @Test
    fun aParcelGoesFromPickUpThroughItsItemAndDropOffToAPlacedOrder() {
        val main = openCategory("Courier", "+966500004721")
        click { main.findViewById(R.id.privoTraSendParcelView) }
        pick(main, "Olaya")
        main.findViewById<EditText>(R.id.customProductNameEditText).setText("Documents")
        click { main.findViewById(R.id.customProductListSaveButton) }
        pick(main, "Malaz")

        waitFor("the checkout's costs") { main.findViewById<View>(R.id.checkoutLoadingTextView)?.isShown == false }
        assertEquals("Documents", main.findViewById<TextView>(R.id.customItemNameTextView).text.toString())
        // the VAT note, scrolled to at the costs' end, reads the stand-in's rate
        waitFor("the VAT note") { main.findViewById<RecyclerView>(R.id.checkoutRecyclerView).scrollBy(0, 300); main.findViewById<View>(R.id.vatNote)?.isShown == true }
        assertEquals("Including 15% VAT", main.findViewById<TextView>(R.id.vatNote).text.toString())
        click { main.findViewById<View>(R.id.checkoutPlaceOrderButton)?.takeIf { it.isEnabled } }
        confirmationWithItsCloseButton()
        click { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.confirmButton) }
        waitFor("the order placed, in the Orders list") { main.findViewById<RecyclerView>(R.id.activeOrdersRecyclerView)?.childCount == 1 }
    }

    @Test
    fun theTaxiGoesFromItsPickUpAndDropOffToAPricedCheckoutAndIsPlaced() {
        val errors = errorsTold()
        val taxi = next(openCategory("Taxi", "+966500004722")).get() as FragmentActivity
        waitFor("the ride types") { taxi.findViewById<View>(R.id.taxiBar)?.isShown == true && taxi.findViewById<ViewPager>(R.id.taxiViewpager)?.adapter?.count == 1 }
        waitFor("the pick-up's address (the device geocoder's)") { taxi.findViewById<View>(R.id.taxiRideNow)?.isEnabled == true }
        assertEquals("Tahlia Street, As Sulimaniyah, Riyadh, Saudi Arabia", taxi.findViewById<TextView>(R.id.taxiPickUpText).text.toString())
        // the map's zoom and my-location buttons carry their icons and words
        assertEquals(listOf("Zoom in", "Zoom out", "My location"), listOf(R.id.viewMapZoomIn, R.id.viewMapZoomOut, R.id.taxiMyLocation)
            .map { taxi.findViewById<ImageView>(it).takeIf { b -> b.drawable != null }?.contentDescription?.toString() })
        click { taxi.findViewById(R.id.taxiRideNow) }
        val checkout = next(taxi)
        val ride = checkout.get() as FragmentActivity
        // the pick-up is in the area once its boundaries have loaded
        waitFor("the pick-up in the checkout") { ride.findViewById<TextView>(R.id.taxiPickUpText)?.text?.toString() == "Tahlia Street, As Sulimaniyah, Riyadh, Saudi Arabia" }
        click { ride.findViewById<View>(R.id.taxiDropOff)?.takeIf { onScreen(it) } }
        val dropOff = next(ride).get() as FragmentActivity
        pick(dropOff, "Malaz")
        back(dropOff, checkout)
        waitFor("the drop-off, back from its map") { ride.findViewById<TextView>(R.id.taxiDropOffText)?.text?.contains("Al Malaz") == true }
        // priced by the stand-in: the ride type's fixed fee and fee per km of the way
        waitFor("the ride's price") { all(ride.window.decorView).any { it.id == R.id.value1TextView && it.isShown && (it as TextView).text.toString() == "SAR18.64" } }
        // the route between the two points came from the geo stand-in's directions: no error was told
        assertEquals(emptyList<String>(), errors())
        waitFor("the ride's payment method, Cash") { ride.findViewById<TextView>(R.id.taxiPaymentMethodValue).text.toString() == "Cash" }
        click { ride.findViewById<View>(R.id.taxiPaymentMethod)?.takeIf { onScreen(it) } }
        val payment = next(ride).get() as FragmentActivity
        waitFor("the payment methods") { fragments(payment).any { it is PaymentMethodsTopUpFlowFragment && it.view?.isShown == true } }
        // the stand-in's payment sources listed: Cash, the ride's own, chosen; back, the ride is placed in cash
        click { all(payment.window.decorView).firstOrNull { it.id == R.id.itemPaymentMethodCashRadio && it.isShown }?.parent as? View }
        payment.onBackPressed()
        back(payment, checkout)
        click { ride.findViewById<View>(R.id.taxiComplete)?.takeIf { it.isEnabled && onScreen(it) } }
        waitFor("the ride placed") { shadowOf(ride).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        // the main screen, which the app opens on the placed ride's details: its fare as priced, and its map, its pick-up and drop-off marked
        // (their markers drawn at their images' size as the map gets ready; the map stand-in keeps no marker to look at)
        val details = next(ride).get() as FragmentActivity
        waitFor("the ride's fare in its details") { all(details.window.decorView).any { it.id == R.id.titleTextView && it.isShown && (it as TextView).text.toString() == "Ride fare" && (it.parent as View).findViewById<TextView>(R.id.valueTextView).text.toString() == "SAR18.64" } }
        waitFor("the ride's map") { details.findViewById<OrderMapView>(R.id.orderDetailsMapView)?.let { onScreen(it) } == true }
        // its destinations: the pick-up's word above the pick-up's address, top to bottom on the screen
        val pickUp = listOf(R.id.orderDestinationsPickUpAddress, R.id.orderDestinationsPickUpLabel).map { details.findViewById<TextView>(it) }
        assertEquals(listOf("Pick-up", "Tahlia Street, As Sulimaniyah, Riyadh, Saudi Arabia"), pickUp.sortedBy { v -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }.map { it.text.toString() })
    }

    @Test
    fun backOnARideTypesInfoPlaysItsExitBeforeTheInfoCloses() {
        val taxi = next(openCategory("Taxi", "+966500004723")).get() as FragmentActivity
        waitFor("the pick-up's address (the device geocoder's)") { taxi.findViewById<View>(R.id.taxiRideNow)?.isEnabled == true }
        click { taxi.findViewById(R.id.taxiRideNow) }
        val ride = next(taxi).get() as FragmentActivity
        val shown = { ride.supportFragmentManager.findFragmentById(R.id.content) }
        click { ride.findViewById<RecyclerView>(R.id.taxiRecyclerView)?.getChildAt(0)?.takeIf { it.hasOnClickListeners() } }
        waitFor("the ride type's info") { shown() is TaxiInfoFragment }

        ride.onBackPressed()
        assertTrue(shown() is TaxiInfoFragment && shown()!!.requireView().findViewById<View>(R.id.rootView).animation != null)
        waitFor("the info closed after its exit") { shown() !is TaxiInfoFragment }
        assertFalse(ride.isFinishing)
    }

    /** Signed in from the start through the sign-in screens: the main screen's [category], scrolled to, tapped. */
    private fun openCategory(category: String, phone: String): MainActivity {
        register(phone, ",\"firstName\":\"Sara\"")
        val main = signInFromStart(phone)
        // the category's word, tapped as a user taps it: its tile takes the tap
        click { all(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == category }
            ?.let { title -> generateSequence(title) { it.parent as? View }.takeWhile { it !is TaldeMexItemView }.firstOrNull { it.hasOnClickListeners() } }
            .also { if (it == null) main.findViewById<RecyclerView>(R.id.sectionsList).scrollBy(0, 200) } }
        return main
    }

    /** On the pick-up or drop-off map: [place] searched for, its first suggestion tapped, and chosen. */
    private fun pick(main: FragmentActivity, place: String) {
        val map = { fragments(main).firstOrNull { it is MapPickerFragment && it.isVisible }?.view }
        waitFor("the map") { map()?.findViewById<View>(R.id.selectLocationButton)?.isEnabled == true }
        map()!!.findViewById<EditText>(R.id.searchEditText).apply { requestFocus(); setText(place) }
        click { all(map()!!).firstOrNull { it.id == R.id.addressNameTextView && it.isShown }?.parent as? View }
        click { map()?.findViewById<View>(R.id.selectLocationButton)?.takeIf { it.isEnabled } }
    }

    /** The activity [from] started, [from] paused as the system does. */
    private fun next(from: Activity): ActivityController<out Activity> {
        val intent = shadowOf(from).nextStartedActivity
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(from)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    /** The result [from] finished with, handed back to the activity that started it, which resumes. */
    private fun back(from: Activity, to: ActivityController<out Activity>) {
        waitFor("the screen's result") { from.isFinishing }
        shadowOf(to.get()).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        to.resume()
    }

    /** Waits for the [view], idles past the click throttle and clicks it. */
    private fun click(view: () -> View?) {
        waitFor("the view to click") { view() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view()!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Whether a user reaches [v] on the screen to tap it, its form scrolled to it as a user does: shown, some of it inside the window. */
    private fun onScreen(v: View) = v.isShown && Rect().let { v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true); v.getGlobalVisibleRect(it) && !it.isEmpty }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun fragments(a: FragmentActivity): List<Fragment> {
        fun of(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { of(it) }
        return a.supportFragmentManager.fragments.flatMap { of(it) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
