/*
 * Declares what the ride-later presenter asks of its screen beyond the base taxi view: the
 * delivery time, either an estimated cost or a taxi tariff, and map bounds spanning both route
 * ends.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.ridelater

import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiView
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds

import org.joda.time.DateTime

interface TaxiRideLaterView : BaseTaxiView {

    fun showDeliveryTime(
        deliveryTime: DateTime?
    )

    /**
     * Only cost is non-null; the presenter passes an empty string when no amount is known.
     */
    fun showEstimateCost(
            cost: String,
            displayType: CostDisplayType?,
            discounted: String?,
            discount: String?
    )

    fun showTariff(
            fee: String?,
            ratePerKm: String?,
            discount: String?
    )

    fun showBounds(pickUpLL: LatLng, dropOffLL: LatLng, bounds: LatLngBounds)
}
