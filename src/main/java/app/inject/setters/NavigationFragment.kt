/*
 * Hosts a nested navigation flow whose start screen is chosen from a parcelled Args value. It
 * builds each screen's fragment from a string key and turns the actions those screens emit into
 * calls on navigationHelper. newInstance stores the Args in the arguments bundle under "args", and
 * ArgsDelegate reads it back under the same key whenever args is accessed. initialScreen and
 * routerData both switch on that Args, and createFragment maps a key to a feature's fragment
 * factory, falling back to args when no data is passed. Screen results arrive in onCommand, which
 * dispatches by action type to one private handler per feature, each turning an action case into a
 * navigation call.
 */
package app.inject.setters

import sellalia.SellaLia
import sellalia.SellaLia.PickerAction
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cart.component.ScreenHost
import app.changeemail.ChangeEmailNavigation
import choosecity.CartContract
import com.ixbevex.chatconversationflow.ui.ChatConversationFlowFeature
import com.ixbevex.compoundorders.CompoundOrdersFeature
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.di5.AppComponent
import com.ixbevex.navigationflow.NavigationFlowFeature
import com.ixbevex.navigationflow.NavigationFlowFeature.Args
import app.injection.router.OrderLoadFeature
import app.injection.router.OrderLoadFeature.OrderLoadDestination
import app.core.viewmodel.BaseComponentActivity
import componentholder.AddressParcel
import app.resources4.CourierFlowModule
import app.resources4.CourierFlowModule.CourierAction
import delegates.ValueWrapper
import app.checkout.contract.ProductScreens
import app.checkout.contract.ProductScreens.CheckoutAction
import app.di.components.FaqNavigator
import app.confirmation.FaqTopicAction
import coordinator.ProductListView
import app.ui.NavContainerFragment
import fullscreen.initFullScreen
import kotlin.properties.ReadWriteProperty
import app.component6.LoyaltyNavigator
import app.component6.LoyaltyNavigator.LoyaltyFlow
import navigationrouting.Delivery
import app.flow.FlowResult
import app.flow.NavigationCommand
import navigationrouting.toNavigationCommand
import app.di16.OrderMapFeature
import orders.OrderKind
import app.order5.OrderParcel
import app.orders.MediaModel
import app.order5.OrdersTabData
import app.orders.OrdersTabStatus
import app.di14.ScreenFactory
import app.di14.ScreenFactory.ProductAction
import app.coordinator2.FragmentComponentFactory
import app.chatshare.ShareFragmentFactory
import app.chatshare.ShareFragmentFactory.ShareAction
import subscriptions.flow.SubscriptionsFlowScreens
import subscriptions.flow.TopUpNavigation
import subscriptions.flow.TopUpNavigation.TopUpAction
import rateorder.WalletFeature

/**
 * The NavContainerFragment overrides below supply the start screen, its data and the fragment for
 * each key, and screen actions come back in through onCommand.
 */
class NavigationFragment : NavContainerFragment() {
    /**
     * Backing lazy for navViewModel, built in init with the androidx viewModels delegate. The
     * factory in createViewModel therefore runs only on the first read of value, and only when
     * this fragment's ViewModelStore holds no instance yet, so it does not run again after a
     * configuration change.
     */
    private val viewModelLazy: Lazy<NavigationFlowFeature.OrderFlowScreen>
    /**
     * Target of every navigation call in the handlers and of the action-command branch of
     * initialScreen. Nothing in this class assigns it, so it must be set before those run; reading
     * a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navigationHelper: ScreenNavigator
    /**
     * Set in init to a ValueWrapper around ArgsDelegate("args", null). The args getter reads
     * through it on each access, so its key must equal the one newInstance writes.
     */
    private val argsDelegate: ReadWriteProperty<Fragment, Args>

    /**
     * Returns the same object as ciceroneHost, which is the view model, so calling it also creates
     * the view model if it does not exist yet.
     */
    override fun provide(): Any? = ciceroneHost

    private val args: Args
        get() = argsDelegate.getValue(this, NavigationFragment::args)

    private val navViewModel: NavigationFlowFeature.OrderFlowScreen
        get() = viewModelLazy.value

    /**
     * The flow's host is the view model itself, which compiles only because OrderFlowScreen is a
     * BaseComponentActivity.
     */
    override val ciceroneHost: BaseComponentActivity
        get() = navViewModel

