/*
 * Shows delivery-fee tiers as a vertical list of steps, marking how far the fixed cart price has
 * progressed through them. Each row reads its tier and the tier at the next index, and the helper
 * methods compare each tier's basketCostFrom with cartPrice. The results pick the title colour,
 * the icon, and whether the connector lines above and below the row are solid or dashed. Rows
 * depend on list order, because "next" is always the following element of intervalsStorage.
 */
package com.ixbevex.alsalor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import com.ixbevex.coreentity.utils.extensions.isGreaterThanValue
import com.ixbevex.coreentity.utils.extensions.isZero
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ItemAlsalorDeliveryFeeStepBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.views.DashedDividerView
import java.math.BigDecimal

/**
 * Row states are computed only from the cartPrice passed at construction and the tiers in
 * intervalsStorage.
 */
internal class AlsalorIntervalAdapter(
    private val context: Context,
    private val uiLocalizator: UiLocalizator,
    private val intervalsStorage: ArrayList<AlsalorDelivery>,
    private val cartPrice: BigDecimal
) :
    RecyclerView.Adapter<AlsalorIntervalAdapter.AlsalorViewHolder>() {

    inner class AlsalorViewHolder(
        private val binding: ItemAlsalorDeliveryFeeStepBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(index: Int) {
            val item = intervalsStorage[index]
            // The last row has no next tier, so next is null; getColorResource and
            // getBottomLineState treat null as "no following threshold".
            val next =
                if (index < intervalsStorage.lastIndex) intervalsStorage[index + 1] else null
            val isLast = absoluteAdapterPosition == intervalsStorage.lastIndex

            with(binding) {
                titleTextView.text =
                    if (item.deliveryFee.isZero()) {
                        context.getString(R.string.shopping_alsalor_free_delivery)
                    } else {
                        context.getString(
                            R.string.alsalor_list_item_title,
                            uiLocalizator.formatPrice(item.deliveryFee)
                        )
                    }
                titleTextView.setTextColor(
                    context.getCompatColor(getColorResource(item, next, cartPrice))
                )
                // Non-last rows show a from–to range, with a missing basketCostTo formatted as
                // zero; the last row shows only its starting cost.
                descriptionTextView.text =
                    if (!isLast) {
                        context.getString(
                            R.string.alsalor_list_item_description,
                            uiLocalizator.formatPrice(item.basketCostFrom),
                            uiLocalizator.formatPrice(item.basketCostTo ?: BigDecimal.ZERO)
                        )
                    } else {
                        context.getString(
                            R.string.alsalor_list_last_item_description,
                            uiLocalizator.formatPrice(item.basketCostFrom)
                        )
                    }
                iconImageView.setImageResource(
                    getIconResource(
                        item,
                        cartPrice,
                        isLast
                    )
                )

                // The first row has no line above it, and the last row (below) has no line beneath
                // it, so the timeline has open ends.
                topLineView.isInvisible = absoluteAdapterPosition == 0
                topLineView.currentState = getTopLineState(item, cartPrice)

                bottomLineView.isInvisible = isLast
                bottomLineView.currentState = getBottomLineState(next, cartPrice)
            }
        }
    }


    /**
     * The line above a row is solid once the cart price reaches that row's threshold, e.g.
     * cartPrice 500 with basketCostFrom 300 gives Solid, and with 700 gives Dashed.
     */
    fun getTopLineState(
        currentItem: AlsalorDelivery,
        cartPrice: BigDecimal
    ): DashedDividerView.DividerState {
        return if (currentItem.basketCostFrom <= cartPrice) {
            DashedDividerView.DividerState.Solid
        } else {
            DashedDividerView.DividerState.Dashed
        }
    }

    /**
     * The line below a row follows the next tier's threshold, so it turns solid together with the
     * next row's top line; with no next tier it stays Dashed.
     */
    fun getBottomLineState(
        nextItem: AlsalorDelivery?,
        cartPrice: BigDecimal
    ): DashedDividerView.DividerState {

        var viewState: DashedDividerView.DividerState = DashedDividerView.DividerState.Dashed

        if (nextItem != null) {
            viewState = if (nextItem.basketCostFrom <= cartPrice) {
                DashedDividerView.DividerState.Solid
            } else {
                DashedDividerView.DividerState.Dashed
            }
        }

        return viewState
    }

    /**
     * Highlights the tier currently in effect. For tiers starting at 0, 500 and 1000 with
     * cartPrice 700, tier 0 is reached but so is 500, giving mine_shaft. Tier 500 is reached while
     * 1000 is not, giving cerulean. Tier 1000 is unreached, giving mine_shaft. The last tier turns
     * de_york once reached.
     */
    fun getColorResource(
        item: AlsalorDelivery,
        nextItem: AlsalorDelivery?,
        cartPrice: BigDecimal
    ): Int {
        val zoneReached = item.basketCostFrom <= cartPrice
        // True when the next threshold is not yet reached; with no next item it is false.
        val nextZoneNotReached = nextItem?.basketCostFrom?.isGreaterThanValue(cartPrice) ?: false
        val isLastItem = nextItem == null
        return when {
            zoneReached && nextZoneNotReached -> R.color.cerulean // Преодолеваемая в данный момент
            zoneReached && isLastItem -> R.color.de_york // Конечная цена
            else -> R.color.mine_shaft
        }
    }

    /**
     * Unlike the colour, every reached non-last tier gets the in-progress icon. With cartPrice 700
     * and tiers 0, 500, 1000, both 0 and 500 get ic_alsalor_inprogress, and 1000 gets
     * bkg_product_price.
     */
    @DrawableRes
    fun getIconResource(
        item: AlsalorDelivery,
        cartPrice: BigDecimal,
        isLast: Boolean
    ) = when {
        item.basketCostFrom <= cartPrice && !isLast -> R.drawable.ic_alsalor_inprogress // Преодолеваемая в данный момент
        item.basketCostFrom <= cartPrice && isLast -> R.drawable.ic_alsalor_done // Конечная цена
        else -> R.drawable.bkg_product_price
    }

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlsalorViewHolder {
        return AlsalorViewHolder(
            ItemAlsalorDeliveryFeeStepBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AlsalorViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return intervalsStorage.size
    }
}
