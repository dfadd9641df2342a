/*
 * Hosts a nested navigation flow for buying a digital product, switching between child screens in
 * one container and showing the checkout screen as a dialog. On first creation it watches the
 * guest-mode view model: content opens checkout, while guest mode replaces the root with an
 * informational screen. The inner Coordinator receives every router command. It intercepts
 * checkout navigation to show a dialog, dismisses an open checkout dialog on back-style commands,
 * and routes flow events to handlers. Those handlers either navigate between screen keys or
 * forward ProductAction events to the injected FlowCoordinator, and createFragment builds the
 * fragment for each key.
 */
package app.checkout.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.events.SourceType
import app.analytics.events.WalletTopUpSource
import app.checkout.DaggerDigitalProductPurchaseFeature_Component
import app.checkout.contract.DigitalProductCheckoutFeature
import app.checkout.DigitalProductCheckoutFeature.CheckoutAction
import app.checkout.DigitalProductPurchaseFeature
import app.checkout.DigitalProductPurchaseFeature.ProductAction
import app.checkout.R
import app.checkout.contract.ResourceIds
import app.checkout.databinding.FragmentDigitalProductPurchaseFlowBinding
import app.checkout.model.DigitalCheckoutPayload
import app.checkout.model.DigitalCheckoutPaymentType
import app.checkout.model.DigitalCheckoutSelectPaymentInfo
import app.checkout.state.ContentState
import app.checkout.state.GuestModeViewModel
import app.core.args.ViewModelFactory
import app.core.args.parcelableArgs
import app.core.binding.lazyViewBinding
import app.component5.FeatureComponent
import app.core.coordinator.FlowCoordinator
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.faq.FaqScreen
import app.faq.FaqScreen.FaqAction
import app.faq.FaqScreen.UiParams
import promo.ActionModel
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import app.conversation.injection.ConversationComponent
import ru.terrakok.cicerone.commands.Forward
import app.navigation.core.Navigator
import navigation.FragmentScreenNavigator
import app.checkout.model2.OrderType
import app.injection5.PayLaterScreens
import app.injection5.PayLaterScreens.PayLaterState
import app.payment.tracking.PaymentSource
import app.ui.NavContainerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import payment.checkout.state.OrderParams
import payment.checkout.state.PaymentOrderCheckoutInfo
import payment.checkout.state.WalletDisplayParams
import payment.checkout.state.WalletPayParams
import subscriptions.flow.TopUpNavigation
import subscriptions.flow.TopUpNavigation.TopUpAction
import subscriptions.flow.TopUpNavigation.TopUpResult

class PurchaseFlowFragment : NavContainerFragment() {
    /**
     * Assigned by component.inject in onCreate; every ProductAction leaving this flow is sent
     * through it.
     */
    @Inject
    lateinit var coordinator: FlowCoordinator

    override val layoutRes: Int = R.layout.fragment_digital_product_purchase_flow

    /**
     * Binds lazily to the already inflated layout, so it must only be read while the view exists.
     */
    private val viewBinding: FragmentDigitalProductPurchaseFlowBinding by lazyViewBinding {
        FragmentDigitalProductPurchaseFlowBinding.bind(requireView())
    }
    private val args: DigitalProductPurchaseFeature.Args by parcelableArgs()

    /**
     * Keeping the Dagger component in a ViewModel means it is created once per ViewModel store and
     * reused across configuration changes; if no parent component is found, the factory throws
     * when the property is first read.
     */
    private val component: DigitalProductPurchaseFeature.Component by viewModels {
        viewModelFactoryOf {
            // The parent component comes from the parent fragment first, then from the activity.
            val parentComponent =
                ((parentFragment as? ComponentProvider)?.component as? DigitalProductPurchaseFeature.ParentComponent)
                    ?: ((activity as? ComponentProvider)?.component as? DigitalProductPurchaseFeature.ParentComponent)
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            DaggerDigitalProductPurchaseFeature_Component.factory().create(parentComponent)
        }
    }

    /**
     * Built from the feature component, so reading it forces the component to be created first.
     */
    private val checkoutViewModel: GuestModeViewModel by viewModels<GuestModeViewModel> {
        ViewModelFactory(this) { component.guestModeViewModel() }
    }

