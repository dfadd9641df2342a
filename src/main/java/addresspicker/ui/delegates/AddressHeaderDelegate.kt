/*
 * Shows a section heading in the address list. Rows holding an AddressHeaderItem are claimed by
 * isForViewType, get an inflated TextViewBinding and have the item's title written into its text
 * view. Unlike the sibling delegates, it extends the adapterdelegates4 AdapterDelegate directly
 * and registers no click handling, so headers are display-only.
 */
package addresspicker.ui.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.TextViewBinding

internal class AddressHeaderDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isAddressHeaderItem(items, position)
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
        val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressHeaderViewHolder(binding)
    }

    private fun isAddressHeaderItem(items: List<Any>, position: Int): Boolean = items[position] is AddressHeaderItem

    private fun bindItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Relies on the adapter pairing this holder type with the rows claimed above; a mismatch
        // throws ClassCastException.
        holder as AddressHeaderViewHolder
        val item = items[position] as AddressHeaderItem
        holder.bind(item)
    }

    private inner class AddressHeaderViewHolder(
        private val binding: TextViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AddressHeaderItem) {
            binding.text.text = item.title
        }
    }
}
