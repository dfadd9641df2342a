/*
 * Renders CityItem entries of a mixed list as TextView rows showing the city name, with a history
 * icon when the item is recent, and passes taps to the constructor callback. onCreateViewHolder
 * inflates the row, isForViewType claims positions holding a CityItem, and onBindViewHolder casts
 * the holder and item and binds them.
 */
package com.ixbevex.more.ui.city.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.more.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlin.properties.Delegates

class CityAdapterDelegate(
    private val onCityItemClicked: (CityItem) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CityItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as CityItem)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The click listener is installed once in init but reads this property on each tap, so a
         * recycled holder reports the item it was last bound to; a tap before the first bind would
         * throw IllegalStateException.
         */
        var cityItem: CityItem by Delegates.notNull()
            private set

        init {
            itemView.setThrottledClickListener {
                onCityItemClicked(cityItem)
            }
        }

        fun bind(item: CityItem) {
            cityItem = item
            (itemView as TextView).apply {
                text = item.welleLor.name
                // Passing 0 clears the start drawable, so a recycled row that showed a recent city
                // drops the icon.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (item.isRecent) com.ixbevex.coreui.R.drawable.ic_history_address else 0, 0, 0, 0
                )
            }
        }
    }
}
