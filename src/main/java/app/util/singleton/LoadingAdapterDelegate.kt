/*
 * Shows a loading row for any position holding a LoadingItem. It inflates one fixed layout and
 * binds nothing, so every loading row looks identical.
 */
package app.util.singleton

import cityres.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LoadingAdapterDelegate : AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.loadingItemLayout, parent, false)
        return LoadingViewHolder(inflate)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is LoadingItem
    }

    /**
     * No per-item data exists to bind, so the inflated layout alone forms the row.
     */
    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Do nothing
    }

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
