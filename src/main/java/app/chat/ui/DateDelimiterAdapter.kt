/*
 * Renders ItemDateDelimiter entries in a mixed RecyclerView list as a single date text row.
 * isForViewType claims the positions that hold that type, and onCreateViewHolder inflates the row.
 * onBindViewHolder then casts the item and the holder back before setting the text. Both casts
 * assume only positions accepted by isForViewType reach this delegate.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.coreui.databinding.ItemDateDelimiterBinding
import app.di.providers.AdapterDelegate

internal class DateDelimiterAdapter : AdapterDelegate() {

    private class DateDelimiterViewHolder(private val binding: ItemDateDelimiterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: ItemDateDelimiter) {
            binding.dateText.text = item.formattedDate
        }
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is ItemDateDelimiter

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind sets the text again in full.
        val item = items[position] as ItemDateDelimiter
        (holder as DateDelimiterViewHolder).bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing the parent with attachToParent false gives correct layout params, while the
        // RecyclerView adds the view itself.
        val itemBinding = ItemDateDelimiterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DateDelimiterViewHolder(itemBinding)
    }
}
