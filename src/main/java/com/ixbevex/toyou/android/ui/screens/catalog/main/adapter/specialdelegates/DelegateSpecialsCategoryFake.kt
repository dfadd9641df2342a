/*
 * Draws the catalog rows backed by FakeSpecialsViewModel using the horizontal_loading_item layout.
 * The adapter asks isForViewType which positions belong here, then calls onCreateViewHolder to
 * inflate a holder, and onBindViewHolder passes the item at that position to the holder's bind.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.FakeSpecialsViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DelegateSpecialsCategoryFake : AdapterDelegate<List<BaseTaldeMexViewModel>>() {
    /**
     * Both casts hold only because isForViewType claimed this position. A mismatched holder or
     * item throws ClassCastException.
     */
    override fun onBindViewHolder(items: List<BaseTaldeMexViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ViewHolder).bind(items[position] as FakeSpecialsViewModel)
    }

    /**
     * The check is by type alone, so any FakeSpecialsViewModel goes to this delegate whatever it
     * contains.
     */
    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int): Boolean =
        items[position] is FakeSpecialsViewModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.horizontal_loading_item, parent, false)
        return ViewHolder(view)
    }

    private inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(item: FakeSpecialsViewModel) {

        }
    }
}
