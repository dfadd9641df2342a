package com.ixbevex.chat.presentation.missingitems

import app.chat.autosave.ChatInternalInteractor
import com.ixbevex.chat.entity.content.MissingItem
import com.ixbevex.chat.entity.content.ProductOption
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.core.model.interactor.order.OrderInteractor
import logging.Logger
import java.io.IOException
import java.math.BigDecimal
import moxy.InjectViewState

@InjectViewState
class MissingItemsPresenter(
    private val orderInteractor: OrderInteractor,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val conversationId: String,
    private val isMessageAdmin: Boolean,
    private val orderId: String,
) : RxMvpPresenter<MissingItemsView>() {

    private var items: List<CatalogProductItem> = emptyList()

    private fun loadMissingItems() {
        // Items are stored before mapping to Data, so indices passed to submit refer to this list.
        // When catalogOrderItems is null the previous items stay and Data carries null.
        orderInteractor.getOrder(orderId)
            .doOnSuccess { it.catalogOrderItems?.let(::setItems) }
            .map { MissingItemsView.MissingItemsState.Data(it.catalogOrderItems) }
            .doOnSubscribe { viewState.renderState(MissingItemsView.MissingItemsState.LoadingState) }
            .subscribe({ viewState.renderState(it) }, {
                Logger.e(it)
                // Only network failures show ErrorState; any other failure falls back to IdleState
                // after logging.
                when (it) {
                    is IOException -> viewState.renderState(MissingItemsView.MissingItemsState.ErrorState)
                    else -> viewState.renderState(MissingItemsView.MissingItemsState.IdleState)
                }
            })
            .disposeOnDestroy()
    }

    // Each pair is (index into the loaded catalog items, missing quantity).
    private fun mapToMissingItems(items: List<Pair<Int, Int>>): List<MissingItem> {
        // Each index must be valid for the list from the last load or setItems call, otherwise
        // lookup throws.
        return items.map { (index, quantity) ->
            val item = this.items[index]
            MissingItem(
                lineId = item.lineId,
                productId = item.product?.id ?: "",
                name = item.name,
                quantity = quantity,
                productPrice = item.product?.let { it.discountedPrice ?: it.price } ?: BigDecimal.ZERO,
                optionValues = item.productOptions
                    ?.flatMap { option ->
                        option.values.map { value ->
                            ProductOption(
                                id = value.id,
                                name = value.name,
                                valueQuantity = value.quantity,
                                valuePrice = value.price ?: BigDecimal.ZERO
                            )
                        }
                    } ?: emptyList()
            )
        }
    }

    fun setItems(items: List<CatalogProductItem>) {
        this.items = items
    }

    /**
     * Reloading replaces the stored items, so selections made against the old list may point at
     * different rows.
     */
    fun refresh() {
        loadMissingItems()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMissingItems()
    }

    fun submitMissingItems(
        text: String,
        orderFullName: String?,
        selectedItems: List<Pair<Int, Int>>,
        orderBarcode: String?,
        orderExtId: String?
    ) {
        // The screen closes only after a successful send; a failure is just logged and the screen
        // stays open.
        chatInternalInteractor.sendOrder(
            conversationId,
            isMessageAdmin,
            orderId,
            orderFullName,
            orderBarcode,
            orderExtId,
            mapToMissingItems(selectedItems),
            text
        )
            .subscribe({ closeView() }, { Logger.e(it) })
            .disposeOnDestroy()
    }

    private fun closeView() {
        viewState.closeScreen()
    }

}
