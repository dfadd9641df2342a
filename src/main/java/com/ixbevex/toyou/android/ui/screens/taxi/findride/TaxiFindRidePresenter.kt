/*
 * Event contract for the find-ride screen: one view-created hook, a forwarded activity result, and
 * click handlers for payment, driver and support contact, map centering, drop-off, completion,
 * sharing, back and menu.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.findride

import android.content.Intent
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenter

interface TaxiFindRidePresenter : BaseTaxiPresenter {

    fun onViewCreated()

    fun onPaymentClick()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onDriverChatClick()

    fun onDriverCallClick()

    fun onSupportChatClick()

    fun onSupportCallClick()

    fun onCenterClick()

    fun onDropOffClick()

    fun onCompleteClick()

    fun onContactClick()

    fun onShareEtaClick()

    fun onBackClick()

    fun onMenuClick()

    fun checkIfOrderCompleted()
}
