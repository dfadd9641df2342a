/*
 * Routes each cart change and cart observation to one of two backends. When the migration source
 * reports the cart as migrated, the newer cart interactor is used. Otherwise the legacy Rx-based
 * interactor is used, and its results are awaited so they fit the suspend API. The migration flag
 * is queried again on every call and is never cached here. Single-product adds also log an
 * add-to-cart analytics event and register a toast through the lifecycle contract. Option checks
 * run before any backend call, so a missing required option throws before anything is written.
 */
package cart2

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull

import kotlinx.coroutines.rx2.await

import area.service.StreamProvider

import app.addtocart.OptionContainer

import app.cart.migration.quantitiesByKey
import app.cart.migration.quantitiesOf
import app.cart.migration.toItemOptionValueList
import app.cart.migration.toItemOptionValues

import app.checkout.util2.merchantCartTotal

import promo.ActionModel
import app.cart2.AddProductToCartData
import app.cart2.AddToCartAnalyticsParams
import app.cart2.CartInteractor
import app.cart2.CartMigrationSource
import app.cart2.CartSource
import app.cart2.MerchantCartSummary

import app.legacycart.CachePolicy
import app.legacycart.LegacyCartInteractor

import app.lifecycle.LifecycleContract

import com.ixbevex.core.model.data.locale.LocaleManager

import app.productoptions.hasRequiredOptions

import app.util3.ToastMessages

import com.ixbevex.core.cart.CartModificationInteractor
import com.ixbevex.core.cart.CartModificationInteractor.NotFountRequiredOption
import com.ixbevex.core.cart.CartModificationInteractor.ProductAnalyticsData
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import com.ixbevex.coreentity.entity.catalog.SelectedItem
import com.ixbevex.coreentity.entity.order.CatalogProductItem

