package com.ixbevex.addresspicker.presentation.mappicker

import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import app.availability.LocationSelection
import app.availability.WelleLorState
import autocomplete.AddressPrediction
import moxy.MvpView

interface MapPickerView : MvpView {

    fun showDeliveryAddress(result: WelleLorState, animate: Boolean)

    fun showLocationResult(locationResult: LocationResult)

    fun showAddressText(text: String)

    fun showAddressSuggestions(items: List<AddressSuggestion>)

    fun setSearchEnabled(enabled: Boolean)

    fun hideSuggestions()

    fun hideKeyboard()

    fun setRefreshing(refreshing: Boolean)

    /**
     * notifyOnGpsSuccess tells the view whether a successful settings resolution should be
     * reported back.
     */
    fun resolveLocationSettings(exception: ResolvableApiException, notifyOnGpsSuccess: Boolean)

    fun showGpsDisabled()

    fun setInputEnabled(enabled: Boolean)

    fun setMapGesturesEnabled(enabled: Boolean)

    fun setNavigationEnabled(enabled: Boolean)

    fun moveToCurrentLocation()

    fun setMyLocationButtonEnabled(enabled: Boolean)

    fun setConfirmButtonEnabled(enabled: Boolean)

    fun setSaveButtonEnabled(enabled: Boolean)

    fun showEmptyState()

    fun showNoResults()

    fun showNetworkError()

    fun showSearchResults()

    fun setLoadingVisible(visible: Boolean)

    fun hideMapLoading()

    fun hideLoading()

    fun showWelleLor(welleLor: WelleLor)

    /**
     * Every result carries one Location, read through getLocation regardless of subtype.
     */
    sealed class LocationResult(private val location: Location) {

        fun getLocation(): Location {
            return location
        }

        // The location is taken from the saved selection's address place, so it always matches
        // that saved address.
        class DeliveryLocation(val deliveryLocation: LocationSelection.SavedLocation) :
            LocationResult(deliveryLocation.addressPlace.location)

        class CurrentLocation(location: Location) :
            LocationResult(location)

        class SelectedLocation(location: Location) :
            LocationResult(location)

    }

    /**
     * Location is nullable, so a suggestion may have no coordinates yet and callers must handle
     * null.
     */
    data class AddressSuggestion(
        val addressPrediction: AddressPrediction,
        val location: Location?
    )

}
