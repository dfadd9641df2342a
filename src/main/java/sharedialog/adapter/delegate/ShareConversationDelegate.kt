/*
 * Renders a ShareConversationItem from a mixed list as a group avatar and title row, and passes
 * its ChatConversation to the constructor callback on click; a picks matching positions, c
 * inflates the holder and b binds it.
 */
package sharedialog.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.setDebouncedClickListener
import app.chat.model2.ChatConversation
import app.ui.binding10.AvatarGroups
import app.ui.binding2.AvatarGroupItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ShareConversationDelegate(private val onClickListener: (ChatConversation) -> Unit) :
    AdapterDelegate<List<*>>() {
    // Whether the item at the position is handled by this delegate
    override fun a(items: List<*>, position: Int) =
        items[position] is ShareConversationItem

    // Creates the view holder
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            AvatarGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(binding)
    }

    // Binds the item at the position to the holder
    override fun b(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts depend on the adapter calling b only for positions that a accepted, with a
        // holder that c created; payloads are not read, so every bind redraws the whole row.
        val viewHolder = holder as ConversationViewHolder
        val conversationItem = items[position] as ShareConversationItem
        viewHolder.bind(conversationItem)
    }

    private inner class ConversationViewHolder(
        private val binding: AvatarGroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var item: ShareConversationItem

        init {
            // Set up once when the holder is created; because it reads item at click time, a
            // reused holder always reports the conversation it was last bound to.
            binding.root.setDebouncedClickListener {
                onClickListener.invoke(item.conversation)
            }
        }

        fun bind(item: ShareConversationItem) {
            this.item = item
            val conversation = item.conversation
            AvatarGroups.bindConversation(binding.multiplyAvatarView, conversation)
            binding.titleText.text = conversation.displayTitle
        }
    }
}
