package com.ixbevex.alsalor

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.HomeSection
import com.ixbevex.alsalor.widgets.ui.AlsalorWidget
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
 * past the first fee level it tells how much more gives free delivery, and a tap opens the levels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlsalorWidgetTest {

    class HostActivity : FragmentActivity(), AlsalorWidgetFeature.Dependencies {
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
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(listOf(item))
            override fun getShoppingCart(language: Language, isUseCache: Boolean) =
                Single.just(ShoppingCart(listOf(item), listOf(product), listOf(merchant)))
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
}
