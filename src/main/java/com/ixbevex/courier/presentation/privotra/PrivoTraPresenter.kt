package com.ixbevex.courier.presentation.privotra

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.ui.privotra.PrivoTraFeature
import moxy.InjectViewState

/**
 * Courier type choice: get a delivery or send a parcel. A guest is sent to sign in first, with the
 * chosen type carried along.
 */
@InjectViewState
class PrivoTraPresenter(
    private val sessionInteractor: SessionInteractor,
    private val coordinator: FeatureCoordinator<PrivoTraFeature.Action>
) : RxMvpPresenter<PrivoTraView>() {

    fun onGetDeliveryClick() {
        openCourier(CourierType.GET_DELIVER)
    }

    fun onSendParcelClick() {
        openCourier(CourierType.SEND_PARCEL)
    }

    fun onBackClick() {
        coordinator.execute(PrivoTraFeature.Action.Exit())
    }

    private fun openCourier(courierType: CourierType) {
        coordinator.execute(
            if (sessionInteractor.getSessionModeValue() == SessionMode.AUTHORIZED) {
                PrivoTraFeature.Action.PrivoTra(courierType)
            } else {
                PrivoTraFeature.Action.OpenLoginAndPrivoTra(courierType)
            }
        )
    }
}
