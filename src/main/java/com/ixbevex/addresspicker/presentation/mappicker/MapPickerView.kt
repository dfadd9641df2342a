package com.ixbevex.addresspicker.presentation.mappicker

import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.AddressPrediction
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import moxy.MvpView

interface MapPickerView : MvpView {

    fun showSearchProgress(show: Boolean)

    fun showSearchResult(addresses: List<AddressSuggestion>)

    fun moveToAddressPlace(addressPlaceResult: AddressPlaceResult)

    fun showWelleLor(welleLor: WelleLor)

    /**
     * needReactOnTunedOffLocationService tells the view whether a successful settings resolution
     * should be reported back.
     */
    fun showLocationServiceRequired(
        exception: ResolvableApiException,
        needReactOnTunedOffLocationService: Boolean,
    )

    fun showGoToSystemSetting()

    fun hideGoToSystemSettings()

    fun refreshMyLocationAvailability()

    fun refreshPreciseLocationButtonVisibility()

    fun requestLocationPermission()

    fun showPreciseLocationTurnOnWarning()

    fun hidePreciseLocationTurnOnWarning()

    fun setSelectButtonEnabled(enabled: Boolean)

    fun setSaveToFavoritesSwitchEnabled(enabled: Boolean)

    fun setMyLocationButtonEnabled(enabled: Boolean)

    fun setOutOfWelleLor(out: Boolean)

    fun showOutOfWelleLorMessage()

    fun showDataLoading(isLoad: Boolean)

    fun showDetectingAddressProgress(isShow: Boolean)

    fun showUserAddresses(deliveryLocations: DeliveryLocations)

    fun showNetworkError()

    fun showServerError()

    fun showLocationDetecting(isShow: Boolean)

    /**
     * The place under the pin. moveCamera is false when the map itself was moved to it, so only
     * the address text changes; true when the place was picked from the list or the device.
     */
    data class AddressPlaceResult(
        val addressPlace: AddressPlace,
        val moveCamera: Boolean
    )

    /**
     * Location is nullable, so a suggestion may have no coordinates yet and callers must handle
     * null.
     */
    data class AddressSuggestion(
        val addressPrediction: AddressPrediction,
        val location: Location?
    )

}
