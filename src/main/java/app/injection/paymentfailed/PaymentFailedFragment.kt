/*
 * Shows an order whose payment failed and lets the user pay again, change the payment method,
 * contact support or cancel the order. In onCreate the fragment asks a Dagger host, kept by the
 * viewModels delegate and built from the order id and a parent component, to inject its helpers;
 * the Moxy presenter is taken from that same host. The presenter then calls the OrderView methods,
 * which fill the binding and switch between the loading, content and error panels. Clicks on
 * buttons, the toolbar and the error view are passed back to the presenter, or open a link for the
 * contact button.
 */
package app.injection.paymentfailed

import analytics2.ValueSource
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.checkout.model.PaymentMethod
import app.checkout.util.isInstallment
import app.core.args.Navigator
import app.courier.di.IdRes
import app.courier.di.LayoutRes
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.errors.OrderSummaries
import com.ixbevex.coreui.utils.extensions.getQuantityString
import com.ixbevex.coreui.utils.extensions.getString
import app.card.openUrlInCustomTab
import app.extensions.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.offline.OfflineSyncSession
import app.order5.ErrorMessage
import app.order5.OrderKind
import app.order.toServiceKind
import app.order.view.OrderView
import app.payment.state.PaymentFailedContactButtonState
import app.payment.state.PaymentFailedPayButtonState
import app.resources.R
import app.route.AppScreen
import app.theme3.ActionLabel
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentIconProvider
import app.ui.ProgressDialogFragment
import app.ui.showMediaViewer
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.order.OrderCommentView
import com.ixbevex.coreui.views.order.OrderDetailedProductsView
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.paymentfailed.databinding.FragmentPaymentFailedBinding
import moxy.ktx.moxyPresenter
import kotlin.reflect.KProperty

internal class PaymentFailedFragment : BaseFragment(), OrderView {

    override val layoutRes: Int = LayoutRes.layoutMain

    /**
     * Read from the fragment arguments set by newInstance; if the key is missing, the default is
     * null and the cast in StringArgumentProperty fails when the property is first read.
     */
    private val orderId: String by StringArgumentProperty(KEY_ORDER_ID, null)

    /**
     * Set in onViewCreated, so disableCancelOrder must not run before the view exists.
     */
    private lateinit var cancelMenuItem: MenuItem
    /**
     * These lateinit helpers are filled by viewModel.inject in onCreate and are used when binding
     * order details.
     */
    lateinit var uiLocalizator: DateFormatter
    lateinit var paymentMethodConverter: PaymentIconProvider
    lateinit var receiptHelperFactory: Navigator
    lateinit var errorHandler: ErrorHandler
    lateinit var notificationManager: OfflineSyncSession

    /**
     * The factory runs only when viewModel is first read, which here happens in onCreate. If
     * neither the parent fragment nor the activity supplies a matching component, it throws.
     */
    private val viewModel by viewModels<PaymentFailedInjection.PaymentFailedHost>(
        factoryProducer = viewModelFactoryOf {
            // The parent component comes from the parent fragment or, if it has none, from the activity.
            DaggerPaymentFailedInjection_PaymentFailedHost.factory().create(
                orderId,
                (parentFragment as? ComponentProvider)?.component as? PaymentFailedInjection.ParentComponent
                    ?: (activity as? ComponentProvider)?.component as? PaymentFailedInjection.ParentComponent
                    ?: throw Exception("ParentComponent not provided for ${this@PaymentFailedFragment.javaClass.name}")
            )
        }
    )
    private val presenter by moxyPresenter { viewModel.presenter }
    /**
     * The binding is made from requireView, so it may only be read between view creation and view
     * destruction.
     */
    private val binding by viewBindings { FragmentPaymentFailedBinding.bind(requireView()) }

