/*
 * Shows one header row for a favorites list, built from a CartCountItem. The row's text is a
 * localized title that wraps a pluralized count. isForViewType and onBindViewHolder only forward
 * to the protected helpers. Binding casts both the holder and the item, so it relies on
 * isHeaderItem having matched that position for this delegate.
 */
package app.noop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.component.ResourceIdsB
import app.resources.ResourceIds
import app.resources.StyleIds
import app.ui.DateFormatter
import app.di.providers.AdapterDelegate

class FavoritesHeaderAdapter(
  private val uiLocalizator: DateFormatter
) : AdapterDelegate<List<Item>>() {

  private inner class FavoritesHeaderViewHolder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView) {

    /**
     * getQuantityString picks the plural form from count and also inserts count as the format
     * argument; for example, count 3 selects the plural form with 3 in it. That phrase then fills
     * the title string.
     */
    fun bind(header: CartCountItem) {
      (itemView as TextView).text = itemView.context.getString(
        StyleIds.favoritesHeaderTitle,
        itemView.context.resources.getQuantityString(ResourceIds.favoritesCount, header.count, header.count)
      )
    }
  }

  override fun isForViewType(items: List<Item>, position: Int): Boolean {
    return isHeaderItem(items, position)
  }

  override fun onBindViewHolder(
    items: List<Item>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    bindHeader(items, position, holder, payloads)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(ResourceIdsB.favoritesHeaderLayout, parent, false)
    return FavoritesHeaderViewHolder(view)
  }

  /**
   * The size check makes a position past the end return false instead of throwing.
   */
  protected fun isHeaderItem(items: List<Item>, position: Int): Boolean =
    position < items.size && items[position] is CartCountItem

  protected fun bindHeader(
    items: List<Item>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // This cast throws if the holder was created by a different delegate.
    val viewHolder = holder as FavoritesHeaderViewHolder
    val header = items[position]
    viewHolder.bind(header as CartCountItem)
  }
}
