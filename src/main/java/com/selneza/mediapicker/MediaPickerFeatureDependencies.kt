/*
 * Lists the services the media picker feature takes from its host. The component reaches them
 * through MediaPickerFeature.Dependencies, and each one is a read-only property that the host must
 * supply.
 */
package com.selneza.mediapicker

import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor

interface MediaPickerFeatureDependencies {

    val fileHelper: FileHelper

    val resourceManager: ResourceManager

    val galleryInteractor: GalleryInteractor

    val errorHandler: ErrorHandler

    val uiLocalizator: UiLocalizator

    val notificationManager: NotificationManager

    /**
     * This coordinator is typed to the feature's own actions, SelectImages and Exit, which is how
     * results leave the feature.
     */
    val mediaPickerFeatureCoordinator: FeatureCoordinator<MediaPickerFeature.Action>
}
