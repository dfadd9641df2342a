/*
 * Lists what the address details presenter can tell its screen: set it up once from one of four
 * starting states, swap in a newly picked address, flag a missing name and toggle loading.
 */
package com.ixbevex.addresspicker.presentation.addressinfo

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import moxy.MvpView

interface AddressInfoView : MvpView {

    fun initView(address: InitViewAddress)

    fun updateAddressPlace(place: AddressPlace)

    fun showNameError()

    fun showLoading(isShow: Boolean)

    /**
     * Each subclass matches one presenter mode, and only the new and converted states carry the
     * free favorite types to offer.
     */
    sealed class InitViewAddress {

        data class NewFavoriteAddress(
            val addressPlace: AddressPlace,
            val freeAddressTypes: List<DeliveryLocation.Defined.Type>,
        ) : InitViewAddress()

        data class EditFavoriteAddress(
            val favoriteAddress: DeliveryLocation.Defined.Favorite,
        ) : InitViewAddress()

        data class ConvertHistoryAddress(
            val addressPlace: AddressPlace,
            val freeAddressTypes: List<DeliveryLocation.Defined.Type>,
        ) : InitViewAddress()

        data class EditAddress(
            val addressPlace: AddressPlace,
        ) : InitViewAddress()
    }
}
