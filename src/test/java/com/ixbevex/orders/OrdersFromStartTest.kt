package com.ixbevex.orders

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ixbevex.chat.ChatJobsTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.publishTask
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.orders.OrderJobsStandInTest.Companion.SARA
import com.ixbevex.orders.ui.widget.OrderMapWidget
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.ixbevex.smartrating.ui.views.RatingBar
import com.ixbevex.toyou.android.R
import androidx.test.platform.app.InstrumentationRegistry
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.app.ui.ordernotification.AlertNotificationType
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivityTest
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.enterPhoneAndCode
import com.ixbevex.toyou.android.errorsTold
import com.ixbevex.toyou.android.mainScreenControllerAfter
import com.ixbevex.toyou.android.signInFromStart
import com.ixbevex.toyou.android.tabView
import com.ixbevex.toyou.android.touch
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.universalmap.model.system.core.Marker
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.util.DataSource

/**
 * A user's orders from the program's start (MainActivity's launcher intent, signed in through the sign-in screens,
 * the backend stand-in on the app's default endpoints): an order cancelled from its progress screen counts the Orders tab's
 * badge down and is listed in the history (its row's price and Order again on screen), and one for a friend reads her name
 * and "Sent a delivery" there; system Back on
 * the driver's details and on the progress goes back one screen each, also from a progress opened by its intent and turned
 * with the device; the driver's locations, three in a row over STOMP, move
 * his marker on the progress's map with no error told; Message driver opens the chat titled with the
 * driver's name; an order the courier cancelled counts the Orders tab's badge down and shows his rating on its alert, which reads it cancelled by support; an order completed while its progress is
 * shown is rated (the alert the app opens from the task the server sends) at four stars with an option; a declined
 * card payment opens the payment-failed alert, and the Shopping tab's failed-payment button leads to the order in the
 * Orders list; a card order placed at a checkout waits on the Shopping tab's pay-now widget, whose Pay now takes the
 * CVV and the 3-D Secure page, and the paid order's progress is the main screen the payment returns to; at a
 * burger's checkout Tabby is offered (its banner, its row in the payment list) and chosen as the payment; a ride's
 * driver marked preferred in its rating is listed in More's preferred drivers; an unpaid card order's pay-now widget leaves the
 * main screen's categories and the order's lines in reach.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn (the legacy mode's 41 px lines leave the progress's card no room under a pay-now widget); one sandbox, as the stand-in starts once on its fixed ports
@Config(shadows = [OrderNotificationActivityTest.StandInSettings::class])
class OrdersFromStartTest {

    @Before
    fun setUp() = resetClickThrottle()

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun anOrderCancelledFromItsProgressIsListedInTheHistory() {
        val id = order(1, items = """{"productId":"p-chicken","optionValues":[{"id":"ov-large","quantity":1},{"id":"ov-cheese","quantity":1}]},{"productId":"p-classic"}""")
        val main = openOrder(id)
        openLines(main, "With: Large, Extra cheese", "SAR29.00") // the options chosen, and the price with the options' (22.00, Large 5.00 and Extra cheese 2.00)
        // the line reads its name, × and count (after the name on the progress), then its price, on one line
        val line = listOf(R.id.orderDetailedProductName, R.id.orderDetailedProductCountSymbolEnd, R.id.orderDetailedProductCountEnd, R.id.orderDetailedProductPrice).map { main.findViewById<TextView>(it) }
        assertTrue(line.map { "${it.text}@${it.left},${it.top}" }.toString(), line.map { it.text.toString() } == listOf("Chicken Burger", "×", "1", "SAR29.00") && line.all { it.isShown } && line.zipWithNext().all { (a, b) -> a.right <= b.left && b.top < a.bottom && a.top < b.bottom })
        ordersBadge(main, "1")
        main.menu(R.id.orderProgressToolbar, R.id.orderProgressOptions)
        // the courier has not taken it on: the server says POSSIBLE, and the options offer Cancel
        waitFor("the options") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.common_button_order_cancel))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the order cancelled on the server") { "CANCELLED" in get("delivery/v1/orders/$id/status", token) }
        waitFor("the progress closed on the app's own answer") { main.findViewById<View>(R.id.orderProgressToolbar)?.isShown != true }
        ordersBadge(main, "") // the order no longer active

        repeat(2) { if (main.findViewById<View>(R.id.activeOrdersToolbar)?.isShown != true) { idle(); main.onBackPressed() } }
        main.menu(R.id.activeOrdersToolbar, R.id.ordersMenuShowHistory)
        waitFor("the cancelled order listed") { main.findViewById<RecyclerView>(R.id.orderListRecyclerView)?.childCount == 1 }
        // its row shows its price and Order again whole, without scrolling
        waitFor("the row's price and Order again on screen") {
            idle(); val row = main.findViewById<RecyclerView>(R.id.orderListRecyclerView).getChildAt(0)
            listOf(R.id.orderPrice, R.id.orderAgainButton).all { Rect().let { r -> row.findViewById<View>(it).run { isShown && getGlobalVisibleRect(r) && r.height() == height } } }
        }
        // and its two lines one above the other
        val lines = listOf("Chicken Burger", "Classic Burger").map { name -> all(main.findViewById<RecyclerView>(R.id.orderListRecyclerView).getChildAt(0)).first { it is TextView && it.isShown && name in it.text }.let { Rect().apply { it.getGlobalVisibleRect(this) } } }
        assertTrue(lines.toString(), lines[1].top >= lines[0].bottom)
    }

    /** A cancelled order for a friend: its history row reads her name and "Sent a delivery" whole. */
    @Test
    fun aFriendsOrderInTheHistoryReadsHerNameAndItsStatus() {
        val friend = get("user/v1/user", register("+966500004013", ",\"firstName\":\"Lina\"")).jsonValue("id")
        post("__stub/orders/${order(12, kind = "M2P_REGULAR", friend = friend)}/status", """{"status":"CANCELLED"}""")
        val main = start()
        tab(main, R.string.tabbar_orders)
        main.menu(R.id.activeOrdersToolbar, R.id.ordersMenuShowHistory)
        waitFor("the row's friend and status on screen, in the row") {
            idle(); val row = main.findViewById<RecyclerView>(R.id.orderListRecyclerView)?.getChildAt(0) ?: return@waitFor false
            val r = Rect().also { row.getGlobalVisibleRect(it) }
            listOf("Lina", "Sent a delivery").all { t -> all(row).any { it is TextView && it.isShown && it.text.toString() == t && Rect().let { v -> it.getGlobalVisibleRect(v) && v.height() == it.height && it.width > 0 && r.contains(v) } } }
        }
    }

    /** An unpaid card order: its pay-now widget leaves the main screen's categories in reach of its list, and the order's lines open on its progress. */
    @Test
    fun anUnpaidCardOrderLeavesTheMainScreensCategoriesAndItsLinesOpen() {
        val id = order(0, card = true, items = """{"productId":"p-chicken","optionValues":[{"id":"ov-large","quantity":1}]},{"productId":"p-classic"}""")
        val main = start()
        waitFor("the pay-now widget and the categories") { idle(); main.findViewById<View>(R.id.payNowButton)?.isShown == true && listOf("Shops", "Restaurants", "Groceries").all { onScreen(main, it) } }
        openLines(openOrder(id, main), "With: Large", "SAR27.00")
    }

    /** The progress's lines, shown with a tap on the card's item count and scrolled to: the [texts] (options chosen, price) on screen. */
    private fun openLines(main: MainActivity, vararg texts: String) {
        touch(main, main.findViewById(R.id.expandableDetailsExpandButton))
        waitFor("the line's option and price on screen") { idle(); texts.all { onScreen(main, it) } }
    }

    /** The [text] shown, scrolled to as a user scrolls to it, is on screen. */
    private fun onScreen(main: MainActivity, text: String) =
        all(main.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text && Rect(0, 0, it.width, it.height).let { r -> it.requestRectangleOnScreen(r, true); it.getGlobalVisibleRect(r) } }

    @Test
    fun backOnTheDriversDetailsAndOnTheProgressGoesBackOneScreenEach() {
        val id = order(2)
        post("__stub/orders/$id/status", """{"status":"ON_THE_WAY_TO_DROP_OFF","driver":{"id":"d-1","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        val main = openOrder(id)
        waitFor("the driver") { main.findViewById<View>(R.id.orderProgressDriverView)?.isShown == true }
        idle()
        main.findViewById<View>(R.id.orderProgressDriverView).performClick()
        waitFor("the driver's details") { main.findViewById<View>(R.id.orderProgressToolbar)?.isShown != true && "Omar Saleh" in texts(main.window.decorView) }

        main.onBackPressed()
        waitFor("the progress again") { main.findViewById<View>(R.id.orderProgressToolbar)?.isShown == true }
        idle()
        main.onBackPressed()
        waitFor("the orders list again") { main.findViewById<View>(R.id.activeOrdersToolbar)?.isShown == true }
        assertFalse(main.isFinishing)
    }

    /** An order's progress opened by its intent (a notification's) and then turned with the device: one Back goes to the orders list. */
    @Test
    fun anOrdersProgressOpenedByItsIntentAndTurnedGoesBackToTheOrdersInOneStep() {
        val id = order(15)
        val first = mainScreenControllerAfter(enterPhoneAndCode(phone))
        val intent = MainActivity.getStartIntentForOrder(first.get(), id)
        first.pause().stop() // covered by the activity the intent starts
        val opened = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor("the order's progress") { idle(); opened.get().findViewById<View>(R.id.orderProgressToolbar)?.isShown == true }
        val main = opened.recreate().get()
        waitFor("the progress after the turn") { idle(); main.findViewById<View>(R.id.orderProgressToolbar)?.isShown == true }
        main.onBackPressed()
        waitFor("the orders list") { idle(); main.findViewById<View>(R.id.activeOrdersToolbar)?.isShown == true }
    }

    @Test
    fun theDriversLocationsInARowMoveHisMarkerOnTheProgresssMap() {
        val id = order(10)
        val driver = """{"status":"ON_THE_WAY_TO_DROP_OFF","driver":{"id":"d-3","name":"Omar Saleh","phoneNumber":"+966500000777""""
        post("__stub/orders/$id/status", "$driver}}")
        val main = openOrder(id)
        val errors = errorsTold()
        waitFor("the order's topic subscribed", tries = 1200) { "\"jms.topic.order-$id\"" in get("__stub/state") }
        val map = all(main.window.decorView).first { it is OrderMapWidget && it.isShown }
        val marker = { OrderMapWidget::class.java.getDeclaredField("driverMarker").apply { isAccessible = true }.get(map) as Marker? }
        listOf(24.71, 24.72, 24.73).forEachIndexed { i, lat ->
            post("__stub/orders/$id/status", """$driver,"location":{"lat":$lat,"lon":46.67,"orientation":${90 * i}}}}""")
            waitFor("the driver's marker at $lat") { idle(); marker()?.run { Math.abs(position.latitude - lat) < 1e-9 && rotation == 90f * i && isVisible } == true }
        }
        assertEquals(emptyList<String>(), errors())
    }

    @Test
    fun theDriverMessagedFromTheProgressIsNamedInTheChat() {
        val id = order(8)
        post("__stub/orders/$id/status", """{"status":"ON_THE_WAY_TO_DROP_OFF","driver":{"id":"d-8","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        val main = openOrder(id)
        waitFor("the driver's contact button") { main.findViewById<View>(R.id.driverContactButton)?.isShown == true }
        idle(); main.findViewById<View>(R.id.driverContactButton).performClick()
        waitFor("the options") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.common_button_message_driver))
        var intent: Intent? = null
        waitFor("the chat started") { intent = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == ChatConversationFlowActivity::class.java.name }; intent != null }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main) // the chat comes in front and takes the app's router
        val chat = Robolectric.buildActivity(ChatConversationFlowActivity::class.java, intent).setup().get()
        waitFor("the chat titled with the driver's name") { idle(); all(chat.window.decorView).any { it is Toolbar && it.isShown && it.title?.toString() == "Omar Saleh" } }
    }

    @Test
    fun anOrderTheCourierCancelledShowsHisRating() {
        val id = order(9)
        val main = start()
        ordersBadge(main, "1")
        post("__stub/orders/$id/status", """{"status":"CANCELLED","driver":{"id":"d-10","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        ordersBadge(main, "")
        publishTask("jms.topic.notification-user-" + get("user/v1/user", token).jsonValue("id") + "_en", """{"id":"t-$id","discardable":false,"alert":null,"type":"orderCancelled","data":{"orderId":"$id"}}""")
        val cancelled = alert(main, AlertNotificationType.ORDER_CANCELLED_ALERT)
        waitFor("the driver's rating") { idle(); cancelled.findViewById<TextView>(R.id.driverRating)?.takeIf { it.isShown }?.text?.toString() == "5.0" }
        // the stand-in's cancel names nobody: support cancelled it
        waitFor("who cancelled it") { cancelled.findViewById<TextView>(R.id.alertMainDescriptionTextView)?.takeIf { it.isShown }?.text?.endsWith("Cancelled by support") == true }
    }

    @Test
    fun aCompletedOrderIsRatedAtFourStarsWithAnOption() {
        val id = order(3)
        val main = openOrder(id)
        // the courier completes it while the app is open
        post("__stub/orders/$id/status", """{"status":"COMPLETED","driver":{"id":"d-1","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        val rating = alert(main, AlertNotificationType.ORDER_COMPLETED_ALERT)
        waitFor("the rating form") { "Omar Saleh" in texts(rating.window.decorView) }

        listOf(R.id.representativeFeedbackView, R.id.merchantFeedbackView).forEach {
            rating.findViewById<View>(it).findViewById<RatingBar>(R.id.ratingBar).selectedStar = 4
        }
        idle()
        all(rating.window.decorView).filterIsInstance<CheckBox>().forEach { it.performClick() }
        idle()
        rating.findViewById<View>(R.id.submitRatingButton).performClick()
        waitFor("the feedback on the server") { "\"orderId\":\"$id\"" in get("__stub/state").substringAfter("\"feedback\":") }
    }

    @Test
    fun aRidesDriverMarkedPreferredInItsRatingIsListedInMoresPreferredDrivers() {
        val id = order(6, kind = "SERVICE_TAXI")
        post("__stub/orders/$id/status", """{"status":"COMPLETED","driver":{"id":"d-2","name":"Omar Saleh","phoneNumber":"+966500000777"}}""")
        val main = start()
        val rating = alert(main, AlertNotificationType.ORDER_COMPLETED_ALERT)
        waitFor("the rating form") { rating.findViewById<View>(R.id.addToFavoriteButton)?.isShown == true }

        rating.findViewById<View>(R.id.representativeFeedbackView).findViewById<RatingBar>(R.id.ratingBar).selectedStar = 5
        idle()
        rating.findViewById<View>(R.id.addToFavoriteButton).performClick()
        idle()
        rating.findViewById<View>(R.id.submitRatingButton).performClick()
        waitFor("the rating sent") { rating.isFinishing }

        tab(main, R.string.tabbar_more)
        waitFor("More's preferred drivers") { main.findViewById<View>(R.id.morePreferredDrivers)?.isShown == true }
        idle()
        main.findViewById<View>(R.id.morePreferredDrivers).performClick()
        waitFor("the driver listed") { idle(); "Omar Saleh" in texts(main.window.decorView) }
    }

    @Test
    fun aDeclinedCardPaymentIsToldAndItsOrderReachedFromTheShoppingTab() {
        val id = order(4, card = true)
        post("__stub/payments/$id", """{"paymentStatus":"FAILED"}""")
        val main = start()
        val failed = alert(main, AlertNotificationType.ORDER_PAYMENT_FAILED)
        waitFor("the payment-failed screen") { failed.findViewById<View>(R.id.paymentMethodPayButton)?.isShown == true }

        waitFor("the Shopping tab's failed-payment button") { main.findViewById<View>(R.id.failedPaymentButton)?.isShown == true }
        idle()
        main.findViewById<View>(R.id.failedPaymentButton).performClick()
        waitFor("the failed order listed") { main.findViewById<RecyclerView>(R.id.activeOrdersRecyclerView)?.childCount == 1 }
    }

    /** From the main screen: Restaurants, Burger Yard, a Classic Burger into the cart, and the cart's deliver-to-me checkout. */
    private fun burgerToMyCheckout(main: MainActivity) {
        tap(main, "Restaurants")
        waitFor("the merchants or the map picker") { "Burger Yard" in texts(main.window.decorView) || main.findViewById<View>(R.id.selectLocationButton)?.isEnabled == true }
        if ("Burger Yard" !in texts(main.window.decorView)) main.findViewById<View>(R.id.selectLocationButton).performClick()
        tap(main, "Burger Yard")
        tap(main, "SAR25.00")
        waitFor("the cart button") { all(main.window.decorView).any { it.id == R.id.cartView && it.isShown } }
        idle(); all(main.window.decorView).first { it.id == R.id.cartView && it.isShown }.findViewById<View>(R.id.button).performClick()
        waitFor("deliver to me") { main.findViewById<View>(R.id.deliverToMeTextView)?.isShown == true }
        idle(); main.findViewById<View>(R.id.deliverToMeTextView).performClick()
    }

    @Test
    fun aCardOrderPlacedAtACheckoutIsPaidFromTheShoppingTabThroughIts3dsPageAndShowsItsPaymentResult() {
        phone = "+966500004007"
        token = register(phone, SARA)
        post("__stub/cards", """{"phone":"$phone","last4":"1111","name":"Sara Test"}""")
        val first = mainScreenControllerAfter(enterPhoneAndCode(phone))
        val main = first.get()
        burgerToMyCheckout(main)
        waitFor("the checkout") { main.findViewById<View>(R.id.paymentMethodView)?.isShown == true }
        idle(); main.findViewById<View>(R.id.paymentMethodView).performClick()
        waitFor("the payment list") { all(main.window.decorView).any { it is Toolbar && it.isShown && it.menu.findItem(R.id.action_done) != null } }
        tap(main, main.getString(R.string.more_payment_card_editor_card_number_mask, "1111"))
        all(main.window.decorView).filterIsInstance<Toolbar>().first { it.isShown && it.menu.findItem(R.id.action_done) != null }.menu.performIdentifierAction(R.id.action_done, 0)
        waitFor("the checkout paid by the saved card") { main.findViewById<View>(R.id.placeOrderButton)?.isEnabled == true && texts(main.findViewById(R.id.paymentMethodView)).any { "1111" in it } }
        idle(); main.findViewById<View>(R.id.placeOrderButton).performClick()
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.confirmButton) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        waitFor("the order placed") { "\"id\"" in get("delivery/v1/orders", token) }
        val id = get("delivery/v1/orders", token).jsonValue("id")
        waitFor("the placed order's progress") { main.findViewById<View>(R.id.orderProgressToolbar)?.isShown == true }

        // the placed order waits on the Shopping tab to be paid now
        repeat(2) { if (main.findViewById<View>(R.id.bottomNavigationView)?.isShown != true) { idle(); main.onBackPressed() } }
        tab(main, R.string.tabbar_shopping)
        waitFor("the Shopping tab's pay-now button") { main.findViewById<View>(R.id.payNowButton)?.isShown == true }
        idle()
        main.findViewById<View>(R.id.payNowButton).performClick()
        val payment = alert(main, AlertNotificationType.SECURE_PAYMENT_ALERT, first)
        waitFor("the order to pay") { payment.findViewById<View>(R.id.proceedPaymentBtn)?.isShown == true && !payment.findViewById<View>(R.id.progressView).isShown }
        idle()
        // its line reads count, × and the product's name, left to right on one line
        val line = listOf(R.id.catalogInfoItemsCount, R.id.catalogInfoItemsCountSymbol, R.id.deliverItemTitle).map { payment.findViewById<TextView>(it) }
        assertTrue(line.map { "${it.text}@${it.left},${it.top}" }.toString(), line[2].text.toString() == "Classic Burger" && line.all { it.isShown } && line.zipWithNext().all { (a, b) -> a.right <= b.left && a.top == b.top })
        payment.findViewById<EditText>(R.id.alertInfoEditText).setText("123")
        payment.findViewById<View>(R.id.proceedPaymentBtn).performClick()
        waitFor("the 3-D Secure page") { payment.findViewById<WebView>(R.id.webView)?.isShown == true }
        val page = payment.findViewById<WebView>(R.id.webView)

        // The bank takes the payment; its page sends the app back to the payment's end, and the system brings the main screen back anew.
        post("__stub/payments/$id", """{"paymentStatus":"SUCCESSFUL"}""")
        shadowOf(page).webViewClient.onPageFinished(page, "toyou://payment/checkout/cardPaymentCompleted?cko-payment-token=t-$id")
        var back: Intent? = null
        waitFor("the main screen again") { back = shadowOf(payment).nextStartedActivity; back?.component?.className == MainActivity::class.java.name }
        first.stop().destroy()
        val result = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        waitFor("the paid order's progress") { idle(); result.findViewById<View>(R.id.orderProgressToolbar)?.isShown == true && "Classic Burger" in texts(result.window.decorView) }
    }

    @Test
    fun anOrderStateTaskOverStompShowsABannerWithTheAppsSoundAndTheTaskStreamGoesOn() {
        val id = order(5)
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val main = start()
        val topic = "jms.topic.notification-user-" + get("user/v1/user", token).jsonValue("id") + "_en"
        listOf("On its way", "Arrived").forEach { title ->
            val task = """{"id":"t-$title","discardable":true,"alert":{"title":"$title","text":"Order $id","sound":"bell"},"type":"orderStateChanged","data":{"orderId":"$id","state":"ON_THE_WAY_TO_DROP_OFF"}}"""
            publishTask(topic, task)
            waitFor("the banner $title") { idle(); Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.any { title in texts(it) } }
            val bell = DataSource.toDataSource(main, Uri.parse("android.resource://${main.packageName}/raw/bell"))
            assertTrue(players.any { it.dataSource == bell && it.state in listOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED) })
            players.clear()
        }
    }

    /** A task of a type without data (the screens that wait on it re-read the profile) reaches the App though it carries an empty data object. */
    @Test
    fun aTaskOfATypeWithoutDataThatCarriesAnEmptyDataObjectReachesTheApp() {
        phone = "+966500004014"
        token = register(phone, SARA)
        start()
        val notified = AppComponentHolder.getOrDie().notificationManager.notifications.test()
        publishTask("jms.topic.notification-user-" + get("user/v1/user", token).jsonValue("id") + "_en",
            """{"id":"t-verified","discardable":true,"alert":null,"type":"emailWasVerified","data":{}}""")
        waitFor("the task told") { idle(); notified.values().any { (it as? Notification.Task)?.userTask?.data == UserTaskData.EmailWasVerified } }
    }

    @Test
    fun tabbyIsOfferedAtACheckoutAndChosenAsItsPayment() {
        phone = "+966500004006"
        register(phone, SARA)
        val main = start()
        burgerToMyCheckout(main)
        waitFor("the checkout's Tabby banner") { main.findViewById<View>(R.id.tabbyBannerView)?.isShown == true }
        assertTrue(main.getString(R.string.tabbyBannerTitleTextView) in texts(main.findViewById(R.id.tabbyBannerView)))
        idle(); main.findViewById<View>(R.id.paymentMethodView).performClick()
        waitFor("the payment list") { all(main.window.decorView).any { it is Toolbar && it.isShown && it.menu.findItem(R.id.action_done) != null } }
        val done = all(main.window.decorView).filterIsInstance<Toolbar>().first { it.isShown && it.menu.findItem(R.id.action_done) != null }
        val list = (done.parent as View).findViewById<RecyclerView>(R.id.recyclerView)
        fun tabbyAt() = (list.adapter as AsyncListDifferDelegationAdapter<*>).items.indexOfFirst { it is SelectPaymentItem.TabbyPaymentMethod }
        waitFor("Tabby offered") { tabbyAt() >= 0 }
        list.scrollToPosition(tabbyAt())
        idle()
        tap(main, main.getString(R.string.tabbyTitleTextView))
        done.menu.performIdentifierAction(R.id.action_done, 0)
        waitFor("Tabby the checkout's payment") { main.findViewById<View>(R.id.tabbyBannerView)?.isShown == true && texts(main.findViewById(R.id.paymentMethodView)).any { "Tabby" in it } }
    }

    private fun tap(main: MainActivity, text: String) {
        waitFor("'$text' shown") { text in texts(main.window.decorView) }
        idle()
        click(main.window.decorView, text)
        idle()
    }

    /** Starts the program from its launcher intent and signs the user of [order] in through its screens. */
    private fun start(): MainActivity = signInFromStart(phone)

    /** The full-screen alert of [type] that the app opened from its pending tasks, as the system starts it (over [covered], paused first). */
    private fun alert(main: MainActivity, type: AlertNotificationType, covered: ActivityController<MainActivity>? = null): OrderNotificationActivity {
        var intent: Intent? = null
        waitFor("the $type alert") { intent = intent ?: shadowOf(main).nextStartedActivity?.takeIf { it.getSerializableExtra("param_alert_type") == type }; intent != null }
        covered?.pause()
        return Robolectric.buildActivity(OrderNotificationActivity::class.java, intent).setup().get()
    }

    /** Opens the program, its Orders tab and the order [id] listed there; the main activity on the order's progress. */
    private fun openOrder(id: String, main: MainActivity = start()): MainActivity {
        tab(main, R.string.tabbar_orders)
        waitFor("the order listed") { main.findViewById<RecyclerView>(R.id.activeOrdersRecyclerView)?.childCount == 1 }
        idle()
        assertTrue("the order's price on screen", main.findViewById<RecyclerView>(R.id.activeOrdersRecyclerView).getChildAt(0).findViewById<View>(R.id.orderPriceView).getGlobalVisibleRect(Rect()))
        main.findViewById<RecyclerView>(R.id.activeOrdersRecyclerView).getChildAt(0).performClick()
        waitFor("the order's progress") { main.findViewById<View>(R.id.orderProgressToolbar)?.isShown == true && "Classic Burger" in texts(main.window.decorView) }
        return main
    }

    /** Waits for the Orders tab's badge to read [count] ("" for none). */
    private fun ordersBadge(main: MainActivity, count: String) = waitFor("the Orders badge at '$count'") {
        tabView(main, R.string.tabbar_orders)?.findViewById<TextView>(R.id.bottom_navigation_notification)?.text?.toString() == count
    }

    private fun tab(main: MainActivity, title: Int) {
        waitFor("the bottom bar") { tabView(main, title) != null }
        tabView(main, title)!!.performClick()
    }

    /** A new user of the stand-in with an order of a burger (or its [items]; by a saved [card]; a ride if [kind] says so; for a [friend] if named); its id. */
    private fun order(n: Int, card: Boolean = false, kind: String = "M2ME_REGULAR", items: String = """{"productId":"p-classic"}""", friend: String? = null): String {
        phone = "+9665000040%02d".format(n)
        token = register(phone, SARA)
        val payment = if (!card) "" else ""","payment":{"paymentKind":"CREDIT_CARD","cardId":"""" +
            post("__stub/cards", """{"phone":"$phone","last4":"1111","name":"Sara Test"}""").jsonValue("id") + "\"}"
        val dropOff = if (friend == null) "" else ""","dropOff":{"kind":"USER_ID","user":{"id":"$friend"}}"""
        return post("delivery/v1/orders", """{"orderKind":"$kind","catalogOrderItems":[$items]$payment$dropOff}""", token).jsonValue("id")
    }
    private var token = ""
    private var phone = ""

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun MainActivity.menu(toolbar: Int, item: Int) {
        idle()
        findViewById<Toolbar>(toolbar).menu.performIdentifierAction(item, 0)
    }

    /** Clicks the nearest clickable holder of the text shown, or the clickable view nearest it in its holder (a card's background). */
    private fun click(v: View, text: String) {
        generateSequence(all(v).first { it is TextView && it.isShown && it.text.toString() == text }) { it.parent as? View }
            .firstNotNullOf { at -> all(at).firstOrNull { it.hasOnClickListeners() } }.performClick()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(v: View) = all(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = ChatJobsTest.startStandIn()
    }
}
