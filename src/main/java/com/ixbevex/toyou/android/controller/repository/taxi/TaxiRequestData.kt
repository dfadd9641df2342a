/*
 * Mutable Serializable holder for the options of a taxi request, which screens set field by field.
 */
package com.ixbevex.toyou.android.controller.repository.taxi

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.universalmap.entity.LatLng
import java.io.Serializable

class TaxiRequestData(
        var selectedType: TaxiServiceType? = null,
        var selectedLocation: Location? = null,
        var pickUp: AddressPlace? = null,
        var dropOff: AddressPlace? = null,
        var payment: PaymentMethod? = null,
        var paymentParts: List<PaymentPart> = listOf(),
        var comment: String? = null,
        var useToYouCredits: Boolean = false,
        var isCashAvailable: Boolean = false
) : Serializable  {

    /**
     * Left out of Java serialization, so its value is not carried across a serialize and
     * deserialize round trip.
     */
    @Transient
    var route: List<LatLng> = listOf()

    /**
     * Keeps selectedType, selectedLocation, pickUp and paymentParts, so the next request starts
     * from the same service type and pickup point.
     */
    fun clear() {
        dropOff = null
        payment = null
        route = listOf()
        comment = null
        useToYouCredits = false
        isCashAvailable = false
    }
}
