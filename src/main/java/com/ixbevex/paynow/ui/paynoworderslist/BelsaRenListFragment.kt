/*
 * Shows the pay-now orders list, where the user picks an order and pays, as a passive view driven
 * by a Moxy presenter. The Dagger component is kept in a ViewModel, so it lives on across
 * configuration changes, and children reach it through ComponentOwner. The presenter pushes state
 * through showData, showLoading, hideLoading and showCourierReceiptDialog. Toolbar, pay button,
 * list item, receipt and back-press actions go back to it. The loading dialog is found again by a
 * fixed tag in the child fragment manager.
 */
package com.ixbevex.paynow.ui.paynoworderslist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paynow.R
import com.ixbevex.paynow.databinding.FragmentBelsaRenListBinding
import com.ixbevex.paynow.presentation.paynoworderslist.BelsaRenListPresenter
import com.ixbevex.paynow.presentation.paynoworderslist.BelsaRenListView
import com.ixbevex.paynow.ui.courierorderbottomsheet.PayNowCourierOrderBottomSheetDialogFeature
import com.ixbevex.paynow.utils.isEmptyCardPayment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class BelsaRenListFragment : BaseFragment(), BelsaRenListView, ComponentOwner {

    override val layoutRes: Int = R.layout.fragment_pay_now_orders_list

    /**
     * Built on first access and then reused from the ViewModel store, so the presenter and
     * injected fields stay tied to one component while this fragment's ViewModel store lives.
     */
    private val featureComponent: BelsaRenListFeature.Component
            by viewModels(
                factoryProducer = {
                    object : ViewModelProvider.Factory {
                        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                            val factory = DaggerBelsaRenListFeature_Component.factory()
                            // Dependencies come from the parent fragment, or else from the host activity
                            val dependencies =
                                (parentFragment as? ComponentOwner)?.component as? BelsaRenListFeature.Dependencies
                                    ?: (activity as? ComponentOwner)?.component as? BelsaRenListFeature.Dependencies
                                    ?: throw Exception("ParentComponent not provided for ${this@BelsaRenListFragment.javaClass.name}")
                            // The only class this factory is asked for is the component itself, so
                            // the unchecked cast holds.
                            @Suppress("UNCHECKED_CAST")
                            return factory.create(dependencies) as VM
                        }
                    }
                }
            )

    override val component: Any
        get() = featureComponent

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    private val presenter: BelsaRenListPresenter by moxyPresenter { featureComponent.presenter }

    private val binding by viewBindings { FragmentBelsaRenListBinding.bind(requireView()) }

    /**
     * Needs a context and uiLocalizator, so it must be touched only after attach and injection.
     * NONE skips locking because it is only used from the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BelsaRenListAdapter(
            requireContext(),
            uiLocalizator,
            presenter::onItemClicked,
            presenter::onChangePaymentMethodClicked,
            presenter::onReceiptClicked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so uiLocalizator is set before the adapter can be
        // built.
        this.featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            ordersRecyclerView.adapter = this@BelsaRenListFragment.adapter

            toolbar.setThrottledNavigationOnClickListener { presenter.onExitClicked() }
            payButton.setThrottledClickListener { presenter.onPayClicked() }
        }
    }

    /**
     * Label choice, for example: a selected order where isEmptyCardPayment is true shows the
     * no-card prompt. Apple Pay or cash shows the select-method prompt. No selection, or any other
     * payment, shows the plain pay label.
     */
    override fun showData(orders: List<PayNowOrderInfo>, selectedOrder: PayNowOrderInfo?) {
        this.adapter.setData(orders, selectedOrder?.orderId)
        with(binding) {
            payButton.text =
                payButton.context.getString(
                    when {
                        selectedOrder != null && selectedOrder.isEmptyCardPayment() -> CoreUiR.string.pay_now_select_payment_method_no_card
                        selectedOrder?.isApplePayPayment == true || selectedOrder?.isCashPayment == true -> CoreUiR.string.pay_now_select_payment_method
                        else -> CoreUiR.string.pay_now_button
                    },
                )
            // Paying needs a selected order with an id, so a null selection leaves the button
            // disabled.
            payButton.isEnabled = selectedOrder?.orderId != null
        }
    }

    override fun showLoading() {
        // The tag check keeps repeated calls from stacking dialogs. showNow commits at once, so a
        // quick hideLoading can find the dialog.
        if (findProgressDialogFragment() == null) {
            FullscreenProgressDialogFragment
                .create(getString(CoreUiR.string.common_loading))
                .showNow(this.childFragmentManager, LOADING_DIALOG_FRAGMENT_TAG)
        }
    }

    override fun hideLoading() {
        // Does nothing when no loading dialog is present.
        findProgressDialogFragment()?.dismiss()
    }

    override fun showCourierReceiptDialog() {
        val courierReceiptDialog = PayNowCourierOrderBottomSheetDialogFeature.createDialogFragment()
        // Shown with a null tag, so it is never looked up later, and each call adds another
        // dialog.
        courierReceiptDialog.show(this.childFragmentManager, null)
    }

    override fun onBackPressed() {
        this.presenter.onBackClicked()
    }

    private fun findProgressDialogFragment(): DialogFragment? {
        // Gives null if the tag is free or holds a fragment that is not a DialogFragment.
        return this.childFragmentManager.findFragmentByTag(LOADING_DIALOG_FRAGMENT_TAG) as? DialogFragment
    }

    companion object {

        private const val LOADING_DIALOG_FRAGMENT_TAG = "tag_fragment_loading"

        fun create() = BelsaRenListFragment()
    }
}
