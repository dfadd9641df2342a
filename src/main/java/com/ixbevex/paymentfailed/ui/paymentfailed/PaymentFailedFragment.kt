/*
 * Shows an order whose payment failed and lets the user pay again, change the payment method,
 * contact Tabby or cancel the order. A Dagger component is built for the order id and kept in the
 * fragment's ViewModelStore. The Moxy presenter taken from that component drives the screen
 * through the PaymentFailedView callbacks below, and clicks are passed straight back to it. A
 * private state switch shows exactly one of progress, content or error. The component must inject
 * before super.onCreate, and the cancel menu item is only assigned in onViewCreated.
 */
package com.ixbevex.paymentfailed.ui.paymentfailed

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.route.AppScreen
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderGroup
import com.ixbevex.coreentity.entity.order.getOrderGroup
import com.ixbevex.coreentity.entity.order.PaymentFailedReason
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.model.OrderUiItem
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.ui.showMediaViewerListMediaItem
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getQuantityString
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.ErrorView
import com.ixbevex.coreui.views.order.OrderCommentView
import com.ixbevex.coreui.views.order.OrderDetailedProductsView
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.paymentfailed.R
import com.ixbevex.paymentfailed.databinding.FragmentPaymentFailedBinding
import com.ixbevex.paymentfailed.entity.PaymentFailedPayButtonState
import com.ixbevex.paymentfailed.presentation.paymentfailed.PaymentFailedPresenter
import com.ixbevex.paymentfailed.presentation.paymentfailed.PaymentFailedView
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class PaymentFailedFragment : BaseFragment(), PaymentFailedView {

    /**
     * Assigned in onViewCreated, so disableCancelOrder throws UninitializedPropertyAccessException
     * if it runs before the view exists.
     */
    private lateinit var cancelMenuItem: MenuItem

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Read from the arguments bundle that create() fills, so the fragment must be built through
     * create() or given the same key.
     */
    private val orderId: String by argument(ARG_ORDER_ID)

    override val layoutRes: Int = R.layout.fragment_payment_failed

    /**
     * The component lives as a ViewModel in this fragment's store, so it survives configuration
     * changes and keeps handing out the same presenter. Its dependencies come from the parent
     * fragment's component if that implements the Dependencies interface, otherwise from the
     * activity's, and the lazy throws if neither matches.
     */
    private val component by createViewModelLazy(
        PaymentFailedInternalFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            // Dependencies come from the parent fragment, or else from the activity
            val scopedViewModel = {
                DaggerPaymentFailedInternalFeature_Component.factory().create(
                    orderId,
                    (parentFragment as? ComponentOwner)?.component as? PaymentFailedInternalFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? PaymentFailedInternalFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                )
            }
            return@createViewModelLazy object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds the component, so the unchecked
                 * cast holds only because this lazy asks for nothing else.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = scopedViewModel() as T
            }
        }
    )

    private val presenter: PaymentFailedPresenter by moxyPresenter { component.presenter }
    /**
     * Binds lazily through requireView(), so any access before onViewCreated or after the view is
     * destroyed throws.
     */
    private val binding: FragmentPaymentFailedBinding by viewBindings { FragmentPaymentFailedBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting first means uiLocalizator is set before any later lifecycle step reaches
        // showOrder, showPaymentMethod or the products binding, all of which read it.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.paymentMethodPayButton.setThrottledClickListener { presenter.onPayClicked() }

        binding.paymentFailedErrorView.apply {
            addActionClickListener(ErrorButtonAction.TRY_AGAIN) { presenter.onRetryClicked() }
            setCurrentScreen(AppScreen.PAYMENT_FAILED_SCREEN)
        }
        binding.paymentFailedToolbar.apply {
            setThrottledNavigationOnClickListener { presenter.onBackPressed() }
            inflateMenu(R.menu.menu_payment_failed)
            cancelMenuItem = menu.findItem(R.id.paymentFailedMenuCancelOrder)
            // The listener does not check which item was tapped, so every item in this menu
            // triggers cancellation; returning true marks the click as handled.
            setThrottledOnMenuItemClickListener {
                presenter.onCancelOrderClicked()
                return@setThrottledOnMenuItemClickListener true
            }
        }
        // This edit button and the Tabby contact button belong to the Tabby layout, which
        // showPaymentMethod shows or hides.
        binding.tabbyPaymentMethodEditButton.setThrottledClickListener { presenter.onChangePaymentClicked() }
        binding.paymentMethodContactTabbyButton.setThrottledClickListener { presenter.onContactTabbyClicked() }
    }

    override fun showLoading() {
        binding.showOnly(ScreenState.LOADING)
    }

    /**
     * Exactly one of the three views ends up visible; for CONTENT, progress and error are hidden
     * and content is shown.
     */
    private fun FragmentPaymentFailedBinding.showOnly(state: ScreenState) {
        paymentFailedProgress.isVisible = state == ScreenState.LOADING
        paymentFailedContent.isVisible = state == ScreenState.CONTENT
        paymentFailedErrorView.isVisible = state == ScreenState.ERROR
    }

    /**
     * Binds every order section first and only then switches to content, so the user never sees
     * half-filled views.
     */
    override fun showOrder(orderUiItem: OrderUiItem<Order>, currentUserId: String) = with(binding) {
        val order = orderUiItem.order
        paymentMethodOrderHeaderView.bind(order, currentUserId, OrderHeaderView.HeaderViewMode.FULL)
        paymentMethodItemsCount.showItemsCountIfNeed(order)
        paymentMethodCostView.bind(order, uiLocalizator)
        paymentMethodDestinationsView.bind(orderUiItem, currentUserId)
        paymentMethodCommentView.showIfExist(order.comment)
        paymentMethodDriverView.showIfExist(order.driver)
        paymentMethodProductsView.showIfNeed(order, currentUserId)
        showOnly(ScreenState.CONTENT)
    }

    /**
     * The contact button's visibility is also set by showPaymentMethod, so whichever of the two
     * calls runs last wins.
     */
    override fun showButtons(payButtonState: PaymentFailedPayButtonState, isContactTabbyVisible: Boolean) = with(binding) {
        paymentMethodPayButton.isEnabled = payButtonState.isEnabled
        paymentMethodPayButton.setText(payButtonState.buttonText)
        paymentMethodContactTabbyButton.isVisible = isContactTabbyVisible
    }

    /**
     * The plural text is set even when the view stays hidden. For example, a courier order with 0
     * items is hidden, and a regular order with 3 items is shown.
     */
    private fun TextView.showItemsCountIfNeed(order: Order) {
        this.text = getQuantityString(
            com.ixbevex.coreui.R.plurals.orders_items_countitems,
            order.totalItemCount
        )
        this.isVisible = (order.isRegularOrder || order.isCourierOrder) && order.totalItemCount > 0
    }


    /**
     * A blank comment such as "  " is still passed to the view but leaves it hidden.
     */
    private fun OrderCommentView.showIfExist(comment: String?) {
        setCommentText(comment)
        isVisible = !comment.isNullOrBlank()
    }

    /**
     * Bind runs only for a non-null driver; with null, the view keeps whatever it showed before
     * but is hidden.
     */
    private fun OrderDriverView.showIfExist(driver: Driver?) {
        driver?.let {
            bind(driver, OrderDriverView.DriverViewMode.WITHOUT_BUTTONS, uiLocalizator)
        }
        isVisible = driver != null
    }

    /**
     * Products are bound only for orders outside the DRIVER group that have at least one catalog
     * or custom item. The first callback is a no-op, and custom item image taps go to the
     * presenter.
     */
    private fun OrderDetailedProductsView.showIfNeed(order: Order, currentUserId: String) {
        val isOrderGroupDriver = getOrderGroup(order) == OrderGroup.DRIVER
        val hasItemsToDisplay = !order.catalogItems.isNullOrEmpty() || !order.customItems.isNullOrEmpty()
        if (!isOrderGroupDriver && hasItemsToDisplay) {
            bindOrder(
                order,
                currentUserId,
                OrderDetailedProductsView.DisplayMode.OVERVIEW,
                uiLocalizator,
                {},
                presenter::onCustomItemImageClicked,
            )
        } else {
            isVisible = false
        }
    }

    override fun showNetworkError() {
        binding.showErrorViewState { it.showNetworkError() }
    }

    /**
     * The error content is set before the view is made visible, so it never appears with stale
     * text.
     */
    private fun FragmentPaymentFailedBinding.showErrorViewState(setState: (ErrorView) -> Unit) {
        setState(paymentFailedErrorView)
        showOnly(ScreenState.ERROR)
    }

    override fun showServerError() {
        binding.showErrorViewState { it.showServerError() }
    }

    override fun showPaymentMethod(
        paymentMethod: PaymentMethod?,
        useClientBalance: Boolean
    ) {
        // The info line depends on both arguments; see showInfoIfNeed for the cases.
        binding.paymentMethodInformation.showInfoIfNeed(paymentMethod, useClientBalance)
        binding.paymentMethodContactTabbyButton.isVisible = paymentMethod == PaymentMethod.Tabby

        // Tabby gets its own layout with the edit and contact buttons. Every other method,
        // including null, uses the generic selector, whose change action goes to the presenter.
        if (paymentMethod == PaymentMethod.Tabby) {
            binding.paymentFailedTabbyMethodView.isVisible = true
            binding.paymentFailedPaymentMethodView.isVisible = false
        } else {
            binding.paymentFailedTabbyMethodView.isVisible = false
            binding.paymentFailedPaymentMethodView.isVisible = true
            binding.paymentFailedPaymentMethodView.apply {
                bind(paymentMethod, uiLocalizator, presenter::onChangePaymentClicked)
            }
        }
    }

    private fun TextView.showInfoIfNeed(paymentMethod: PaymentMethod?, useClientBalance: Boolean) {
        // Card or Cash with client balance shows the credits text. Mobile Apple Pay shows the
        // pre-authorisation text whatever useClientBalance is, because the first branch never
        // matches Mobile. Anything else, including a null method, clears the text and hides the
        // view.
        val infoTextRes: Int? = if (useClientBalance && (paymentMethod is PaymentMethod.Card || paymentMethod is PaymentMethod.Cash)) {
            com.ixbevex.coreui.R.string.common_payment_method_selector_using_credits
        } else if (paymentMethod is PaymentMethod.Mobile && paymentMethod.kind == MobilePaymentKind.APPLE_PAY) {
            com.ixbevex.coreui.R.string.common_general_order_preauthorisation_failed_apple_pay_android
        } else null

        this.text = infoTextRes?.let { getString(it) }
        isVisible = infoTextRes != null
    }

    override fun showCancelOrderDialog() {
        // Only the positive button tells the presenter; the negative one just closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(com.ixbevex.coreui.R.string.common_order_cancel_confirmation)
            .setPositiveButton(com.ixbevex.coreui.R.string.common_button_yes) { dialog, _ ->
                presenter.onOrderCancellationConfirmed()
                dialog.dismiss()
            }
            .setNegativeButton(com.ixbevex.coreui.R.string.common_button_no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean) {
        childFragmentManager.showMediaViewerListMediaItem(mediaItems, canSaveItems)
    }

    override fun disableCancelOrder() {
        cancelMenuItem.isEnabled = false
    }

    /**
     * Looking up the dialog by tag makes repeated calls idempotent, so showing twice never stacks
     * two dialogs and hiding with none open does nothing.
     */
    override fun showProgress(isShow: Boolean) {
        val tag = PROGRESS_DIALOG_TAG
        val dialog = childFragmentManager.findFragmentByTag(tag) as? FullscreenProgressDialogFragment
        if (isShow && dialog == null) {
            FullscreenProgressDialogFragment.create("").show(childFragmentManager, tag)
            // Running the transaction now makes the dialog findable by tag straight away, so an
            // immediate hide call sees it.
            childFragmentManager.executePendingTransactions()
        } else if (!isShow && dialog != null) {
            // Dismissing with state loss allowed lets this run after the fragment's state has been
            // saved.
            dialog.dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun showErrorMessage(paymentFailedReason: PaymentFailedReason?) {
        // The when is used as an expression over the enum plus null, so a new reason value will
        // not compile until it is handled here. A null reason shows the generic pre-authorisation
        // failure message.
        binding.paymentFailedReasonTextView.text = when (paymentFailedReason) {
            PaymentFailedReason.TABBY_NOT_APPROVED -> getString(com.ixbevex.coreui.R.string.payment_failed_tabby_not_approved)
            PaymentFailedReason.TABBY_LOW_ORDER_AMOUNT -> getString(com.ixbevex.coreui.R.string.payment_failed_tabby_low_order_amount)
            PaymentFailedReason.TABBY_HIGH_ORDER_AMOUNT -> getString(com.ixbevex.coreui.R.string.payment_failed_tabby_high_order_amount)
            PaymentFailedReason.TABBY_OVERDUE_PAYMENTS -> getString(com.ixbevex.coreui.R.string.payment_failed_tabby_overdue_payments)
            null -> getString(com.ixbevex.coreui.R.string.common_general_order_preauthorisation_failed_message)
        }
    }

    /**
     * Used only by showOnly to decide which of the three root views is visible.
     */
    private enum class ScreenState {
        LOADING,
        CONTENT,
        ERROR
    }

    companion object {
        /**
         * Key shared by create() and the orderId delegate; changing one without the other breaks
         * argument lookup.
         */
        private const val ARG_ORDER_ID = "order_id_payment_failed_arg"

        /**
         * Tag used by showProgress to find an open progress dialog in childFragmentManager.
         */
        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"

        /**
         * Putting the id in arguments rather than a field lets the system restore it when it
         * recreates the fragment.
         */
        fun create(orderId: String): Fragment {
            return PaymentFailedFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId)
            }
        }
    }
}
