/*
 * Shows a checkout screen for accepting an order as a moxy view, built from an order id, a pick-up
 * flag and a defined delivery location passed in its arguments. Those arguments feed a component
 * held through viewModels, which injects the fragment's fields and creates the presenter. The
 * presenter drives the screen through the view callbacks, which fill one set of bound views in
 * different time and location states, switch between loading, content and error layouts, and open
 * a time picker. Clicks wired in onViewCreated go back to the presenter, and the lifecycle
 * callbacks are forwarded to the map view inside the delivery location view.
 */
package app.acceptorder.binding

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixbevex.acceptorder.presentation.acceptordercheckout.AcceptOrderCheckoutView
import app.acceptorder.view.formatTimeRange
import app.analytics.analyticsScreenOf
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import com.ixbevex.coreui.utils.ActionDelayer
import app.core.args.FocusScroller
import app.core.args.KeyboardStatusRelay
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.theme3.ActionLabel
import app.theme3.showNetworkError
import app.theme3.showServerError
import ui.BaseFragment
import app.ui.ExactTimeBottomSheetDialog
import app.ui.ProgressDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import io.reactivex.disposables.Disposable
import com.ixbevex.acceptorder.R
import com.ixbevex.acceptorder.databinding.FragmentAcceptOrderCheckoutBinding
import com.ixbevex.acceptorder.presentation.acceptordercheckout.AcceptOrderCheckoutPresenter
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import contact.Contact
import java.time.LocalDateTime
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Implements every AcceptOrderCheckoutView callback; most of the bound views are shared by several
 * callbacks, so each callback sets visibility explicitly instead of relying on an earlier state.
 */
internal class AcceptOrderCheckoutFragment : BaseFragment(), AcceptOrderCheckoutView {

    companion object Factory {

        /**
         * The bundle keys must match the ones read by the argument delegates below, and bundleOf
         * throws IllegalArgumentException if the delivery location is neither Parcelable nor
         * Serializable.
         */
        fun newInstance(
            orderId: String,
            isPickUpUser: Boolean,
            deliveryLocation: DeliveryLocation.Defined
        ): Fragment {
            return AcceptOrderCheckoutFragment().apply {
                arguments = bundleOf(
                    "arg_order_id" to orderId,
                    "arg_is_pick_up_user" to isPickUpUser,
                    "arg_address_place" to deliveryLocation
                )
            }
        }
    }

    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay
    private val orderId: String by argument("arg_order_id")
    private val isPickUpUser: Boolean by argument("arg_is_pick_up_user")
    private val deliveryLocation: DeliveryLocation.Defined by argument("arg_address_place")
    /**
     * The component is created lazily on first access and kept in the fragment's ViewModelStore,
     * so the same component, and through it the same presenter source, outlives a configuration
     * change.
     */
    private val viewModel: AcceptOrderCheckout.Component by viewModels { viewModelFactoryOf { createComponent() } }

    /**
     * Holds the keyboard-state subscription made in onViewCreated; it is disposed in onDestroyView
     * so a recreated view does not keep an old listener.
     */
    private var subscription: Disposable? = null
    /**
     * Assigned in onViewCreated; showLoading and both error states write to it, so calling them
     * before the menu is inflated throws UninitializedPropertyAccessException.
     */
    private lateinit var rejectMenuItem: MenuItem

    private val presenter: AcceptOrderCheckoutPresenter
        by moxyPresenter { viewModel.createPresenter() }

    private val binding: FragmentAcceptOrderCheckoutBinding
        by viewBoundValue { FragmentAcceptOrderCheckoutBinding.bind(requireView()) }

    private val actionDelayer: ActionDelayer by viewLifecycleProperty()

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int get() = R.layout.fragment_accept_order_checkout

