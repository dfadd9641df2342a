/*
 * Lists what the tag item list feature needs from its host: a coordinator for its Actions, plus
 * catalog, cart, notification, keyboard, locale, resource, localization and error services.
 * CatalogTagItemListFeature.Dependencies extends this interface, and the Component declares it as
 * a dependency, so each getter here becomes a binding in that graph.
 */
package com.ixbevex.catalog.ui.details.tags.products

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay

interface CatalogTagItemListFeatureDependencies {

    /**
     * Receives every CatalogTagItemListFeature.Action the feature emits.
     */
    val catalogTagItemListFeatureCoordinator: FeatureCoordinator<CatalogTagItemListFeature.Action>

    val catalogInteractor: CatalogInteractor
    val shoppingCartInteractor: ShoppingCartInteractor

    val notificationManager: NotificationManager

    val keyboardStatusRelay: KeyboardStatusRelay

    val localeManager: LocaleManager

    val resourceManager: ResourceManager

    val uiLocalizator: UiLocalizator

    val errorHandler: ErrorHandler
}
