/*
 * Turns a screen state into a row list for a recycler adapter and builds a plain-text report of
 * the items the user has marked. setViewState stores converted order items on load, and
 * MissingItemDelegate keeps per-item selections (count and note) as the user edits rows.
 * buildMissingItemsText and getItemSummaries read those selections and match them to the stored
 * items by id. So a LoadedState must have been set before any selection is read.
 */
package missingitems

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.adapter.CompositeAdapter
import app.card.getColor
import app.model.errors.DividerDelegate
import app.model.errors.EmptyCache
import app.model.errors.EmptyQueue
import app.model.errors.ItemError
import app.model.errors.MissingItemDelegate
import app.model.errors.MissingItemsHeaderDelegate
import app.model.errors.SpacerDelegate
import app.orders.model.OptionGroup
import app.orders.model.OptionValue
import app.orders.model.OrderItem
import app.orders.model.Product2
import app.resources.ColorIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.ui.DateFormatter
import com.ixbevex.chat.presentation.missingitems.MissingItemsView.MissingItemsState
import com.ixbevex.coreentity.entity.order.CatalogProductItem

class MissingItemsAdapter(
    private val context: Context,
    private val uiLocalizator: DateFormatter,
    private val onUserUpdatedViewState: (MissingItemViewState) -> Unit,
    private val onRetryClicked: () -> Unit,
) : CompositeAdapter() {

    /**
     * Assigned inside init so the rest of the class can read its selections after registration.
     */
    private val itemDelegate: MissingItemDelegate
    /**
     * Replaced only by a LoadedState; loading, idle and error states keep the previous list.
     */
    private var items: List<OrderItem> = emptyList()

    init {
        registry.apply {
            // The header's back action is wired to the retry callback, not to a separate back
            // handler.
            register(MissingItemsHeaderDelegate(AppScreen.MISSING_ITEMS_BOTTOM_SHEET, onBackClicked = onRetryClicked))
            register(SpacerDelegate())
            register(DividerDelegate())

            itemDelegate = MissingItemDelegate(
                uiLocalizator = uiLocalizator,
                onUserInteracted = onUserUpdatedViewState,
                optionsListTextGenerator = ::generateOptionsListText,
            )
            register(itemDelegate)
        }
    }

    /**
     * Flattens the option values of every group into one sequence and colours each part. Names and
     * separators use the name colour; quantity suffixes use the quantity colour. For Cheese (1)
     * and Bacon (2) the text is "Cheese", separator, "Bacon", space, times string, space, "2".
     */
    private fun generateOptionsListText(orderItem: OrderItem): SpannableStringBuilder {
        return SpannableStringBuilder().also { sb ->
            val separator = context.getString(ResourceIds.optionsSeparator)
            val times = context.getString(ResourceIds.quantityMultiplier)
            val c1 = getColor(context, ColorIds.optionNameColor)
            val c2 = getColor(context, ColorIds.optionQuantityColor)

            val group = mutableListOf<OptionValue>().apply {
                orderItem.productOptions.forEach { optionGroup ->
                    addAll(optionGroup.optionValues)
                }
            }

            group.forEachIndexed { index, optionValue ->
                var begin = sb.length
                ForegroundColorSpan(c1).also {
                    sb.append(optionValue.optionName)
                    sb.setSpan(it, begin, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                begin = sb.length
                ForegroundColorSpan(c2).also {
                    // A quantity of 1 or less gets no suffix.
                    if (optionValue.quantity > 1) {
                        sb.append(" ")
                        sb.append(times)
                        sb.append(" ")
                        sb.append(uiLocalizator.formatInt(optionValue.quantity))
                    }
                    sb.setSpan(it, begin, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                begin = sb.length
                ForegroundColorSpan(c1).also {
                    // No separator goes after the last value.
                    if (index != group.lastIndex) {
                        sb.append(separator)
                    }
                    sb.setSpan(it, begin, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Returns null when the catalog entry has no product, so mapIndexedNotNull drops it. The id is
     * the index in the original list, so ids can have gaps. For example, entries [A, no product,
     * C] give ids 0 and 2.
     */
    private fun toOrderItem(
        index: Int,
        catalogProductItem: CatalogProductItem,
    ): OrderItem? {
        val product2 = catalogProductItem.product ?: return null

        val itemId = index
        val itemQuantity = catalogProductItem.quantity
        val itemProduct = Product2(
            name = product2.name,
            description = product2.description,
            displayImage = product2.mediaItems?.firstOrNull()?.displayUrl,
        )

        val optionGroups = catalogProductItem.productOptions?.map { group ->
            val optionValues = group.values.map { optionValue ->
                OptionValue(
                    optionId = optionValue.id,
                    optionName = optionValue.name,
                    quantity = optionValue.quantity,
                )
            }

            OptionGroup(
                optionValues = optionValues,
            )
        } ?: emptyList()

        return OrderItem(
            id = itemId,
            quantity = itemQuantity,
            product = itemProduct,
            productOptions = optionGroups,
        )
    }

    /**
     * Writes the header, then for each selection a blank line, the item line and an optional note
     * block. trim drops the trailing newline. The result is a plain String, so the colour spans
     * from the options text are not kept.
     */
    fun buildMissingItemsText(): String {
        return buildString {
            // header
            append(context.getString(ResourceIds.missingItemsHeader))
            append('\n')

            // one entry per selected item
            itemDelegate.selections.forEach { (itemId, updates) ->
                append('\n')

                // Requires every selected id to be among the current items; otherwise this throws.
                val currentItem = items.find { it.id == itemId }!!
                // Items with options are formatted as name plus options text; items without
                // options use only the name.
                val summary = if (currentItem.productOptions.isNotEmpty()) {
                    context.getString(
                        ResourceIds.itemWithOptions,
                        currentItem.product.name,
                        generateOptionsListText(currentItem)
                    )
                } else {
                    currentItem.product.name
                }

                // quantity update
                if (updates.count > 0) {
                    append(
                        context.getString(
                            ResourceIds.itemWithQuantity,
                            uiLocalizator.formatInt(updates.count),
                            summary
                        )
                    )
                    append('\n')
                } else {
                    append(summary)
                    append('\n')
                }

                // text update
                if (updates.note.isNotEmpty()) {
                    append(context.getString(ResourceIds.noteHeader))
                    append('\n')
                    append(updates.note)
                    append('\n')
                }
            }
        }.trim()
    }

    fun getItemSummaries(): List<Pair<Int, Int>> {
        // Pairs each selected item id with its chosen count.
        return itemDelegate.selections.map { it.first to it.second.count }
    }

    fun setViewState(viewState: MissingItemsState) {
        // Every state starts with the EmptyCache row.
        val uiItems = mutableListOf<Any>().apply {
            add(EmptyCache)

            when (viewState) {
                MissingItemsState.LoadingState -> {
                    // Loading shows two EmptyQueue placeholder rows.
                    repeat(2) { add(EmptyQueue) }
                }

                MissingItemsState.IdleState -> {
                    // Idle and error both show an ItemError row, told apart only by its flag.
                    add(ItemError(false))
                }

                MissingItemsState.ErrorState -> {
                    add(ItemError(true))
                }

                is MissingItemsState.LoadedState -> {
                    // Null items become an empty list.
                    items = viewState.items.orEmpty().mapIndexedNotNull(::toOrderItem)
                    addAll(items)
                }
            }
        }

        setItems(uiItems)
        // The whole row list is swapped, so the entire adapter is redrawn.
        notifyDataSetChanged()
    }

}
