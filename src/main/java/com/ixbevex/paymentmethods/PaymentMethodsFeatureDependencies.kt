/*
 * Lists the services the payment-methods feature takes from its host.
 * PaymentMethodsFeature.Dependencies extends this interface, so a host must supply every property
 * here plus the named 3DS result value.
 */
package com.ixbevex.paymentmethods

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

interface PaymentMethodsFeatureDependencies {

    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val resourceManager: ResourceManager
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    val paymentInteractor: PaymentInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val featureTogglesManager: FeatureTogglesManager
    val tabbyInteractor: TabbyInteractor
    val notificationManager: NotificationManager
    /**
     * Receives PaymentMethodsFeature.Action values such as a selected payment method, top-up,
     * Tabby or exit.
     */
    val paymentMethodsFeatureCoordinator: FeatureCoordinator<PaymentMethodsFeature.Action>
}
