/*
 * Feeds a RecyclerView of address rows. showLoading and showAddressList build flat lists of item
 * objects and assign them to items, and the async differ compares each list with the previous one
 * through the callback below. Each item is drawn by whichever delegate registered in init accepts
 * its runtime type, and row clicks come back out through the constructor listeners as
 * DeliveryLocation.Defined values.
 */
package com.ixbevex.addresspicker.ui.addresslist

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.addresspicker.ui.delegates.AddAddressAdapterDelegate
import addresspicker.ui.delegates.AddAddressItem
import com.ixbevex.addresspicker.ui.delegates.AddressDelegate
import com.ixbevex.addresspicker.ui.delegates.AddressHeaderAdapterDelegate
import addresspicker.ui.delegates.AddressHeaderItem
import com.ixbevex.addresspicker.ui.delegates.AddressItem
import com.ixbevex.addresspicker.ui.delegates.AddressLoadingDelegate
import com.ixbevex.addresspicker.ui.delegates.AddressLoadingItem
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class AddressListAdapter(
    private val resourceManager: ResourceManager,
    private val onAddAddressClickListener: () -> Unit,
    private val onAddressClickListener: (DeliveryLocation.Defined) -> Unit,
    private val onAddressLongClickListener: (DeliveryLocation.Defined) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * Any two add items, or any two loading items, count as the same row whatever their
         * fields. Headers and addresses use their own identity checks, and items of different
         * types never match.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is AddAddressItem && newItem is AddAddressItem -> true
                oldItem is AddressLoadingItem && newItem is AddressLoadingItem -> true
                oldItem is AddressHeaderItem && newItem is AddressHeaderItem ->
                    oldItem.isSameTitle(newItem)
                oldItem is AddressItem && newItem is AddressItem ->
                    oldItem.isSame(newItem)
                else -> false
            }
        }

        /**
         * Uses the item classes' equals to decide whether a matching row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        /**
         * A non-null payload marks the change as partial, so the item animator can reuse the
         * existing holder instead of cross-fading it. The delegates ignore the payload and rebind
         * fully.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any {
            return Any()
        }
    }
) {

    init {
        delegatesManager.addDelegate(AddAddressAdapterDelegate(onAddAddressClickListener))
        delegatesManager.addDelegate(AddressHeaderAdapterDelegate())
        // showAddressList only builds AddressItem.Common rows, so these casts hold for lists this
        // adapter creates.
        delegatesManager.addDelegate(
            AddressDelegate(
                { onAddressClickListener((it as AddressItem.Common).deliveryLocation) },
                { onAddressLongClickListener((it as AddressItem.Common).deliveryLocation) }
            )
        )
        delegatesManager.addDelegate(AddressLoadingDelegate())
    }

    fun showLoading() {
        items = listOf(
            AddressLoadingItem
        )
    }

    // Current area first, then the other areas sorted by name, then addresses outside all areas.
    fun showAddressList(
        currentWelleLorId: String,
        deliveryLocationsList: List<DeliveryLocations.Authorized>
    ) {
        // Example: with current id "x" and inputs A (id x), B (name "b"), C (name "a") and D (out
        // of all areas), the result is the add row, then the groups of A, C, B, and last D under
        // the off-the-area title.
        val otherAreas = mutableListOf<DeliveryLocations.Authorized>()
        var currentLocations: DeliveryLocations.Authorized? = null
        var offTheAreaLocations: DeliveryLocations.Authorized? = null

        deliveryLocationsList.forEach {
            when {
                // The id match is tested first, so a list that matches and is also out of all
                // areas is shown as current. If several lists fall into the same slot, the last
                // one wins.
                it.welleLorId == currentWelleLorId -> {
                    currentLocations = it
                }
                it.isOutOfAllAreas -> {
                    offTheAreaLocations = it
                }
                else -> {
                    otherAreas.add(it)
                }
            }
        }

        if (otherAreas.size > 1) otherAreas.sortBy {
            it.welleLorName
        }

        val addressList = mutableListOf<Any>()
        addressList.add(
            AddAddressItem(text = resourceManager.getString(R.string.more_addresses_add_new_address))
        )

        currentLocations?.let {
            // welleLorName must be non-null for the current area and every other area. Only the
            // off-the-area group takes its title from a string resource.
            addressList.addAll(createGroup(it, welleLorName = currentLocations!!.welleLorName!!))
        }

        otherAreas.forEach {
            val welleLorName = it.welleLorName!!
            addressList.addAll(createGroup(it, welleLorName))
        }

        offTheAreaLocations?.let {
            addressList.addAll(
                createGroup(
                    it,
                    resourceManager.getString(R.string.common_address_addresses_off_the_area)
                )
            )
        }

        // A new list is assigned each time, and the differ compares it with the previous one
        // asynchronously.
        items = addressList
    }

    private fun createGroup(
        locations: DeliveryLocations.Authorized,
        welleLorName: String
    ): List<Any> {

        val group = mutableListOf<Any>()
        // Each section is added only when it is non-empty, so an area with no favourites and no
        // history adds no rows. Favourites go under the area name, history under the shared
        // history title.
        if (locations.favoriteLocations.isNotEmpty()) {
            group.add(AddressHeaderItem(title = welleLorName))
            group.addAll(locations.favoriteLocations.map { AddressItem.Common(it, null) })
        }

        if (locations.historyLocations.isNotEmpty()) {
            group.add(AddressHeaderItem(title = resourceManager.getString(R.string.common_address_selector_history)))
            group.addAll(locations.historyLocations.map { AddressItem.Common(it, null) })
        }
        return group
    }
}
