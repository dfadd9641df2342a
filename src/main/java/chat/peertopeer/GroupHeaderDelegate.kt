/*
 * Supplies the static header row of the list and forwards a debounced tap on it to
 * onCreateGroupListener; the listener is wired once, when the holder is created, so binding has
 * nothing to do.
 */
package chat.peertopeer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.setDebouncedClickListener
import app.conversation.injection.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class GroupHeaderDelegate(
    private val onCreateGroupListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Reference equality: only that exact HEADER instance matches, not an equal copy.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] === ActionModel.HEADER

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: List<Any>) {}

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_contactembl_header, parent, false)
        return GroupViewHolder(view)
    }

    private inner class GroupViewHolder(view: View): RecyclerView.ViewHolder(view) {
        init {
            view.setDebouncedClickListener { onCreateGroupListener() }
        }
    }
}
