/*
 * Lists what the custom product list needs from its host: the action coordinator, product storage,
 * a stream of selected media, the media uploader, error handling and schedulers.
 */
package com.ixbevex.courier.ui.productlist.customproductlist

import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.courier.entity.product.SelectedProductMedia
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.manager.UploadMediaManager
import io.reactivex.Observable

interface CustomProductListFeatureDependencies {

    val customProductListFeatureCoordinator: FeatureCoordinator<CustomProductListFeature.Action>

    val customProductStorage: CustomProductStorage

    /**
     * CustomProductListFeature.Dependencies calls its media stream mediaItemsObservable, so a
     * class implementing both interfaces must provide both properties.
     */
    val selectedProductMediaObservable: Observable<SelectedProductMedia>

    val uploadMediaManager: UploadMediaManager

    val errorHandler: ErrorHandler

    val schedulerProvider: SchedulerProvider
}