    override val featureComponent: FeatureComponent
        get() = component

    override fun provide(): Any = featureComponent

    override val initialScreen: String?
        get() = null

    /**
     * Each time a direct child fragment creates its view, the background is hidden if that child
     * is the checkout fragment and shown otherwise, so it follows the most recently created child
     * view.
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
            viewBinding.background.isVisible = fragment !is DigitalProductCheckoutFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so coordinator is assigned before any other
        // creation step of this fragment.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // When child fragments already exist, for example after being restored from saved state,
        // the collector is not started and no screen is pushed a second time.
        if (childFragmentManager.fragments.isEmpty()) {
            lifecycleScope.launch {
                // collectLatest cancels handling of a state that is still running when a newer one
                // arrives; the flow is collected only while the lifecycle is at least CREATED.
                checkoutViewModel.uiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                    .collectLatest { state ->
                        when (state) {
                            // Each CONTENT emission pushes the checkout screen again; the
                            // Coordinator turns this Forward into a dialog.
                            ContentState.CONTENT -> router.navigateTo(
                                "checkout_screen",
                                args.toPaymentItem()
                            )

                            ContentState.GUEST_MODE -> router.newRootScreen("guest_screen")
                            // Nothing is shown while loading.
                            ContentState.LOADING -> Unit
                        }
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered non-recursively, so only direct children of this container affect the
        // background.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            backStackListener,
            false
        )
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away, because the listener touches viewBinding.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
        super.onDestroyView()
    }

    override fun createNavigator(): Navigator {
        return Coordinator(requireActivity(), childFragmentManager, R.id.container)
    }

    override fun onRootScreenExit() {
        // Leaving the root screen of this flow is reported as a product back event.
        coordinator.handle(ProductAction.ProductBack())
    }

    /**
     * Called by the Coordinator for ProductListView commands; a subtype not listed here is
     * silently ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is CheckoutAction -> handlePaymentAction(action)
            is PayLaterState -> handleCheckoutEvent(action)
            is TopUpAction -> handleWalletAction(action)
            is FaqAction -> handleCartAction(action)
        }
    }

    /**
     * Close leaves the current screen, and Retry is passed up as a product retry. OpenCart throws,
     * Skip and OpenFaq do nothing.
     */
    private fun handleCartAction(cartAction: FaqAction) {
        when (cartAction) {
            is FaqAction.Close -> router.exit()
            is FaqAction.Skip -> Unit
            is FaqAction.Retry -> coordinator.handle(ProductAction.ProductRetry())
            is FaqAction.OpenCart -> error("Cart should not be shown.")
            is FaqAction.OpenFaq -> Unit
        }
    }

    /**
     * Only Dismiss, a payment result and an entered phone number have effects; Cancel and Confirm
     * are ignored.
     */
    private fun handleWalletAction(e: TopUpAction) {
        when (e) {
            is TopUpAction.Cancel -> Unit
            is TopUpAction.Confirm -> Unit
            is TopUpAction.Dismiss -> router.exit()
            is TopUpAction.PaymentResultReceived -> coordinator.handle(
                ProductAction.ProductResultReceived(e.result))
            is TopUpAction.PhoneNumberEntered -> coordinator.handle(
                ProductAction.ProductPhoneEntered(e.phoneNumber))
        }
    }

    /**
     * Both non-empty cases reopen the checkout screen as a dialog, built from the product and
     * variant in the payload.
     */
    private fun handleCheckoutEvent(event: PayLaterState) {
        when (event) {
            is PayLaterState.Empty ->
                router.navigateTo("wallet_top_up_screen")
            is PayLaterState.Submitted -> {
                // The extra must be a DigitalCheckoutPayload or the cast throws; payment method
                // and wallet flag come from the event, not the payload.
                val payload: DigitalCheckoutPayload = event.extra as DigitalCheckoutPayload
                router.navigateTo(
                    "checkout_screen",
                    DigitalProductCheckoutFeature.Args(
                        payload.product,
                        payload.productVariant,
                        DigitalCheckoutPaymentType(
                            event.method,
                            event.isWalletSelected
                        )
                    )
                )
            }

            is PayLaterState.Payload -> {
                // Here the payment method and wallet flag come from the payload itself.
                val payload: DigitalCheckoutPayload = event.payload as DigitalCheckoutPayload
                router.navigateTo(
                    "checkout_screen",
                    DigitalProductCheckoutFeature.Args(
                        payload.product,
                        payload.productVariant,
                        DigitalCheckoutPaymentType(
                            payload.selectedPaymentMethod,
                            payload.isWalletSelected
                        )
                    )
                )
            }
        }
    }

