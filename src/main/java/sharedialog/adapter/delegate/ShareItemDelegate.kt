/*
 * Draws any ShareItem as an icon and title tile, styling the icon by subtype, and hands the
 * clicked ShareItem itself to the constructor callback; a accepts both App and Other, c inflates
 * the holder and b binds it.
 */
package sharedialog.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.card.setDebouncedClickListener
import app.ui.binding2.IconTextItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ShareItemDelegate(private val onClickListener: (ShareItem) -> Unit) : AdapterDelegate<List<*>>() {
    // Whether the item at the position is handled by this delegate
    override fun a(items: List<*>, position: Int) = items[position] is ShareItem

    // Creates the view holder
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = IconTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    // Binds the item at the position to the holder
    override fun b(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts rely on b being called only where a matched, with a holder from c; payloads
        // are ignored.
        val viewHolder = holder as ItemViewHolder
        val shareItem = items[position] as ShareItem
        viewHolder.bind(shareItem)
    }

    private inner class ItemViewHolder(
        private val binding: IconTextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var item: ShareItem

        init {
            // Attached once per holder; the handler reads item when tapped, so it reports the last
            // bound ShareItem and needs bind to have run first.
            binding.root.setDebouncedClickListener {
                onClickListener.invoke(item)
            }
        }

        fun bind(item: ShareItem) {
            this.item = item
            binding.iconImage.setImageDrawable(item.icon)
            when (item) {
                is ShareItem.App -> {
                    // Cleared explicitly because holders are recycled: an App bound into a holder
                    // that last showed an Other would otherwise keep the old background.
                    binding.iconImage.background = null
                    binding.iconImage.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                is ShareItem.Other -> {
                    binding.iconImage.background = item.background
                    binding.iconImage.scaleType = ImageView.ScaleType.CENTER
                }
            }
            binding.titleText.text = item.label
        }
    }
}
