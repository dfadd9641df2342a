/*
 * Shows rows for CopySource items from a fixed layout and binds no data, so each row shows only
 * what the layout itself contains. The view-type check and the bind step forward to protected
 * helpers.
 */
package app.noop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.component.ResourceIdsB
import app.di.providers.AdapterDelegate
import ui.selection.ListItem

class ListItemAdapter : AdapterDelegate<List<Item>>() {

  /**
   * The holder has no fields because nothing is bound into it.
   */
  private class ListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  override fun isForViewType(items: List<Item>, position: Int): Boolean {
    return isListItem(items, position)
  }

  override fun onBindViewHolder(
    items: List<Item>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    bindListItem(items, position, holder, payloads)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(ResourceIdsB.copySourceLayout, parent, false)
    return ListItemViewHolder(view)
  }

  /**
   * The caller must pass a position inside items: there is no size check here, so an out-of-range
   * position throws IndexOutOfBoundsException.
   */
  protected fun isListItem(items: List<Item>, position: Int): Boolean {
    val item = items[position]
    return item is CopySource
  }

  protected fun bindListItem(
    items: List<Item>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // No binding required
  }
}
