package choosecountry.delegate

import app.di.providers.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding6.TextBinding

/**
 * Adapter delegate that shows CountryHeaderItem rows as a single text view; header rows take no
 * clicks.
 */
class CountryHeaderDelegate : AdapterDelegate() {

    /**
     * This method indicates that this delegate is the right one for item at the position
     * [position] in [items].
     */
    override fun isForViewType(items: Any, position: Int): Boolean =
        isForViewType(@Suppress("UNCHECKED_CAST") (items as List<Any>), position)

    /**
     * This method binds the data for item at the position [position] to view holder class instance
     * [holder].
     */
    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = onBindViewHolder(
        @Suppress("UNCHECKED_CAST") (items as List<Any>),
        position,
        holder,
        payloads
    )

    /**
     * This method creates new view holder class which should be bound later to the data of the
     * item. It can do: inflate the view, find subviews, set listeners, etc.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding: TextBinding = TextBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    /**
     * This method indicates that this delegate is the right one for item at the position
     * [position] in [items].
     */
    protected fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CountryHeaderItem

    /**
     * This method binds the data for item at the position [position] to view holder class instance
     * [holder].
     */
    protected fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as HeaderViewHolder)
        .bind(items[position] as CountryHeaderItem)

    /**
     * The root of TextBinding is a text view, so the header title is set on it directly.
     */
    private inner class HeaderViewHolder(private val binding: TextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Only the title text changes per item, so a recycled holder just needs its text replaced.
        fun bind(text: CountryHeaderItem) {
            binding.root.text = text.headerTitle
        }
    }
}
