package com.ixbevex.corestorageimpl.model.shoppingcart.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import javax.inject.Inject

/**
 * Moves the shopping cart stored as JSON in SharedPreferences into the proto DataStore.
 * Parse failures are reported to the crash tracker and result in an empty cart.
 */
class ShoppingCartMigrationFromSharedPreferencesToV1
@Inject constructor(
    context: Context,
    crashTracker: CrashTracker,
) : DataMigration<StorageShoppingCartItemList> by SharedPreferencesMigration(
    context = context,
    sharedPreferencesName = PREFERENCES_NAME,
    keysToMigrate = setOf(PREFERENCES_KEY),
    migrate = { sharedPreferencesView, _ ->
        val cartItems = sharedPreferencesView.getString(PREFERENCES_KEY)?.let {
            // Any parse error drops the whole cart, not just the bad item, since parsing is
            // all-or-nothing.
            try {
                parseShoppingCartItems(it)
            } catch ( e: Exception ) {
                crashTracker.recordException(MigrationException(
                    message = "Shopping cart migration error",
                    cause = e
                ))
                // The failure is recorded but not rethrown, so the migration still completes with
                // an empty cart.
                emptyList()
            }
        } ?: emptyList()

        // If there's no data to migrate, returns a empty list
        StorageShoppingCartItemList.newBuilder()
            .addAllCartItem(cartItems.map { it.toStorageEntity() })
            .build()
    }
)
