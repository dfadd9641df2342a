/*
 * Keeps an in-memory, observable list of custom products that starts with one blank product, and
 * applies edits to it. Edits are pushed into a publish relay, and the init pipeline pairs each one
 * with the latest list so it is applied to the current snapshot; the rebuilt list goes back into
 * the behavior relay. Reads come from that behavior relay, either as a one-shot lookup or as a
 * stream for one product id. A nullable maximum price is kept alongside and is not used by the
 * list logic.
 */
package com.ixbevex.courier.model.data

import com.ixbevex.coreentity.entity.upload.MediaId
import com.ixbevex.coreentity.entity.upload.UploadingMediaItem
import com.ixbevex.courier.entity.product.CustomProduct
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.util.UUID

class CustomProductStorage {
    /**
     * Created with a default, so every subscriber gets a list at once and firstOrError below
     * always has a value to read.
     */
    private val soldeToRelay: BehaviorRelay<List<CustomProduct>> = BehaviorRelay.createDefault(listOf(createEmptyCustomProduct()))
    private val customProductChangeRelay = PublishRelay.create<CustomProductChange>()

    var maxCustomProductPrice: BigDecimal? = null
        private set

    init {
        // withLatestFrom reads the list current when each change arrives, so changes are applied
        // one after another to the latest snapshot.
        customProductChangeRelay.hide()
            .withLatestFrom(soldeToRelay.hide(), BiFunction<CustomProductChange, List<CustomProduct>, Pair<CustomProductChange, List<CustomProduct>>> { change, products -> change to products })
            .flatMapCompletable { (change, products) ->
                Completable.fromCallable {
                    // An unknown product id, or a null result from updateCustomProductInternal,
                    // leaves the relay without a new emission.
                    products.find { it.id == change.productId }
                        ?.let { updateCustomProductInternal(change, it) }
                        ?.let { updatedProduct -> soldeToRelay.accept(products.update(updatedProduct) { item -> item.id == updatedProduct.id }) }
                }
            }
            .onErrorComplete()
            .subscribe()
    }

    private fun updateCustomProductInternal(customProductChange: CustomProductChange, product: CustomProduct): CustomProduct? {
        return when (customProductChange) {
            is CustomProductChange.MediaStatusChange -> product.copy(mediaItems = product.mediaItems.update(customProductChange.uploadingMediaItem) { it.isTheSame(customProductChange.uploadingMediaItem) })
            is CustomProductChange.MediaRemove -> product.copy(mediaItems = product.mediaItems.update(null) { it.mediaItem.id == customProductChange.mediaId })
            is CustomProductChange.NameChange -> {
                // Returning null for an unchanged name means listeners are not notified of a
                // change that changes nothing.
                if (customProductChange.name == product.name) {
                    null
                } else {
                    product.copy(name = customProductChange.name)
                }
            }
        }
    }

    fun saveMaxSoldeToPrice(price: BigDecimal?) {
        maxCustomProductPrice = price
    }

    fun getSoldeToUpdate(): Observable<List<CustomProduct>> {
        return soldeToRelay.hide()
    }

    fun getCustomProduct(productId: String): Single<CustomProduct> {
        // first throws when the id is absent, so the Single fails with NoSuchElementException
        // rather than waiting.
        return soldeToRelay.map { soldeTo -> soldeTo.first { it.id == productId } }.firstOrError()
    }

    fun getCustomProductUpdate(productId: String): Observable<CustomProduct> {
        // distinctUntilChanged compares products with equals, so edits to other products in the
        // list do not re-emit this one.
        return soldeToRelay.map { soldeTo -> soldeTo.first { it.id == productId } }.distinctUntilChanged().hide()
    }

    fun updateCustomProduct(customProductChange: CustomProductChange) {
        customProductChangeRelay.accept(customProductChange)
    }

    fun deleteCustomProduct(productId: String): Completable {
        // The snapshot is read only when the Completable is subscribed, and nothing changes until
        // then.
        return soldeToRelay.firstOrError()
            .flatMapCompletable { soldeTo ->
                Completable.fromAction { soldeToRelay.accept(soldeTo.update(null) { it.id == productId }) }
            }
    }

    fun addNewCustomProduct(): Completable {
        return soldeToRelay.firstOrError()
            .flatMapCompletable { soldeTo ->
                Completable.fromAction { soldeToRelay.accept(soldeTo.update(createEmptyCustomProduct()) { false }) }
            }
    }

    private fun createEmptyCustomProduct() = CustomProduct(UUID.randomUUID().toString(), "", emptyList())

    private fun UploadingMediaItem.isTheSame(uploadingMediaItem: UploadingMediaItem): Boolean {
        return this.mediaItem.id == uploadingMediaItem.mediaItem.id
    }

    // Replaces the first matching item, removes it when newValue is null, or appends newValue when nothing matches.
    private fun <T> List<T>.update(newValue: T?, isTheSameItem: List<T>.(T) -> Boolean): List<T> {
        // Example: for [a, b, c], a newValue b2 matching b gives [a, b2, c], null gives [a, c],
        // and a non-matching b2 gives [a, b, c, b2]; a null with no match returns an unchanged
        // copy.
        val list = this.toMutableList()
        val index = list.indexOfFirst { list.isTheSameItem(it) }
        when {
            index != -1 && newValue != null -> list[index] = newValue
            index != -1 && newValue == null -> list.removeAt(index)
            index == -1 && newValue != null -> list.add(newValue)
        }
        return list.toList()
    }

    /**
     * productId selects which product in the list the change is applied to.
     */
    sealed interface CustomProductChange {
        val productId: String

        data class NameChange(override val productId: String, val name: String) : CustomProductChange
        data class MediaStatusChange(override val productId: String, val uploadingMediaItem: UploadingMediaItem) : CustomProductChange
        data class MediaRemove(override val productId: String, val mediaId: MediaId) : CustomProductChange
    }
}
