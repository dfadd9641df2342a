/*
 * Binds each spinner row to a TextView. A selected Data row shows the item's value in the bold
 * typeface and primary colour, other Data rows use the regular typeface and secondary colour, and
 * Virtual rows show empty text. isViewType accepts every position, so this delegate claims every
 * row it is asked about. The payload is ignored, so each bind redraws the whole row.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import app.di.providers.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.getColorCompat
import typeface.TypefaceSpans

internal class SpinnerItemDelegate : AdapterDelegate<List<SpinnerItemInternal>>() {

    companion object

    override fun isViewType(
        items: List<SpinnerItemInternal>,
        position: Int,
    ) = true

    /**
     * The root of the spinner_item layout must be a TextView, because bind casts itemView to one.
     */
    override fun createViewHolder(
        parent: ViewGroup,
    ) = ItemViewHolder(
        itemView = LayoutInflater.from(parent.context).inflate(R.layout.spinner_item, parent, false)
    )

    override fun onBindItem(
        items: List<SpinnerItemInternal>,
        position: Int,
        viewHoler: RecyclerView.ViewHolder,
        payload: List<Any>,
    ) = (viewHoler as ItemViewHolder).bind(
        item = items[position]
    )

    inner class ItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SpinnerItemInternal) = (itemView as TextView).run {
            when (item) {
                is SpinnerItemInternal.Data -> {
                    text = item.item.value

                    if (item.isSelected) {
                        typeface = TypefaceSpans.getBoldTypeface(itemView.context)
                        setTextColor(itemView.context.getColorCompat(R.color.text_primary))
                    } else {
                        typeface = TypefaceSpans.getRegularTypeface(itemView.context)
                        setTextColor(itemView.context.getColorCompat(R.color.text_secondary))
                    }
                }
                is SpinnerItemInternal.Virtual -> {
                    text = ""
                }
            }
            // Disabled rows, Virtual ones included, are drawn at 30 percent opacity.
            alpha = if (item.isEnabled)
                1F
            else 0.3F

            // The bound row is stored in the view's tag, so it can be read back from the view.
            tag = item
        }
    }
}
