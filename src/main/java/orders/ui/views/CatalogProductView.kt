/*
 * Horizontal row view for one catalog product, showing its name, its quantity formatted through a
 * DateFormatter, and the first media image of the product when it has one. Callers create the view
 * and then call bind, which returns the view itself so creating and binding can be chained. The
 * image is loaded by Glide with a center crop followed by a 4 dp border transformation.
 */
package orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.card.dpToPx
import app.card.getColor
import app.ui.CornerBorderTransformation
import app.ui.DateFormatter
import app.resources.ColorIds
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.ui.binding7.ItemDetailBinding

class CatalogProductView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ItemDetailBinding =
        ItemDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    /**
     * Built once for each view and reused on every bind; Glide applies the transformations in
     * array order, so the center crop runs before the border transformation.
     */
    private val transformations = arrayOf(
        CenterCrop(),
        CornerBorderTransformation(
            context = context,
            borderSizePx = dpToPx(
                context = context, dp = 4f
            ).toInt(),
            borderColor = getColor(
                context = context, colorId = ColorIds.productImageBorder
            ),
            cornerRadiusPx = 0
        )
    )

    private fun loadImage(
        itemView: ItemDetailBinding, item: MediaItem
    ) {
        val imageUrl = item.displayUrl ?: ""
        itemView.orderProductImage.visibility = if (imageUrl.isBlank()) View.GONE else View.VISIBLE

        Glide.with(itemView.orderProductImage).load(imageUrl).transform(*transformations) // Apply the transformations
            .into(itemView.orderProductImage)
    }

    fun bind(
        item: CatalogProductItem, uiLocalizator: DateFormatter
    ): CatalogProductView {
        binding.valueText.text = item.name

        val formattedQuantity = uiLocalizator.formatInt(item.quantity)

        binding.titleText.text = formattedQuantity

        // With no product or no media item the image view is hidden, so a reused view does not
        // keep showing the previous product's image.
        item.product?.mediaItems?.firstOrNull()?.let {
            loadImage(itemView = binding, item = it)
        } ?: run {
            binding.orderProductImage.visibility = View.GONE
        }

        return this
    }
}
