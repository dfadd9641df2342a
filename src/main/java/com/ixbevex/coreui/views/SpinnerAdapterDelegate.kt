/*
 * Inflates each spinner row from item_spinner, whose root must be a TextView, and binds it from a
 * SpinnerItemInternal. Data rows show their label, switching typeface and text color when
 * selected; Virtual rows show no text. Both variants fade when disabled, and the bound item is
 * kept in the row's tag.
 */
package com.ixbevex.coreui.views

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class SpinnerAdapterDelegate() : AdapterDelegate<List<SpinnerItemInternal>>() {

    companion object {
        /**
         * These alpha levels are also imported by SpinnerItemDecoration, so the dividers dim in
         * step with disabled rows.
         */
        const val ALPHA_DISABLED = 0.3f
        const val ALPHA_ENABLED = 1.0f

        val TYPEFACE_NORMAL: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        val TYPEFACE_SELECTED: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<SpinnerItemInternal>,
        position: Int,
        viewHoler: RecyclerView.ViewHolder,
        payload: List<Any>
    ) {
        (viewHoler as ViewHolder).bind(items[position])
    }

    /**
     * Returns true for every position, so both Data and Virtual items go through this delegate.
     */
    override fun isForViewType(items: List<SpinnerItemInternal>, position: Int): Boolean = true

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SpinnerItemInternal) {
            (itemView as TextView).also { tv ->
                when (item) {
                    is SpinnerItemInternal.Data -> {
                        tv.text = item.item.label
                        if (item.isSelected) {
                            tv.typeface = TYPEFACE_SELECTED
                            tv.setTextColor(tv.context.getCompatColor(R.color.mine_shaft))
                        } else {
                            tv.typeface = TYPEFACE_NORMAL
                            tv.setTextColor(tv.context.getCompatColor(R.color.shuttle))
                        }
                    }
                    is SpinnerItemInternal.Virtual -> {
                        // Cleared explicitly because a recycled view may still hold an earlier
                        // label.
                        tv.text = ""
                    }
                }
                // Applied after either branch: 1.0 when enabled, 0.3 when disabled.
                tv.alpha = if (item.isEnabled) ALPHA_ENABLED else ALPHA_DISABLED
            }

            (itemView as TextView).tag = item
        }
    }
}
