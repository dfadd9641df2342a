package com.ixbevex.toyou.android.di.deeplinkprocess

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import javax.inject.Named

/**
 * What the deep link screen's graph (DeepLinkProcessComponent) takes from the application graph:
 * the presenter's collaborators that are not built per activity.
 */
interface DeepLinkProcessDependencies {

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCheckoutCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val catalogInteractor: CatalogInteractor

    val orderInteractor: OrderInteractor

    val appSessionInteractor: AppSessionInteractor

    val deliveryLocationsInteractor: DeliveryLocationsInteractor

    val emailVerificationInteractor: EmailVerificationInteractor

    val mobileSettingsInteractor: MobileSettingsInteractor

    val appInfo: AppInfo

    val appUpdateInteractor: AppUpdateInteractor

    val localeManager: LocaleManager

    val notificationManager: NotificationManager

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val resourceManager: ResourceManager

    val featureTogglesManager: FeatureTogglesManager
}