import java.security.InvalidParameterException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CartModificationInteractorImpl(
    private val cartMigrationInteractor: CartMigrationSource,
    private val legacyShoppingCartInteractor: LegacyCartInteractor,
    private val cartItemInteractor: CartInteractor,
    private val bottomSheetInteractor: LifecycleContract,
    private val cartAnalytics: ActionModel,
    private val localeManager: LocaleManager,
    private val welleLorInteractor: StreamProvider,
) : CartModificationInteractor {
    /**
     * Returns true when the cart is migrated, and every caller takes the new-cart branch on true.
     */
    private suspend fun isCartMigrationRequired(): Boolean = cartMigrationInteractor.isCartMigrated()

    /**
     * Called after single-product adds and after completed legacy bulk adds, but not after
     * new-cart bulk adds.
     */
    private fun showBottomSheet() {
        bottomSheetInteractor.register(ToastMessages.addToCartMessage())
    }

    /**
     * The upstream emits the flag once, so flatMapLatest picks one backend per collection. A
     * migration during collection is only seen when the flow is collected again. Legacy entries
     * are reduced to quantities by key.
     */
    override fun observeCart(): Flow<Any> = flow { emit(cartMigrationInteractor.isCartMigrated()) }.flatMapLatest { isNewCart ->
        if (isNewCart) cartItemInteractor.observeItems() else legacyShoppingCartInteractor.observeEntries().map { it.quantitiesByKey() }
    }

    /**
     * All items are mapped before anything is written. A null product makes checkNotNull throw
     * IllegalStateException, and a missing required option throws NotFountRequiredOption. For
     * example, if the second of two items lacks a required option, neither item is added.
     */
    override suspend fun updateItems(items: List<CatalogProductItem>, source: CartSource) {
        val updateData = items.map {
            val product = checkNotNull(it.product)
            val options = it.productOptions?.toItemOptionSet() ?: emptySet()
            validateOptions(product.options, options)
            val itemOptions = it.productOptions?.toItemOptions() ?: emptyList()
            AddProductToCartData(product.id, product.merchantId, itemOptions, it.note, source, it.quantity)
        }
        migrateCartItems(updateData)
    }

    /**
     * Only logs analytics and writes nothing to the cart. Currency comes from the locale manager
     * at call time. The prepaid flag is true exactly when targetSubKind equals "PREPAID_PRODUCT".
     */
    private fun addCartItem(productId: String, analyticsData: ProductAnalyticsData, merchantId: String, source: CartSource, note: String?, isGrouped: Boolean) {
        cartAnalytics.logAddToCart(
            AddToCartAnalyticsParams(
                productId,
                analyticsData.productName,
                analyticsData.price,
                merchantId,
                source,
                note,
                analyticsData.searchTerm,
                analyticsData.discountedPrice,
                localeManager.currency.code,
                isGrouped,
                analyticsData.position,
                analyticsData.merchantPromotions,
                analyticsData.targetSubKind == "PREPAID_PRODUCT",
            ),
        )
    }

    override suspend fun updateProduct(
        productId: String,
        merchantId: String,
        source: CartSource,
        isGrouped: Boolean,
        analyticsData: ProductAnalyticsData,
    ) {
        // The legacy branch adds quantity 1 with no options and no note. isGrouped is passed only
        // to the legacy branch and to analytics.
        if (isCartMigrationRequired()) {
            cartItemInteractor.addSingleProduct(productId, merchantId, source)
        } else {
            legacyShoppingCartInteractor.addProductEntry(productId, merchantId, emptySet(), 1, null, isGrouped).await()
        }
        // Analytics are logged with a null note after either branch succeeds. If the backend call
        // throws, no event is logged and no toast is shown.
        addCartItem(productId, analyticsData, merchantId, source, null, isGrouped)

        showBottomSheet()
    }

    /**
     * Every item is added under the one given merchantId, and its option values are converted to
     * the item option list.
     */
    override suspend fun updateItemSource(items: List<SelectedItem>, merchantId: String, source: CartSource) {
        val updateData = items.map {
            AddProductToCartData(it.productId, merchantId, it.optionValues.toItemOptionValueList(), it.note, source, it.quantity)
        }
        migrateCartItems(updateData)
    }

    /**
     * Only the legacy branch shows the toast. doOnComplete fires it only after addEntries
     * completes without error.
     */
    private suspend fun migrateCartItems(items: List<AddProductToCartData>) = if (isCartMigrationRequired()) {
        cartItemInteractor.addItems(items)
    } else {
        legacyShoppingCartInteractor.addEntries(items).doOnComplete {
            showBottomSheet()
        }.await()
    }

    override fun observeItem(merchantId: String): Flow<Any> = flow { emit(cartMigrationInteractor.isCartMigrated()) }.flatMapLatest { isNewCart ->
        if (isNewCart) {
            // Takes the first area value, or null if the stream completes without emitting. In
            // that case the merchant cart is observed with an empty area id.
            val area = welleLorInteractor.observeWelleLor().firstOrNull()
            cartItemInteractor.observeMerchantCart(merchantId, area?.id.orEmpty())
        } else {
            // combine emits nothing until both cart data and merchant bonus have emitted, then
            // rebuilds the summary on each change. A null bonus leaves the reward and referral
            // fields null.
            combine(
                legacyShoppingCartInteractor.observeCartData(),
                legacyShoppingCartInteractor.observeMerchantBonus(merchantId),
            ) { items, merchantBonus ->
                MerchantCartSummary(
                    merchantId,
                    items.quantitiesOf(),
                    items.merchantCartTotal(merchantId),
                    merchantBonus?.loyaltyReward,
                    merchantBonus?.referralConditions,
                )
            }
        }
    }

    /**
     * Like the removal methods below, this only dispatches on the flag. Legacy errors surface as
     * exceptions from await.
     */
    override suspend fun clearCart() {
        if (isCartMigrationRequired()) {
            cartItemInteractor.clearAll()
        } else {
            legacyShoppingCartInteractor.clearEntries().await()
        }
    }

    override suspend fun clearMerchantItems(merchantId: String) {
        if (isCartMigrationRequired()) {
            cartItemInteractor.removeMerchantItems(merchantId)
        } else {
            legacyShoppingCartInteractor.clearMerchantCart(merchantId).await()
        }
    }

    override suspend fun removeItem(productId: String) {
        if (isCartMigrationRequired()) {
            cartItemInteractor.deleteItem(productId)
        } else {
            legacyShoppingCartInteractor.removeEntry(productId).await()
        }
    }

    override suspend fun removeCartItem(productId: String) {
        if (isCartMigrationRequired()) {
            cartItemInteractor.deleteCartItem(productId)
        } else {
            legacyShoppingCartInteractor.removeCartEntry(productId).await()
        }
    }

    /**
     * On the new-cart branch it delegates and returns early, so the legacy lookup below never runs
     * for a migrated cart.
     */
    override suspend fun loadCartItem(productId: String) {
        if (isCartMigrationRequired()) {
            cartItemInteractor.loadItem(productId)

            return
        }
        val productIds = setOf(productId)

        // Resolve the merchant of the matching cart item from the cached legacy cart
        val cart = legacyShoppingCartInteractor.loadCart(localeManager.language, CachePolicy.CACHE_ONLY).await()
        // Matches the argument against cart item ids, not product ids, and keeps each matching
        // item's productId.
        val itemIds = cart.cartItems.asSequence().filter { it.isIn(productIds) }.map { it.toLegacyItemKey() }.toSet()

        // Uses the merchant of the first product whose id is among those product ids, and returns
        // without refreshing if none is found. For example, cart item "c1" holding product "p9" of
        // merchant "m3" leads to refreshEntries({"c1"}, "m3").
        val merchantId = cart.products.firstNotNullOfOrNull { product -> product.takeIf { itemIds.contains(it.id) }?.merchantId } ?: return

        legacyShoppingCartInteractor.refreshEntries(productIds, merchantId).await()
    }

    override suspend fun refreshCartItem(merchantId: String) {
        if (isCartMigrationRequired()) {
            cartItemInteractor.refreshMerchantItems(merchantId)
            return
        }
        // Collect the ids of all cached legacy cart items that belong to this merchant
        val cart = legacyShoppingCartInteractor.loadCart(localeManager.language, CachePolicy.CACHE_ONLY).await()
        // The merchant's product ids are gathered first. The cart items holding those products are
        // then mapped to their own ids.
        val productIds = cart.products.asSequence().filter { it.matchesProductCode(merchantId) }.map { it.toProductKey() }
            .toSet()
        val cartItemIds = cart.cartItems
            .asSequence().filter { it.isProductIn(productIds) }.map { it.toLegacyItemId() }.toSet()

        // Runs even when the set is empty, for instance when the cached cart has nothing from this
        // merchant.
        legacyShoppingCartInteractor.refreshEntries(cartItemIds, merchantId).await()
    }

    override suspend fun addProduct(productId: String, merchantId: String, options: List<OptionContainer>, count: Int, note: String, optionIds: Set<OptionContainer.Option>): Boolean {
        // A count of 0 or less throws before the options are checked or any backend is called.
        if (count < 1) {
            throw InvalidParameterException("Count must be one or more!")
        }
        validateOptions(options, optionIds)
        // The legacy branch always returns true once addEntry completes, and a failure reaches the
        // caller as an exception from await. The new-cart branch returns whatever
        // addProductWithOptions reports.
        return if (isCartMigrationRequired()) {
            cartItemInteractor.addProductWithOptions(productId, optionIds.toList(), note, count)
        } else {
            legacyShoppingCartInteractor.addEntry(productId, count, note, optionIds.toItemOptionValues()).await()
            true
        }
    }

    override suspend fun addProductSynchronously(
        productId: String,
        merchantId: String,
        source: CartSource,
        options: List<OptionContainer>,
        count: Int,
        note: String,
        optionIds: Set<OptionContainer.Option>,
        isGrouped: Boolean,
        analyticsData: ProductAnalyticsData,
    ): Boolean {
        // The same count and option checks as addProduct, done before anything is written.
        if (count < 1) {
            throw InvalidParameterException("Count must be one or more!")
        }
        validateOptions(options, optionIds)
        val addedSuccessfully = if (isCartMigrationRequired()) {
            cartItemInteractor.addItem(AddProductToCartData(productId, merchantId, optionIds.toList(), note, source, count))
        } else {
            legacyShoppingCartInteractor.addProductEntry(productId, merchantId, optionIds.toItemOptionValues(), count, note, isGrouped).await()
            true
        }
        // Analytics and the toast happen only when the add reports success. A false from the new
        // cart skips both and is returned as is.
        if (addedSuccessfully) {
            addCartItem(productId, analyticsData, merchantId, source, note, isGrouped)

            showBottomSheet()
        }
        return addedSuccessfully
    }

    /**
     * Throws NotFountRequiredOption when the options do not cover what is required, and returns
     * normally otherwise.
     */
    private fun validateOptions(options: List<OptionContainer>, required: Set<OptionContainer.Option>) {
        if (!options.hasRequiredOptions(required)) {
            throw NotFountRequiredOption()
        }
    }

    /**
     * Maps a cart item to the id of the product it holds, not to its own id.
     */
    private fun LegacyCartItem.toLegacyItemKey(): String = productId

    private fun Product.matchesProductCode(code: String) = merchantId == code

    private fun Product.toProductKey() = id

    private fun LegacyCartItem.isProductIn(productIds: Set<String>) = productId in productIds

    /**
     * The cart item's own id, which is the key refreshEntries gets in refreshCartItem.
     */
    private fun LegacyCartItem.toLegacyItemId() = id

    /**
     * Compares the cart item's own id, so loadCartItem matches its argument against item ids.
     */
    private fun LegacyCartItem.isIn(productIds: Set<String>) = id in productIds
}