    /**
     * Maps checkout results to flow-level product actions, except payment method selection, which
     * stays inside this flow.
     */
    private fun handlePaymentAction(event: CheckoutAction) {
        when (event) {
            is CheckoutAction.CheckoutCancel ->
                coordinator.handle(ProductAction.ProductBack())

            is CheckoutAction.CheckoutConfirm ->
                coordinator.handle(ProductAction.ProductDismiss())

            is CheckoutAction.CheckoutPaymentMethodSelected ->
                router.navigateTo("select_payment_screen", event.paymentMethod)

            is CheckoutAction.CheckoutPaymentConfirmed -> {
                coordinator.handle(
                    ProductAction.ProductPaymentCompleted(
                        event.orderId,
                        event.purchaseId,
                        event.paymentRequestId
                    )
                )
            }

            is CheckoutAction.CheckoutTaskCompleted ->
                coordinator.handle(
                    ProductAction.ProductPaymentStarted(
                        event.orderId,
                        event.purchaseId
                    )
                )
        }
    }

    /**
     * Resolves screen keys used by the router; any other key, including null, throws
     * IllegalArgumentException.
     */
    override fun createFragment(screenKey: String?, args: Any?): Fragment {
        return when (screenKey) {
            "checkout_screen" -> {
                // args must be checkout Args, as supplied by the CONTENT state and by
                // handleCheckoutEvent.
                DigitalProductCheckoutFeature.newScreen(args as DigitalProductCheckoutFeature.Args)
            }

            "wallet_top_up_screen" ->
                TopUpNavigation.createFragment(
                    TopUpResult.StatusChanged(
                        null,
                        WalletTopUpSource.SELECT_PAYMENT_METHOD_SCREEN
                    )
                )

            "select_payment_screen" ->
                createSelectPaymentFragment(args as DigitalCheckoutSelectPaymentInfo?)

            "guest_screen" -> {
                // Guest mode shows an informational screen whose texts come from the
                // guestModeTitle and guestModeMessage resources.
                FaqScreen.newInstance(
                    UiParams(
                        title = getString(ResourceIds.guestModeTitle),
                        toolbarTitle = getString(ResourceIds.guestModeMessage)
                    ),
                    SourceType.CHECKOUT_DIGITAL_PRODUCT
                )
            }

            else -> throw IllegalArgumentException("Unknown checkout screen key: $screenKey")
        }
    }

    /**
     * Tolerates a null selectPaymentInfo: with null, the wallet balance is shown (default true),
     * and no method is preselected. The initial amount and payment dialog id are then null as
     * well.
     */
    private fun createSelectPaymentFragment(selectPaymentInfo: DigitalCheckoutSelectPaymentInfo?): Fragment {
        val title = getString(ResourceIds.selectPaymentMethodTitle)
        val newLocal = selectPaymentInfo?.digitalCheckoutPayload
        return PayLaterScreens.newScreen(
            WalletPayParams(
                title = title,
                WalletDisplayParams(
                    showInDialog = true,
                    showWalletBalance = selectPaymentInfo?.digitalCheckoutPayload?.isWalletSelected
                        ?: true
                ),
                needsChangeButton = true,
                selectPaymentInfo?.digitalCheckoutPayload?.selectedPaymentMethod,
                OrderParams.CheckoutOrderParams.DefaultCheckoutOrderParams(
                    orderInfo = PaymentOrderCheckoutInfo(
                        orderType = OrderType.DIGITAL_PRODUCT,
                        initialAmount = newLocal?.price,
                        paymentDialogId = selectPaymentInfo?.paymentContext
                    )
                ),
                paymentTypes = null
            ),
            selectPaymentInfo?.digitalCheckoutPayload,
            PaymentSource.DIGITAL_ORDER_CHECKOUT,
            null
        )
    }

