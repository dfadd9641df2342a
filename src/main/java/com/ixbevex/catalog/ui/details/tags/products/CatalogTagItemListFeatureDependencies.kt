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

/**
 * Everything the host must supply to build this feature; it is kept separate from Dependencies so
 * other features can provide the same set.
 */
interface CatalogTagItemListFeatureDependencies {

    /**
     * Receives this feature's Actions such as opening a product or playing the add-to-cart
     * animation.
     */
    fun getCatalogTagItemListFeatureCoordinator(): FeatureCoordinator<CatalogTagItemListFeature.Action>

    fun getCatalogInteractor(): CatalogInteractor
    fun getShoppingCartInteractor(): ShoppingCartInteractor

    fun getNotificationManager(): NotificationManager

    fun getKeyboardStatusRelay(): KeyboardStatusRelay

    fun getLocaleManager(): LocaleManager

    fun getResourceManager(): ResourceManager

    fun getUiLocalizator(): UiLocalizator

    fun getErrorHandler(): ErrorHandler
}
