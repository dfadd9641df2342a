/*
 * Drives a delegate-based RecyclerView adapter. setState turns each presenter state into a header
 * followed by loading placeholders, an error row or mapped order items, and one delegate per row
 * kind draws them. The order-item delegate holds the user's per-item count and text, which
 * getSelectedMissingItems and generateTextForMissingItems read back. generateOptionsListText
 * builds the option text in one place, and both the rows and the outgoing message use it.
 * generateTextForMissingItems needs an earlier Data state whose items cover every id the delegate
 * reports.
 */
package com.ixbevex.chat.ui.missingitems

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.route.AppScreen
import com.ixbevex.chat.entity.missingitems.OptionValue
import com.ixbevex.chat.entity.missingitems.OrderItem
import com.ixbevex.chat.entity.missingitems.Product
import com.ixbevex.chat.entity.missingitems.ProductOption
import com.ixbevex.chat.presentation.missingitems.MissingItemsDialogView
import com.ixbevex.chat.ui.missingitems.adapter.ErrorAdapterDelegate
import com.ixbevex.chat.ui.missingitems.adapter.HeaderAdapterDelegate
import app.model.errors.ItemError
import com.ixbevex.chat.ui.missingitems.adapter.ItemHeader
import com.ixbevex.chat.ui.missingitems.adapter.ItemLoading
import com.ixbevex.chat.ui.missingitems.adapter.LoadingAdapterDelegate
import com.ixbevex.chat.ui.missingitems.adapter.OrderItemAdapterDelegate
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class MissingItemsAdapter(
    private val context: Context,
    private val uiLocalizator: UiLocalizator,
    private val onUserUpdatedViewState: (Boolean) -> Unit,
    private val onRetryClicked: () -> Unit
) : ListDelegationAdapter<List<Any>>() {

    /**
     * Set only by the Data branch of setState, so Loading or Error states keep the items from the
     * last Data state, and generateTextForMissingItems looks ids up here.
     */
    private var orderItems: List<OrderItem> = emptyList()
    /**
     * Kept as a field, not only registered, because its per-item view states are read back later;
     * it is assigned inside the init block's run call.
     */
    private val orderItemAdapterDelegate: OrderItemAdapterDelegate

    init {
        delegatesManager.run {
            // Retry clicks on the error row go straight to onRetryClicked, which the caller owns.
            addDelegate(ErrorAdapterDelegate(AppScreen.MISSING_ITEMS_BOTTOM_SHEET, onRetryClicked))
            addDelegate(HeaderAdapterDelegate())
            addDelegate(LoadingAdapterDelegate())
            // Receives generateOptionsListText as a function, so rows show options with the same
            // colors and separators as this adapter builds.
            orderItemAdapterDelegate = OrderItemAdapterDelegate(
                uiLocalizator,
                onUserUpdatedViewState,
                ::generateOptionsListText
            )
            addDelegate(orderItemAdapterDelegate)
        }
    }

    /**
     * Every state starts with the header row, so the list is never empty. Loading adds two
     * placeholder rows, Error and NetworkError add one error row that differs only in its flag,
     * and Data adds the mapped items.
     */
    fun setState(state: MissingItemsDialogView.State) {
        val items = mutableListOf<Any>(ItemHeader)
        when (state) {
            MissingItemsDialogView.State.Loading -> items.addAll(listOf(ItemLoading, ItemLoading))
            MissingItemsDialogView.State.Error -> items.add(ItemError(false))
            MissingItemsDialogView.State.NetworkError -> items.add(ItemError(true))
            is MissingItemsDialogView.State.Data -> {
                // mapIndexedNotNull keeps the source index as the item id, so dropped entries
                // leave gaps: for [A, B without product, C] the ids are 0 and 2. A null list gives
                // no items.
                orderItems = state.orderCatalogItems
                    ?.mapIndexedNotNull(::mapProductItem)
                    ?: emptyList()
                items.addAll(orderItems)
            }
        }
        this.setItems(items)
        // The whole list is swapped without diffing, so every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Returns null when the catalog item has no product, which drops it. Only the first media
     * item's displayUrl is used as the image, null productOptions become an empty list, and each
     * option keeps the id, name and quantity of its values.
     */
    private fun mapProductItem(index: Int, orderCatalogItem: CatalogProductItem): OrderItem? {
        val product = orderCatalogItem.product ?: return null
        return OrderItem(
            index,
            orderCatalogItem.quantity,
            Product(
                product.name,
                product.description,
                product.mediaItems?.firstOrNull()?.displayUrl
            ),
            orderCatalogItem.productOptions?.map { catalogProductOption ->
                ProductOption(
                    selectedValues = catalogProductOption.values.map {
                        OptionValue(
                            it.id,
                            it.name,
                            it.quantity
                        )
                    }
                )
            } ?: emptyList()
        )
    }

    /**
     * Pairs each view-state id with its chosen count, in the order the delegate returns them.
     */
    fun getSelectedMissingItems(): List<Pair<Int, Int>> {
        return orderItemAdapterDelegate.getItemViewStates()
            .map { (id, state) -> id to state.count }
    }

    /**
     * Builds a plain message: the title, a blank line, then one block per view state holding the
     * item line, followed by the comment title and text when the text is not empty. getString
     * returns a String, so the option colors are not kept here. The final trim removes the
     * trailing newline.
     */
    fun generateTextForMissingItems(): String =
        StringBuilder()
            .append(context.getString(R.string.messages_missing_items_message_title))
            .append('\n')
            .apply {
                orderItemAdapterDelegate.getItemViewStates().forEach { (id, state) ->
                    append('\n')
                    // Throws if a reported id has no item in orderItems, so this must only run
                    // after a Data state that produced those ids.
                    val item = orderItems.find { it.id == id }!!
                    // Items with options are rendered through the with-options template, which
                    // gets the name and the option list text.
                    val orderItem = if (item.productOptions.isNotEmpty()) {
                        context.getString(
                            R.string.messages_missing_items_message_item_with_options,
                            item.product.name,
                            generateOptionsListText(item)
                        )
                    } else {
                        item.product.name
                    }

                    // A count of zero leaves out the count template and writes only the item line.
                    if (state.count > 0) {
                        append(
                            context.getString(
                                R.string.messages_missing_items_dialog_title_template,
                                uiLocalizator.formatNumber(state.count),
                                orderItem
                            )
                        )
                            .append('\n')
                    } else {
                        append(orderItem)
                            .append('\n')
                    }
                    if (state.text.isNotEmpty()) {
                        append(context.getString(R.string.messages_missing_items_message_comment_title))
                            .append('\n')
                            .append(state.text)
                            .append('\n')
                    }
                }
            }
            .toString()
            .trim()

    /**
     * Flattens the values of all options into one line such as "Cheese <template>
     * 2<separator>Bacon". Names and separators get one color and quantity suffixes the other.
     */
    private fun generateOptionsListText(orderItem: OrderItem): SpannableStringBuilder =
        SpannableStringBuilder().also { spannable ->
            val listSeparator = context.getString(R.string.order_product_options_list_separator)
            val template = context.getString(R.string.messages_missing_items_dialog_item_title_template)
            val colorMineShaft = context.getCompatColor(R.color.mine_shaft)
            val colorGull = context.getCompatColor(R.color.gull)

            val selectedValues = orderItem.productOptions.flatMap { it.selectedValues }
            selectedValues.forEachIndexed { index, value ->
                val optionColor = ForegroundColorSpan(colorMineShaft)
                // The start is taken before appending, so the span covers exactly the appended
                // name.
                var from = spannable.length
                spannable.append(value.name)
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the color,
                // while text added at its end does not.
                spannable.setSpan(
                    optionColor,
                    from,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val quantityColor = ForegroundColorSpan(colorGull)
                from = spannable.length
                // A quantity of 1 or less adds no suffix, so the span below covers an empty range.
                if (value.quantity > 1) {
                    spannable.append(" ")
                        .append(template)
                        .append(" ")
                        .append(uiLocalizator.formatNumber(value.quantity))
                }
                spannable.setSpan(
                    quantityColor,
                    from,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val separatorColor = ForegroundColorSpan(colorMineShaft)
                from = spannable.length
                // No separator follows the last value, so the text never ends with one.
                if (index != selectedValues.lastIndex) {
                    spannable.append(listSeparator)
                }
                spannable.setSpan(
                    separatorColor,
                    from,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
}
