/*
 * Declares the set of objects that a chat conversation flow feature needs from whoever hosts it,
 * as read-only properties with no behaviour of their own. A host object implementing this
 * interface supplies each value, and a Dagger component that names the interface as a dependency
 * can inject each property's type into the feature's graph. Nothing here is built or cached, so
 * the implementer decides how long each instance lives and whether it is shared.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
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
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor

import javax.inject.Named

/**
 * Each property is a provision: Dagger calls the getter whenever the graph needs that type.
 * Removing a property makes any injection site of that type fail at compile time, and adding one
 * has no effect until something in the graph asks for it.
 */
interface ChatConversationFlowFeatureDependencies {
    /**
     * The Named qualifier sits on the getter because Dagger reads qualifiers from provision
     * methods. Injection sites must use exactly the same string, or they will not bind to this
     * value.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val catalogInteractor: CatalogInteractor
    val chatBotInteractor: ChatBotInteractor
    val chatConnectionErrorHandler: ChatConnectionErrorHandler
    /**
     * This coordinator is typed with the conversation flow's own Action class. That makes it a
     * different Dagger key from coordinators of other features, and it only receives actions of
     * that type.
     */
    val chatConversationFlowFeatureCoordinator: FeatureCoordinator<ChatConversationFlowFeature.Action>
    val chatErrorHandler: ChatErrorHandler
    val chatInteractor: ChatInteractor
    val contactInteractor: ContactInteractor
    val coreChatInteractor: CoreChatInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val errorHandler: ErrorHandler
    val faqInteractor: FaqInteractor
    val featureTogglesManager: FeatureTogglesManager
    val fileHelper: FileHelper
    val galleryInteractor: GalleryInteractor
    val geoInteractor: GeoInteractor
    val keyboardStatusRelay: KeyboardStatusRelay
    val localeManager: LocaleManager
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val locationInteractor: LocationInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val welleLorInteractor: WelleLorInteractor
    val orderInteractor: OrderInteractor
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val paymentInteractor: PaymentInteractor
    val phoneFormatter: PhoneFormatter
    val resourceManager: ResourceManager
    /**
     * It has no qualifier, so a single SchedulerProvider binding serves every consumer in the
     * graph.
     */
    val schedulerProvider: SchedulerProvider
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val tabbyInteractor: TabbyInteractor
    val uiLocalizator: UiLocalizator
    /**
     * The six wallet entries are separate types, so each must be supplied on its own. One object
     * can serve several of them only if it implements each of those types.
     */
    val walletInteractor: WalletInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
}
