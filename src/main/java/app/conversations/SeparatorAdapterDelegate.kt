/*
 * Renders separator rows in a list built from adapter delegates. It claims any position holding a
 * SeparatorItem, inflates one fixed layout for it and binds nothing, so every separator looks the
 * same.
 */
package app.conversations

import app.conversation.injection.StringIds
import chat.item.SeparatorItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SeparatorAdapterDelegate() : AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(StringIds.separatorLayout, parent, false)
        return SeparatorViewHolder(inflate)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is SeparatorItem
    }

    /**
     * Nothing is bound because the separator row carries no per-item data.
     */
    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Do nothing
    }

    private class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
