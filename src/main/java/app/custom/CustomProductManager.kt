/*
 * Keeps an in-memory list of custom products and applies edits to it. Edits arrive through
 * submitChange into changesSubject; the init pipeline pairs each one with the product list, finds
 * the target product by id, runs applyChange and pushes a new list with that product replaced.
 * addNewProduct and removeProduct push edited lists straight into productsSubject, and the getters
 * and observers read from it. Each edit builds a new list through the update extension rather than
 * changing the old one.
 */
package app.custom

import io.reactivex.Observable
import io.reactivex.Single
import com.jakewharton.rxrelay2.PublishRelay
import app.soldeto.CustomProduct
import io.reactivex.functions.Function
import media.MediaItem2
import media.MediaKey
import java.math.BigDecimal
import java.util.Optional
import java.util.UUID

class CustomProductManager {
    /**
     * Holds the whole product list; the list it starts from holds one fresh draft product.
     */
    private val productsSubject = com.jakewharton.rxrelay2.BehaviorRelay.p1<List<CustomProduct>>(listOf(createDraftProduct()))
    /**
     * Carries submitted edits to the init pipeline; its consumer is set up once in init.
     */
    private val changesSubject = PublishRelay.o1<ProductChange>()

    var amount: BigDecimal? = null

    init {
        changesSubject.f0()
            // Deliver the change to the latest version of products.
            .h1(productsSubject.f0()) { change, products ->
                change to products
            }
            .U { (change, products) ->
                io.reactivex.Completable.fromCallable {
                    // A change whose productId matches no product is dropped without any emission.
                    val product = products.find { it.id == change.productId }
                    if (product != null) {
                        val updatedProduct = applyChange(change, product)
                        // A null result means nothing changed, so no new list is pushed.
                        if (updatedProduct != null) {
                            // The product was found, so update replaces it in place and keeps its
                            // position.
                            productsSubject.accept(
                                products.update(updatedProduct) { item ->
                                    item.id == updatedProduct.id
                                }
                            )
                        }
                    }
                }
            }
            .y()
            .A()
    }

    /** Adds a new empty draft product to the store. */
    fun addNewProduct(): io.reactivex.Completable {
        // The predicate never matches, so the draft is always appended: [A, B] becomes [A, B,
        // Draft].
        return productsSubject
            .P()
            .s { products ->
                io.reactivex.Completable.fromAction {
                    productsSubject.accept(
                        products.update(createDraftProduct()) { false }
                    )
                }
            }
    }

    /** Deletes the product with the given [productId] from the store. */
    fun removeProduct(productId: String): io.reactivex.Completable {
        // Passing null removes the first product with the id; an unknown id pushes an unchanged
        // copy.
        return productsSubject
            .P()
            .s { products ->
                io.reactivex.Completable.fromAction {
                    productsSubject.accept(
                        products.update(null) { it.id == productId }
                    )
                }
            }
    }

    /** Gets the product with the given [productId] from the store. */
    fun getProduct(productId: String): Single<CustomProduct> {
        // FirstProductById throws NoSuchElementException when no product has that id.
        return productsSubject
            .l0(FirstProductById(productId))
            .P()
    }

    /** Observes a product with the given [productId]. */
    fun observeProduct(productId: String): Observable<Optional<CustomProduct>> {
        // A missing product yields an empty Optional and a logged warning instead of an error.
        return productsSubject
            .m0(OptionalProductById(productId))
            .y()
            .f0()
    }

    /** Observes the list of all products in the store. */
    fun observeProducts(): Observable<List<CustomProduct>> {
        return productsSubject.f0()
    }

    /** Returns the current state of the custom product manager, or null if there is no state. */
    fun getState(): CustomProductState? {
        // A null list gives a null state.
        return productsSubject.q1()?.let { CustomProductState(it) }
    }

    /** Sets the state of the custom product manager. */
    fun setState(state: CustomProductState) {
        // Replaces the whole list at once, without going through applyChange.
        productsSubject.accept(state.soldeTo)
    }

    /** Submits a change to the store. */
    fun submitChange(change: ProductChange) {
        changesSubject.accept(change)
    }

    /**
     * A random UUID gives each draft its own id, so drafts with equal empty names stay distinct.
     */
    private fun createDraftProduct(): CustomProduct {
        return CustomProduct(
            id = UUID.randomUUID().toString(),
            name = "",
            mediaItems = emptyList()
        )
    }

    /**
     * Only the key values are compared, so an item with new status replaces the item with the same
     * key.
     */
    private fun isSameMedia(a: MediaItem2, b: MediaItem2): Boolean {
        return a.key.value == b.key.value
    }

    /**
     * Replaces the first element matching [matchingItem] with [item], removes it when [item] is
     * null, or appends [item] when nothing matches.
     */
    private fun <T> List<T>.update(
        item: T?,
        matchingItem: MutableList<T>.(T) -> Boolean
    ): List<T> {
        val mutableList = this.toMutableList()
        // The predicate runs with the mutable copy as receiver.
        val indexOfFirst = mutableList.indexOfFirst { mutableList.matchingItem(it) }
        when {
            indexOfFirst != -1 && item != null -> {
                mutableList[indexOfFirst] = item
            }

            indexOfFirst != -1 && item == null -> {
                mutableList.removeAt(indexOfFirst)
            }

            // A null item with no match falls through every branch, and an unchanged copy is
            // returned.
            indexOfFirst == -1 && item != null -> {
                mutableList.add(item)
            }
        }
        return mutableList.toList()
    }

    private fun applyChange(
        change: ProductChange,
        product: CustomProduct,
    ): CustomProduct? {
        // The when is exhaustive over the sealed interface; only NameChange can return null.
        when (change) {
            is ProductChange.MediaStatusChange -> {
                // An item with a new key is appended: keys [k1, k2] plus k3 give [k1, k2, k3].
                val newList = product.mediaItems.update(change.uploadingMediaItem) { item ->
                    isSameMedia(item, change.uploadingMediaItem)
                }
                return product.copy(mediaItems = newList)
            }

            is ProductChange.MediaRemove -> {
                // A copy is returned even when no media matches.
                return product.copy(
                    mediaItems = product.mediaItems.update(null) { item ->
                        item.key.value == change.mediaId
                    }
                )
            }

            is ProductChange.NameChange -> {
                // An unchanged name gives null, so "Cup" renamed to "Cup" emits nothing.
                val newName = change.name.takeIf { it != product.name }
                return newName?.let { product.copy(name = it) }
            }
        }
    }

    sealed interface ProductChange {
        data class MediaStatusChange(
            override val productId: String,
            val uploadingMediaItem: MediaItem2
        ) : ProductChange

        data class MediaRemove(
            override val productId: String,
            val mediaId: MediaKey
        ) : ProductChange

        data class NameChange(
            override val productId: String,
            val name: String
        ) : ProductChange

        /**
         * Every variant carries the id the init pipeline uses to find its target product.
         */
        val productId: String
    }

    private class FirstProductById(private val productId: String) :
        Function<List<CustomProduct>, CustomProduct> {
        override fun apply(products: List<CustomProduct>): CustomProduct {
            return products.first { it.id == productId }
        }
    }

    private class OptionalProductById(private val productId: String) :
        Function<List<CustomProduct>, Optional<CustomProduct>> {
        override fun apply(products: List<CustomProduct>): Optional<CustomProduct> {
            return Optional.ofNullable(products.firstOrNull { it.id == productId }).also {
                if (!it.isPresent) {
                    timber.log.Timber.w("Product with ID $productId not found")
                }
            }
        }
    }
}
