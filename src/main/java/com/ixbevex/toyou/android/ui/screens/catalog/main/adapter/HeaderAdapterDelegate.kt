/*
 * Renders the header rows of the catalog list. The delegate claims only items whose type is HEADER
 * and inflates the section header layout for them. Its holder binds a HeaderViewModel in one of
 * two ways: a fake model gets a loading placeholder in place of the title text, and a real model
 * shows the title with the model's text and colour. Holders are reused, so each bind first clears
 * placeholders left by an earlier bind.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.common.view.loading.main.TitleLoadingView
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HeaderViewModel
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HeaderAdapterDelegate(
    context: Context
) : AdapterDelegate<List<BaseTaldeMexViewModel>>() {

    /**
     * Built once from the constructor context and shared by every holder this delegate creates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The owning AdapterDelegatesManager asks delegates in turn; this one claims a position only
     * when its type equals the HEADER constant.
     */
    override fun isForViewType(
        items: List<BaseTaldeMexViewModel>,
        position: Int
    ): Boolean = items[position].type == BaseTaldeMexViewModel.HEADER

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false keeps the parent's layout params, while
        // RecyclerView attaches the view itself.
        val view = inflater
            .inflate(R.layout.view_item_main_section_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Payloads are ignored, so every bind redraws the row fully. An item whose type is HEADER must
     * also be a HeaderViewModel, or the cast throws.
     */
    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as HeaderViewHolder).bind(items[position] as HeaderViewModel)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(model: HeaderViewModel) {

            // Any TitleLoadingView left from an earlier bind is removed first; a fake model then
            // adds one to the container and hides the header text.
            val container = itemView.findViewById<FrameLayout>(R.id.container)
            // The loop walks from the last child down so that removing one does not shift the
            // indices still to be checked. For example, with children [text, loading], i=1 removes
            // the loader and i=0 keeps the text.
            for (i in container.childCount - 1 downTo 0) {
                if (container.getChildAt(i) is TitleLoadingView) container.removeViewAt(i)
            }
            if (model.fake) {
                // The placeholder is added after the existing children, so it draws above them.
                container.addView(TitleLoadingView(itemView.context))
                itemView.findViewById<TextView>(R.id.headerText).setVisible(false)
            } else {
                // A real model sets text and colour and shows the title again.
                itemView.findViewById<TextView>(R.id.headerText).setVisible(true)
                itemView.findViewById<TextView>(R.id.headerText).text = model.headerText
                (itemView.findViewById<TextView>(R.id.headerText)).setTextColor(model.titleColor)
            }
        }
    }
}
