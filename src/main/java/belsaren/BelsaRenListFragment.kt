/*
 * Shows the pay-now orders list and a pay button for the chosen order. A component built from
 * dependencies found on the parent fragment or the activity is kept as the fragment's view model.
 * It attaches the fragment in onCreate and creates the Moxy presenter. The presenter pushes data
 * through showData, which rebuilds the adapter rows and the button, while row clicks and button
 * presses flow back to the presenter.
 */
package belsaren

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import com.ixbevex.paynow.databinding.FragmentBelsaRenListBinding
import app.delivery.DeliveryView
import app.order5.PayNowOrderInfo
import app.paynow4.LayoutIds
import app.resources.ResourceIds
import app.sheet.SheetModule
import ui.BaseFragment
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.ProgressDialogFragment
import analytics2.ValueSource
import app.util3.OrderEligibility
import com.ixbevex.paynow.presentation.paynoworderslist.BelsaRenListPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class BelsaRenListFragment : BaseFragment(), DeliveryView, ValueSource {

    companion object {
        fun newInstance(): BelsaRenListFragment {
            return BelsaRenListFragment()
        }
    }

    /**
     * The factory ignores modelClass and casts the component, so the view model store keeps one
     * component across configuration changes.
     */
    private val viewModel:  BelsaRenListEntry.BelsaRenListViewBase by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createViewModel() as T
            }
        }
    }

    @Inject
    lateinit var uiLocalizator: DateFormatter
    @Inject
    lateinit var paymentMethodConverter: PaymentIconProvider

    private val layoutId = LayoutIds.fragment_pay_now_orders_list

    private val presenter: BelsaRenListPresenter by moxyPresenter { providePresenter() }

    private fun providePresenter() = viewModel.createPresenter()

    private val binding by viewBoundValue { FragmentBelsaRenListBinding.bind(requireView()) }

    override val layoutRes: Int get() = layoutId

    /**
     * The adapter is first read in onViewCreated, after onCreate has run attachView. It reads the
     * injected fields and binds presenter method references.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    override fun showLoading() {
        // The tag check keeps one dialog at a time, and showNow commits at once, so a second call
        // straight away still finds it.
        if (findLoadingFragment() == null) {
            ProgressDialogFragment.factory
                .newInstance(getString(ResourceIds.loading))
                .showNow(childFragmentManager, "tag_fragment_loading")
        }
    }

    override fun hideLoading() {
        findLoadingFragment()?.dismiss()
    }

    private fun findLoadingFragment(): DialogFragment? {
        return childFragmentManager.findFragmentByTag("tag_fragment_loading") as? DialogFragment
    }

    private fun createAdapter() = BelsaRenAdapter(
        requireContext(),
        uiLocalizator,
        paymentMethodConverter,
        presenter::onItemClicked,
        presenter::onChangePaymentMethodClicked,
        presenter::onReceiptClicked
    )

    private fun createViewModel(): BelsaRenListEntry.BelsaRenListViewBase {
        val componentFactory = BelsaRenListComponent.builder()
        // The parent fragment is tried before the activity. If neither yields
        // BelsaRenListDependencies, creation fails with an Exception.
        val dependencies = (parentFragment as? ValueSource)?.provide() as? BelsaRenListEntry.BelsaRenListDependencies
            ?: (activity as? ValueSource)?.provide() as? BelsaRenListEntry.BelsaRenListDependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return componentFactory.create(dependencies)
    }

    /**
     * Переопределение функции обработки кнопки 'Назад'.
     */
    override fun onBackPressed() {
        // Back is passed to the presenter's onAddPaymentClick, and this method does nothing else.
        presenter.onAddPaymentClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // attachView runs before super.onCreate, so whatever it sets on this fragment is in place
        // before the base class's onCreate runs.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        binding.toolbar.setOnBackClick()
        binding.payButton.setDebouncedClickListener {
            presenter.onProceedClicked()
        }
    }

    /**
     * The button label is picked in order. A payable order gets pay_button_pay, otherwise an Apple
     * Pay or cash order gets pay_button_apple_pay_or_cash, and anything else gets
     * pay_button_default. For example, an unpayable cash order shows the second label.
     */
    override fun showData(orders: List<PayNowOrderInfo>, activeOrder: PayNowOrderInfo?) {
        adapter.updateItems(orders, activeOrder?.orderId)
        binding.payButton.run {
            text = context.getString(
                when {
                    activeOrder != null && OrderEligibility.isPayable(activeOrder) -> {
                        ResourceIds.pay_button_pay
                    }

                    activeOrder != null && (activeOrder.isApplePayPayment || activeOrder.isCashPayment) -> {
                        ResourceIds.pay_button_apple_pay_or_cash
                    }

                    else -> {
                        ResourceIds.pay_button_default
                    }
                }
            )
            // With no active order the button stays disabled.
            isEnabled = activeOrder?.orderId != null
        }
    }

    override fun showCourierReceiptDialog() {
        val dialogFragment = SheetModule.createFragment()
        dialogFragment.show(childFragmentManager, null)
    }

    /**
     * The component also implements SheetModule.SheetDependencies, so child fragments that look up
     * ValueSource on their parent receive it.
     */
    override fun provide(): Any {
        return viewModel
    }
}
