/*
 * Hosts the app's top-level screens (splash, auth, main, deeplink, rate order and checkout) as
 * child fragments, building each one from a string key and a data object in createFragment. The
 * presenter drives which screen shows through the AppView methods. Child screens report back
 * through onCommand, which sends each action by its type to a handler; the handlers then call the
 * router, navigationHelper or the presenter. The view model is built once from args and a parent
 * component, and it supplies the presenter, the cicerone host and field injection, which onCreate
 * runs before super.onCreate. Dialogs and bottom sheets go on childFragmentManager, where the
 * force-update dialog is also found by its tag.
 */
package com.ixbevex.toyou.android.ui.screens.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import announcement3.AnnouncementRule
import app.card.packageSettingsIntent
import app.chat.bottomsheet.AnnouncementBottomSheetLauncher
import app.chat.model.ChatEffect
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.core.viewmodel.BaseComponentActivity
import app.action2.Destination
import app.analytics.events.ChargeRequest
import app.resources.ResourceIds
import app.di.providers.ActiveScreenInfoTracker
import app.di.providers.AnnouncementsFragmentLifecycleCallbacks
import app.dialogs.DialogLauncher
import app.inject.factory.SplashFeature
import navigation.NavigationHelperInteractor
import app.loyalty.redeemsheet.RedeemMapper
import app.callbacks4.MediaStorage
import app.navigation.ActionHandler
import app.navigation.AppNavigator
import app.navigation.AppView
import app.orders.MediaModel
import app.order5.OrdersTabData
import app.orders.OrdersTabStatus
import app.status.Announcement
import app.stories.StoriesRouter
import tracking.DeepLinkParams
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.auth.AuthFeature
import com.ixbevex.auth.ui.authflow.AuthFlowFragment.FlowStartPoint
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.command.DeeplinkModule
import app.command.DeeplinkModule.DeeplinkAction
import app.checkout.contract.ProductScreens
import app.checkout.contract.ProductScreens.ProductAction
import com.ixbevex.rateorder.RateOrderFeature
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature
import app.navigation2.NavigationModule.NavigationAction
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AppFragment : NavContainerFragment(), AppView, ActionHandler {

    companion object {

        /**
         * Stores the args under the class's qualified name, the same key the args delegate reads
         * back. Bundle(1) is sized for that single entry.
         */
        fun newInstance(args: AppScreenFactory.AppScreenArgs): AppFragment = AppFragment().apply {
            arguments = Bundle(1).apply {
                putParcelable(AppScreenFactory.AppScreenArgs::class.qualifiedName, args)
            }
        }
    }

    /**
     * Assigned by the Moxy binder, which takes the instance from presenterFromViewModel rather
     * than constructing one.
     */
    @InjectPresenter
    lateinit var presenter: AppPresenter

    @Inject
    lateinit var featureRouter: ErrorHandler

    @Inject
    lateinit var fragmentNavigator: MediaStorage

    @Inject
    lateinit var navigationHelper: AppNavigator

    /**
     * Both lifecycle-callback objects are injected here and attached to childFragmentManager in
     * onCreate, so they must be set before that point.
     */
    @Inject
    lateinit var announcementsFragmentLifecycleCallback: AnnouncementsFragmentLifecycleCallbacks

    @Inject
    lateinit var activeScreenInfoFragmentLifecycleCallbacks: ActiveScreenInfoTracker

    @Inject
    lateinit var storiesRouter: StoriesRouter

    @Inject
    lateinit var navigationHelperInteractor: NavigationHelperInteractor

    /**
     * Reads the bundle on every access, with no caching. requireArguments throws if there are no
     * arguments, and the !! throws if no parcelable of this class is stored under the key.
     */
    private val args: AppScreenFactory.AppScreenArgs by ReadOnlyProperty<Fragment, AppScreenFactory.AppScreenArgs> { thisRef, _ ->
        val key = AppScreenFactory.AppScreenArgs::class.qualifiedName!!
        BundleCompat.getParcelable(thisRef.requireArguments(), key, AppScreenFactory.AppScreenArgs::class.java)!!
    }

    /**
     * The factory runs only when no view model exists yet in this fragment's store, so
     * createComponent is called once per store, not once per fragment instance. The as? casts in
     * createComponent also mean that a parent fragment whose component has the wrong type falls
     * through to the activity.
     */
    private val viewModel: AppScreenFactory.AppFragmentBase by viewModels(
        factoryProducer = { viewModelFactoryOf { createComponent() } }
    )

    // The parent component comes from the parent fragment, or else from the activity.
    private fun createComponent(): AppScreenFactory.AppFragmentBase {
        // The parent fragment is checked before the activity. If neither one supplies an
        // AppScreenFactory.AppDependencies, creation throws.
        return AppComponentBuilders.create().create(
            args,
            (parentFragment as? ComponentProvider)?.component as? AppScreenFactory.AppDependencies
                ?: (activity as? ComponentProvider)?.component as? AppScreenFactory.AppDependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }

    /**
     * Uses the same tag that showForceUpdate passes to show(). Returns null when no such fragment
     * has been added.
     */
    private fun findForceUpdateDialog(): DialogFragment? {
        return childFragmentManager
            .findFragmentByTag("force_update_dialog_tag") as DialogFragment?
    }

    // Goes back inside the child stack if it has entries, otherwise runs the given block.
    private fun popChildOrRun(fn: () -> Unit) {
        // A count above zero means the container holds a child transaction that navigationHelper
        // can pop. An empty stack runs the fallback block instead.
        if (childFragmentManager.backStackEntryCount > 0) {
            navigationHelper.goBack()
        } else {
            fn()
        }
    }

    private fun openMainScreen() {
        // newRootScreen clears the router stack before placing main. It passes the same
        // SpecificScreen("main") data as showMain and the MainArgs case of routerData.
        router.newRootScreen("main_screen", MainScreenFeature.Args.SpecificScreen("main"))
    }

    /**
     * Opens main only when the child back stack is empty. For example, with one entry on the
     * stack, this goes back one step; with zero entries, main becomes the new root.
     */
    private fun navigateToMainScreen() {
        popChildOrRun {
            openMainScreen()
        }
    }

    private fun handleRateOrderAction(action: RateOrderFeature.Action) {
        when (action) {
            is RateOrderFeature.Action.Dismiss -> {
                navigateToMainScreen()
            }
        }
    }

    private fun handleSplashAction(action: SplashFeature.Action) {
        when (action) {
            is SplashFeature.Action.Dismiss -> {
                // Pops the splash entry first, then asks the presenter to re-check auth state.
                childFragmentManager.popBackStack()
                presenter.refreshAuthState()
            }
        }
    }

    private fun handleAuthAction(action: AuthFeature.Action) {
        when (action) {
            is AuthFeature.Action.Exit -> {
                router.exit()
            }

            is AuthFeature.Action.OpenAuthMode -> {
                // The auth flow does not tell a sign-up from a sign-in when it hands the profile over.
                presenter.authorizeUser(action.userProfile, action.welleLor, false)
            }

            is AuthFeature.Action.OpenGuestMode -> {
                presenter.changeWelleLor(action.welleLor)
            }

            is AuthFeature.Action.OpenSettings -> {
                startActivity(requireActivity().packageSettingsIntent())
            }

            is AuthFeature.Action.OpenUpdateApp -> {
                // Builds the view intent directly instead of going through
                // navigationHelper.openUrl, unlike the force-update handler. startActivity throws
                // ActivityNotFoundException if no app can handle the URI, and nothing here catches
                // it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            }

            is AuthFeature.Action.OpenUrl -> {
                navigationHelper.openUrl(action.url, requireActivity())
            }
        }
    }

    private fun handleDeeplinkAction(action: DeeplinkAction) {
        when (action) {
            is DeeplinkAction.MakeCall -> {
                navigationHelper.callPhone(action.phoneNumber, requireActivity())
            }

            is DeeplinkAction.DeeplinkAuthorization -> {
                // The inner when splits the authorization subtypes. Only guest mode opens main and
                // then replays the deeplink. SignIn only stores the deeplink state in the
                // presenter, and SignUp resets the screen state.
                when (action) {
                    is DeeplinkAction.DeeplinkAuthorization.GuestModeAuthorization -> {
                        // Main goes first so the deeplink target opens above it rather than
                        // replacing it.
                        navigateToMainScreen()
                        presenter.openDeeplink(action.deeplinkData)
                    }

                    is DeeplinkAction.DeeplinkAuthorization.SignIn -> {
                        presenter.setDeeplinkState(action.deeplinkData)
                    }

                    is DeeplinkAction.DeeplinkAuthorization.SignUp -> {
                        presenter.resetScreenState()
                    }
                }
            }

            is DeeplinkAction.Dismiss -> {
                navigationHelper.goBack()
            }

            is DeeplinkAction.Cancel -> {
                navigationHelper.openEmptyScreen()
            }

            is DeeplinkAction.OpenOrderPaymentFailed -> {
                // Same pattern as most branches below: reach main, then open the target on top. If
                // the child stack is not empty, the first step is only one goBack.
                navigateToMainScreen()
                navigationHelper.openOrderDetails(action.orderId)
            }

            is DeeplinkAction.OpenRateOrder -> {
                navigateToMainScreen()
                // Records the order id with the interactor before the rate-order screen is opened.
                navigationHelperInteractor.add(action.orderId)
                navigationHelper.openRateOrder(
                    action.orderId,
                    action.taskId,
                    action.titleRes
                )
            }

            is DeeplinkAction.OpenPayload -> {
                navigationHelper.openDataScreen(action.data)
            }

            is DeeplinkAction.OpenTeldaNorCheckout -> {
                navigateToMainScreen()
                navigationHelper.openTeldaNorCheckout(action.productId, action.merchantId)
            }

            is DeeplinkAction.OpenTeldaNorFinished -> {
                navigationHelper.openOrderTask(action.orderId, action.taskId)
            }

            is DeeplinkAction.OpenTeldaNorPaymentRequired -> {
                navigationHelper.openPaymentRequest(
                    action.orderId, action.taskId, action.paymentRequestId
                )
            }

            is DeeplinkAction.OpenForceUpdate -> {
                // Routed through showForceUpdate so that its duplicate check by tag applies here
                // too.
                showForceUpdate(action.versionInfo)
            }

            is DeeplinkAction.NoAction -> {
                navigateToMainScreen()
            }

            is DeeplinkAction.OpenStory -> {
                navigateToMainScreen()
                // A null id leaves the user on main with no chat check.
                action.id?.let {
                    presenter.checkChatAvailability(it)
                }
            }

            is DeeplinkAction.OpenValue -> {
                navigateToMainScreen()
                navigationHelper.openTaxi(requireActivity(), action.value)
            }

            is DeeplinkAction.OpenTaxiCompleting -> {
                navigateToMainScreen()
                navigationHelper.openTaxiCompleting(action.order, requireActivity())
            }

            is DeeplinkAction.OpenUrl -> {
                navigateToMainScreen()
                navigationHelper.openUrl(action.url, requireActivity())
            }

            is DeeplinkAction.Retry -> {
                navigateToMainScreen()
                navigationHelper.openAppSettings(requireActivity())
            }
        }
    }

    private fun handleCheckoutAction(action: ProductAction) {
        when (action) {
            is ProductAction.ProductBack -> {
                navigateToMainScreen()
            }

            is ProductAction.ProductPhoneEntered -> {
                navigationHelper.callPhone(action.phoneNumber, requireActivity())
            }

            is ProductAction.ProductDismiss -> {
                // Opens the data screen with fixed values: the ACTIVE status and the DIGITAL media
                // model.
                navigationHelper.openDataScreen(OrdersTabData(OrdersTabStatus.ACTIVE, MediaModel.DIGITAL))
            }

            is ProductAction.ProductRetry -> {
                presenter.retry()
            }

            is ProductAction.ProductPaymentStarted -> {
                navigateToMainScreen()
                navigationHelper.openOrderTask(action.orderId, action.taskId)
            }

            is ProductAction.ProductPaymentCompleted -> {
                navigateToMainScreen()
                navigationHelper.openPaymentRequest(
                    action.orderId,
                    action.taskId,
                    action.paymentRequestId
                )
            }

            is ProductAction.ProductResultReceived -> {
                navigateToMainScreen()
                navigationHelper.openItemDetails(action.result)
            }
        }
    }

    private fun handleVersionAction(action: ForceUpdateFeature.Action) {
        when (action) {
            is ForceUpdateFeature.Action.Exit -> {
                // Exit finishes the host activity through onRootScreenExit.
                onRootScreenExit()
            }

            is ForceUpdateFeature.Action.OpenCart -> {
                // Nothing to do here.
            }

            is ForceUpdateFeature.Action.OpenUpdateApp -> {
                navigationHelper.openUrl(action.url, requireActivity())
            }
        }
    }

    private fun handleMainScreenAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.BackAction -> {
                // BackAction recreates the whole activity instead of popping a screen.
                navigationHelper.recreateActivity(requireActivity())
            }

            is NavigationAction.CloseAction -> {
                presenter.logout()
            }

            is NavigationAction.ReloadAction -> {
                navigationHelper.goBack()
            }

            is NavigationAction.MakeCall -> {
                navigationHelper.callPhone(action.phoneNumber, requireActivity())
            }

            is NavigationAction.OpenHome -> {
                presenter.retry()
            }

            is NavigationAction.ListAction -> {
                navigationHelper.showMediaGallery(action.items, action.count, childFragmentManager)
            }

            is NavigationAction.OpenPaymentFailed -> {
                navigationHelper.openOrderDetails(action.orderId)
            }

            is NavigationAction.OpenRateOrder -> {
                // Unlike the deeplink variant, this passes no task id and always uses the fixed
                // RATE_ORDER_TITLE resource.
                navigationHelper.openRateOrder(action.orderId, null, ResourceIds.RATE_ORDER_TITLE)
            }

            is NavigationAction.OpenSupport -> {
                navigationHelper.openAppSettings(requireActivity())
            }

            is NavigationAction.OpenTaxiCompleting -> {
                navigationHelper.openTaxiCompleting(action.order, requireActivity())
            }

            is NavigationAction.OpenSettings -> {
                navigationHelper.openTaxi(requireActivity())
            }

            is NavigationAction.OpenUrl -> {
                navigationHelper.openUrl(action.url, requireActivity())
            }

            is NavigationAction.OpenDeeplink -> {
                // Maps the charge source to the deeplink source. This when is an expression with
                // no else branch, so the compiler forces it to cover every ChargeSource value.
                val deeplinkSource = when (action.source) {
                    ChargeRequest.ChargeSource.Chat -> Destination.Deeplink.DeeplinkSource.CHAT
                    ChargeRequest.ChargeSource.Push -> Destination.Deeplink.DeeplinkSource.PUSH
                }
                // Uses empty tracking params, because an in-app deeplink carries no notification
                // data.
                navigationHelper.handleDeeplink(
                    Destination.Deeplink(action.uri, action.isInternal, deeplinkSource),
                    DeepLinkParams.empty()
                )
            }

            is NavigationAction.OpenTaskDetails -> {
                navigationHelper.openOrderTask(action.orderId, action.taskId)
            }

            is NavigationAction.OpenPaymentRequest -> {
                navigationHelper.openPaymentRequest(
                    action.orderId,
                    action.taskId,
                    action.paymentRequestId
                )
            }
        }
    }

    override fun showDeeplink(args: DeeplinkModule.DeeplinkArgs) {
        // Replaces the top screen, and the args reach createFragment as data under
        // "deeplink_screen".
        router.replaceScreen("deeplink_screen", args)
    }

    override fun showMain() {
        // Replaces only the top screen, whereas openMainScreen resets the whole stack to main.
        router.replaceScreen("main_screen", MainScreenFeature.Args.SpecificScreen("main"))
    }

    override fun showSplash() {
        // Passes no data, which is fine because the splash branch of createFragment ignores it.
        router.newRootScreen("splash_screen")
    }

    override fun showAuthorizationScreen(flowStartPoint: FlowStartPoint, resetStack: Boolean) {
        // True clears the stack so auth becomes the root. False pushes auth above the current
        // screen, so going back can return to that screen.
        if (resetStack) {
            router.newRootScreen("auth_screen", flowStartPoint)
        } else {
            router.navigateTo("auth_screen", flowStartPoint)
        }
    }

    override fun showRedeemFailedBottomSheetDialog(event: ChatEffect.LoyaltyRedeem.LoyaltyRedeemFailed) {
        // Copies only the error type from the effect. The null tag means repeated calls can stack
        // several sheets, since nothing deduplicates them here.
        val result = RedeemMapper.RedeemResult.RedeemFailed(
            errorType = event.errorType
        )
        RedeemMapper.create(result).show(childFragmentManager, null)
    }

    override fun showRedeemSuccessBottomSheetDialog(event: ChatEffect.LoyaltyRedeem.LoyaltyRedeemSuccess) {
        // Passes all four before and after balances from the success effect unchanged.
        val result = RedeemMapper.RedeemResult.RedeemSuccess(
            pointBalanceBeforeWithdraw = event.pointBalanceBeforeWithdraw,
            pointBalanceAfterWithdraw = event.pointBalanceAfterWithdraw,
            fundBalanceBeforeWithdraw = event.fundBalanceBeforeWithdraw,
            fundBalanceAfterWithdraw = event.fundBalanceAfterWithdraw
        )
        RedeemMapper.create(result).show(childFragmentManager, null)
    }

    override fun showForceUpdate(versionInfo: VersionInfo) {
        // Showing the dialog a second time is skipped while one with the tag is already in the
        // child manager.
        val alreadyShown = findForceUpdateDialog() != null
        if (alreadyShown) {
            return
        }
        ForceUpdateFeature.createAppUpdateDialogFragment(versionInfo)
            .show(childFragmentManager, "force_update_dialog_tag")
    }

    override fun hideForceUpdate() {
        // Does nothing when no dialog with the tag is found.
        findForceUpdateDialog()?.dismiss()
    }

    override fun showBannerRule(rule: AnnouncementRule) {
        DialogLauncher.createBannerDialog(rule)
            .show(childFragmentManager, null)
    }

    override fun showChatAnnouncement(
        chatAnnouncement: Announcement,
        triggerScreenName: String
    ) {
        val args = AnnouncementBottomSheetLauncher.Args(
            chatAnnouncement = chatAnnouncement,
            triggerScreenName = triggerScreenName
        )
        AnnouncementBottomSheetLauncher.createBottomSheet(args)
            .show(childFragmentManager, null)
    }

    override fun showStory(id: String, fullScreen: Boolean) {
        storiesRouter.openStory(requireActivity(), id, fullScreen)
    }

    override fun showAnnouncementRule(rule: AnnouncementRule) {
        DialogLauncher.createAnnouncementDialog(rule)
            .show(childFragmentManager, null)
    }

    override fun onRootScreenExit() {
        // Finishes the host activity.
        requireActivity().finish()
    }

    override fun back() {
        // Exits the current screen through the router.
        router.exit()
    }

    override fun onResult(deeplinkData: Destination, notificationTrackingData: DeepLinkParams) {
        // Forwards the destination and its tracking data unchanged to navigationHelper.
        navigationHelper.handleDeeplink(deeplinkData, notificationTrackingData)
    }

    /**
     * Moxy calls this through the generated binder to get the presenter. It delegates to the view
     * model.
     */
    @ProvidePresenter
    fun presenterFromViewModel(): AppPresenter {
        return viewModel.getPresenter()
    }

    /**
     * The keys must match the strings given to the router. Each `as` cast throws
     * ClassCastException if the data has the wrong type, and an unknown key reaches error(), which
     * throws IllegalStateException. The auth branch is exhaustive over FlowStartPoint.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            "deeplink_screen" -> DeeplinkModule.createFragment(data as DeeplinkModule.DeeplinkArgs)
            "splash_screen" -> SplashFeature.createFragment()
            "rate_order_screen" -> RateOrderFeature.newFragment(data as RateOrderFeature.Args)
            "auth_screen" -> when (data as FlowStartPoint) {
                FlowStartPoint.GUEST_SCREEN -> AuthFeature.createFromGuestFragment()
                FlowStartPoint.ENTER_PHONE_SCREEN -> AuthFeature.createFromPhoneFragment()
                FlowStartPoint.CHECK_LOCATION_SCREEN -> AuthFeature.createFromLocationFragment()
            }
            "main_screen" -> MainScreenFeature.createMainFlowFragment(data as MainScreenFeature.Args)
            "digital_order_checkout_screen" -> ProductScreens.newFragment(data as ProductScreens.ProductArgs)
            else -> error("Unexpected key: $screenKey.")
        }
    }

    override fun provide(): Any {
        // Returns the same object as ciceroneHost, which is the view model.
        return ciceroneHost
    }

    override val ciceroneHost: BaseComponentActivity get() {
        // The view model, typed as AppFragmentBase, acts as the BaseComponentActivity host.
        return viewModel
    }

    override val routerData: Any? get() {
        // The local copy is needed because a delegated property cannot be smart-cast, and it also
        // reads the bundle only once. SplashArgs gives no data, MainArgs gives main's data, and
        // DeeplinkArgs is copied into the deeplink module's args.
        return when (val args = args) {
            AppScreenFactory.AppScreenArgs.SplashArgs -> null
            AppScreenFactory.AppScreenArgs.MainArgs -> MainScreenFeature.Args.SpecificScreen("main")
            is AppScreenFactory.AppScreenArgs.DeeplinkArgs -> {
                DeeplinkModule.DeeplinkArgs(
                    deeplinkData = args.deeplinkData,
                    notificationTrackingData = args.notificationTrackingData
                )
            }
        }
    }

    override val initialScreen: String? get() = null

    override fun onCommand(action: ProductListView) {
        // Dispatches on the runtime type. The first matching branch wins, and an action that
        // matches none of these types has no effect.
        when (action) {
            is NavigationAction -> {
                handleMainScreenAction(action)
            }

            is DeeplinkAction -> {
                handleDeeplinkAction(action)
            }

            is ForceUpdateFeature.Action -> {
                handleVersionAction(action)
            }

            is RateOrderFeature.Action -> {
                handleRateOrderAction(action)
            }

            is ProductAction -> {
                handleCheckoutAction(action)
            }

            is SplashFeature.Action -> {
                handleSplashAction(action)
            }

            is AuthFeature.Action -> {
                handleAuthAction(action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so the @Inject fields are set before the base class runs
        // and before the registrations below. This first access also creates the view model, which
        // needs the arguments and the parent fragment or activity.
        viewModel.injectFragment(this)
        super.onCreate(savedInstanceState)
        // Both objects get childFragmentManager, so they act on the screens and dialogs this
        // container adds.
        announcementsFragmentLifecycleCallback.registerFragmentCallbacks(childFragmentManager)
        activeScreenInfoFragmentLifecycleCallbacks.registerFragmentCallbacks(childFragmentManager)
    }
}
