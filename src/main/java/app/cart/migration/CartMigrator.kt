/*
 * Moves a legacy cart to a backend-driven cart, gated by a settings toggle and a migration flag
 * kept in CartMigrationManager. migrateCart watches the toggle together with the legacy cart:
 * while the toggle is on, it sends the cart to CartService, saves the returned cart in CartCache
 * and sets the flag. Turning the toggle off clears the flag. migrateGuestCart and syncLegacyCart
 * act only when shouldMigrate holds; the first fetches a cart for the unauthenticated case, and
 * the second copies each cached cart back into the legacy store.
 */
package app.cart.migration

import app.cart.api.CartService
import app.cart2.CartCache
import app.cart2.CartMigrationSource
import app.settings.SettingsComponent
import com.ixbevex.core.cart.Cart
import legacycart.LegacyCartInteractor
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class CartMigrator(
    private val featureTogglesManager: SettingsComponent,
    private val api: CartService,
    private val legacyCartInteractor: LegacyCartInteractor,
    private val migrateCartRequestMapper: MigrateCartRequestBuilder,
    private val cartCache: CartCache,
    private val storageManager: CartMigrationManager,
) : CartMigrationSource {

    /**
     * Reads only the current toggle value through first(); the storage check runs only when the
     * toggle is true, because && short-circuits.
     */
    override suspend fun shouldMigrate(): Boolean {
        return featureTogglesManager.settingsStore()
            .map { it.isBeDrivenCartEnabled }
            .first()
                && storageManager.migrateCart()
    }

    suspend fun migrateCart() {
        // Declared outside the collector and never reset, so the backoff keeps growing across
        // later toggle and cart emissions.
        var attempts = 0
        // Only changed toggle and cart pairs trigger work, and collectLatest cancels a running
        // retry loop, including its delay, when a newer pair arrives.
        featureTogglesManager.settingsStore()
            .map { it.isBeDrivenCartEnabled }
            .distinctUntilChanged()
            .combine(flow = legacyCartInteractor.cartFlow().distinctUntilChanged()) { shouldMigrate, legacyCart -> shouldMigrate to legacyCart }
            .conflate()
            .collectLatest { (shouldMigrate, legacyCart) ->
                if (!shouldMigrate) {
                    // feature disabled: reset the migration flag
                    storageManager.setMigrationFlag(false)
                    return@collectLatest
                }
                // retry with exponential backoff until the migration flag reports done
                while (true) {
                    // The success branch has no break, so leaving the loop after a save depends on
                    // this check returning true.
                    if (storageManager.migrateCart()) {
                        break
                    }
                    val result: Result<Cart> = try {
                        // An empty legacy cart needs no request, so it is marked as migrated
                        // directly.
                        if (legacyCart.isEmpty()) {
                            storageManager.setMigrationFlag(true)
                            break
                        }
                        val request = migrateCartRequestMapper.buildMigrateRequest(legacyCart)
                        Result.success(api.migrateCart(request))

                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation from collectLatest is not treated as a
                        // failure and retried.
                        throw e

                    } catch (e: Throwable) {
                        Result.failure(e)
                    }

                    val error = result.exceptionOrNull()
                    if (error == null) {
                        cartCache.save(result.getOrThrow())
                        storageManager.setMigrationFlag(true)
                    } else {
                        Timber.e(error)
                        // The delay doubles with each failure: 1s, 2s, 4s and 8s for attempts 0 to
                        // 3.
                        delay(1.shl(attempts++).seconds)
                    }
                }
            }
    }

    suspend fun migrateGuestCart() {
        if (!shouldMigrate()) return

        // Unlike migrateCart, a failure here is logged once, with no retry, and the flag is left
        // unchanged.
        val result: Result<Cart> = try {
            Result.success(api.migrateFromUnauthenticated())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        val error = result.exceptionOrNull()
        if (error == null) {
            cartCache.save(result.getOrThrow())
        } else {
            Timber.tag("CartMigration").e(error, "Failed to migrate cart from unauthenticated")
        }
    }

    suspend fun syncLegacyCart() {
        // For each cached cart, if shouldMigrate holds at that moment, the legacy items are
        // replaced with converted copies.
        cartCache.observe().collectLatest { cart ->
            if (shouldMigrate()) {
                legacyCartInteractor.updateItems(cart.items().map { it.toLegacyCartItem() })
            }
        }
    }
}
