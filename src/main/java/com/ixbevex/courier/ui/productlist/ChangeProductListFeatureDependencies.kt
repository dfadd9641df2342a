/*
 * Lists what the hosting component must provide for the product list feature.
 * ChangeProductListFeature.Dependencies extends this interface, and the Dagger Component declares
 * it as a dependency. Each property here is therefore read as a provision and can be injected into
 * the flow's graph.
 */
package com.ixbevex.courier.ui.productlist

import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.manager.UploadMediaManager
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor

interface ChangeProductListFeatureDependencies {

    val errorHandler: ErrorHandler

    /**
     * Receives the Save and Exit actions, which are how the flow reports its result to the host.
     */
    val changeProductListFeatureCoordinator:
            FeatureCoordinator<ChangeProductListFeature.Action>

    val notificationManager: NotificationManager

    val fileHelper: FileHelper

    val galleryInteractor: GalleryInteractor

    val uploadMediaManager: UploadMediaManager

    val keyboardStatusRelay: KeyboardStatusRelay

    val courierInteractor: CourierInteractor

    val customProductStorage: CustomProductStorage

    val mobileSettingsInteractor: MobileSettingsInteractor

    val resourceManager: ResourceManager

    val schedulerProvider: SchedulerProvider

    val uiLocalizator: UiLocalizator
}
