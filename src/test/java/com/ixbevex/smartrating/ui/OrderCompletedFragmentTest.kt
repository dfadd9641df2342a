package com.ixbevex.smartrating.ui

import android.os.Looper
import android.view.View
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.rate.RateInteractor
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.FeedbackReason
import com.ixbevex.coreentity.entity.order.FeedbackReasons
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.smartrating.R
import com.ixbevex.smartrating.SmartRatingFeature
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rating screen after a completed order opens from its Feature, loads the order's feedback
 * options in the app language and shows the rating form; nothing can be sent before a star is
 * chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderCompletedFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), SmartRatingFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<SmartRatingFeature.Action>()
        val requested = mutableListOf<Pair<String, String>>()

        override val appInfo = AppInfo("com.ixbevex.toyou.android", "1.0", "1", "Android", "15")
        /** The backend edge: a courier order whose driver can be rated with one reason per star. */
        override val orderInteractor = object : OrderInteractor by throwing() {
            override fun requestOrderFeedbackInfo(orderId: String, language: String): Single<FeedbackInfo> {
                requested += orderId to language
                val reasons = (1..5).map { listOf(FeedbackReason("r$it", "Reason $it", "reason_$it")) }
                return Single.just(
                    FeedbackInfo.Courier(
                        orderKind = OrderKind.values().first(),
                        deliveryTime = 1_700_000_000L,
                        driver = Driver("d1", "Sami", "+966500000000"),
                        representativeFeedbackReasons = FeedbackReasons(reasons[0], reasons[1], reasons[2], reasons[3], reasons[4]),
                    )
                )
            }
        }
        override val rateInteractor: RateInteractor = throwing()
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val smartRatingCoordinator = object : FeatureCoordinator<SmartRatingFeature.Action> {
            override fun execute(action: SmartRatingFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun feedbackFormIsShownForTheOrder() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = SmartRatingFeature.createFragment("order-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        assertEquals(listOf("order-1" to "en"), activity.requested)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mainContainerLayout).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.errorView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.representativeFeedbackView).visibility)
        // No star chosen yet: neither submit button is enabled.
        assertFalse(view.findViewById<View>(R.id.submitRatingButton).isEnabled)
        assertFalse(view.findViewById<View>(R.id.submitRatingFloatingButton).isEnabled)
    }
}