    /**
     * Data for the start screen. For Navigate it converts the command and returns the screen
     * command's args; an action command throws IllegalStateException here, whereas initialScreen
     * runs that same case instead of failing. Share yields only its action, and every other Args
     * is returned whole, the same type createFragment casts to for keys like faq_screen or
     * choose_city_screen.
     */
    override val routerData: Any?
        get() = when (val current = args) {
            is Args.Navigate -> when (val cmd = current.command.toNavigationCommand()) {
                is NavigationCommand.ScreenCommand -> cmd.args
                is NavigationCommand.ActionCommand -> error("Unexpected state: $current")
            }
            is Args.Share -> current.action
            else -> current
        }

    /**
     * Chooses the start screen key from the Args subtype. The when has no else branch, so a new
     * Args subtype forces a branch here, and its key then also needs a branch in createFragment,
     * where an unknown key throws. Several subtypes share one key: all five top-up cases map to
     * top_up_screen and are told apart again inside createFragment.
     */
    override val initialScreen: String?
        get() = when (val current = args) {
            is Args.Navigate -> when (val cmd = current.command.toNavigationCommand()) {
                is NavigationCommand.ScreenCommand -> cmd.screenId
                is NavigationCommand.ActionCommand -> {
                    // The command is an action rather than a screen: run it and show no initial screen
                    navigationHelper.showOrder(current.command)
                    // showOrder receives the unconverted current.command, and the getter then
                    // yields no key at all.
                    null
                }
            }
            is Args.Loyalty -> "loyalty_screen"
            is Args.Referral -> "referral_screen"
            is Args.Subscription, is Args.NewSubscription, is Args.PaymentRequest,
            is Args.SubscriptionSource, is Args.SubscriptionFromSource -> "subscriptions_screen"
            is Args.TopUpById, is Args.TopUpCatalog, is Args.TopUpFailed,
            is Args.TopUpBalance, is Args.TopUpError -> "top_up_screen"
            is Args.WalletTransactions -> "wallet_transactions_screen"
            is Args.Share -> "share_screen"
            is Args.Cart -> "cart_screen"
            is Args.Courier -> "courier_screen"
            is Args.OpenProduct -> "product_details_screen"
            is Args.OpenFaq -> "faq_screen"
            is Args.SelectDeliveryAddress -> "select_delivery_address_screen"
            is Args.ChangeEmail -> "change_email_screen"
            is Args.ChooseCity -> "choose_city_screen"
            is Args.OpenDigitalProductCheckout -> "digital_product_checkout_screen"
            is Args.OpenConversation -> "chat_conversation_flow_screen"
            is Args.OpenOrderMap -> "order_map_screen"
        }

    init {
        // viewModels only captures the factory lambda here, and nothing is created until
        // navViewModel is first read. Because createViewModel looks at parentFragment and
        // activity, that first read must come after the fragment is attached, as in onCreate.
        viewModelLazy = viewModels(
            factoryProducer = { viewModelFactoryOf { createViewModel(this) } }
        )
        // The key "args" matches the one newInstance passes to putParcelable; the null default
        // means there is no fallback Args.
        argsDelegate = ValueWrapper(ArgsDelegate("args", null))
    }

    companion object {
        /**
         * The factory in this file that fills the arguments bundle. An Args stored any other way
         * or under another key is not found by ArgsDelegate.
         */
        fun newInstance(args: Args): NavigationFragment {
            val obj = NavigationFragment()
            // putParcelable needs Args to be Parcelable. Fragment arguments are saved with the
            // fragment state, so args is available again when the fragment is recreated.
            obj.arguments = Bundle().apply {
                putParcelable("args", args)
            }
            return obj
        }

        /**
         * Builds the view model from an OrderFlowComponent supplied by an ancestor that implements
         * AddressParcel. If neither the parent fragment nor the activity implements it, or its
         * provide() result is not an OrderFlowComponent, the as? casts yield null and the
         * Exception is thrown, so this fragment can only live under such a host.
         */
        private fun createViewModel(fragment: NavigationFragment): NavigationFlowFeature.OrderFlowScreen {
            val create = AppComponent.create()
            // The parent fragment's component is preferred; the activity's is the fallback
            val orderFlowComponent =
                ((fragment.parentFragment as? AddressParcel)?.provide() as? NavigationFlowFeature.OrderFlowComponent)
                    ?: ((fragment.activity as? AddressParcel)?.provide() as? NavigationFlowFeature.OrderFlowComponent)
                    ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")
            // AppComponent.create() returns an object whose create, given the ancestor's
            // component, produces the OrderFlowScreen returned here.
            return create.create(orderFlowComponent)
        }
    }

