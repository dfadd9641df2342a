/*
 * Lists what the host must provide to build the chat-share flow; Dagger reads each property as a
 * provision method of the component dependency. It holds every property of
 * ChatShareListFeature.Dependencies except chatShareListFeatureCoordinator, which
 * ChatShareFeatureCoordinatorModule supplies instead, plus this flow's own
 * chatShareFeatureCoordinator. For example, appInfo through phoneFormatter cover the seven extras
 * that ChatShareListFeature.Dependencies adds, and the wallet-to-payNowService block mirrors
 * ChatShareListFeatureDependencies one for one.
 */
package com.ixbevex.chatshare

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

interface ChatShareFeatureDependencies {
    val appInfo: AppInfo
    /**
     * This is the flow's only way out: Actions from ChatShareFeature are sent here, while the
     * child features' coordinators come from the coordinator module instead.
     */
    val chatShareFeatureCoordinator: FeatureCoordinator<ChatShareFeature.Action>
    val appUpdateInteractor: AppUpdateInteractor
    /**
     * From here through payNowService, each property has the same name and type as one in
     * ChatShareListFeatureDependencies; renaming or retyping one on either side breaks the child
     * graph.
     */
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val sessionInteractor: SessionInteractor
    val notificationManager: NotificationManager
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val orderInteractor: OrderInteractor
    val featureTogglesManager: FeatureTogglesManager
    /**
     * contactInteractor, chatInteractor, catalogInteractor, fileHelper and phoneFormatter,
     * together with appInfo and appUpdateInteractor, meet the extra properties that
     * ChatShareListFeature.Dependencies declares.
     */
    val contactInteractor: ContactInteractor
    val chatInteractor: ChatInteractor
    val catalogInteractor: CatalogInteractor
    val fileHelper: FileHelper
    val localeManager: LocaleManager
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider
    val phoneFormatter: PhoneFormatter
    val faqInteractor: FaqInteractor
    val payNowService: PayNowService
    /**
     * The qualifier is put on the getter because that is where Dagger reads a provision method, so
     * the host must bind this ObservableValue under exactly this name, matching the one in
     * ChatShareListFeatureDependencies.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
