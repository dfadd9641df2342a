package app.shoppingcart

import android.content.Context
import app.banner.CartProto
import app.crashreporting.Logger
import com.ixbevex.corestorageimpl.entity.MigrationException
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration

/**
 * Migrates the cart stored as JSON in the legacy shared preferences into
 * the proto cart. Decoding failures are reported via [Logger] and yield an
 * empty cart.
 */
internal class ShoppingCartRepository(context: Context, crashTracker: Logger) : DataStore<CartProto> {

    /**
     * Backed by the "shopping_cart_prefs" preferences; only the "shopping_cart" key is migrated
     * into the proto cart.
     */
    private val store: SharedPreferencesMigration<CartProto> = SharedPreferencesMigration(
        context,
        "shopping_cart_prefs",
        setOf("shopping_cart"),
    ) { legacy, _ ->
        // Malformed legacy JSON is reported and migrated as an empty cart.
        val items: List<ShoppingCartItem> = legacy.f("shopping_cart")?.let {
            @Suppress("TooGenericExceptionCaught")
            try {
                ShoppingCartJson.decodeItems(it)
            } catch (e: Exception) {
                // Any decode failure drops the whole legacy cart rather than keeping the items
                // that parsed.
                crashTracker.error(
                    MigrationException("Shopping cart migration error", e),
                )
                emptyList()
            }
        } ?: emptyList()
        CartProto.newBuilder()
            .addAllItems(items.map { ShoppingCartJson.toProto(it) })
            .build()
    }

    /**
     * These overrides only delegate to the store, so the migration logic lives in its lambda.
     */
    override suspend fun a(currentData: CartProto) = store.a(currentData)

    override suspend fun b() = store.b()

    override suspend fun c(currentData: CartProto) = store.c(currentData)

}