    /**
     * Maps a screen key to a new fragment. Each branch casts screenData to the type its feature
     * needs, so a key paired with the wrong data throws ClassCastException, and an unknown key
     * throws IllegalStateException from error. Grouped cases are rebuilt into feature args: for
     * top_up_screen, a TopUpById with id i and catalogScreen s becomes StatusChanged(i, s), a
     * TopUpCatalog with screen s becomes StatusChanged(null, s), and any other value throws.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment {
        // Explicit data wins. With null data the fragment's own Args is used, which matches the
        // casts below whenever the key came from initialScreen, for example OpenFaq giving
        // faq_screen and then the OpenFaq cast.
        val screenData = data ?: args
        return when (screenKey) {
            "choose_city_screen" -> {
                val chooseCity = screenData as Args.ChooseCity
                CartContract.createFragment(chooseCity.city, chooseCity.source, chooseCity.mode)
            }
            "order_screen" -> CompoundOrdersFeature.createFragment(screenData as CompoundOrdersFeature.Args)
            "digital_product_checkout_screen" -> {
                val checkout = screenData as Args.OpenDigitalProductCheckout
                ProductScreens.newFragment(ProductScreens.ProductArgs(checkout.productId, checkout.merchantId))
            }
            "cart_screen" -> ScreenHost.createFragment()
            "share_screen" -> ShareFragmentFactory.createFragment(screenData as SharedMessage)
            "courier_screen" -> CourierFlowModule.createFragment()
            "product_details_screen" -> {
                val delivery = (screenData as Args.OpenProduct).delivery
                // The delivery variant decides both the args class and which fields travel:
                // shipping carries isRecommended and options, while digital carries only the
                // product and order ids.
                val productArgs = when (delivery) {
                    is Delivery.ShippingDelivery -> ScreenFactory.ScreenArgs.ProductArgs(delivery.productId, delivery.orderId, isRecommended = delivery.isRecommended, options = delivery.options)
                    is Delivery.DigitalDelivery -> ScreenFactory.ScreenArgs.DigitalProductArgs(delivery.productId, delivery.orderId)
                }
                ScreenFactory.createScreen(productArgs)
            }
            "faq_screen" -> FaqNavigator.createFragment((screenData as Args.OpenFaq).faqSource)
            "change_email_screen" -> ChangeEmailNavigation.createFragment()
            "select_delivery_address_screen" -> {
                val address = screenData as Args.SelectDeliveryAddress
                // The delivery picker opens in ChangeLocation mode seeded with savedLocation, and
                // its PickerAction results are handled by handleAddressAction.
                SellaLia.createFragment(SellaLia.Args(address.requestCode, address.requestPayload, true, SellaLia.LocationMode.ChangeLocation(address.savedLocation)))
            }
            "top_up_screen" -> TopUpNavigation.createFragment(when (screenData) {
                is Args.TopUpById -> TopUpNavigation.TopUpResult.StatusChanged(screenData.topUpId, screenData.catalogScreen)
                is Args.TopUpCatalog -> TopUpNavigation.TopUpResult.StatusChanged(null, screenData.screen)
                is Args.TopUpFailed -> TopUpNavigation.TopUpResult.Failed(screenData.requestId, screenData.reason)
                is Args.TopUpBalance -> TopUpNavigation.TopUpResult.Balance2(screenData.requestId, screenData.oldBalance, screenData.newBalance, screenData.balanceDifference)
                is Args.TopUpError -> TopUpNavigation.TopUpResult.Initiated(screenData.text)
                else -> error("Unexpected data: $screenData.")
                })
            "wallet_transactions_screen" -> WalletFeature.createFragment()
            "referral_screen" -> FragmentComponentFactory.fragment
            "loyalty_screen" -> LoyaltyNavigator.createFragment()
            "order_map_screen" -> OrderMapFeature.newFragment(OrderMapFeature.OrderArgs((screenData as Args.OpenOrderMap).order))
            "chat_conversation_flow_screen" -> ChatConversationFlowFeature.newFragment((screenData as Args.OpenConversation).actionModel)
            "order_load_screen" -> OrderLoadFeature.createFragment(screenData as OrderLoadFeature.Args)
            "subscriptions_screen" -> {
                // Five subscription Args map onto four ScreenArgs classes. SubscriptionFromSource
                // reuses SubscriptionSourceArgs with both ids null, so only its source is passed
                // on.
                val screenArgs = when (screenData) {
                    is Args.SubscriptionFromSource -> SubscriptionsFlowScreens.ScreenArgs.SubscriptionSourceArgs(null, null, screenData.source)
                    is Args.SubscriptionSource -> SubscriptionsFlowScreens.ScreenArgs.SubscriptionSourceArgs(screenData.primaryId, screenData.secondaryId, screenData.source)
                    is Args.Subscription -> SubscriptionsFlowScreens.ScreenArgs.SubscriptionArgs(screenData.subscriptionId)
                    is Args.PaymentRequest -> SubscriptionsFlowScreens.ScreenArgs.PaymentRequestArgs(screenData.paymentRequestId, screenData.paymentMethod)
                    is Args.NewSubscription -> SubscriptionsFlowScreens.ScreenArgs.NewSubscriptionArgs(screenData.newSubscriptionId)
                    else -> error("Unexpected data: $screenData.")
                }
                SubscriptionsFlowScreens.createFragment(screenArgs)
            }
            else -> error("Unexpected screen $screenKey.")
        }
    }

    /**
     * Order-list requests from these actions open the ACTIVE tab with MediaModel.REGULAR, while
     * the checkout, product and conversation handlers open the same tab with DIGITAL.
     */
    private fun handleChatAction(action: ScreenHost.Action) {
        when (action) {
            is ScreenHost.Action.OpenConversation -> navigationHelper.openChatConversation(action.entity)
            is ScreenHost.Action.OpenOrderStatus -> navigationHelper.openOrderStatus(action.orderId)
            is ScreenHost.Action.OpenMerchant -> navigationHelper.openMerchant(action.merchant.id)
            is ScreenHost.Action.ShowOrderInfo -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(action.orderProgressInfo))
            is ScreenHost.Action.ShowOrderId -> navigationHelper.showOrder(OrderParcel.OrderIdParcel(action.orderId))
            is ScreenHost.Action.OpenOrders -> navigationHelper.openInfo(OrdersTabData(OrdersTabStatus.ACTIVE, MediaModel.REGULAR))
            is ScreenHost.Action.OpenMain -> navigationHelper.openMain()
            is ScreenHost.Action.CallPhone -> navigationHelper.callPhone(action.phoneNumber)
            is ScreenHost.Action.OpenProduct -> navigationHelper.openProduct(Delivery.ShippingDelivery(action.productId, action.orderId, action.isRecommended, action.options))
            is ScreenHost.Action.Close -> navigationHelper.closeFlow()
        }
    }

    private fun handleDigitalAction(action: CheckoutAction) {
        when (action) {
            is CheckoutAction.ProductPaymentCompleted -> {
                // closeFlow runs before openPayment. Swapping them would ask to close the flow
                // only after the payment screen was requested.
                navigationHelper.closeFlow()
                navigationHelper.openPayment(action.orderId, action.taskId, action.paymentRequestId)
            }
            is CheckoutAction.ProductPaymentStarted -> {
                // Uses the same close-then-open order as the completed case, but goes to the task
                // screen with only orderId and taskId.
                navigationHelper.closeFlow()
                navigationHelper.openTask(action.orderId, action.taskId)
            }
            is CheckoutAction.ProductDismiss -> navigationHelper.openInfo(OrdersTabData(OrdersTabStatus.ACTIVE, MediaModel.DIGITAL))
            is CheckoutAction.ProductPhoneEntered -> navigationHelper.callPhone(action.phoneNumber)
            is CheckoutAction.ProductRetry -> navigationHelper.openMain()
            is CheckoutAction.ProductResultReceived -> navigationHelper.openChatConversation(action.result)
            is CheckoutAction.ProductBack -> navigationHelper.closeFlow()
        }
    }

    private fun handleFaqAction(action: FaqTopicAction) {
        when (action) {
            is FaqTopicAction.OpenSupportConversation -> navigationHelper.openChatConversation(action.trigger)
            is FaqTopicAction.Dismiss -> navigationHelper.closeFlow()
        }
    }

    /**
     * Loyalty results use the same three exits as the referral handler: main screen, a chat
     * conversation for the payload, or closing the flow.
     */
    private fun handleLoyaltyAction(action: LoyaltyFlow) {
        when (action) {
            is LoyaltyFlow.LoyaltyFlowFake -> navigationHelper.openMain()
            is LoyaltyFlow.LoyaltyFlowEventHolder -> navigationHelper.openChatConversation(action.event)
            is LoyaltyFlow.LoyaltyFlowPreview -> navigationHelper.closeFlow()
        }
    }

    /**
     * Every order-id destination goes through a single showOrder call, with the parcel kind set by
     * the case and the close flag by whether it is Taxi. OpenOrderHistory also shows an
     * OrderEntityParcel but passes true directly.
     */
    private fun handleOrderLoadAction(action: OrderLoadDestination) {
        when (action) {
            is OrderLoadDestination.OrderIdDestination -> {
                // Only a loaded order may ask to keep the current screen open
                val bool = (action as? OrderLoadDestination.OrderIdDestination.Taxi)?.isNeedToCloseCurrentScreen ?: true
                // For example, Courier with orderId 42 becomes
                // OrderInfoParcel(OrderKind.Courier(42)) with the flag true, while Taxi passes its
                // loaded order as an OrderEntityParcel together with its own flag.
                navigationHelper.showOrder(
                    when (action) {
                        is OrderLoadDestination.OrderIdDestination.Taxi -> OrderParcel.OrderEntityParcel(action.order)
                        is OrderLoadDestination.OrderIdDestination.Courier -> OrderParcel.OrderInfoParcel(OrderKind.Courier(action.orderId))
                        is OrderLoadDestination.OrderIdDestination.Delivery -> OrderParcel.OrderInfoParcel(OrderKind.Delivery(action.orderId))
                        is OrderLoadDestination.OrderIdDestination.Digital -> OrderParcel.OrderInfoParcel(OrderKind.Digital(action.orderId))
                    },
                    bool
                )
            }

            is OrderLoadDestination.DefaultDestination -> navigationHelper.closeFlow()
            is OrderLoadDestination.OpenOrderHistory -> navigationHelper.showOrder(OrderParcel.OrderEntityParcel(action.order), true)
        }
    }

    /**
     * ProgressAction and OrderIdAction lead to different calls: a progress-info parcel through
     * showOrder, versus openOrderStatus with only the id.
     */
    private fun handleOrderMapAction(action: OrderMapFeature.Action) {
        when (action) {
            is OrderMapFeature.Action.CallPhoneAction -> navigationHelper.callPhone(action.phoneNumber)
            is OrderMapFeature.Action.EmptyAction -> navigationHelper.closeFlow()
            is OrderMapFeature.Action.ProgressAction -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(action.progressInfo))
            is OrderMapFeature.Action.OrderIdAction -> navigationHelper.openOrderStatus(action.orderId)
            is OrderMapFeature.Action.ItemAction -> navigationHelper.openChatConversation(action.item)
        }
    }

    private fun handleReferralAction(action: FragmentComponentFactory.Action) {
        when (action) {
            is FragmentComponentFactory.Action.FragmentComponentAlt -> navigationHelper.openMain()
            is FragmentComponentFactory.Action.FragmentComponentHolder -> navigationHelper.openChatConversation(action.holderEntry)
            is FragmentComponentFactory.Action.FragmentComponentStub -> navigationHelper.closeFlow()
        }
    }

    /**
     * Cancel opens the menu rather than closing, and only Dismitted closes the flow.
     * SourceSelected forwards its source to openFaq.
     */
    private fun handleSubscriptionAction(action: SubscriptionsFlowScreens.Action) {
        when (action) {
            is SubscriptionsFlowScreens.Action.Dismitted -> navigationHelper.closeFlow()
            is SubscriptionsFlowScreens.Action.PhoneNumberEntered -> navigationHelper.callPhone(action.phoneNumber)
            is SubscriptionsFlowScreens.Action.SourceSelected -> navigationHelper.openFaq(action.source)
            is SubscriptionsFlowScreens.Action.Retry -> navigationHelper.openMain()
            is SubscriptionsFlowScreens.Action.Cancel -> navigationHelper.openMenu()
            is SubscriptionsFlowScreens.Action.PaymentMethodSelected -> navigationHelper.openChatConversation(action.paymentMethod)
        }
    }

    /**
     * As in the subscription handler, Cancel opens the menu and Dismitted closes the flow.
     */
    private fun handleTopUpAction(action: TopUpAction) {
        when (action) {
            is TopUpAction.Cancel -> navigationHelper.openMenu()
            is TopUpAction.Confirm -> navigationHelper.openMain()
            is TopUpAction.PaymentResultReceived -> navigationHelper.openChatConversation(action.result)
            is TopUpAction.PhoneNumberEntered -> navigationHelper.callPhone(action.phoneNumber)
            is TopUpAction.Dismitted -> navigationHelper.closeFlow()
        }
    }

    /**
     * Both order views build parcels from the bare orderId: details as a Digital OrderInfoParcel,
     * and the receipt as an OrderIdParcel.
     */
    private fun handleWalletAction(action: WalletFeature.WalletAction) {
        when (action) {
            is WalletFeature.WalletAction.BackAction -> navigationHelper.closeFlow()
            is WalletFeature.WalletAction.OpenGuestModeAction -> navigationHelper.openMain()
            is WalletFeature.WalletAction.OpenTriggerAction -> navigationHelper.openChatConversation(action.trigger)
            is WalletFeature.WalletAction.ShowOrderDetailsAction -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(OrderKind.Digital(action.orderId)))
            is WalletFeature.WalletAction.ShowOrderReceiptAction -> navigationHelper.showOrder(OrderParcel.OrderIdParcel(action.orderId))
        }
    }

    /**
     * AddToCart reopens product details as a ShippingDelivery with a null order id. OpenProduct
     * leads to digital checkout rather than details, and Refresh shows the DIGITAL active orders
     * tab.
     */
    private fun handleProductAction(action: ProductAction) {
        when (action) {
            is ProductAction.AddToCart -> navigationHelper.openProduct(Delivery.ShippingDelivery(action.productId, null, action.isRecommended, action.options))
            is ProductAction.Cancel -> navigationHelper.openMain()
            is ProductAction.Close -> navigationHelper.closeFlow()
            is ProductAction.Done -> navigationHelper.openSettings()
            is ProductAction.Retry -> navigationHelper.openCart()
            is ProductAction.OpenOrderTask -> navigationHelper.openTask(action.orderId, action.taskId)
            is ProductAction.OpenPayment -> navigationHelper.openPayment(action.orderId, action.taskId, action.paymentRequestId)
            is ProductAction.OpenProduct -> navigationHelper.openDigitalProductCheckout(action.productId, action.merchantId)
            is ProductAction.ShowItem -> navigationHelper.openChatConversation(action.item)
            is ProductAction.ShowMerchant -> navigationHelper.openMerchant(action.merchant.id)
            is ProductAction.ShowOrder -> navigationHelper.openOrderStatus(action.orderId)
            is ProductAction.ShowOrderProgress -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(action.orderProgressInfo))
            is ProductAction.DialPhone -> navigationHelper.callPhone(action.phoneNumber)
            is ProductAction.OpenUrl -> navigationHelper.openUrl(action.url)
            is ProductAction.Refresh -> navigationHelper.openInfo(OrdersTabData(OrdersTabStatus.ACTIVE, MediaModel.DIGITAL))
        }
    }

    /**
     * Unlike the other handlers it always calls openOrder, passing a FlowResult built from the
     * picker outcome. Confirm carries requestCode, requestPayload, the chosen deliveryLocation and
     * isFinal, while cancel becomes Exit with only requestCode and requestPayload.
     */
    private fun handleAddressAction(action: PickerAction) {
        navigationHelper.openOrder(
            when (action) {
                is PickerAction.ConfirmAction -> FlowResult.Result2(action.requestCode, action.requestPayload, action.deliveryLocation, action.isFinal)
                is PickerAction.CancelAction -> FlowResult.Exit(action.requestCode, action.requestPayload)
            }
        )
    }

    /**
     * The only change-email action closes the flow, and handleChooseCityAction below does the same
     * for its single action.
     */
    private fun handleChangeEmailAction(action: ChangeEmailNavigation.ChangeEmailBase) {
        when (action) {
            is ChangeEmailNavigation.ChangeEmailBase.ChangeEmailDefault -> navigationHelper.closeFlow()
        }
    }

    private fun handleChooseCityAction(action: CartContract.Action) {
        when (action) {
            is CartContract.Action.Close -> navigationHelper.closeFlow()
        }
    }

    /**
     * Close goes to main while Dismiss opens the cart. OpenOrderReview passes its action to
     * openChatConversation, like the other chat-bound payloads.
     */
    private fun handleConversationAction(action: ChatConversationFlowFeature.Effect) {
        when (action) {
            is ChatConversationFlowFeature.Effect.Close -> navigationHelper.openMain()
            is ChatConversationFlowFeature.Effect.Dismiss -> navigationHelper.openCart()
            is ChatConversationFlowFeature.Effect.Dial -> navigationHelper.callPhone(action.phoneNumber)
            is ChatConversationFlowFeature.Effect.MediaSelected -> navigationHelper.openUri(action.uri, action.isEnabled, action.source)
            is ChatConversationFlowFeature.Effect.OpenOrder -> navigationHelper.openOrderStatus(action.orderId)
            is ChatConversationFlowFeature.Effect.Reload -> navigationHelper.openInfo(OrdersTabData(OrdersTabStatus.ACTIVE, MediaModel.DIGITAL))
            is ChatConversationFlowFeature.Effect.OpenUrl -> navigationHelper.openUrl(action.url)
            is ChatConversationFlowFeature.Effect.OpenPayment -> navigationHelper.openPayment(action.orderId, action.taskId, action.paymentRequestId)
            is ChatConversationFlowFeature.Effect.OpenTask -> navigationHelper.openTask(action.orderId, action.taskId)
            is ChatConversationFlowFeature.Effect.OpenOrderReview -> navigationHelper.openChatConversation(action.action)
            is ChatConversationFlowFeature.Effect.OpenProduct -> {
                val product = action.productContent.product
                // The product's isDigital flag picks the delivery. Digital gets the id and the
                // label; shipping gets the same two plus selectedOptions, with isRecommended left
                // at its default. In both, the label sits in the second argument.
                navigationHelper.openProduct(if (product.isDigital) Delivery.DigitalDelivery(product.id, action.label) else Delivery.ShippingDelivery(product.id, action.label, options = action.productContent.selectedOptions))
            }
            is ChatConversationFlowFeature.Effect.OpenMerchant -> navigationHelper.openMerchant(action.merchant.id)
            is ChatConversationFlowFeature.Effect.OpenOrderProgress -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(action.orderProgressInfo))
            is ChatConversationFlowFeature.Effect.Idle -> navigationHelper.closeFlow()
        }
    }

    /**
     * RetryAction opens settings and DismissAction opens main; only EmptyAction closes the flow.
     */
    private fun handleShareAction(action: ShareAction) {
        when (action) {
            is ShareAction.AttachmentAction -> navigationHelper.openChatConversation(action.attachment)
            is ShareAction.DismissAction -> navigationHelper.openMain()
            is ShareAction.EmptyAction -> navigationHelper.closeFlow()
            is ShareAction.OrderIdAction -> navigationHelper.openOrderStatus(action.orderId)
            is ShareAction.OrderProgressAction -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(action.orderProgressInfo))
            is ShareAction.PhoneNumberAction -> navigationHelper.callPhone(action.phoneNumber)
            is ShareAction.RetryAction -> navigationHelper.openSettings()
            is ShareAction.UrlAction -> navigationHelper.openUrl(action.url)
        }
    }

    /**
     * CallPhone and CallSupport both dial action.phoneNumber through callPhone.
     */
    private fun handleOrderAction(action: CompoundOrdersFeature.Action) {
        when (action) {
            is CompoundOrdersFeature.Action.Close -> navigationHelper.closeFlow()
            is CompoundOrdersFeature.Action.CallPhone -> navigationHelper.callPhone(action.phoneNumber)
            is CompoundOrdersFeature.Action.OpenUrl -> navigationHelper.openUrl(action.url)
            is CompoundOrdersFeature.Action.CallSupport -> navigationHelper.callPhone(action.phoneNumber)
            is CompoundOrdersFeature.Action.OpenOrderDetails -> navigationHelper.openOrderDetails(action.details)
            is CompoundOrdersFeature.Action.OpenCart -> navigationHelper.openCart()
            is CompoundOrdersFeature.Action.OpenDigitalProductCheckout -> navigationHelper.openDigitalProductCheckout(action.productId, action.merchantId)
            is CompoundOrdersFeature.Action.OpenMain -> navigationHelper.openMain()
            is CompoundOrdersFeature.Action.ShowOrderProgress -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(action.orderProgressInfo))
            is CompoundOrdersFeature.Action.OpenOrderStatus -> navigationHelper.openOrderStatus(action.orderId)
            is CompoundOrdersFeature.Action.OpenOrderTracking -> navigationHelper.openOrderTracking(action.orderId)
            is CompoundOrdersFeature.Action.OpenProduct -> {
                val product = action.product
                val productId = product.id
                // This makes the same isDigital choice as handleConversationAction, but the
                // shipping case passes options = null explicitly.
                navigationHelper.openProduct(if (product.isDigital) Delivery.DigitalDelivery(productId, action.label) else Delivery.ShippingDelivery(productId, action.label, options = null))
            }
            is CompoundOrdersFeature.Action.OpenTrigger -> navigationHelper.openChatConversation(action.trigger)
            is CompoundOrdersFeature.Action.ShowOrder -> navigationHelper.showOrder(OrderParcel.OrderEntityParcel(action.order))
            is CompoundOrdersFeature.Action.OpenFaq -> navigationHelper.openFaq(action.source)
        }
    }

    /**
     * Dispatches on the first matching is-check, so an action that is a subtype of two listed
     * types goes to the earlier branch. The when has no else, so an action of any other
     * ProductListView type does nothing.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is ScreenHost.Action -> handleChatAction(action)
            is CourierAction -> handleCourierAction(action)
            is ProductAction -> handleProductAction(action)
            is CheckoutAction -> handleDigitalAction(action)
            is ShareAction -> handleShareAction(action)
            is SubscriptionsFlowScreens.Action -> handleSubscriptionAction(action)
            is TopUpAction -> handleTopUpAction(action)
            is WalletFeature.WalletAction -> handleWalletAction(action)
            is PickerAction -> handleAddressAction(action)
            is CompoundOrdersFeature.Action -> handleOrderAction(action)
            is OrderLoadDestination -> handleOrderLoadAction(action)
            is ChangeEmailNavigation.ChangeEmailBase -> handleChangeEmailAction(action)
            is CartContract.Action -> handleChooseCityAction(action)
            is ChatConversationFlowFeature.Effect -> handleConversationAction(action)
            is FaqTopicAction -> handleFaqAction(action)
            is OrderMapFeature.Action -> handleOrderMapAction(action)
            is LoyaltyFlow -> handleLoyaltyAction(action)
            is FragmentComponentFactory.Action -> handleReferralAction(action)
        }
    }

    /**
     * Back opens main and Start closes the flow. CancelOrder only opens the order status screen
     * for that id; it calls nothing else.
     */
    private fun handleCourierAction(action: CourierAction) {
        when (action) {
            is CourierAction.Back -> navigationHelper.openMain()
            is CourierAction.Dismiss -> navigationHelper.openInfo(OrdersTabData(OrdersTabStatus.ACTIVE, MediaModel.REGULAR))
            is CourierAction.OrderProgress -> navigationHelper.showOrder(OrderParcel.OrderInfoParcel(action.orderProgressInfo))
            is CourierAction.PhoneNumberEntered -> navigationHelper.callPhone(action.phoneNumber)
            is CourierAction.Refresh -> navigationHelper.openSettings()
            is CourierAction.CancelOrder -> navigationHelper.openOrderStatus(action.orderId)
            is CourierAction.ViewOrder -> navigationHelper.showOrder(OrderParcel.OrderIdParcel(action.orderId))
            is CourierAction.Start -> navigationHelper.closeFlow()
            is CourierAction.OpenMerchant -> navigationHelper.openMerchant(action.merchant.id)
            is CourierAction.ProductSelected -> navigationHelper.openChatConversation(action.selection)
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        // This first read of navViewModel builds it through createViewModel, since by onCreate the
        // fragment is attached. showScreen(this) runs before super.onCreate, and initFullScreen
        // runs after it.
        navViewModel.showScreen(this)
        super.onCreate(savedInstance)
        initFullScreen(this)
    }

    override fun onRootScreenExit() {
        // Leaving the flow's root screen calls openOrder with no FlowResult, unlike
        // handleAddressAction, which always supplies one.
        navigationHelper.openOrder()
    }

    // Reads the fragment argument stored under the given key, falling back to the default value
    class ArgsDelegate(private val key: String, private val defaultValue: Args?) : (Fragment) -> Args {
        override fun invoke(thisRef: Fragment): Args {
            // arguments is null when nothing was set, and the ?. then falls through to
            // defaultValue.
            val args = thisRef.arguments?.get(key) ?: defaultValue
            // A non-null value of another class is rejected with an explicit ClassCastException
            // naming the key.
            if (args != null && args !is Args) {
                throw ClassCastException("Property $key has different class type")
            }
            // With nothing stored and a null default, args is null here and the cast to non-null
            // Args throws, so every read needs the bundle that newInstance sets up.
            return args as Args
        }
    }
}
