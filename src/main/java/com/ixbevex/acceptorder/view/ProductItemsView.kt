/*
 * Shows a card listing an order's products: a count title and one ProductItemView per item,
 * arranged by a Flow helper inside the inner ConstraintLayout. setData turns the order into
 * ProductItem values according to its kind. It then removes the previous item views, clears the
 * Flow's references, adds fresh views with generated ids and registers those ids with the Flow.
 * Only M2P_REGULAR and the two courier kinds yield items; every other kind gives an empty list and
 * a zero count.
 */
package com.ixbevex.acceptorder.view

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import app.card.applyCardStyle
import com.ixbevex.coreentity.entity.MediaType as OrderMediaType
import com.ixbevex.coreentity.entity.order.OrderKind as OrderKind2
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator as DateFormatter
import com.ixbevex.acceptorder.entity.ProductItem
import com.ixbevex.acceptorder.view.ProductItemView
import com.ixbevex.acceptorder.databinding.ViewProductItemsBinding as ProductItemsBinding
import media.MediaType
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.Order

class ProductItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProductItemsBinding.inflate(LayoutInflater.from(context), this)


    init {
        applyCardStyle()
    }

    /**
     * Set by init; setData uses it to format the count and hands it to every item view.
     */
    private lateinit var uiLocalizator: DateFormatter

    /**
     * Regular catalog orders map catalog items, and a missing product gives no media. Courier
     * orders map custom items and convert their media. A null item list adds nothing, and the
     * result is a read-only copy.
     */
    private fun collectItems(order: Order): List<ProductItem> {
        val out = mutableListOf<ProductItem>()

        when (order.kind) {
            OrderKind2.M2P_REGULAR -> {
                order.catalogItems?.let { items ->
                    out += items.map { item ->
                        ProductItem.CatalogProductItem(
                            mediaItems = item.product?.mediaItems ?: emptyList(),
                            name = item.name,
                            note = item.note,
                            productOptions = item.productOptions,
                            quantity = item.quantity
                        )
                    }
                }
            }

            OrderKind2.COURIER_USER, OrderKind2.COURIER_MERCHANT -> {
                order.customItems?.let { items ->
                    out += items.map { item ->
                        ProductItem.CustomProductItem(
                            mediaItems = item.mediaItems.map { it.toMediaItem() },
                            name = item.name
                        )
                    }
                }
            }

            else -> {

            }
        }
        return out.toList()
    }

    /**
     * Converts order media to the shared MediaItem; any type other than IMAGE is treated as VIDEO.
     */
    private fun com.ixbevex.coreentity.entity.order.MediaItem.toMediaItem() = MediaItem(
        thumbnail = this.thumbnail,
        url = this.url,
        type = if (this.type == OrderMediaType.IMAGE) MediaType.IMAGE else MediaType.VIDEO
    )

    /**
     * Only ProductItemView children are removed; the Flow and any other children stay in the
     * container.
     */
    private fun removeItemViews(container: ConstraintLayout) {
        var flow: Flow? = null
        // Iterates a snapshot because removing views while walking the live children would shift
        // indexes and skip views.
        container.children.toList().forEach {
            if (it is ProductItemView) {
                container.removeView(it)
            }
            if (it is Flow) {
                flow = it
            }
        }
        // Clears the Flow's ids so it no longer references the removed views; with several Flows,
        // only the last one found is cleared.
        flow?.referencedIds = intArrayOf()
    }

    private fun addItemViews(
        container: ConstraintLayout,
        items: List<ProductItem>,
        uiLocalizator: DateFormatter,
        onMediaClicked: (List<MediaItem>) -> Unit
    ) {
        val idsArray = IntArray(items.size)
        // Throws if the container has no Flow child.
        container.children.first { it is Flow }.let { child ->
            val flow = child as Flow
            items.forEachIndexed { idx, item ->
                val productItem = ProductItemView(container.context)
                productItem.apply {
                    // Each view gets a generated id before it is added, because Flow tracks its
                    // members by id.
                    id = View.generateViewId()
                    idsArray[idx] = id
                    init(uiLocalizator)
                    setData(item, onMediaClicked)
                }
                container.addView(
                    productItem,
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // add new views to flow
            flow.referencedIds += idsArray
        }
    }

    fun init(uiLocalizator: DateFormatter) {
        this.uiLocalizator = uiLocalizator
    }

    /**
     * init must be called first; otherwise the lateinit access throws.
     */
    fun setData(order: Order, onProductClicked: (List<MediaItem>) -> Unit) {
        // Two items, for example, pass 2 to formatNumber for the title.
        val items = collectItems(order)
        binding.acceptItemsTitleTextView.text =
            context.getString(
                ResourceIds.itemsCountFormat,
                uiLocalizator.formatNumber(items.size)
            )
        binding.acceptItemsConstraintLayout.let { rootView ->
            removeItemViews(rootView)
            addItemViews(rootView, items, uiLocalizator, onProductClicked)
        }
    }
}
