package com.ixbevex.catalog.ui.productdetails

import android.os.Looper
import android.widget.TextView
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A product's details from ProductDetailsFeature: the product and its merchant come from the catalog (the backend
 * stand-in, started here) and "add" puts the count the screen was opened with into the cart; a product the catalog
 * does not know is reported through the error handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDetailsFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), ProductDetailsFeature.Dependencies by slot.dependencies() {
        val added = mutableListOf<List<Any?>>()
        private val api = BackendStandInCheckoutTest.standInApi()

        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val catalogInteractor: CatalogInteractor = CatalogInteractorImpl(CatalogRepository(api, AndroidSchedulers.mainThread()))
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getMobileSettings() = api.getMobileSettings("riyadh")
        }
        override val deliveryLocationsInteractor = object : DeliveryLocationsInteractor by throwing() {
            override val selectedDeliveryLocation: Single<DeliveryLocation> = Single.just(DeliveryLocation.Undefined)
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> = Observable.never()
        }
        override val favoritesInteractor = object : FavoritesInteractor by throwing() {
            override val favoriteProductIds: Observable<Set<String>> = Observable.just(emptySet())
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override val cartItems: Observable<List<CartItem>> = Observable.just(emptyList())
            override fun addToCart(product: Product, count: Int, note: String?, selectedOptions: Set<CartItemOptionValue>): Completable {
                added += listOf(product.id, count, note, selectedOptions)
                return Completable.complete()
            }
        }
        override val productDetailsFeatureCoordinator = object : FeatureCoordinator<ProductDetailsFeature.Action> {
            override fun execute(action: ProductDetailsFeature.Action) {}
        }
    }

    private fun open(productId: String, count: Int): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content,
            ProductDetailsFeature.createProductDetailsFragment(ProductDetailsFeature.Args(productId, count, emptySet(), null, null))).commitNow()
        return host
    }

    private fun waitFor(ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (ok()) return; Thread.sleep(20) }
        throw AssertionError("not reached")
    }

    @Test
    fun theStandInsProductIsShownAndAddedToTheCartWithItsCount() {
        resetClickThrottle()
        val host = open("p-classic", 2)
        waitFor { host.findViewById<TextView>(R.id.productNameTextView)?.text.toString() == "Classic Burger" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        host.findViewById<TextView>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf("p-classic", 2, null, emptySet<CartItemOptionValue>())), host.added)
    }

    @Test
    fun aProductTheCatalogDoesNotKnowIsReported() {
        val host = open("p-none", 1)
        waitFor { host.ui.notifications.isNotEmpty() }
        assertTrue(host.added.isEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
