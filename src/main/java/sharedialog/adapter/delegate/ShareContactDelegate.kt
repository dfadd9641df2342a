/*
 * Renders a ShareContactItem from a mixed list as an avatar and name row, and reports its Contact
 * to the constructor callback on click; a selects matching positions, c inflates the holder and b
 * binds it.
 */
package sharedialog.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.setDebouncedClickListener
import app.theme3.AvatarViews
import app.ui.binding2.AvatarItemBinding
import contact.Contact
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareContactItem

class ShareContactDelegate(private val onClickListener: (Contact) -> Unit) : AdapterDelegate<List<*>>() {
    // Whether the item at the position is handled by this delegate
    override fun a(items: List<*>, position: Int) = items[position] is ShareContactItem

    // Creates the view holder
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    // Binds the item at the position to the holder
    override fun b(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts hold because the adapter calls b only where a matched, with a holder made by
        // c; payloads are ignored, so each call rebinds the whole row.
        val viewHolder = holder as ContactViewHolder
        val contactItem = items[position] as ShareContactItem
        viewHolder.bind(contactItem)
    }

    private inner class ContactViewHolder(
        private val binding: AvatarItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var item: ShareContactItem

        init {
            // Registered once per holder rather than in bind, so a recycled holder reports
            // whichever contact it last bound; a click before bind would read the unset lateinit
            // item.
            binding.root.setDebouncedClickListener {
                onClickListener.invoke(item.contact)
            }
        }

        fun bind(item: ShareContactItem) {
            this.item = item
            val contact = item.contact
            AvatarViews.bindContact(binding.avatarView, contact)
            binding.nameText.text = contact.contactName
        }
    }
}
