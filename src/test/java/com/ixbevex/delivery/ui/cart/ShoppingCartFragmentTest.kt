package com.ixbevex.delivery.ui.cart

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.HomeSection
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.noDeliveryLocation
import com.ixbevex.coreui.togglesOff
import com.ixbevex.delivery.R
import com.ixbevex.delivery.ShoppingCartFeature
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.math.BigDecimal
import java.time.Duration
import media.ProductAvailability
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The cart from ShoppingCartFeature. Against the backend stand-in (stubs/backend; the app's cart interactor set to it,
 * which reads the cart's products and merchants from the server): a product at count one cannot go lower (its minus
 * does nothing), plus makes the cart item two, and "deliver to me" starts the merchant's delivery with the fee the
 * server's merchant estimates. With fakes (the favourites are kept on the device): an item moved to the favourites
 * from the remove sheet leaves the cart only once the favourite is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShoppingCartFragmentTest.StandInApp::class)
class ShoppingCartFragmentTest {

    /** The application as the app's views see it, holding the app's component set to the stand-in. */
    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = appComponent
    }

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), ShoppingCartFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<ShoppingCartFeature.Action>()
        val favourites = mutableListOf<String>()
        val removed = mutableListOf<String>()
        var favouriteError: Throwable? = null
        private val item = CartItem("c1", "p1", 1, null, emptySet(), 0L, "m1")
        private val product = Product("p1", "Latte", "m1", emptyList(), ProductAvailability.AVAILABLE, null, null, null,
            null, null, null, BigDecimal("12"), null, null, null, null, false, null, null, null)
        private val merchant = Merchant("m1", "Cafe", null, null, null, HomeSection.MERCHANT, null, null, true, null, null,
            null, DeliveryTimeMode.TIME_SLOTS_AND_NOW, CostValue(null, CostDisplayType.REGULAR, BigDecimal("7")), null, null,
            false, null, null, null, null)

        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val deliveryLocationsInteractor = noDeliveryLocation()
        override val featureTogglesManager = togglesOff()
        override val favoritesInteractor = object : FavoritesInteractor by throwing() {
            override val favoriteProductIds: Observable<Set<String>> = Observable.just(emptySet())
            override fun getFavoriteProducts(language: Language, isUseCache: Boolean) = Single.just(emptyList<Product>())
            override fun addProductToFavorites(productId: String) =
                favouriteError?.let { Completable.error(it) } ?: Completable.fromAction { favourites += productId }
        }
        override val shoppingCartInteractor get() = if (onStandIn) appComponent.shoppingCartInteractor else fakeCart
        private val fakeCart = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(listOf(item))
            override fun getShoppingCart(language: Language, isUseCache: Boolean) =
                Single.just(ShoppingCart(listOf(item), listOf(product), listOf(merchant)))
            override fun removeFromCart(itemIds: List<String>) = Completable.fromAction { removed += itemIds }
        }
        override val shoppingCartFeatureCoordinator = object : FeatureCoordinator<ShoppingCartFeature.Action> {
            override fun execute(action: ShoppingCartFeature.Action) {
                actions += action
            }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(standIn: Boolean = false): Pair<HostActivity, (Int) -> Unit> {
        resetClickThrottle()
        onStandIn = standIn
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ShoppingCartFeature.createFragment()).commitNow()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the cart's item") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            list.findViewById<View>(R.id.removeTextView) != null
        }
        return activity to { id: Int ->
            (0 until list.childCount).map(list::getChildAt).firstNotNullOf { it.findViewById<View>(id) }.performClick()
            idle()
        }
    }

    @Test
    fun countStaysAtLeastOneAndDeliveryTakesTheMerchantFee() {
        val cart = appComponent.shoppingCartInteractor
        cart.deleteShoppingCart().test().also { t -> waitFor("an empty cart") { t.isTerminated } }
        val burger = appComponent.catalogInteractor.getProduct("p-classic", Language.EN).test().also { t -> waitFor("the burger") { t.valueCount() == 1 } }.values()[0]
        cart.addToCart(burger).test().also { t -> waitFor("the burger in the cart") { t.isTerminated } }
        // Followed from before the taps: a read begun while the tap's write is under way can keep the old cart
        val items = cart.cartItems.test().also { t -> waitFor("the cart read") { t.valueCount() > 0 } }
        val (activity, click) = open(standIn = true)
        click(R.id.countDownImageView)
        click(R.id.countUpImageView)
        waitFor("two burgers") { items.values().lastOrNull()?.singleOrNull()?.count == 2 }

        click(R.id.deliverToMeTextView)
        val deliver = activity.actions.single() as ShoppingCartFeature.Action.DeliverToMe
        assertEquals("m-burger", deliver.merchant.merchantId)
        assertEquals(0, BigDecimal("9").compareTo(deliver.merchant.deliveryFee))
    }

    @Test
    fun anItemMovedToTheFavouritesLeavesTheCartOnlyOnceItIsOne() {
        val (activity, click) = open()
        fun moveToFavourites() {
            click(R.id.removeTextView)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.moveToFavoritesLayout).performClick()
            idle()
        }

        activity.favouriteError = IOException("offline")
        moveToFavourites()
        assertEquals(emptyList<String>(), activity.removed)
        assertEquals(1, activity.ui.notifications.size)

        activity.favouriteError = null
        moveToFavourites()
        assertEquals(listOf("p1"), activity.favourites)
        assertEquals(listOf("c1"), activity.removed)
    }

    companion object {
        private var onStandIn = false
        /** The app's component with its network set to the stand-in. */
        private val appComponent by lazy { BackendStandInCheckoutTest.standInComponent() }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
