/*
 * Implements the cart interactor on top of a cart repository, delivery locations and a loyalty
 * reward interactor. Most mutations first pass a merchant ID through applyLoyaltyReward and write
 * to the repository only after that completes, so a failed redeem stops the write. Item-level
 * edits take one snapshot of the stored items with firstOrError, look the item up, and write back
 * a transformed copy. Cart reads re-fetch the full cart each time the stored item list emits, and
 * priced reads turn each cart into a loyalty payment.
 */
package cart2

import app.availability.LocationSelection
import app.cart2.AddProductToCartData
import app.callbacks4.ServiceProvider
import app.checkout.util2.merchantCartTotal
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import app.loyalty.LoyaltyRewardInteractor
import com.ixbevex.coreentity.entity.payment.Payment
import app.merchant.products.ShoppingCartRepository
import app.util3.withErrorMessage
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import cart.recommendation.LegacyShoppingCart
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import legacycart.CacheMode
import legacycart.LegacyCartInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.rxCompletable
import java.util.LinkedHashSet
import java.util.Optional
import java.util.UUID
import kotlin.jvm.optionals.getOrNull

/** Cart service that manages cart-related business logic. */
class ShoppingCartService(
    private val shoppingCartRepository: ShoppingCartRepository,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val loyaltyRewardInteractor: LoyaltyRewardInteractor,
    private val coroutineDispatcherProvider: ServiceProvider,
    private val localeManager: LocaleManager,
) : LegacyCartInteractor {
  /** The stored cart items as a flow, keeping only the latest emission under backpressure. */
  private val cartFlow: Flow<List<LegacyCartItem>> =
      observe().toFlowable(BackpressureStrategy.LATEST).asFlow()

  /**
   * Completes at once when there is no merchant, so callers can chain it with andThen
   * unconditionally. An error from redeem fails the chain, and the repository write after it is
   * never subscribed.
   */
  private fun applyLoyaltyReward(merchantId: String?): Completable =
      if (merchantId != null) {
        loyaltyRewardInteractor.redeem(merchantId)
      } else {
        Completable.complete()
      }

  /**
   * Adds one to the stored count through updateCartItem, which runs the redeem for the item's
   * merchant first.
   */
  override fun increment(itemId: String): Completable = changeItemQuantity(itemId, 1)

  /**
   * Passes a delta of -1 to the same path, so an item with count 1 is stored with count 0.
   */
  override fun decrement(itemId: String): Completable = changeItemQuantity(itemId, -1)

  override fun observe(): Observable<List<LegacyCartItem>> = shoppingCartRepository.observe()

  override fun addItems(items: List<LegacyCartItem>): Completable = shoppingCartRepository.addItems(items)

  /**
   * Reads one snapshot and finds the merchant of the first item with this product. It redeems for
   * that merchant, or skips the redeem when there is no such item or merchant, and removes the
   * product only after that.
   */
  override fun removeFirstByProduct(productId: String): Completable =
      shoppingCartRepository
          .observe()
          .firstOrError()
          .map(FirstItemByProductId(productId)::findFirstByProductId)
          .flatMapCompletable { applyLoyaltyReward(it.getOrNull()) }
          .andThen(shoppingCartRepository.removeProduct(productId))

  /**
   * Re-fetches the cart whenever the stored items change: first from the cache only, then with
   * cache use allowed.
   */
  override fun observeCart(): Flow<LegacyShoppingCart> =
      observe()
          .switchMap {
            // Read inside switchMap, so each change to the item list uses the language current at
            // that moment.
            val language = localeManager.language
            // concat subscribes to the USE_CACHE fetch only after the CACHE_ONLY fetch completes,
            // so the cached cart comes first. switchMap drops both fetches when the items change
            // again, and distinctUntilChanged suppresses a second cart equal to the first.
            Observable.concat(
                listOf(
                    fetchCart(language, CacheMode.CACHE_ONLY).toObservable().withErrorMessage {
                      "Failed to fetch cart with mode CACHE_ONLY"
                    },
                    fetchCart(language, CacheMode.USE_CACHE).toObservable().withErrorMessage {
                      "Failed to fetch cart with mode USE_CACHE"
                    },
                )
            )
          }
          .distinctUntilChanged()
          .toFlowable(BackpressureStrategy.LATEST)
          .asFlow()

  /**
   * Observes the cart and resolves the loyalty payment for the given merchant.
   *
   * @param merchantId The merchant ID the payment is resolved for.
   * @return A Flow with the payment, or null while the cart has no content.
   */
  override fun observePricedCart(merchantId: String): Flow<Payment?> =
      observeCart().map { cart ->
        if (cart.items.isNotEmpty() && cart.products.isNotEmpty()) {
          loyaltyRewardInteractor.calculatePayment(merchantId, merchantCartTotal(cart, merchantId))
        } else {
          // Emitted when either items or products is empty, so collectors get null instead of a
          // payment for an incomplete cart.
          null
        }
      }

  /**
   * Replaces the count, note and options of the found item and keeps its id and other fields. A
   * blank note is stored as null.
   */
  override fun updateItem(
      cartItemId: String,
      count: Int,
      note: String?,
      newSelectedOptions: Set<CartItemOptionValue>,
  ): Completable = updateCartItem(cartItemId) { copyWithOptions(count, note, newSelectedOptions, it) }

  /**
   * The redeem runs for the given merchantId before the removal, even when none of the ids are in
   * the cart.
   */
  override fun removeItems(cartItemIds: Set<String>, merchantId: String): Completable =
      applyLoyaltyReward(merchantId).andThen(shoppingCartRepository.removeItems(cartItemIds))

  override fun fetchCart(language: Language, cacheMode: CacheMode): Single<LegacyShoppingCart> =
      deliveryLocationsInteractor.observeLocations().flatMap { deliveryLocation ->
        val location = deliveryLocation as? LocationSelection.SavedLocation
        // Only a SavedLocation supplies a location; any other selection fetches with a null
        // location.
        shoppingCartRepository.fetchCart(language, cacheMode, location?.location)
      }

  /**
   * Passes isRecommended through as given, while addToCart uses the same path but always passes
   * false.
   */
  override fun addItem(
      productId: String,
      merchantId: String?,
      selectedOptions: Set<CartItemOptionValue>,
      count: Int,
      note: String?,
      isRecommended: Boolean,
  ): Completable = addItemAfterReward(productId, selectedOptions, merchantId, count, note, isRecommended)

  /**
   * Returns the one flow built from observe() at construction.
   */
  override fun observeItems(): Flow<List<LegacyCartItem>> = cartFlow

  /**
   * concatMapCompletable adds the items one at a time. Each redeem and save finishes before the
   * next item starts, and the first failure stops the rest.
   */
  override fun addToCart(items: List<AddProductToCartData>): Completable =
      Observable.fromIterable(items)
          .concatMapCompletable {
            // LinkedHashSet keeps the request's option order, and options that compare equal
            // collapse into one.
            val selectedOptions =
                it.options.mapTo(LinkedHashSet()) { option -> CartItemOptionValue(option.id, option.count) }
            addItemAfterReward(
                productId = it.productId,
                selectedOptions,
                merchantId = it.merchantId,
                count = it.count,
                note = it.note,
                isRecommended = false,
            )
          }

  /**
   * Runs the suspending refresh on the userService dispatcher and refreshes the cart only after it
   * completes. A refresh failure skips the cart refresh.
   */
  override fun refreshLoyalty(): Completable =
      rxCompletable(coroutineDispatcherProvider.userService) { loyaltyRewardInteractor.refresh() }
          .andThen(shoppingCartRepository.refreshCart())

  /**
   * Uses only the snapshot at subscription time, not later updates. The redeem uses the found
   * item's merchant and is skipped when the item is missing or has no merchant.
   */
  private fun updateCartItem(
      cartItemId: String,
      transform: (LegacyCartItem) -> LegacyCartItem,
  ): Completable =
      shoppingCartRepository
          .observe()
          .firstOrError()
          .map(ItemByIdFinder(cartItemId)::findById)
          .flatMap { item ->
            applyLoyaltyReward(item.getOrNull()?.merchantId).andThen(Single.just(item))
          }
          .flatMapCompletable {
            // A missing item becomes an IllegalStateException instead of a silent no-op, and this
            // check runs after the redeem step.
            it.getOrNull()
                ?.let { item -> shoppingCartRepository.updateItem(transform(item)) }
                ?: Completable.error(IllegalStateException("Item not found"))
          }

  /** Returns a new LegacyCartItem with the given count, note, and option values. */
  private fun copyWithOptions(
      count: Int,
      note: String?,
      optionValues: Set<CartItemOptionValue>,
      cartItem: LegacyCartItem,
  ): LegacyCartItem =
      cartItem.copy(
          count = count,
          note = note?.takeIf(String::isNotBlank),
          optionValues = optionValues,
      )

  /**
   * defer builds the item only once the redeem has completed. The id and addedDate therefore come
   * from that moment, and each subscription creates a new item.
   */
  private fun addItemAfterReward(
      productId: String,
      optionValues: Set<CartItemOptionValue>,
      merchantId: String?,
      count: Int,
      note: String?,
      isRecommended: Boolean,
  ): Completable =
      applyLoyaltyReward(merchantId).andThen(
          Completable.defer {
            // The random UUID gives every add its own id, so adding the same product twice stores
            // two separate cart items.
            val item =
                LegacyCartItem(
                    id = UUID.randomUUID().toString(),
                    productId = productId,
                    count = count,
                    note = note?.takeIf(String::isNotBlank),
                    optionValues = optionValues,
                    addedDate = System.currentTimeMillis(),
                    merchantId = merchantId,
                    isRecommended = isRecommended,
                )
            shoppingCartRepository.saveItem(item)
          }
      )

  private fun changeItemQuantity(itemId: String, delta: Int): Completable =
      updateCartItem(itemId) { it.copy(count = it.count + delta) }

  /** Finds the first cart item for the given [itemId] and emits it if present. */
  private class ItemByIdFinder(private val itemId: String) {
    /**
     * Returns an empty Optional when no item has this id. When ids repeat, the first match in list
     * order wins.
     */
    fun findById(cartItems: List<LegacyCartItem>): Optional<LegacyCartItem> =
        Optional.ofNullable(cartItems.firstOrNull { it.id == itemId })
  }

  /** Finds the first cart item for the given [productId] and emits its merchant ID if present. */
  private class FirstItemByProductId(private val productId: String) {
    /**
     * Returns an empty Optional both when no item has the product and when the first such item has
     * a null merchantId. Later items for the same product are never checked.
     */
    fun findFirstByProductId(cartItems: List<LegacyCartItem>): Optional<String> =
        Optional.ofNullable(cartItems.firstOrNull { it.productId == productId }?.merchantId)
  }
}
