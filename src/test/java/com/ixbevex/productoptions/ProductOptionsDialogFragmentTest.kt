package com.ixbevex.productoptions

import android.os.Looper
import android.widget.Button
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import io.reactivex.Completable
import java.math.BigDecimal
import media.ProductAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The product options dialog opens from its Feature over a host that gives its Dependencies; the
 * add button puts the product into the cart (or edits the cart item it was opened for), closes the
 * dialog and reports Exit(true) to the coordinator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductOptionsDialogFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), ProductOptionsDialogFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<ProductOptionsDialogFeature.Action>()
        val added = mutableListOf<Triple<String, Int, Set<CartItemOptionValue>>>()
        val edited = mutableListOf<Pair<String, Int>>()
        var data: ProductOptionsDialogData? = null

        override val catalogInteractor: CatalogInteractor = throwing()
        override val shoppingCartInteractor: ShoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override fun addToCart(product: Product, count: Int, note: String?, selectedOptions: Set<CartItemOptionValue>): Completable {
                added += Triple(product.id, count, selectedOptions)
                return Completable.complete()
            }

            override fun editCartItem(cartItem: CartItem, product: Product, newCount: Int, newNote: String?, newSelectedOptions: Set<CartItemOptionValue>): Completable {
                edited += cartItem.id to newCount
                return Completable.complete()
            }
        }
        override val productOptionsDialogCoordinator = object : FeatureCoordinator<ProductOptionsDialogFeature.Action> {
            override fun execute(action: ProductOptionsDialogFeature.Action) {
                actions += action
            }
        }
        override val productOptionsDialogDataStore = ProductOptionsDialogDataStore { data }
        override val keyboardStatusRelay = KeyboardStatusRelay()
    }

    private val product = Product(
        "p1", "Latte", "m1", emptyList(), ProductAvailability.AVAILABLE, null, null, null, null, null,
        null, BigDecimal("12.50"), null, null, null, null, false, null, null, null
    )

    private fun openAndAdd(host: HostActivity, isNewProduct: Boolean) {
        val dialog = if (isNewProduct) ProductOptionsDialogFeature.createAddToCartDialogFragment()
        else ProductOptionsDialogFeature.createEditProductDialogFragment()
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<Button>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addingAProductPutsItIntoTheCartAndReportsExit() {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.data = ProductOptionsDialogData.ProductData(
            product, 2, null, emptySet(), ProductAddedToCartSource.SEARCH
        )

        openAndAdd(host, isNewProduct = true)

        assertEquals(listOf(Triple("p1", 2, emptySet<CartItemOptionValue>())), host.added)
        assertTrue((host.actions.single() as ProductOptionsDialogFeature.Action.Exit).isProductAddedToCart)
    }

    @Test
    fun aCartItemIsEditedNotAddedAgain() {
        resetClickThrottle()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val cartItem = CartItem("c1", "p1", 3, "no sugar", emptySet(), 0L, "m1")
        host.data = ProductOptionsDialogData.CartItemData(product, cartItem, ProductAddedToCartSource.CART)

        openAndAdd(host, isNewProduct = false)

        assertEquals(listOf("c1" to 3), host.edited)
        assertTrue(host.added.isEmpty())
        assertTrue((host.actions.single() as ProductOptionsDialogFeature.Action.Exit).isProductAddedToCart)
    }
}
