/*
 * Hosts the pay-now order flow in a frameless dialog that switches between an order list and a
 * payment-method screen. The view model is built lazily from a parent component found on the
 * parent fragment or the activity. It then serves as the Cicerone host and as the component this
 * fragment provides to its children. Router commands arrive in onCommand and are dispatched by
 * onAction, which opens the payment screen for a chosen order or publishes a successful top-up
 * into the injected ValueStream. onStart requests a light status bar appearance for the dialog
 * window.
 */
package app.di2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.checkout.model3.OrderParams
import app.component4.ComponentHolder
import coordinator.ProductListView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import analytics7.AppFlow
import javax.inject.Inject
import payment.PaymentInfo
import app.payment5.PaymentData
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature
import payment.confirmation.ui.PaymentFragmentFactory
import app.chat.state.ValueStream
import app.theme5.AppTheme
import app.ui.bottombar.BottleSheetNavigator
import app.ui.RouterFragment
import app.core.viewmodel.BaseComponentActivity

class OrdersListFragment : RouterFragment() {

    /**
     * Built lazily on first access, which is the attachFragment call in onCreate, so the parent
     * lookup below runs once the fragment is already attached.
     */
    private val ordersListViewModel by viewModels<OrdersListComponents.OrdersListViewModel>(
        factoryProducer = {
            viewModelFactoryOf {
                val factory = DaggerOrdersListComponents_OrdersListViewModel.factory()
                // The parent component comes from the parent fragment, or else from the activity
                val parent = (parentFragment as? ComponentHolder)?.provide() as? OrdersListComponents.ParentComponent
                    ?: (activity as? ComponentHolder)?.provide() as? OrdersListComponents.ParentComponent
                    ?: throw Exception("ParentComponent not provided for " + this@OrdersListFragment.javaClass.name)
                // Reached only when a ParentComponent was found; otherwise the Exception above is
                // thrown first.
                factory.create(parent)
            }
        }
    )

    /**
     * Receives the PaymentInfo from a successful top-up in onAction; being lateinit, it must be
     * injected before such an action arrives.
     */
    @Inject
    lateinit var selectedPaymentObservableValue: ValueStream

    @Inject
    lateinit var router: BottleSheetNavigator

    /**
     * Same key as the first branch of createFragment.
     */
    override val initialScreen: String get() = "orders_list_screen"

    /**
     * Maps screen keys to fragments; a null or unknown key throws IllegalStateException through
     * error.
     */
    override fun createFragment(screen: String?, data: Any?): Fragment? {
        return when (screen) {
            "orders_list_screen" -> BelsaRenListFeature.createFragment()
            "select_payment_method_screen" -> {
                // Anything but a PaymentData, null included, makes this cast throw; after it, data
                // is smart-cast for the arguments below.
                data as PaymentData
                PaymentFragmentFactory.create(
                    this,
                    data.orderId,
                    data.payload,
                    data.orderPayed,
                    data.currentBalance,
                    data.isWalletSelected,
                    AppFlow.PAY_NOW
                )
            }
            else -> error("Unexpected screen: $screen")
        }
    }

    /**
     * Actions of other types than those listed fall through this when without effect, as do
     * BackPressed and GooglePayError.
     */
    private fun onAction(action: Any) {
        when (action) {
            is BelsaRenListFeature.Action -> when (action) {
                is BelsaRenListFeature.Action.PaymentMethodSelected -> {
                    // The order id is passed both as orderId and wrapped in OrderIdParams as
                    // payload; isWalletSelected is true only when confirmed is exactly true, so
                    // null counts as false.
                    localRouter.h("select_payment_method_screen",
                        PaymentData(
                        orderId = action.order.orderId,
                        payload = OrderParams.OrderIdParams(action.order.orderId),
                        currentBalance = action.order.money.costs.bankId,
                        isWalletSelected = action.order.money.costs.confirmed == true,
                        appFlow = AppFlow.PAY_NOW
                    ))
                }
                is BelsaRenListFeature.Action.BackClicked -> localRouter.e()
            }
            is PaymentMethodsTopUpFeature.Action.Success -> {
                // result is cast to String, so a non-String result throws here before the stream
                // gets a value.
                selectedPaymentObservableValue.setValue(
                    PaymentInfo(action.result as String, action.orderId, action.isSBPChecked)
                )
                localRouter.e()
            }

            is PaymentMethodsTopUpFeature.Action.Cancel -> localRouter.e()
            is PaymentMethodsTopUpFeature.Action.BackPressed -> {}
            is PaymentMethodsTopUpFeature.Action.GooglePayError -> {}
        }
    }

    override val ciceroneHost: BaseComponentActivity
        get() = ordersListViewModel

    /**
     * The command is handed on as Any, so only its runtime type decides the branch taken in
     * onAction.
     */
    override fun onCommand(action: ProductListView) {
        onAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate: this first access creates the view model, which the
        // base class may reach through ciceroneHost.
        ordersListViewModel.attachFragment(this)
        super.onCreate(savedInstanceState)
        // Frameless style with the app's dialog theme; it still applies because the dialog itself
        // is created later.
        setStyle(DialogFragment.STYLE_NO_FRAME, AppTheme.dialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then nothing is changed.
        dialog?.window?.decorView?.apply {
            // On API 30 and up, mask and value are both the light status bar flag, so only that
            // bit changes; the older branch assigns systemUiVisibility outright, clearing any
            // other flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    companion object {
        fun createPayFragment(): DialogFragment {
            return OrdersListFragment()
        }
    }

    /**
     * Child fragments that look up their parent as a ComponentHolder receive this view model.
     */
    override fun provide(): Any? {
        return ciceroneHost
    }

    /**
     * Leaving the root screen dismisses the whole dialog.
     */
    override fun onRootScreenExit() {
        dismiss()
    }

}