    /**
     * With show true the loading text appears and the reject item and content are hidden; with
     * false the reverse, and in both cases the error view is hidden.
     */
    override fun showLoading(show: Boolean) = with(binding) {
        loadingTextView.isVisible = show
        rejectMenuItem.isVisible = !show
        contentGroup.isGone = show
        acceptErrorView.isVisible = false
    }

    override fun showMainContent(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        // Main and header content use the friend state for both time and location, while extra
        // content uses the order state for both, and footer and side content mix friend time with
        // order location.
        bindOrder(
            orderUiItem,
            deliveryLocation,
            currentUserId,
            ResourceIds.timeStateFriend,
            ResourceIds.locationStateFriend
        )
    }

    override fun showAcceptEnabled(enabled: Boolean) {
        binding.acceptOrderButton.isEnabled = enabled
    }

    override fun showHeaderContent(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        bindOrder(
            orderUiItem,
            deliveryLocation,
            currentUserId,
            ResourceIds.timeStateFriend,
            ResourceIds.locationStateFriend
        )
    }

    override fun showExtraContent(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        bindOrder(
            orderUiItem,
            deliveryLocation,
            currentUserId,
            ResourceIds.timeStateOrder,
            ResourceIds.locationStateOrder
        )
    }

    override fun showFooterContent(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        bindOrder(
            orderUiItem,
            deliveryLocation,
            currentUserId,
            ResourceIds.timeStateFriend,
            ResourceIds.locationStateOrder
        )
    }

    override fun showSideContent(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        bindOrder(
            orderUiItem,
            deliveryLocation,
            currentUserId,
            ResourceIds.timeStateFriend,
            ResourceIds.locationStateOrder
        )
    }

    override fun showProgress(show: Boolean) {
        showProgressDialog(show)
    }

    override fun showTimePicker(
        timeFrom: Long,
        timeTo: Long,
        selectionTime: Long?,
        flowTime: LocalDateTime?
    ) {
        // The chosen time is reported back through presenter.onTimeChanged.
        ExactTimeBottomSheetDialog(
            requireContext(),
            timeFrom,
            timeTo,
            selectionTime,
            flowTime,
            uiLocalizator,
            presenter::onTimeChanged
        ).show()
    }

    override fun setupMapPosition(
        isPickUp: Boolean,
        location: Location
    ) {
        // A pick-up location gets the pick-up marker; any other gets the drop-off marker.
        binding.acceptDeliveryLocationView.showLocation(
            location,
            if (isPickUp) DrawableIds.pickUpMarker
            else DrawableIds.dropOffMarker
        )
    }

    override fun showNetworkError() {
        // Both error callbacks go through actionDelayer.post rather than changing the views
        // directly, and differ only in which helper fills acceptErrorView.
        actionDelayer.post {
            showAcceptErrorState()
        }
    }

    override fun showServerError() {
        actionDelayer.post {
            showAcceptErrorRetry()
        }
    }

    // The parent component comes from the parent fragment first, then from the activity.
    private fun createComponent(): AcceptOrderCheckout.Component {
        // The three argument values come from the bundle set by newInstance, so a fragment created
        // any other way has no arguments to read here.
        return AcceptOrderCheckoutModule.factory().create(
            orderId,
            isPickUpUser,
            deliveryLocation,
            (parentFragment as? ComponentProvider)?.component as? AcceptOrderCheckout.ParentComponent
                ?: (activity as? ComponentProvider)?.component as? AcceptOrderCheckout.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        )
    }

    /**
     * Builds a contact from the order user with an empty list, used only when the order item has
     * no tertiaryOption.
     */
    private fun createContactFromUser(user: OrderUser): Contact {
        return Contact(
            user.id,
            user.name,
            user.avatar,
            emptyList()
        )
    }

