package choosecountry.delegate

import app.di.providers.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreentity.entity.country.CountryCode
import com.bumptech.glide.Glide
import app.binding6.ItemBinding
import app.card.setDebouncedClickListener
import app.resources.DrawableIds
import app.resources.ResourceIds
import com.ixbevex.phoneeditor.ui.choosecountry.delegate.CountryItem

/**
 * Adapter delegate that shows CountryItem rows and reports a tapped row's CountryCode to
 * onCityClickListener.
 */
class CountryItemDelegate(
    private val onCityClickListener: Function1<CountryCode, Unit>
) : AdapterDelegate() {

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
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself; attaching here would add it to the parent twice.
        val binding = ItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    /**
     * This method indicates that this delegate is the right one for item at the position
     * [position] in [items].
     */
    protected fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CountryItem

    /**
     * This method binds the data for item at the position [position] to view holder class instance
     * [holder].
     */
    protected fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as CountryViewHolder)
        .bind((items[position] as CountryItem).countryCode)

    /**
     * Inner class so the click listener can reach onCityClickListener of the enclosing delegate.
     */
    private inner class CountryViewHolder(private val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Holds the last bound country; it stays null until bind runs, so a click before binding
        // does nothing.
        private var country: CountryCode? = null

        // The listener is set once per holder rather than per bind, and reads the current country
        // when clicked, so a recycled holder reports the country it now shows.
        init {
            itemView.setDebouncedClickListener {
                country?.let { country ->
                    onCityClickListener.invoke(country)
                }
            }
        }

        // The country is stored before the views are updated so the click listener and the
        // displayed row always match.
        fun bind(country: CountryCode) {
            this.country = country

            // The subtitle fills phonePrefixFormat with the country's phonePrefix.
            binding.titleView.text = country.name
            binding.subtitleView.text =
                itemView.context.getString(ResourceIds.phonePrefixFormat, country.phonePrefix)

            // A null or empty flagUrl falls back to the placeholder directly; setting an image in
            // both branches keeps a recycled view from showing the previous row's flag.
            if (country.flagUrl?.isNotEmpty() == true)
                Glide.with(itemView.context)
                    .load(country.flagUrl)
                    .b0(DrawableIds.flagPlaceholder)
                    .into(binding.imageView)
            else
                binding.imageView.setImageResource(DrawableIds.flagPlaceholder)
        }
    }
}
