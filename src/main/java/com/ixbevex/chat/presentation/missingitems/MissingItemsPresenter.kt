/*
 * Loads an order's catalog items into a dialog and sends the user's chosen items, with quantities,
 * as a chat message. The first attach and each retry run loadMissingItems. It renders Loading,
 * fetches the order, stores its items and renders Data, or an error state if the fetch fails.
 * Sending turns index and quantity pairs into MissingItem values using the stored items, then
 * closes the dialog on success. A send therefore depends on a load having stored items first.
 */
package com.ixbevex.chat.presentation.missingitems

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.entity.content.MissingItem
import com.ixbevex.chat.entity.content.ProductOption
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.core.model.interactor.order.OrderInteractor
import timber.log.Timber
import java.io.IOException
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import moxy.InjectViewState

@InjectViewState
class MissingItemsPresenter @Inject constructor(
    private val orderInteractor: OrderInteractor,
    private val chatInteractor: ChatInteractor,
    private val conversationId: String,
    private val isSupportConversation: Boolean,
    @Named("OrderId") private val orderId: String,
) : RxMvpPresenter<MissingItemsDialogView>() {

    /**
     * Empty until a load returns non-null catalog items or setItems is called; every index in a
     * send is resolved against this list.
     */
    private var items: List<CatalogProductItem> = emptyList()

    private fun loadMissingItems() {
        // Items are stored before mapping to Data, so indices passed to submit refer to this list.
        // When catalogItems is null the previous items stay and Data carries an empty list.
        orderInteractor.getOrder(orderId)
            .doOnSuccess { it.catalogItems?.let(::setItems) }
            .map { MissingItemsDialogView.State.Data(it.catalogItems.orEmpty()) }
            .doOnSubscribe { viewState.renderState(MissingItemsDialogView.State.Loading) }
            .subscribe({ viewState.renderState(it) }, {
                Timber.e(it)
                // Network failures show NetworkError; any other failure shows Error after logging.
                when (it) {
                    is IOException -> viewState.renderState(MissingItemsDialogView.State.NetworkError)
                    else -> viewState.renderState(MissingItemsDialogView.State.Error)
                }
            })
            .disposeOnDestroy()
    }

    // Each pair is (index into the loaded catalog items, missing quantity).
    private fun mapToMissingItems(items: List<Pair<Int, Int>>): List<MissingItem> {
        // An index outside items throws here, synchronously inside onSendButtonClicked, so no
        // message request is built.
        return items.map { (index, quantity) ->
            val item = this.items[index]
            // A missing product gives an empty productId and a price of zero, and a discounted
            // price wins over the regular one (price 10, discounted 8 gives 8). The values of
            // every product option are flattened into one list, so an option with two values adds
            // two ProductOption entries, each with a null price turned into zero.
            MissingItem(
                lineId = item.lineId,
                productId = item.product?.id ?: "",
                name = item.name,
                quantity = quantity,
                price = item.product?.let { it.discountedPrice ?: it.price } ?: BigDecimal.ZERO,
                options = item.productOptions
                    ?.flatMap { option ->
                        option.values.map { value ->
                            ProductOption(
                                id = value.id,
                                name = value.name,
                                quantity = value.quantity,
                                price = value.price ?: BigDecimal.ZERO
                            )
                        }
                    } ?: emptyList()
            )
        }
    }

    /**
     * Replaces the list that send indices refer to; a later load with non-null catalog items
     * overwrites it again.
     */
    fun setItems(items: List<CatalogProductItem>) {
        this.items = items
    }

    /**
     * Runs the whole load again, so Loading is shown before the new result or error.
     */
    fun onRetryClicked() {
        loadMissingItems()
    }

    /**
     * Starts the first load once, when the view is first attached.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMissingItems()
    }

    fun onSendButtonClicked(
        text: String,
        selectedItems: List<Pair<Int, Int>>
    ) {
        // On failure the error is only logged and the dialog stays open; on success it closes.
        chatInteractor.sendMissingItemsMessage(
            conversationId,
            isSupportConversation,
            orderId,
            mapToMissingItems(selectedItems),
            text
        )
            .subscribe({ closeView() }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    private fun closeView() {
        viewState.closeDialog()
    }

}
