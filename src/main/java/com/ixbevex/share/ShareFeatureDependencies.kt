/*
 * Lists every object a host must provide before the share feature can be built.
 * ShareFeature.Dependencies extends this interface and is the only Dagger dependency of
 * ShareFeature.Component. Each property here therefore becomes a binding in that component's
 * graph, available to ShareFlowFragment, to the unsupported-file dialog and to whatever the
 * component's ChatShareFeature.Dependencies supertype needs. A host takes part by making the
 * component its ComponentOwner exposes implement ShareFeature.Dependencies; ShareFlowFragment
 * looks for it there.
 */
package com.ixbevex.share

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

/**
 * Dagger matches each property by its type, plus its qualifier where one is given; the order of
 * the properties has no meaning.
 */
interface ShareFeatureDependencies {
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val tabbyInteractor: TabbyInteractor
    val fileHelper: FileHelper
    val errorHandler: ErrorHandler
    val chatInteractor: ChatInteractor
    val notificationManager: NotificationManager
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val sessionInteractor: SessionInteractor
    val resourceManager: ResourceManager
    val appInfo: AppInfo
    val featureTogglesManager: FeatureTogglesManager
    val catalogInteractor: CatalogInteractor
    val localeManager: LocaleManager
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider
    /**
     * ShareFlowFragment injects this coordinator and uses it to send ShareFeature.Action values
     * (login, call support, support conversation, exit) back out to the host.
     */
    val shareFeatureCoordinator: FeatureCoordinator<ShareFeature.Action>
    val paymentInteractor: PaymentInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue:
        ObservableValue<AddCreditCard3dsResult>
    val faqInteractor: FaqInteractor
    val payNowService: PayNowService
    val phoneFormatter: PhoneFormatter
    val orderInteractor: OrderInteractor
    val contactInteractor: ContactInteractor
    val appUpdateInteractor: AppUpdateInteractor
}
