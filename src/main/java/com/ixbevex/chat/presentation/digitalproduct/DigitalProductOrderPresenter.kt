/*
 * Loads one digital order's details into the view and forwards taps on the order to the
 * coordinator, logging an analytics event for each. loadOrder is the only source of view states:
 * it shows LoadingState at once, then LoadedState or FailedState when the interactor returns.
 * currentOrderId and loadJob hold the order being loaded and its coroutine. A newer id cancels the
 * older request.
 */
package com.ixbevex.chat.presentation.digitalproduct

import com.ixbevex.analytics.Analytics
import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderView.DigitalProductOrderViewState.FailedState
import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderView.DigitalProductOrderViewState.LoadedState
import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderView.DigitalProductOrderViewState.LoadingState
import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.selsatec.TeldaNorResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import app.service3.TeldaNorInteractor
import tracking.tapCopyDigitalOrder
import tracking.tapShowMoreDigitalOrder

@InjectViewState
class DigitalProductOrderPresenter(
    private val teldaNorInteractor: TeldaNorInteractor,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : MvpPresenter<DigitalProductOrderView>() {

    private var loadJob: Job? = null
    private var currentOrderId: String? = null

    fun openVoucher(orderDetails: TeldaNorDetails) {
        // When there is no voucher or no activation code, nothing is sent to the coordinator, but
        // the analytics event is still logged.
        orderDetails.voucher?.activationCode?.let { code ->
            coordinator.execute(TeldaNorResult.Code(code))
        }
        Analytics.tapCopyDigitalOrder(orderDetails.order)
    }

    fun openTeldaNor(orderDetails: TeldaNorDetails) {
        coordinator.execute(TeldaNorResult.Details(orderDetails))
        Analytics.tapShowMoreDigitalOrder(orderDetails.order)
    }

    fun loadOrder(teldaNorId: String) {
        // A repeated call with the id already stored returns early, so the order is not loaded a
        // second time.
        if (currentOrderId == teldaNorId)
            return
        // Cancelling the previous job keeps an older, slower result from replacing the state shown
        // for the new id.
        loadJob?.cancel()
        loadJob = null
        currentOrderId = teldaNorId
        viewState.showState(LoadingState)
        loadJob = presenterScope.launch {
            teldaNorInteractor.getOrderDetails(teldaNorId).apply {
                onSuccess {
                    viewState.showState(LoadedState(it))
                    loadJob = null
                }
                onFailure {
                    viewState.showState(FailedState)
                    loadJob = null
                }
            }
        }
    }

}
