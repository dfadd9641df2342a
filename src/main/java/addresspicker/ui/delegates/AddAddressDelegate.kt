/*
 * Renders the single "add address" row of a delegate-based address list. The adapter asks
 * isForViewType which rows hold an AddAddressItem, inflates an ImageTextBinding for them and binds
 * the item's text as the title. A tap anywhere on the row calls the constructor's onClickListener,
 * which receives no row data, so the caller decides what adding means.
 */
package addresspicker.ui.delegates

import app.di.providers.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.setDebouncedClickListener
import app.ui.binding4.ImageTextBinding

internal class AddAddressDelegate(
    private val onClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isAddAddressItem(items, position)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        bindItem(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddAddressViewHolder(binding)
    }

    private fun isAddAddressItem(items: List<Any>, position: Int): Boolean = items[position] is AddAddressItem

    private fun bindItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // The cast holds because the adapter binds only holders that this delegate created for
        // rows it claimed in isForViewType; any other pairing throws ClassCastException.
        holder as AddAddressViewHolder
        val item = items[position] as AddAddressItem
        holder.bind(item)
    }

    private inner class AddAddressViewHolder(
        private val binding: ImageTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once per holder rather than in bind, so recycled holders keep
         * it without re-registering.
         */
        init {
            binding.root.setDebouncedClickListener(onClick = ::onRootClick)
        }

        private fun onRootClick(view: View) {
            onClickListener()
        }

        fun bind(item: AddAddressItem) {
            binding.title.text = item.text
        }
    }
}
