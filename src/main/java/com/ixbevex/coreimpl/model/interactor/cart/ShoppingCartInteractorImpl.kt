/*
 * Validates cart changes and turns them into CartItem records that ShoppingCartRepository stores,
 * and also exposes the cart stream and cart loading. addToCart and editCartItem wrap their checks
 * in Completable.defer, so a bad count, a missing required option or a product mismatch arrives as
 * an error when subscribed rather than as a throw at call time. addOrderProductsToCart replays an
 * order through addToCart one catalog item at a time, in order. getShoppingCart first reads the
 * selected delivery location and passes coordinates to the repository only when that location is
 * defined.
 */
package com.ixbevex.coreimpl.model.interactor.cart

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.utils.extensions.isRequiredOptionsSelected
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.ProductOption
import com.ixbevex.coreimpl.model.repository.cart.ShoppingCartRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.security.InvalidParameterException
import java.util.UUID
import javax.inject.Inject

@ApplicationScope
internal class ShoppingCartInteractorImpl @Inject constructor(
    private val shoppingCartRepository: ShoppingCartRepository,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor
) : ShoppingCartInteractor {

    /**
     * Exposes the repository's observable as it is, with no filtering or mapping added here.
     */
    override val cartItems: Observable<List<CartItem>> = shoppingCartRepository.cartItems

    /**
     * concatMapCompletable runs each addToCart only after the previous one completes, so items go
     * in in order, and the first error stops the remaining items from being added.
     */
    override fun addOrderProductsToCart(order: Order): Completable =
        Observable
            .fromIterable(order.catalogItems)
            .concatMapCompletable { catalogItem ->
                addToCart(
                    product = catalogItem.product!!,
                    count = catalogItem.quantity,
                    note = catalogItem.note,
                    selectedOptions = mapToCartItemOptionValues(
                        catalogItem.productOptions.orEmpty()
                    )
                )
            }

    /**
     * Flattens the values of every option into one set, so values that compare equal collapse into
     * one entry.
     */
    private fun mapToCartItemOptionValues(
        productOptions: List<ProductOption>
    ): Set<CartItemOptionValue> =
        productOptions
            .flatMap {
                mapToCartItemOptionValues(it)
            }
            .toSet()

    private fun mapToCartItemOptionValues(
        productOption: ProductOption
    ): List<CartItemOptionValue> =
        productOption.values.map {
            // Each option value keeps only its id and quantity; the surrounding ProductOption
            // grouping is dropped.
            CartItemOptionValue(it.id, it.quantity)
        }

    override fun addToCart(
        product: Product,
        count: Int,
        note: String?,
        selectedOptions: Set<CartItemOptionValue>
    ): Completable =
        Completable.defer {
            when {
                // Count is checked before options, so count = 0 fails with
                // InvalidParameterException even when every required option is selected.
                count < 1 ->
                    throw InvalidParameterException("Count must be one or more!")
                !product.isRequiredOptionsSelected(selectedOptions) ->
                    throw ShoppingCartInteractor.NotFountRequiredOption()
                else -> {
                    // Each add gets a random UUID and the current time, so adding the same product
                    // twice here produces two distinct items; a blank note such as "  " is stored
                    // as null.
                    val cartItem = CartItem(
                        id = UUID.randomUUID().toString(),
                        productId = product.id,
                        count = count,
                        note = note?.takeIf { it.isNotBlank() },
                        options = selectedOptions,
                        date = System.currentTimeMillis(),
                        merchantId = product.merchantId
                    )

                    shoppingCartRepository.addToCart(cartItem)
                }
            }
        }

    override fun removeFromCart(itemIds: List<String>): Completable =
        shoppingCartRepository.removeFromCart(itemIds)

    override fun editCartItem(
        cartItem: CartItem,
        product: Product,
        newCount: Int,
        newNote: String?,
        newSelectedOptions: Set<CartItemOptionValue>
    ): Completable =
        Completable.defer {
            when {
                // Checks run in this order, so a product whose id differs from the item's is
                // rejected before newCount or options are looked at.
                cartItem.productId != product.id ->
                    throw InvalidParameterException("product.id != cartItem.productId")
                newCount < 1 ->
                    throw InvalidParameterException("Count must be one or more!")
                !product
                    .isRequiredOptionsSelected(newSelectedOptions) ->
                    throw ShoppingCartInteractor.NotFountRequiredOption()
                else -> {
                    // copy keeps the item's id, productId, date and merchantId, so the edit
                    // updates only the count, note and options.
                    val newCartItem = cartItem.copy(
                        count = newCount,
                        note = newNote?.takeIf { it.isNotBlank() },
                        options = newSelectedOptions
                    )
                    shoppingCartRepository.editCartItem(newCartItem)
                }
            }
        }

    override fun getShoppingCart(language: Language, isUseCache: Boolean): Single<ShoppingCart> =
        deliveryLocationsInteractor
            .selectedDeliveryLocation
            .flatMap { deliveryLocation ->
                // Only a defined delivery location carries coordinates
                val location = (deliveryLocation as? DeliveryLocation.Defined)?.location
                // For any location other than Defined, null is passed, which leaves the repository
                // to load the cart without coordinates.
                shoppingCartRepository.getShoppingCart(language, isUseCache, location)
            }

    override fun deleteShoppingCart(): Completable = shoppingCartRepository.deleteShoppingCart()
}
