package com.ixbevex.courier.presentation.mainflow

import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.manager.UploadMediaManager
import moxy.InjectViewState

/**
 * Lives as long as the courier flow: carries the media upload statuses into the stored custom
 * products, and cancels the uploads still running when the flow is left.
 */
@InjectViewState
class CourierFlowPresenter(
    private val uploadMediaManager: UploadMediaManager,
    private val customProductStorage: CustomProductStorage
) : RxMvpPresenter<CourierFlowView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        uploadMediaManager.getUploadMediaStatuses()
            .subscribe { status ->
                customProductStorage.updateCustomProduct(
                    CustomProductStorage.CustomProductChange.MediaStatusChange(status.productId, status.item)
                )
            }
            .disposeOnDestroy()
    }

    override fun onDestroy() {
        uploadMediaManager.cancelAll()
        super.onDestroy()
    }
}
