package com.ixbevex.corestorageimpl

import android.content.Context
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.repository.cart.ShoppingCartRepository
import com.ixbevex.corestorageimpl.di.StorageModule
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartMapper
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartSerializer
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartStorageImpl
import com.ixbevex.corestorageimpl.model.shoppingcart.migration.ShoppingCartMigrationFromSharedPreferencesToV1
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cart's lines in their DataStore file, as StorageModule builds the store and ShoppingCartRepository adds to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingCartStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val repository by lazy {
        val storage = StorageModule().provideShoppingCartStorage(context, ShoppingCartMapper(), ShoppingCartSerializer(),
            ShoppingCartMigrationFromSharedPreferencesToV1(context, object : CrashTracker {
                override fun setEnabled(isEnable: Boolean) {}
                override fun recordException(throwable: Throwable) { throw throwable }
                override fun logMessage(message: String) {}
                override fun logTechInfo(message: String) {}
            }))
        // adding to the cart asks nothing of the API
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IxbeVexApi::class.java)) { _, m, _ -> error("no API call: ${m.name}") } as IxbeVexApi
        ShoppingCartRepository(ShoppingCartStorageImpl(storage), api, Schedulers.trampoline(), CatalogMemoryCacheImpl())
    }
    private val file = File(context.filesDir, "datastore/shopping_cart.pb")

    /** What the next start reads from the file. */
    private fun onDisk() = ShoppingCartMapper().toAppEntity(file.inputStream().use { ShoppingCartSerializer().read(it) })

    private fun fries(note: String?, vararg options: CartItemOptionValue) =
        CartItem(UUID.randomUUID().toString(), "p-fries", 1, note, options.toSet(), System.currentTimeMillis(), "m-burger")

    @Test
    fun aLineKeepsItsNoteAndTheSameChoiceAddedAgainCountsOnIt() {
        val plain = fries(null)
        val noSalt = fries("No salt")
        val ketchup = fries("Extra ketchup")
        val large = fries(null, CartItemOptionValue("o-large", 1))
        listOf(plain, fries(null), fries(null), noSalt, fries("No salt"), ketchup, large).forEach { repository.addToCart(it).blockingAwait() }

        // Fries with no note stays without one and counts 3; the same note counts 2; another note or option stands on its own line
        val expected = listOf(plain.copy(count = 3), noSalt.copy(count = 2), ketchup, large)
        assertEquals(expected, repository.cartItems.blockingFirst())
        assertEquals(expected, onDisk())
    }
}