    private fun bindOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String,
        timeState: Int,
        locationState: Int
    ) {
        // Shows the creator, the time-range view and the products with
        // presenter.onCustomItemMediaClicked, and hides the slot time view, the opposite of
        // showDetailedContent.
        val order = orderUiItem.order

        with(binding) {
            headerView.bind(orderUiItem, currentUserId)
            acceptOrderCreatorView.isVisible = true
            acceptOrderCreatorView.setContact(orderUiItem.tertiaryOption ?: createContactFromUser(order.safeGetCreator))
            acceptDeliveryTimeMapperView.isVisible = true
            acceptDeliveryTimeMapperView.setState(timeState, formatTimeRange(orderUiItem), uiLocalizator, false)
            acceptDeliveryTimeView.isGone = true
            acceptDeliveryLocationView.bindDeliveryLocation(locationState, deliveryLocation)
            acceptProductsView.isVisible = true
            acceptProductsView.bindMedia(order, presenter::onCustomItemMediaClicked)
        }
    }

    private fun showProgressDialog(show: Boolean) {
        val dialog =
            (childFragmentManager.findFragmentByTag("progress_dialog_tag") as? ProgressDialogFragment)
        // The tag lookup keeps at most one progress dialog: showing twice finds the first dialog
        // and does nothing, and hiding when none exists also does nothing.
        if (show && dialog == null) {
            ProgressDialogFragment.newInstance("").show(childFragmentManager, "progress_dialog_tag")
            // Running pending transactions makes the add or dismiss take effect now, so the next
            // tag lookup in a quick show-hide sequence sees the new state.
            childFragmentManager.executePendingTransactions()
        } else if (!show && dialog != null) {
            dialog.dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Hides loading, the reject item and the content and shows the error view; the try-again
     * action on that view is set once in onViewCreated and calls presenter.onRetryClicked.
     */
    private fun showAcceptErrorState() = with(binding) {
        loadingTextView.isGone = true
        rejectMenuItem.isVisible = false
        contentGroup.isGone = true
        with(acceptErrorView) {
            isVisible = true
            showNetworkError(this)
        }
    }

    /**
     * Only the positive button rejects the order through the presenter; the negative button passes
     * no listener.
     */
    private fun showRejectDialog() {
        AlertDialog.Builder(requireContext())
            .n(ResourceIds.rejectDialogTitle)
            .f(ResourceIds.rejectDialogMessage)
            .setPositiveButton(ResourceIds.rejectDialogPositive) { _, _ ->
                presenter.rejectOrder()
            }
            .setNegativeButton(ResourceIds.rejectDialogNegative, null)
            .o()
    }

    private fun showAcceptErrorRetry() = with(binding) {
        loadingTextView.isGone = true
        rejectMenuItem.isVisible = false
        contentGroup.isGone = true
        with(acceptErrorView) {
            isVisible = true
            showServerError(this)
        }
    }

    private fun scrollToFocusedInput() {
        // Does nothing when the activity has no focused view or the fragment has no view.
        requireActivity().currentFocus?.let { focusView ->
            view?.let { scrollView ->
                FocusScroller.scrollToFocused(
                    focusedView = focusView,
                    scrollView = scrollView,
                    placeView = binding.acceptOrderButton,
                    parentView = binding.contentScrollView
                )
            }
        }
    }

    override fun showDetailedContent(
        orderUiItem: OrderUiItem<Order>,
        slot: DeliveryTime?,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        val order = orderUiItem.order

        with(binding) {
            headerView.bind(orderUiItem, currentUserId)
            // For a regular order dropped off to the user, the creator and products views are
            // hidden, not bound. Otherwise they are made visible again and bound.
            if (!order.isRegularOrderDropOffToUser) {
                acceptOrderCreatorView.isVisible = true
                acceptProductsView.isVisible = true
                acceptOrderCreatorView.setContact(orderUiItem.tertiaryOption ?: createContactFromUser(order.safeGetCreator))
                acceptProductsView.bindMedia(order, presenter::onCatalogProductMediaClicked)
            } else {
                acceptOrderCreatorView.isVisible = false
                acceptProductsView.isVisible = false
            }
            // Here the slot-based time view is shown and the time-range view hidden, and products
            // use presenter.onCatalogProductMediaClicked.
            acceptDeliveryTimeMapperView.isGone = true
            acceptDeliveryTimeView.isVisible = true
            acceptDeliveryTimeView.setState(ResourceIds.timeStateOrder, slot, uiLocalizator, false)
            acceptDeliveryLocationView.bindDeliveryLocation(ResourceIds.locationStateOrder, deliveryLocation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setOnBackClick()
            toolbar.inflateMenu(R.menu.menu_accept_order_checkout)

            // The reject item is stored so loading and error states can hide it; its click opens a
            // confirmation dialog instead of rejecting at once.
            rejectMenuItem = toolbar.menu.findItem(R.id.action_reject).apply {
                toolbar.setDebouncedMenuItemClick {
                    showRejectDialog()
                    true
                }
            }
            acceptDeliveryTimeView.setDebouncedClickListener {
                presenter.validateTimeSelection()
            }
            acceptDeliveryLocationView.setDebouncedClickListener {
                presenter.openDeliveryPicker()
            }
            acceptOrderButton.setDebouncedClickListener {
                // The accept button sends the current comment text to the presenter.
                presenter.acceptOrder(commentView.text)
            }

            acceptErrorView.run {
                currentScreen = AppScreen.ACCEPT_ORDER_BY_FRIEND
                setAction(ActionLabel.TRY_AGAIN, presenter::onRetryClicked)
            }

            // When the keyboard opens, the focused view is scrolled into place using the relay's
            // keyboard height, with the accept button and content scroll view as reference views.
            subscription = keyboardStatusRelay.openState().N0 { openState ->
                if (openState) {
                    requireActivity().currentFocus?.let { focusView ->
                        this@AcceptOrderCheckoutFragment.view?.let { scrollView ->
                            FocusScroller.scrollToFocusedWithKeyboard(
                                focusedView = focusView,
                                scrollView = scrollView,
                                placeView = acceptOrderButton,
                                parentView = contentScrollView,
                                keyboardHeight = keyboardStatusRelay.keyboardHeight
                            )
                        }
                    }
                }
            }

            commentView.apply {
                setCounterText(ResourceIds.commentCounterResource)
                // Each text change requests focus and scrolls so the comment field stays in view
                // while typing.
                setTextChangedListener {
                    requestFocus()
                    scrollToFocusedInput()
                }
            }
            acceptOrderCreatorView.setNameResource(ResourceIds.friendNameResource)
            acceptDeliveryLocationView.setOnMapLoaded(presenter::onMapLoaded)
            acceptProductsView.setFormatter(uiLocalizator)
        }
    }

    /**
     * Reports the same screen that the error view is set to in onViewCreated.
     */
    override suspend fun provideAnalyticsScreen() = analyticsScreenOf(AppScreen.ACCEPT_ORDER_BY_FRIEND)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so keyboardStatusRelay and uiLocalizator are set
        // before the base class's onCreate and before onViewCreated uses them.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The presenter is told about the back press only after the base handling has run.
        presenter.goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here pairs with the subscription made in onViewCreated, so each view instance
        // has at most one live keyboard listener.
        subscription?.dispose()
        view?.hideKeyboard()
        // The map's destroy, start, stop, resume and pause calls follow the fragment's lifecycle
        // and are skipped when the location view has no map view.
        binding.acceptDeliveryLocationView.mapView?.mapDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.acceptDeliveryLocationView.mapView?.mapStart()
    }

    override fun onStop() {
        super.onStop()
        binding.acceptDeliveryLocationView.mapView?.mapStop()
    }

    override fun onResume() {
        super.onResume()
        binding.acceptDeliveryLocationView.mapView?.mapResume()
    }

    override fun onPause() {
        super.onPause()
        binding.acceptDeliveryLocationView.mapView?.mapPause()
    }
}
