/*
 * Shows a list of orders for one filter, either active or history, inside a pull-to-refresh layout
 * with an error view. The fragment looks up its component from a parent fragment or activity,
 * takes its view model from that component, and builds an adapter whose click and paging callbacks
 * go straight to the view model. Each state the view model emits is turned into list items or an
 * error screen, and the refresh spinner follows that state's loading flag. Refreshes start from
 * onStart, from a swipe, or from the error view's try-again action.
 */
package app.di.order

import analytics2.ValueSource
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding5.FragmentDpOrderListBinding
import app.card.viewLifecycleProperty
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.extensions.viewModelsFactory
import app.core.args.ViewDebouncer
import app.core.args.arguments
import app.design.R as DesignR
import app.errors.ErrorKind
import app.filter.HistoryFilter
import app.navigation8.toRoute
import app.order.state.SelsaTecViewModel
import app.order.state.MainState
import app.resources.R
import app.route.AppScreen
import app.theme3.ActionLabel
import app.theme3.showErrorType
import ui.BaseFragment
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Also acts as a value source itself, so child screens can reach this fragment's component through
 * provide.
 */
class TeldaNorListFragment : BaseFragment(), ValueSource {

    @Inject
    lateinit var uiLocalizator: DateFormatter
    @Inject
    lateinit var paymentMethodConverter: PaymentIconProvider

    /**
     * Lives on the fragment instance rather than the view, so it stays false when only the view is
     * recreated, for example on return from the back stack.
     */
    private var firstLoad = true

    override val layoutId: Int = R.layout.fragment_dp_order_list

    /**
     * Dependencies are looked up first from the parent fragment, then from the activity; if
     * neither provides an OrdersDependencies value, creation throws.
     */
    private val component: SelsaTecFeature.OrdersScreenHost by viewModelsFactory {
        val factory = ComponentFactory.factory()
        factory.create(
            args.type,
            (parentFragment as? ValueSource)?.provide() as? SelsaTecFeature.OrdersDependencies
                ?: (activity as? ValueSource)?.provide() as? SelsaTecFeature.OrdersDependencies
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        )
    }
    private val viewModel: SelsaTecViewModel by viewModelsFactory { component.viewModel }

    private val binding: FragmentDpOrderListBinding by viewBindings { FragmentDpOrderListBinding.bind(requireView()) }
    private val args: SelsaTecFeature.Args.TeldaNorListByType by arguments()
    private val actionDelayer: ViewDebouncer by viewLifecycleProperty()

    /**
     * Built once per fragment on first use; list taps, reorder taps and both paging callbacks are
     * forwarded to the view model without going through the fragment.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        OrdersAdapter(
            uiLocalizator,
            paymentMethodConverter,
            viewModel::onOrderClicked,
            viewModel::onOrderAgainClicked,
            viewModel::onRetryLoadNextPage,
            viewModel::onLoadNextPage
        )
    }

    /**
     * The when covers both filter values, so an ACTIVE list maps to the current-orders screen and
     * a HISTORY list to the history screen.
     */
    override suspend fun check() = toRoute(
        when (args.type) {
            HistoryFilter.ACTIVE -> AppScreen.DIGITAL_CURRENT_ORDERS_LIST
            HistoryFilter.HISTORY -> AppScreen.DIGITAL_HISTORY_ORDERS_LIST
        }
    )

    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    override fun provide(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        // The router is attached to the component before the base class's onCreate runs.
        component.setRouter(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            swipeLayout.setColorSchemeResources(DesignR.color.fl_image)
            swipeLayout.setOnRefreshListener { viewModel.onRefresh() }
            dpOrderListErrorView.setAction(ActionLabel.TRY_AGAIN, viewModel::onRefresh)

            dpOrderListErrorView.setCurrentScreen(
                when (args.type) {
                    HistoryFilter.ACTIVE -> AppScreen.DIGITAL_CURRENT_ORDERS_LIST
                    HistoryFilter.HISTORY -> AppScreen.DIGITAL_HISTORY_ORDERS_LIST
                }
            )

            dpOrderListRecyclerView.adapter = adapter
        }

        collectOrders()
    }

    override fun onStart() {
        super.onStart()
        // Active orders are reloaded on every start, history only on the first one.
        if (firstLoad || args.type == HistoryFilter.ACTIVE) {
            // Cleared before the refresh, so a HISTORY list refreshes once per fragment instance,
            // while an ACTIVE list refreshes on every start.
            firstLoad = false
            viewModel.onRefresh()
        }
    }

    private fun collectOrders() {
        // Collection pauses while the view is below STARTED and resumes on the next start;
        // collectLatest drops work for a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sharedStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { handleEvent(it) }
        }
    }

    private fun handleEvent(state: MainState) {
        when (state) {
            is MainState.Orders -> showOrders(state.orders, state.canLoadMore)
            is MainState.Shimmer -> showOrders(state.shimmers, false)
            is MainState.Error -> showErrorState(state.errorType)
            is MainState.History -> showOrders(state.orders, false)
        }
        // Runs for every state kind, error included, so the spinner always matches the latest
        // state's isLoading.
        setRefreshing(state.isLoading)
    }

    private fun showOrders(orders: List<CheckoutOrder>, canLoadMore: Boolean) {
        // Shimmer and history states pass false here, so only an Orders state can show a load-more
        // footer.
        adapter.submitItems(orders, canLoadMore)
        binding.dpOrderListErrorView.visibility = View.GONE
        binding.dpOrderListRecyclerView.visibility = View.VISIBLE
    }

    private fun showErrorState(error: ErrorKind) {
        // Goes through the view-lifecycle debouncer, and the list becomes INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        actionDelayer.post {
            adapter.setItems(null)
            binding.dpOrderListErrorView.apply {
                visibility = View.VISIBLE
                showErrorType(error)
            }
            binding.dpOrderListRecyclerView.visibility = View.INVISIBLE
        }
    }

    private fun setRefreshing(state: Boolean) {
        binding.swipeLayout.isRefreshing = state
    }

    companion object {
        /**
         * The args are stored under the qualified name of the args class in a one-entry bundle.
         */
        fun newInstance(args: SelsaTecFeature.Args.TeldaNorListByType): Fragment = TeldaNorListFragment().apply {
            arguments = Bundle(1).apply {
                putParcelable(SelsaTecFeature.Args.TeldaNorListByType::class.qualifiedName, args)
            }
        }
    }

}
