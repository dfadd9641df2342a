/*
 * Screen contract for finding a taxi ride, driven by its presenter. It moves the map camera,
 * switches between the searching and content states, shows the accepted driver and their contacts,
 * and shows the count of invited drivers. It also renders routes, comment, drop-off, order actions
 * and payment and cost details.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.findride

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiView
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds

interface TaxiFindRideView : BaseTaxiView {

    /**
     * Positions the camera without animation, using bounds when they are given and otherwise the
     * center point.
     */
    fun initBoundsOrCenter(center: LatLng, bounds: LatLngBounds?)

    fun animateToBoundsOrCenter(center: LatLng, bounds: LatLngBounds?)

    fun showAcceptedDriver(driver: Driver, localeManager: LocaleManager)

    fun showDriverContacts()

    fun showInvitedDriversCount(count: Int)

    fun showFindingDriver()

    fun showContent()

    fun showChatUpdateRequired(versionInfo: VersionInfo)

    /**
     * Each inner list is one route polyline, unlike the single route taken by showRoute.
     */
    fun showRoutes(routes: List<List<LatLng>>)

    fun showComment(comment: String)

    fun showDropOff(address: String)

    fun showOrderActions(cancellable: Boolean, supportChannels: SupportChannels)

    /**
     * Both flags default to true, so a bare showCancel() shows an enabled cancel control.
     */
    fun showCancel(visible: Boolean = true, enabled: Boolean = true)

    fun changeShareStatus(isEnabled: Boolean)

    fun showSelectedPayment(payment: PaymentMethod)

    /**
     * The discounted price and discount label are nullable because an estimate may carry no
     * discount.
     */
    fun showEstimateCost(cost: String, displayType: CostDisplayType?, discounted: String?, discount: String?)

    fun showTariff(fee: String?, ratePerKm: String?, discount: String?)
}
