/*
 * Hosts the main screen as a navigation container that builds a child screen fragment for each
 * string key and shows a Compose bottom bar over it. The Dagger component comes from the parent
 * fragment or the activity and is kept in a ViewModel, and the screen ViewModel is taken from that
 * component. The parcelled Args choose the first screen and the data handed to it. Commands from
 * child screens come in through onCommand and go to one handler per action family. Each handler
 * turns an action into a call on navigationHelper, the ViewModel or the router.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.events.EntryPoint
import referral.ui.main.ScreenSource
import app.analytics.events.WalletTopUpSource
import app.card.setFullScreen
import app.card.viewBoundValue
import app.core.args.LazyValue
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.home.MainScreenFactory
import app.injection6.ChatNavigator
import app.mainscreen.MainScreenViewModel
import app.orders.ActionModel
import app.orders.ListMode
import app.orders.OrdersScreenParams
import app.session.Colors
import app.stories.ui.FavoriteStoriesModule
import app.theme5.AppTheme
import app.ui.LifecycleListener
import app.ui.NavContainerFragment
import app.orders.MediaModel
import app.order5.OrderParcelable
import app.order5.OrdersTabData
import app.orders.OrdersTabStatus
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.navigationflow.NavigationFlowFeature
import com.ixbevex.navigationflow.NavigationFlowFeature.OrderFlowEvent
import com.ixbevex.toyou.android.app.ui.chat.conversations.MessagesFlowFactory
import com.ixbevex.toyou.android.databinding.FragmentMainFlowBinding
import ids.MoreFragments
import subscriptions.flow.WalletFlowNavigation
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature

class MainScreenFragment : NavContainerFragment(), LifecycleListener {

    /**
     * Returned by layoutRes below; the base container inflates it, and the bottomBar binding
     * expects a FragmentMainFlowBinding layout.
     */
    private val layoutId: Int = Colors.colorF

    /**
     * Binds lazily through requireView(), so every use of binding is valid only while the
     * fragment's view exists.
     */
    private val binding by viewBoundValue { FragmentMainFlowBinding.bind(requireView()) }

    /**
     * Reads the Parcelable stored under "args" by newInstance. A value of another type throws
     * ClassCastException with a message. A missing entry fails the non-null cast at first access,
     * so a bare constructor call without arguments fails here.
     */
    private val args: MainScreenFeature.Args by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get("args")
        if (value != null && value !is MainScreenFeature.Args) {
            throw ClassCastException("Property args has different class type")
        }
        value as MainScreenFeature.Args
    }

    /**
     * Keeping the component in a ViewModel lets it survive configuration changes. The factory
     * block runs only when the fragment's ViewModelStore has no instance yet. The same component
     * also serves as the Cicerone host.
     */
    private val component by viewModels<MainScreenFeature.NavigationFragment> {
        viewModelFactoryOf {
            // The dependency lookup below goes parent fragment first, then activity, and throws if
            // neither exposes MainScreenFeature.Dependencies.
            val factory = DaggerMainScreenComponent.factory()
            // The parent fragment's component is preferred, the activity's is the fallback
            val dependencies =
                (parentFragment as? ComponentProvider)?.component as? MainScreenFeature.Dependencies
                    ?: (activity as? ComponentProvider)?.component as? MainScreenFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for " + this@MainScreenFragment.javaClass.name)
            factory.create(dependencies)
        }
    }

    private val viewModel by viewModels<MainScreenViewModel> {
        // refreshState runs only when this factory creates the ViewModel, so it runs once per
        // ViewModel instance and not when the fragment is recreated and the stored instance is
        // reused.
        viewModelFactoryOf { component.viewModel.also { it.refreshState() } }
    }

    /**
     * Neither field is assigned in this class. They must be set before onRootScreenExit or any
     * command handler runs; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>
    lateinit var navigationHelper: AppNavigator

    override val layoutRes: Int get() = layoutId

    /**
     * Hides the Compose bottom bar while this listener is paused. Because it goes through binding,
     * it needs a live view.
     */
    override fun onPause2() {
        binding.bottomBar.isVisible = false
    }

    override fun onResume2() {
        binding.bottomBar.isVisible = true
    }

    /**
     * Maps a screen key plus optional data to a new child fragment, and returns null for an
     * unknown key. The merchant and search keys build the same MainScreenFactory fragment in
     * full-screen mode. They throw IllegalStateException via error() when data is not
     * MainScreenFactory.Args. The orders and navigation keys use hard casts, so wrong data throws
     * ClassCastException. The wallet key uses a soft cast, so any non-EntryPoint data becomes
     * null.
     */
    override fun createFragment(key: String?, data: Any?): Fragment? = when (key) {
        "main_screen" -> MainScreenFactory.createFragment(MainScreenFactory.Args.EmptyArgs())
        "merchant_screen" -> data
            .let { it as? MainScreenFactory.Args ?: error("Unexpected data: $data.") }
            .let { MainScreenFactory.createFragment(it) }
            .let { setFullScreen(it) }

        "search_screen" -> data
            .let { it as? MainScreenFactory.Args ?: error("Unexpected data: $data.") }
            .let { MainScreenFactory.createFragment(it) }
            .let { setFullScreen(it) }

        "orders_screen" -> data
            .let { it as OrdersTabData }
            .let { it ->
                val mode = when (it.type) {
                    // Both when blocks list every enum constant, so each OrdersTabData maps to
                    // exactly one pair. For example, type HISTORY with tab DIGITAL yields
                    // OrdersScreenParams(ListMode.HISTORY, ActionModel.DIGITAL_ORDERS).
                    OrdersTabStatus.ACTIVE -> ListMode.ACTIVE
                    OrdersTabStatus.HISTORY -> ListMode.HISTORY
                }
                val orderType = when (it.tab) {
                    MediaModel.REGULAR -> ActionModel.REGULAR_ORDERS
                    MediaModel.DIGITAL -> ActionModel.DIGITAL_ORDERS
                }
                OrdersScreenParams(mode, orderType)
            }.let { ChatNavigator.createFragment(ChatNavigator.ScreenKey.ParamsKey(it)) }

        "messages_screen" -> MessagesFlowFactory.createFlow()

        "wallet_screen" -> WalletFlowNavigation.createFragment(data as? EntryPoint)

        "favourite_stories_screen" -> FavoriteStoriesModule.getFragment()

        "more_screen" -> MoreFragments.createFragment()

        "navigation_screen" -> data
            .let { it as NavigationFlowFeature.Args }
            .let { NavigationFlowFeature.createFragment(it) }

        "navigation_screen_fullscreen" -> data
            .let { it as NavigationFlowFeature.Args }
            .let { NavigationFlowFeature.createFragment(it) }
            .let { setFullScreen(it) }

        else -> null
    }

    /**
     * Dispatches by the runtime type of the action, one family per handler. Because this when is a
     * statement, an action that matches none of the listed types does nothing.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is MainScreenFactory.ScreenAction -> handleMainAction(action)
            is WalletFlowNavigation.WalletFlowAction -> handleWalletAction(action)
            is MessagesFlowFactory.ChatConversationsAction -> handleMessagesAction(action)
            is MoreFragments.MoreAction -> handleMoreAction(action)
            is OrderFlowEvent -> handleOrderFlowAction(action)
            is ChatNavigator.ChatAction -> handleOrdersAction(action)
            is FavoriteStoriesModule.Builder -> handleFavouritesAction(action)
        }
    }

    /**
     * The Dagger component doubles as the navigation host, so the router the container uses
     * belongs to this fragment's component.
     */
    override val ciceroneHost get() = component

    /**
     * Pairs case by case with initialScreen. Only OrdersArgs leads to "orders_screen", the one
     * initial key whose createFragment branch needs data. Its tabData is the OrdersTabData that
     * branch casts. The other two cases start on keys that ignore data or accept null.
     */
    override val routerData: Any? get() = when (val argsLocal = args) {
        is MainScreenFeature.Args.OrdersArgs -> argsLocal.tabData
        is MainScreenFeature.Args.DefaultArgs,
        is MainScreenFeature.Args.SecondaryArgs -> null
    }

    /**
     * Picks the first child key from the Args subtype; each key is one that createFragment
     * handles.
     */
    override val initialScreen: String get() = when (args) {
        is MainScreenFeature.Args.DefaultArgs -> "main_screen"
        is MainScreenFeature.Args.OrdersArgs -> "orders_screen"
        is MainScreenFeature.Args.SecondaryArgs -> "wallet_screen"
    }

    /**
     * Binds the component to this fragment before super.onCreate runs the base container's setup.
     * It then syncs the bottom bar's selected tab with the starting screen. DefaultArgs needs no
     * call because it starts on "main_screen".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.bindState(this)
        super.onCreate(savedInstanceState)
        when (initialScreen) {
            "orders_screen" -> viewModel.selectDefaultTab()
            "wallet_screen" -> viewModel.showSecondaryTab()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomBar.apply {
            // Ties disposal of the Compose content to the lifecycle of the view tree. The
            // composition is torn down with the fragment's view, not kept until the fragment
            // itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The bottom bar reads the same MainScreenViewModel that the handlers below drive
            // through calls such as openOrdersTab and openHomeTab.
            setContent { AppTheme { MainComposeScreen(viewModel) } }
        }
    }

    /**
     * Hands the component to whoever asks this fragment for its provided object.
     */
    override fun provide(): Any? = ciceroneHost

    /**
     * When the root child screen is exited, the coordinator receives a reload action instead of
     * this fragment navigating by itself.
     */
    override fun onRootScreenExit() {
        coordinator.execute(MainScreenFeature.NavigationAction.ReloadAction())
    }

    /**
     * Routes main-screen actions. Most go to navigationHelper. DismissAction, ShowContentAction
     * and ShowDataAction change state in the ViewModel. RefreshAction pushes the "main_screen" key
     * through the router, and createFragment resolves that key to a fresh main fragment.
     * OpenUriAction inverts isExternal into the isInternal argument.
     */
    private fun handleMainAction(action: MainScreenFactory.ScreenAction) {
        when (action) {
            is MainScreenFactory.ScreenAction.CloseAction -> navigationHelper.openSearch()
            is MainScreenFactory.ScreenAction.ReloadAction -> navigationHelper.openSupport()
            is MainScreenFactory.ScreenAction.RefreshAction -> router.navigateTo("main_screen")
            is MainScreenFactory.ScreenAction.ResetAction -> navigationHelper.openReceipts()
            is MainScreenFactory.ScreenAction.ClearCacheAction -> navigationHelper.openFavourites()
            is MainScreenFactory.ScreenAction.NoneAction -> navigationHelper.goBack()
            is MainScreenFactory.ScreenAction.DismissAction -> viewModel.openNavigationBarTab()
            is MainScreenFactory.ScreenAction.OpenUrlAction -> navigationHelper.openUrl(action.url)
            is MainScreenFactory.ScreenAction.MakeCallAction -> navigationHelper.dialPhone(action.phoneNumber)
            is MainScreenFactory.ScreenAction.OpenUriAction -> navigationHelper.openUri(
                uri = action.uri,
                isInternal = !action.isExternal,
                source = action.source
            )

            is MainScreenFactory.ScreenAction.OpenTaxiCompletingAction -> navigationHelper.openOrder(action.order)
            is MainScreenFactory.ScreenAction.OpenRateOrderAction -> navigationHelper.openOrderHelp(action.orderId)
            is MainScreenFactory.ScreenAction.ShowContentAction -> viewModel.openContent(action.contentId)
            is MainScreenFactory.ScreenAction.OpenOrderPaymentFailedAction -> navigationHelper.openOrderTracking(action.orderId)
            is MainScreenFactory.ScreenAction.ShowDataAction -> viewModel.openOrdersTab(action.data)
            is MainScreenFactory.ScreenAction.OpenOrderTaskAction -> navigationHelper.openOrderTask(
                orderId = action.orderId,
                taskId = action.taskId
            )

            is MainScreenFactory.ScreenAction.OpenPaymentRequestAction -> navigationHelper.openPayment(
                orderId = action.orderId,
                taskId = action.taskId,
                paymentRequestId = action.paymentRequestId
            )
        }
    }

    /**
     * Routes actions from the orders screen built under "orders_screen". Progress info is wrapped
     * in an OrderInfoParcel before opening order details. A product review passes the id that
     * product.productId() returns, together with the review id.
     */
    private fun handleOrdersAction(action: ChatNavigator.ChatAction) {
        when (action) {
            is ChatNavigator.ChatAction.ContactsDefaultAction -> navigationHelper.goBack()
            is ChatNavigator.ChatAction.OpenOrderAction -> navigationHelper.openOrder(action.order)
            is ChatNavigator.ChatAction.OpenDialerAction -> navigationHelper.dialPhone(action.phoneNumber)
            is ChatNavigator.ChatAction.OpenUrlAction -> navigationHelper.openUrl(action.url)
            is ChatNavigator.ChatAction.CallPhoneAction -> navigationHelper.dialPhone(action.phoneNumber)
            is ChatNavigator.ChatAction.OpenConversationAction -> navigationHelper.openConversation(action.conversationId)
            is ChatNavigator.ChatAction.OpenNewChatAction -> navigationHelper.openAccount()
            is ChatNavigator.ChatAction.OpenProductAction -> navigationHelper.openProduct(
                productId = action.productId,
                merchantId = action.merchantId
            )

            is ChatNavigator.ChatAction.OpenHelpAction -> navigationHelper.openSearch()
            is ChatNavigator.ChatAction.OpenOrderProgressAction -> navigationHelper.openOrderDetails(
                OrderParcelable.OrderInfoParcel(action.orderProgressInfo)
            )

            is ChatNavigator.ChatAction.OpenOrderDetailAction -> navigationHelper.openOrderTracking(action.orderId)
            is ChatNavigator.ChatAction.OpenOrderTrackingAction -> navigationHelper.openOrderHelp(action.orderId)
            is ChatNavigator.ChatAction.OpenProductReviewAction -> navigationHelper.openProductDetails(
                productId = action.product.productId(),
                reviewId = action.reviewId
            )

            is ChatNavigator.ChatAction.OpenEntityAction -> navigationHelper.openConversationItem(action.entity)
            is ChatNavigator.ChatAction.OpenFaqAction -> navigationHelper.openFeed(action.faqSource)
        }
    }

    /**
     * Only the Implementation subtype is handled; it goes back.
     */
    private fun handleFavouritesAction(action: FavoriteStoriesModule.Builder) {
        when (action) {
            is FavoriteStoriesModule.Builder.Implementation -> navigationHelper.goBack()
        }
    }

    /**
     * Routes conversation-list actions. Order progress uses OrderInfoParcel, the same wrapping as
     * the orders handler, and a product from a conversation opens as a conversation item.
     */
    private fun handleMessagesAction(action: MessagesFlowFactory.ChatConversationsAction) {
        when (action) {
            is MessagesFlowFactory.ChatConversationsAction.RefreshAction -> navigationHelper.goBack()
            is MessagesFlowFactory.ChatConversationsAction.CallPhoneAction -> navigationHelper.dialPhone(action.phoneNumber)
            is MessagesFlowFactory.ChatConversationsAction.CloseAction -> navigationHelper.openAccount()
            is MessagesFlowFactory.ChatConversationsAction.OpenConversationAction -> navigationHelper.openConversation(
                action.conversationId
            )

            is MessagesFlowFactory.ChatConversationsAction.DismissAction -> navigationHelper.openSearch()
            is MessagesFlowFactory.ChatConversationsAction.OpenProductAction -> navigationHelper.openConversationItem(
                action.product
            )

            is MessagesFlowFactory.ChatConversationsAction.OrderProgressAction -> navigationHelper.openOrderDetails(
                OrderParcelable.OrderInfoParcel(action.orderProgressInfo)
            )

            is MessagesFlowFactory.ChatConversationsAction.OpenUrlAction -> navigationHelper.openUrl(action.url)
            is MessagesFlowFactory.ChatConversationsAction.OpenOrderTrackingAction -> navigationHelper.openOrderTracking(
                action.orderId
            )
        }
    }

    /**
     * Routes actions from the "more" screen. The two source-based openings pass fixed constants,
     * MORE_SCREEN and SELECT_PAYMENT_METHOD_SCREEN, instead of data from the action.
     */
    private fun handleMoreAction(action: MoreFragments.MoreAction) {
        when (action) {
            is MoreFragments.MoreAction.EditProfileAction -> navigationHelper.goBack()
            is MoreFragments.MoreAction.ChangePhoneAction -> navigationHelper.openAccount()
            is MoreFragments.MoreAction.SettingsAction -> navigationHelper.openProfile()
            is MoreFragments.MoreAction.HelpAction -> navigationHelper.openSearch()
            is MoreFragments.MoreAction.OpenFaqAction -> navigationHelper.openFeed(action.faqSource)
            is MoreFragments.MoreAction.PaymentMethodsAction -> navigationHelper.openSupport()
            is MoreFragments.MoreAction.AboutAction -> navigationHelper.openMenu()
            is MoreFragments.MoreAction.OpenMerchantAction -> navigationHelper.openMerchant(
                action.merchant
            )

            is MoreFragments.MoreAction.LogoutAction -> navigationHelper.openWelcome()
            is MoreFragments.MoreAction.DeleteAccountAction -> navigationHelper.openAuth()
            is MoreFragments.MoreAction.OpenUrlAction -> navigationHelper.openSourceDetails(
                ScreenSource.MORE_SCREEN
            )

            is MoreFragments.MoreAction.MediaAction -> navigationHelper.openSource(
                WalletTopUpSource.SELECT_PAYMENT_METHOD_SCREEN
            )

            is MoreFragments.MoreAction.NotificationsAction -> navigationHelper.openNotifications()
        }
    }

    /**
     * Routes wallet actions. Payload and Retry pass fixed wallet-screen source constants.
     * OrderRefreshed and OrderSelected both open order details, wrapping only the order id in an
     * OrderIdParcel.
     */
    private fun handleWalletAction(action: WalletFlowNavigation.WalletFlowAction) {
        when (action) {
            is WalletFlowNavigation.WalletFlowAction.Close -> navigationHelper.goBack()
            is WalletFlowNavigation.WalletFlowAction.Payload -> navigationHelper.openSource(
                WalletTopUpSource.WALLET_MAIN_SCREEN
            )

            is WalletFlowNavigation.WalletFlowAction.Retry -> navigationHelper.openSourceDetails(
                ScreenSource.WALLET_MAIN_SCREEN
            )

            is WalletFlowNavigation.WalletFlowAction.Reset -> navigationHelper.openDefaultFullscreen()
            is WalletFlowNavigation.WalletFlowAction.Back -> navigationHelper.openSearch()
            is WalletFlowNavigation.WalletFlowAction.Triggered -> navigationHelper.openConversationItem(
                action.trigger
            )

            is WalletFlowNavigation.WalletFlowAction.OrderRefreshed -> navigationHelper.openOrderDetails(
                OrderParcelable.OrderIdParcel(action.orderId)
            )

            is WalletFlowNavigation.WalletFlowAction.OrderSelected -> navigationHelper.openOrderDetails(
                OrderParcelable.OrderIdParcel(action.orderId)
            )

            is WalletFlowNavigation.WalletFlowAction.OpenFaq -> navigationHelper.openFeed(action.source)
        }
    }

    /**
     * Routes order-flow events. CloseEvent and DataLoadedEvent change the ViewModel's tab state
     * instead of navigating. OpenUriEvent forwards isNewTab as the external flag, unlike the
     * main-screen handler, which inverts its own flag.
     */
    private fun handleOrderFlowAction(action: OrderFlowEvent) {
        when (action) {
            is OrderFlowEvent.ExitEvent -> navigationHelper.goBack()
            is OrderFlowEvent.CloseEvent -> viewModel.openHomeTab()
            is OrderFlowEvent.MakeCallEvent -> navigationHelper.dialPhone(phoneString = action.phoneNumber)
            is OrderFlowEvent.DismissEvent -> navigationHelper.openSearch()
            is OrderFlowEvent.RefreshEvent -> navigationHelper.openSupport()
            is OrderFlowEvent.OpenMerchantEvent -> navigationHelper.openMerchantById(action.merchantId)
            is OrderFlowEvent.OpenOrderPaymentFailedEvent -> navigationHelper.openOrderTracking(
                orderId = action.orderId
            )

            is OrderFlowEvent.OpenRateOrderEvent -> navigationHelper.openOrderHelp(
                orderId = action.orderId
            )

            is OrderFlowEvent.OpenTaxiProgressEvent -> navigationHelper.openOrder(action.order)
            is OrderFlowEvent.OpenUrlEvent -> navigationHelper.openUrl(url = action.url)
            is OrderFlowEvent.DataLoadedEvent -> viewModel.openOrdersTab(action.data)
            is OrderFlowEvent.OpenUriEvent -> navigationHelper.openUri(
                uri = action.uri,
                external = action.isNewTab,
                source = action.source
            )

            is OrderFlowEvent.OrderTaskEvent -> navigationHelper.openOrderTask(
                orderId = action.orderId,
                taskId = action.taskId
            )

            is OrderFlowEvent.PaymentRequestEvent -> navigationHelper.openPayment(
                orderId = action.orderId,
                taskId = action.taskId,
                paymentRequestId = action.paymentRequestId
            )
        }
    }

    companion object {

        /**
         * The entry point that stores Args under the "args" key that the args delegate reads back.
         * Args must be Parcelable for putParcelable to accept it.
         */
        fun newInstance(args: MainScreenFeature.Args) = MainScreenFragment().apply {
            arguments = Bundle().apply { putParcelable("args", args) }
        }
    }
}
