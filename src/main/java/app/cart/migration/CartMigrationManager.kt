/*
 * Keeps one boolean cart migration flag in a Preferences DataStore, created through the
 * preferencesDataStore delegate on Context. migrateCart reads only the first emitted snapshot, and
 * an unset key reads as false.
 */
package app.cart.migration

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Manages the cart migration logic.
 */
class CartMigrationManager(private val context: Context) {

    /**
     * Returns true when the stored cart migration flag is set.
     */
    suspend fun migrateCart(): Boolean =
        context.dataStore.data
            .map { it[cartMigrationKey] }
            .first() == true

    /**
     * edit suspends until the new value is written, so a migrateCart call made afterwards sees it.
     */
    suspend fun setMigrationFlag(value: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[cartMigrationKey] = value
        }
    }

    private companion object {
        private const val NAME = "CART_MIGRATION"
        private const val CART_MIGRATION_KEY = "KEY_CART_MIGRATION"
        private val Context.dataStore by preferencesDataStore(NAME)
        private val cartMigrationKey = booleanPreferencesKey(CART_MIGRATION_KEY)
    }
}
