/*
 * Renders saved delivery locations as selectable rows. isForViewType claims AddressItem positions,
 * onCreateViewHolder inflates a RadioItemBinding, and the holder fills the icon, label, address
 * title and radio state from the item. Favorite locations get a type-specific icon and a label;
 * history locations get a fixed icon and no label. Click and long click both hand the currently
 * bound AddressItem back to the constructor callbacks, so the holder must be bound before either
 * can fire.
 */
package addresspicker.ui.delegates

import app.di.providers.AdapterDelegate
import addresspicker.ui.delegates.AddressItem.Common
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.availability.LocationSelection.SavedLocation.Favorite as FavoriteLocation
import app.availability.LocationSelection.SavedLocation.FavoriteType
import app.availability.LocationSelection.SavedLocation.History as HistoryLocation
import app.card.setDebouncedClickListener
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.binding4.RadioItemBinding

internal class AddressDelegate(
    private val onAddressClickListener: (AddressItem) -> Unit,
    private val onAddressLongClickListener: (AddressItem) -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isAddressItem(items, position)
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
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    private fun isAddressItem(items: List<Any>, position: Int): Boolean = items[position] is AddressItem

    private fun bindItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        holder as AddressViewHolder
        val item = items[position] as AddressItem
        holder.bind(item)
    }

    private inner class AddressViewHolder(
        private val binding: RadioItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on every bind so a recycled holder reports the row it currently shows; reading
         * it before the first bind throws UninitializedPropertyAccessException.
         */
        private lateinit var addressItem: AddressItem
        private val resources = binding.root.resources

        init {
            binding.root.setDebouncedClickListener(onClick = ::onItemClick)
            binding.root.setOnLongClickListener(::onItemLongClick)
        }

        private fun onItemClick(view: View) {
            onAddressClickListener(addressItem)
        }

        private fun onItemLongClick(view: View): Boolean {
            onAddressLongClickListener(addressItem)
            // Returning true consumes the long press, so Android does not also deliver a regular
            // click for the same gesture.
            return true
        }

        /**
         * HOME and WORK take fixed string resources as their label, while OTHER shows the
         * favorite's own name; both when expressions must cover every FavoriteType, or the code no
         * longer compiles when an entry is added.
         */
        private fun bindLabeledLocation(location: FavoriteLocation, isSelected: Boolean?) {
            val iconRes = when (location.type) {
                FavoriteType.HOME  -> DrawableIds.addressIcon
                FavoriteType.WORK  -> DrawableIds.briefcaseIcon
                FavoriteType.OTHER -> DrawableIds.addressFavoriteIcon
            }
            val label = when (location.type) {
                FavoriteType.HOME  -> resources.getString(ResourceIds.homeLabel)
                FavoriteType.WORK  -> resources.getString(ResourceIds.workLabel)
                FavoriteType.OTHER -> location.name
            }

            binding.iconView.setImageResource(iconRes)
            binding.nameTextView.isVisible = true
            binding.nameTextView.text = label
            binding.titleView.text = location.addressPlace.displayName()

            // isSelected is tri-state: null hides the radio button, true shows it checked and
            // false shows it unchecked; for example, null gives isVisible false and isChecked
            // false.
            binding.radioButton.isVisible = isSelected != null
            binding.radioButton.isChecked = isSelected ?: false
        }

        private fun bindUnlabeledLocation(location: HistoryLocation, isSelected: Boolean?) {
            binding.iconView.setImageResource(DrawableIds.shoppingCartLoginIcon)
            // The name line is hidden here and made visible again in bindLabeledLocation, so a
            // recycled holder that switches between the two location kinds shows the right layout.
            binding.nameTextView.isGone = true
            binding.titleView.text = location.addressPlace.displayName()

            binding.radioButton.isVisible = isSelected != null
            binding.radioButton.isChecked = isSelected ?: false
        }

        fun bind(item: AddressItem) {
            addressItem = item

            // Common is the only AddressItem subtype, so this when is exhaustive; a SavedLocation
            // other than Favorite or History ends in an IllegalStateException.
            return when (item) {
                is Common -> {
                    when (val location = item.deliveryLocation) {
                        is FavoriteLocation -> bindLabeledLocation(location, item.isSelected)
                        is HistoryLocation  -> bindUnlabeledLocation(location, item.isSelected)
                        else                -> error("Unexpected state")
                    }
                }
            }
        }
    }
}
