package com.ixbevex.alsalor

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.HomeSection
import app.catalog.model.SubscriptionStatus
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixbevex.alsalor.entity.AlsalorWidgetData
import com.ixbevex.alsalor.widgets.ui.AlsalorWidget
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidget
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.featuretoggles.FeatureTogglesManager
import io.reactivex.subjects.BehaviorSubject
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.time.Duration
import media.ProductAvailability
import moxy.MvpDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The free-delivery bar that the product details and merchant group screens show: with the cart
 * past the first fee level it tells how much more gives free delivery, and a tap opens the levels. A cart
 * load that fails does not stop the bar following the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlsalorWidgetTest {

    class HostActivity : FragmentActivity(), AlsalorWidgetFeature.Dependencies,
        AlsalorWithSubscriptionWidgetFeature.Dependencies, AlsalorDialogFeature.Dependencies, ComponentOwner {
        override val component get() = this
        val toggles = BehaviorSubject.createDefault(FeatureToggles(false, false, true, true))
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = toggles
        }
        override val errorHandler get() = ui.errorHandler
        val actions = mutableListOf<AlsalorWidgetFeature.Action>()
        val ui by lazy { HostUi(this) }
        private val item = CartItem("c1", "p1", 1, null, emptySet(), 0L, "m1")
        private val product = Product("p1", "Latte", "m1", emptyList(), ProductAvailability.AVAILABLE, null, null, null,
            null, null, null, BigDecimal("12"), null, null, null, null, false, null, null, null)
        val merchant = Merchant("m1", "Cafe", null, null, null, HomeSection.MERCHANT, null, null, true, null, null,
            null, DeliveryTimeMode.TIME_SLOTS_AND_NOW, CostValue(null, CostDisplayType.REGULAR, BigDecimal("7")), null, null,
            false, null, null, null, null).copy(isShowAlsalor = true, alsalorDeliveryIntervals = listOf(
                AlsalorDelivery(BigDecimal("20"), null, BigDecimal.ZERO, null),
                AlsalorDelivery(BigDecimal("10"), BigDecimal("20"), BigDecimal("7"), null)))

        override val uiLocalizator get() = ui.uiLocalizator
        override val localeManager get() = ui.localeManager
        val cartItems = BehaviorSubject.createDefault(listOf(item))
        /** Errors the next cart loads fail with, one a load; then the cart loads again. */
        val cartLoadErrors = mutableListOf<Throwable>()
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = this@HostActivity.cartItems
            override fun getShoppingCart(language: Language, isUseCache: Boolean) =
                cartLoadErrors.removeFirstOrNull()?.let { Single.error<ShoppingCart>(it) }
                    ?: Single.just(ShoppingCart(listOf(item), listOf(product), listOf(merchant)))
        }
        override val alsalorWidgetCoordinator = object : FeatureCoordinator<AlsalorWidgetFeature.Action> {
            override fun execute(action: AlsalorWidgetFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun amountToFreeDeliveryIsShownAndOpensTheLevels() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
        val widget = AlsalorWidget(activity)
        activity.setContentView(widget)
        widget.init(Observable.just(activity.merchant), activity, MvpDelegate(activity).apply { onCreate() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(widget.isShown)
        val title = widget.findViewById<TextView>(com.ixbevex.coreui.R.id.alsalorTitleView).text.toString()
        assertTrue(title, title.contains(activity.uiLocalizator.formatPrice(BigDecimal("8"))))

        widget.performClick()
        val open = activity.actions.single() as AlsalorWidgetFeature.Action.OpenAlsalorInformation
        assertEquals(BigDecimal("12"), open.data.currentCartPrice)
    }

    @Test
    fun theBarFollowsTheCartAgainAfterACartLoadFailed() {
        val activity = open()
        activity.cartLoadErrors += java.io.IOException("offline")
        val widget = AlsalorWidget(activity)
        activity.setContentView(widget)
        widget.init(Observable.just(activity.merchant), activity, MvpDelegate(activity).apply { onCreate() })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!widget.isShown)

        activity.cartItems.onNext(activity.cartItems.value!!)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(widget.isShown)
        val title = widget.findViewById<TextView>(com.ixbevex.coreui.R.id.alsalorTitleView).text.toString()
        assertTrue(title, title.contains(activity.uiLocalizator.formatPrice(BigDecimal("8"))))
    }

    private fun open() = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        .apply { setTheme(com.ixbevex.toyou.android.R.style.AppTheme) }

    @Test
    fun subscriptionBarShowsTheWayToTheMinimumBasketWhileSubscriptionsAreOn() {
        val activity = open()
        val gold = MerchantSubscriptionDetails("s1", "Gold", null, SubscriptionStatus.ACTIVE, null,
            SubscriptionConditionsDetails(SubscriptionConditionsDetails.DiscountType.DISCOUNT_VALUE, BigDecimal("7"),
                BigDecimal("40")), BigDecimal.ZERO)
        val widget = AlsalorWithSubscriptionWidget(activity)
        activity.setContentView(widget)
        widget.init(Observable.just(activity.merchant.copy(subscriptionDetails = listOf(gold))), activity,
            MvpDelegate(activity).apply { onCreate() })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(widget.isShown)
        fun text(id: Int) = widget.findViewById<TextView>(id).text.toString()
        assertEquals("Gold", text(com.ixbevex.coreui.R.id.subscriptionNameTextView))
        assertEquals("Free delivery", text(com.ixbevex.coreui.R.id.subscriptionAlsalorMessageTextView))
        assertEquals(30, widget.findViewById<LinearProgressIndicator>(com.ixbevex.coreui.R.id.subscriptionAlsalorProgressView).progress)

        activity.toggles.onNext(FeatureToggles(false, false, true, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!widget.isShown)
    }

    @Test
    fun levelsSheetListsTheFeeLevelsInOrderAndCloses() {
        resetClickThrottle()
        val activity = open()
        val sheet = AlsalorDialogFeature.createDialogFragment(
            AlsalorWidgetData(true, activity.merchant.alsalorDeliveryIntervals, BigDecimal("12")))
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val list = sheet.requireView().findViewById<RecyclerView>(com.ixbevex.coreui.R.id.feesListView)
        val rows = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(com.ixbevex.coreui.R.id.titleTextView).text.toString()
        }
        assertEquals(listOf("Delivery " + activity.uiLocalizator.formatPrice(BigDecimal("7")), "Free delivery"), rows)

        sheet.requireView().findViewById<android.view.View>(com.ixbevex.coreui.R.id.gotItButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog == null || !sheet.dialog!!.isShowing)
    }
}