    /**
     * Yes forwards the confirmation to the presenter and closes the dialog; No only closes it.
     */
    override fun showCancelOrderDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.l4_android_order_failure_cancel_title)
            .setPositiveButton(R.string.core_common_yes) { dialog, _ ->
                presenter.onCancelOrderConfirmed()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.core_common_no) { dialog, _ -> dialog.dismiss() }
            .show()
    }


    /**
     * Exactly one of the progress, content and error panels is visible for each state.
     */
    private fun showState(binding: FragmentPaymentFailedBinding, state: ViewState) {
        binding.run {
            paymentFailedProgress.isVisible = state == ViewState.LOADING
            paymentFailedContent.isVisible = state == ViewState.CONTENT
            paymentFailedErrorView.isVisible = state == ViewState.ERROR
        }
    }

    /**
     * The text is always set, but the view shows only when the comment has non-blank text.
     */
    private fun bindComment(commentView: OrderCommentView, comment: String?) {
        commentView.setCommentText(comment)
        commentView.isVisible = !comment.isNullOrBlank()
    }

    /**
     * With a null driver the view is hidden and its old driver data is left in place.
     */
    private fun bindDriver(orderDriverView: OrderDriverView, driver: Driver?) {
        driver?.let {
            orderDriverView.bindDriver(
                it,
                OrderDriverView.DriverViewMode.WITHOUT_BUTTONS,
                uiLocalizator
            )
        }
        orderDriverView.isVisible = driver != null
    }

    private fun bindProducts(
        detailedProductsView: OrderDetailedProductsView,
        order: Order,
        currentUserId: String
    ) {
        // Null item lists count as empty. For example, a non-driver order with one custom item and
        // no catalog items still binds products.
        val needBindProducts =
            order.toServiceKind() != OrderKind.DRIVER && (
                    order.catalogOrderItems.orEmpty().isNotEmpty() ||
                            order.customOrderItems.orEmpty().isNotEmpty()
                    )
        if (needBindProducts) {
            detailedProductsView.bindOrder(
                order,
                currentUserId,
                OrderDetailedProductsView.DisplayMode.OVERVIEW,
                uiLocalizator,
                ::onProductsClicked,
                presenter::onCustomItemImageClicked,
            )
        } else {
            detailedProductsView.isVisible = false
        }
    }

    private fun onProductsClicked(items: List<Any>) {
        // product clicks are not handled on this screen
    }

    /**
     * Card or cash shows its text only when showInstallmentPrice is true; Apple Pay shows its text
     * whatever the flag is. For example, CardPayment with the flag false gives no label, so the
     * title is hidden.
     */
    private fun bindInformation(title: TextView, paymentMethod: PaymentMethod?, showInstallmentPrice: Boolean) {
        val label = when {
            showInstallmentPrice && (paymentMethod is PaymentMethod.CardPayment || paymentMethod is PaymentMethod.Cash) ->
                R.string.payment_failed_card_or_cash_info
            paymentMethod is PaymentMethod.ApplePay -> R.string.payment_failed_apple_pay_info
            else -> null
        }
        title.text = label?.let { title.getString(it) }
        title.isVisible = label != null
    }

    private fun bindItemsCount(totalText: TextView, order: Order) {
        // The plural text is always set, but it shows only for regular or courier orders that have
        // at least one item; a count of 0 hides it.
        totalText.text = totalText.getQuantityString(R.plurals.items_count, order.totalItemCount)
        totalText.isVisible = (order.isRegularOrder || order.isCourierOrder) && order.totalItemCount > 0
    }

    override fun showMediaViewer(mediaItems: List<Any>, hasSharedItem: Boolean) {
        childFragmentManager.showMediaViewer(mediaItems, hasSharedItem)
    }

    /**
     * The tag lookup stops a second dialog from being added. executePendingTransactions applies
     * the show or dismiss at once, so the next call finds the current dialog state. Dismissing
     * while state loss is allowed avoids failing after the state has been saved.
     */
    override fun showProgress(show: Boolean) {
        val progressDialog =
            childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? ProgressDialogFragment
        if (show && progressDialog == null) {
            ProgressDialogFragment.newInstance("").show(childFragmentManager, PROGRESS_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        } else if (!show && progressDialog != null) {
            progressDialog.dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun disableCancelOrder() {
        cancelMenuItem.isEnabled = false
    }

    /**
     * Fills the error view with the server-error look and switches to the error panel; its retry
     * button calls presenter.retry.
     */
    override fun showContentError() = showErrorState(binding, ErrorView::showServerError)

    /**
     * Same as showContentError, but with the network-error look.
     */
    override fun showContentDetails() = showErrorState(binding, ErrorView::showNetworkError)

    override fun showContent() {
        // Only the loading panel is shown here; the content panel is shown at the end of
        // showContentText.
        showState(binding, ViewState.LOADING)
    }

    override fun showErrorMessage(errorState: ErrorMessage?) {
        // The when covers null and every ErrorMessage value used here; null gives the general
        // failure hint.
        binding.statusText.text = when (errorState) {
            null -> getString(R.string.l4_android_order_failure_hint)
            ErrorMessage.TABBY_NOT_APPROVED -> getString(R.string.l4_android_order_failure_tabby_reject)
            ErrorMessage.TABBY_LOW_ORDER_AMOUNT -> getString(R.string.l4_android_order_failure_tabby_low)
            ErrorMessage.TABBY_HIGH_ORDER_AMOUNT -> getString(R.string.l4_android_order_failure_tabby_overflow)
            ErrorMessage.TABBY_OVERDUE_PAYMENTS -> getString(R.string.l4_android_order_failure_tabby_overdue)
            ErrorMessage.TAMARA_LOW_ORDER_AMOUNT -> getString(R.string.l4_android_order_failure_tamara_low)
            ErrorMessage.TAMARA_HIGH_ORDER_AMOUNT -> getString(R.string.l4_android_order_failure_tamara_overflow)
            ErrorMessage.TAMARA_NOT_APPROVED -> getString(R.string.l4_android_order_failure_tamara_reject)
            ErrorMessage.STC_PAY_INVALID_PHONE_NUMBER -> getString(R.string.p3_android_order_failure_stc_phone)
            ErrorMessage.STC_PAY_INSUFFICIENT_FUNDS -> getString(R.string.rd_android_order_failure_stc_balance)
        }
    }

    override fun showButtons(payButtonState: PaymentFailedPayButtonState, contactButtonState: PaymentFailedContactButtonState?) {
        binding.paymentMethodPayButton.isEnabled = payButtonState.isEnabled
        binding.paymentMethodPayButton.text = payButtonState.buttonText

        // The contact button's visibility is also set in showPaymentMethod, so whichever of the
        // two calls runs last decides it.
        binding.paymentMethodContactButton.isVisible = contactButtonState != null
        if (contactButtonState != null) {
            binding.paymentMethodContactButton.text = contactButtonState.text
            // The listener captures this state's link, so each call replaces it with the latest
            // link.
            binding.paymentMethodContactButton.setDebouncedClickListener { onContactClicked(contactButtonState) }
        }
    }

    /**
     * Every section is bound before the content panel becomes visible, so the user never sees a
     * half-filled screen. requireContext makes the fragment being attached a precondition.
     */
    override fun showContentText(orderUiItem: OrderSummaries, currentUserId: String) {
        val order = orderUiItem.order

        binding.headerView.bindOrder(
            order,
            currentUserId,
            OrderHeaderView.HeaderMode.FULL,
            ValueSource.PAYMENT_FAILED,
            notificationManager
        )
        bindItemsCount(
            binding.paymentMethodItemsCount,
            order
        )
        binding.costView.bindOrder(
            order,
            uiLocalizator,
            paymentMethodConverter,
            receiptHelperFactory.create(requireContext())
        )
        binding.destinationsView.bindOrderItem(orderUiItem, currentUserId)
        bindComment(binding.paymentMethodCommentView, order.comment)
        bindDriver(binding.paymentMethodDriverView, order.driver)
        bindProducts(binding.paymentMethodProductsView, order, currentUserId)

        showState(binding, ViewState.CONTENT)
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod?, showInstallmentPrice: Boolean) {
        bindInformation(binding.paymentMethodInformation, paymentMethod, showInstallmentPrice)
        // A null method counts as not an installment.
        val isInstallment = paymentMethod?.isInstallment() == true
        binding.paymentMethodContactButton.isVisible = isInstallment
        // Installment methods show the pay-later panel, whose icon comes from
        // paymentMethodConverter, and hide the normal method view. Other methods show the normal
        // view, which calls the presenter when the payment method is changed.
        if (isInstallment) {
            binding.paymentFailedPayLaterMethodView.isVisible = true
            binding.paymentFailedPaymentMethodView.isVisible = false
            binding.imageView.setImageResource(paymentMethodConverter.getLabelRes(paymentMethod))
        } else {
            binding.paymentFailedPayLaterMethodView.isVisible = false
            binding.paymentFailedPaymentMethodView.isVisible = true
            binding.paymentFailedPaymentMethodView.setPaymentMethod(paymentMethod, uiLocalizator, presenter::onChangePaymentClicked)
        }
    }

    private fun onPayNowClicked(view: View) {
        presenter.onPayNowClicked()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * inject runs before super.onCreate so that the lateinit fields are set, and the Dagger host
     * is built, before the base class and the Moxy presenter start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun onEditClicked(view: View) {
        presenter.onChangePaymentClicked()
    }

    private fun onRetryClicked() {
        presenter.retry()
    }

    private fun onContactClicked(state: PaymentFailedContactButtonState) {
        // errorHandler is passed to the helper that opens the link.
        requireActivity().openUrlInCustomTab(state.link, errorHandler)
    }

    private fun cancelOrder() {
        presenter.onCancelOrder()
    }

    /**
     * The error view is filled before the error panel becomes visible.
     */
    private fun showErrorState(binding: FragmentPaymentFailedBinding, showError: (ErrorView) -> Unit) {
        showError(binding.paymentFailedErrorView)
        showState(binding, ViewState.ERROR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewCreated(binding)
    }

    /**
     * The pay button, retry action, back navigation, cancel menu item and pay-later edit button
     * are all wired here. The cancel menu item is stored here so that disableCancelOrder can turn
     * it off later.
     */
    private fun onViewCreated(binding: FragmentPaymentFailedBinding) {
        binding.paymentMethodPayButton.setDebouncedClickListener(this@PaymentFailedFragment::onPayNowClicked)
        with(binding.paymentFailedErrorView) {
            setupActionButton(ActionLabel.TRY_AGAIN, this@PaymentFailedFragment::onRetryClicked)
            currentScreen = AppScreen.PAYMENT_FAILED_SCREEN
        }
        binding.toolbar.setOnBackClick()

        cancelMenuItem = binding.toolbar.menu.findItem(IdRes.cancelOrderItem)
        // The lambda does not check which menu item was clicked: it always starts cancellation and
        // returns true.
        binding.toolbar.setDebouncedMenuItemClick {
            cancelOrder()
            true
        }
        binding.payLaterPaymentMethodEditButton.setDebouncedClickListener(this@PaymentFailedFragment::onEditClicked)
    }

    /**
     * Reads a String argument by key and falls back to the default when the key is missing. A
     * value of another type throws ClassCastException naming the key.
     */
    class StringArgumentProperty(private val key: String, private val defaultValue: String?) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): String {
            val value = thisRef.arguments?.get(key) ?: defaultValue
            if (value != null && value !is String) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as String
        }
    }

    companion object {

        /**
         * Stores the order id under KEY_ORDER_ID, the key the orderId delegate reads.
         */
        fun newInstance(orderId: String): Fragment {
            return PaymentFailedFragment().apply {
                arguments = bundleOf(Pair(KEY_ORDER_ID, orderId))
            }
        }

        private const val KEY_ORDER_ID: String = "order_id_payment_failed_arg"

        /**
         * The tag showProgress uses to find a progress dialog already shown, so it never adds two.
         */
        private const val PROGRESS_DIALOG_TAG: String = "progress_dialog_tag"
    }

    /**
     * The three panel states that showState maps to visibility.
     */
    private enum class ViewState {
        LOADING,
        CONTENT,
        ERROR
    }

}
