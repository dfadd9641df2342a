package com.ixbevex.addresspicker.presentation.addressinfo

import app.availability.LocationSelection
import com.ixbevex.coreentity.entity.geo.AddressPlace
import moxy.MvpView

interface AddressInfoView : MvpView {

    fun showNameRequiredError()

    fun showAddressPlace(addressPlace: AddressPlace)

    fun showState(state: InitViewData)

    fun setLoading(isLoading: Boolean)

    /**
     * The state the form opens with, one case for each mode.
     */
    sealed class InitViewData {

        // No case shown here extends this type.
        sealed class AddressPlaceData : InitViewData() {
            abstract val addressPlace: AddressPlace
        }

        // isDefaultChecked is always false when built by the presenter.
        data class NewFavoriteAddress(
            val addressPlace: AddressPlace,
            val freeAddressTypes: List<LocationSelection.SavedLocation.FavoriteType>,
            val isDefaultChecked: Boolean,
        ) : InitViewData()

        // Holds no free types, so the type choice is not filtered while editing.
        data class EditFavoriteAddress(
            val favoriteAddress: LocationSelection.SavedLocation.Favorite,
        ) : InitViewData()

        data class ConvertHistoryAddress(
            val addressPlace: AddressPlace,
            val freeAddressTypes: List<LocationSelection.SavedLocation.FavoriteType>,
            val isDefaultChecked: Boolean,
        ) : InitViewData()
    }
}
