/*
 * Shows each CityItem as a clickable text row with the city name and, for recent cities, a leading
 * icon. The delegate claims positions holding a CityItem and inflates the row layout. The view
 * holder keeps the last bound item, so its one debounced click listener, set at creation, reports
 * the current city to onCityItemClicked.
 */
package app.util.singleton

import app.card.setDebouncedClickListener
import app.resources.DrawableIds
import cityres.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CityAdapterDelegate(private val onCityItemClicked: (CityItem) -> Unit) : AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.cityItemLayout, parent, false)
        return CityViewHolder(inflate)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is CityItem
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val cityViewHolder = holder as CityViewHolder
        val cityItem = items[position] as CityItem
        cityViewHolder.bind(cityItem)
    }

    private inner class CityViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Delegates.notNull throws if this is read before bind has set it.
         */
        private var cityItem: CityItem by Delegates.notNull()

        init {
            itemView.setDebouncedClickListener {
                onCityItemClicked(this.cityItem)
            }
        }

        fun bind(item: CityItem) {
            this.cityItem = item
            (itemView as TextView).apply {
                text = item.welleLor.name
                // A 0 clears that side's drawable, so a recycled row that showed the recent icon
                // loses it when rebound to a non-recent city.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (item.isRecent) DrawableIds.recentCityIcon else 0,
                    0,
                    0,
                    0
                )
            }
        }
    }
}