    /**
     * Navigator for the child container; each router command passes through handleEvent before the
     * base navigator sees it.
     */
    inner class Coordinator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        containerId: Int
    ) : FragmentScreenNavigator(
        activity,
        fragmentManager,
        containerId
    ) {
        override fun handleEvent(event: ActionModel?) {
            // If the checkout dialog was shown, handling stops; otherwise an open checkout dialog
            // may be dismissed and the command goes on. For example, Back while the dialog is open
            // dismisses it and is then passed to the base navigator.
            if (!handleNavigation(event)) {
                dismissDialogIfNeeded(event)
                dispatchCommand(event)
            }
        }

        private fun dispatchCommand(command: ActionModel?) {
            // Flow events go to onCommand; plain navigation commands go to the base navigator.
            if (command is ProductListView) {
                onCommand(command)
            } else {
                super.handleEvent(command)
            }
        }

        // The checkout screen is shown as a dialog instead of being placed in the container.
        private fun handleNavigation(navAction: ActionModel?): Boolean {
            when {
                // Returns true only if the built fragment is a DialogFragment; otherwise the
                // Forward falls through to normal handling.
                navAction is Forward && navAction.screenKey == "checkout_screen" -> {
                    return showDialogScreen(navAction.screenKey, navAction.transitionData)
                }

                navAction is BackTo && navAction.screenKey == "checkout_screen" ->
                    error("BackTo command is not supported for checkout screen")

                // For this command type with the checkout key, the current child is removed before
                // the dialog is shown. A back stack entry is popped if there is one; otherwise the
                // first child fragment is removed directly.
                navAction is ConversationComponent && navAction.screenKey == "checkout_screen" -> {
                    if (childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStack()
                    } else {
                        val fragment = childFragmentManager.fragments.firstOrNull()
                        if (fragment != null) {
                            childFragmentManager.beginTransaction()
                                .remove(fragment)
                                .commit()
                        }
                    }
                    return showDialogScreen(navAction.screenKey, navAction.transitionData)
                }

                else -> Unit
            }
            return false
        }

        private fun dismissDialogIfNeeded(navAction: ActionModel?) {
            // The tag matches the one used by show in showDialogScreen, so this finds a checkout
            // dialog shown by this navigator; with none present it returns without effect.
            val checkoutDialog: DialogFragment =
                (childFragmentManager.findFragmentByTag("checkout_screen") as DialogFragment?)
                    ?: return
            // Any Forward while the checkout dialog is open throws, so other screens cannot be
            // pushed beneath it.
            when (navAction) {
                is Forward -> error("You can't go forward from dialog.")
                is Back, is BackTo, is ConversationComponent -> checkoutDialog.dismiss()
                else -> Unit
            }
        }

        private fun showDialogScreen(
            screenKey: String?,
            args: Any?
        ) = createFragment(screenKey, args).let {
            // Only DialogFragments are shown as dialogs, tagged with the screen key; false tells
            // the caller to let normal navigation handle the command.
            if (it is DialogFragment) {
                it.show(childFragmentManager, screenKey)
                true
            } else {
                false
            }
        }

        override fun createFragment(
            screenKey: String?,
            fragmentArgs: Any?
        ): Fragment {
            return createFragment(screenKey, fragmentArgs)
        }

        /**
         * Exiting through a back command at the root is reported the same way as leaving the root
         * screen.
         */
        override fun onBackCommandExit() {
            onRootScreenExit()
        }

        override fun createActivityIntent(
            context: Context,
            screenKey: String?,
            data: Any?
        ): Intent? = createScreenIntent(screenKey, data)
    }

    companion object {
        /**
         * Builds the fragment with its arguments stored under the Args class's qualified name; the
         * Bundle is sized for that single entry.
         */
        fun newInstance(args: DigitalProductPurchaseFeature.Args): Fragment {
            return PurchaseFlowFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(DigitalProductPurchaseFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }
}
