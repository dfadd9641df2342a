/*
 * Lists the services the host must supply. DamagedItemsFeature.Dependencies extends it, and the
 * component takes it as a Dagger component dependency, so each property becomes an injectable
 * binding.
 */
package com.ixbevex.chat

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor

interface DamagedItemsFeatureDependencies {
    val galleryInteractor: GalleryInteractor
    val fileHelper: FileHelper
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    /**
     * The Boolean and String bindings have no qualifier and are matched by type alone. Any
     * unqualified Boolean or String injected in the feature resolves to these values.
     */
    val boolean: Boolean
    val chatInteractor: ChatInteractor
    val resourceManager: ResourceManager
    val notificationManager: NotificationManager
    val damagedItemsFeatureCoordinator: FeatureCoordinator<DamagedItemsFeature.Action>
    val string: String
}
