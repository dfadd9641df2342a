/*
 * Adapter delegate for a list row that shows a typing indicator and binds no data to it. The final
 * overrides cast the adapter's items to List and route to isForItem and bindItem, so items must be
 * a list or the cast throws ClassCastException.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ActionModel
import app.di.providers.AdapterDelegate

internal class ListItemDelegate : AdapterDelegate() {


    private class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Check if [AdapterDelegate] can handle data element.
     */
    protected open fun isForItem(items: List<*>, position: Int): Boolean =
        items[position] is TypingIndicatorItem

    /**
     * Nothing to bind for this item.
     */
    protected open fun bindItem(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = Unit

    final override fun isForViewType(items: Any, position: Int): Boolean {
        return isForItem(items as List<*>, position)
    }

    final override fun bindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindItem(items as List<*>, position, holder, payloads)
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the inflated view to the RecyclerView, as holders must
        // not be added to the parent here.
        return ItemViewHolder(layoutInflater.inflate(ActionModel.layoutRes, parent, false))
    }
}
