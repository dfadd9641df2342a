/*
 * Shows an order waiting for the current user to accept it, and passes the user's choices to a
 * Moxy presenter that drives the screen through the view interface methods. The fragment is built
 * with an order id, a pick-up flag and a defined delivery location in its arguments. These feed a
 * Dagger component, built on first access, that injects the fragment's fields and supplies the
 * presenter. User input goes to the presenter: time, address, accept with comment, reject after
 * confirmation, retry and back. The presenter answers by calling the show methods, which switch
 * between loading, error and content states or fill the order views. Map view lifecycle and
 * keyboard-driven scrolling are handled alongside the normal fragment callbacks.
 */
package com.ixbevex.acceptorder.ui.acceptdeliveryorder

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.acceptorder.R
import com.ixbevex.acceptorder.databinding.FragmentAcceptOrderCheckoutBinding
import com.ixbevex.acceptorder.presentation.acceptordercheckout.AcceptOrderCheckoutPresenter
import com.ixbevex.acceptorder.presentation.acceptordercheckout.AcceptOrderCheckoutView
import com.ixbevex.acceptorder.presentation.acceptordercheckout.deliveryTime
import app.route.AppScreen
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreui.model.OrderUiItem
import ui.BaseFragment
import com.ixbevex.coreui.ui.ExactTimeBottomSheetDialog
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.adjustBottomViewRelatedScroll
import com.ixbevex.coreui.utils.adjustKeyboardRelatedScroll
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import io.reactivex.disposables.Disposable
import java.time.LocalDateTime
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class AcceptOrderCheckoutFragment : BaseFragment(), AcceptOrderCheckoutView {

    override val layoutRes: Int = R.layout.fragment_accept_order_checkout

    /**
     * Each of the three argument delegates reads its key from arguments and rejects a value of the
     * wrong type with a named ClassCastException. A missing value still fails, at the cast to the
     * non-null type. The keys are written by create in the companion object.
     */
    private val orderId: String by BundleExtractorDelegate {
        val value = arguments?.get(ARG_ORDER_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_ORDER_ID has different class type")
        }
        value as String
    }
    private val isPickUpUser: Boolean by BundleExtractorDelegate {
        val value = arguments?.get(ARG_IS_PICK_UP_USER)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_IS_PICK_UP_USER has different class type")
        }
        value as Boolean
    }
    private val deliveryLocation: DeliveryLocation.Defined by BundleExtractorDelegate {
        val value = arguments?.get(ARG_ADDRESS_PLACE)
        if (value != null && value !is DeliveryLocation.Defined) {
            throw ClassCastException("Property $ARG_ADDRESS_PLACE has different class type")
        }
        value as DeliveryLocation.Defined
    }

    /**
     * Used to format the products view, both time views and the time sheet; set by
     * component.inject in onCreate.
     */
    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * The Dagger component is obtained through viewModels, so it is kept in the fragment's
     * ViewModelStore and reused across configuration changes instead of being rebuilt. The factory
     * runs only on first access. It reads the three arguments and takes dependencies from the
     * parent fragment first, then the activity. If neither is a ComponentOwner whose component
     * implements the Dependencies interface, it throws.
     */
    private val component: AcceptOrderCheckoutFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DaggerAcceptOrderCheckoutFeature_Component.factory()
                    .create(
                        orderId = orderId,
                        isPickUpUser = isPickUpUser,
                        deliveryLocation = deliveryLocation,
                        dependencies = (parentFragment as? ComponentOwner)?.component
                                as? AcceptOrderCheckoutFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component
                                    as? AcceptOrderCheckoutFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@AcceptOrderCheckoutFragment.javaClass.name}"
                            )
                    ) as T
            }
        }
    }

    /**
     * Supplies keyboard open events and the keyboard height; set by the same injection as
     * uiLocalizator.
     */
    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay
    /**
     * Set in onViewCreated and disposed in onDestroyView, so each view instance holds one keyboard
     * subscription.
     */
    private var keyBoardSubscriptionDisposable: Disposable? = null

    /**
     * The presenter instance is taken from the Dagger component, so it gets the same order id,
     * pick-up flag and location the component was built with.
     */
    private val presenter: AcceptOrderCheckoutPresenter by moxyPresenter { component.presenter }

    private val binding by viewBindings { FragmentAcceptOrderCheckoutBinding.bind(requireView()) }

    private val actionDelayer by actionDelayer()

    /**
     * Assigned when the toolbar menu is inflated in onViewCreated. showLoading and both error
     * methods write to it, so they must not run before that.
     */
    private lateinit var rejectMenuItem: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the base
        // class continues. Reading component here also builds it, so bad or missing arguments fail
        // at creation rather than later.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            with(toolbar) {
                setThrottledNavigationOnClickListener {
                    presenter.onBackClicked()
                }
                // The menu must be inflated before the lookup; on an empty menu findItem returns
                // null and the non-null assignment would fail.
                inflateMenu(R.menu.menu_reject)
                rejectMenuItem = menu.findItem(R.id.menuReject)
                setThrottledOnMenuItemClickListener {
                    showRejectConfirmationDialog()
                    true
                }
            }

            acceptDeliveryTimeView.setThrottledClickListener { presenter.onDeliveryTimeClicked() }
            acceptDeliveryLocationView.setThrottledClickListener { presenter.onAddressClicked() }
            // The comment text is read at click time, so the presenter gets whatever is typed when
            // the button is pressed.
            acceptOrderButton.setThrottledClickListener { presenter.onAcceptOrderClicked(acceptCommentView.text) }
            acceptErrorView.apply {
                setCurrentScreen(currentScreen = AppScreen.ACCEPT_ORDER_BY_FRIEND)
                addActionClickListener(
                    ErrorButtonAction.TRY_AGAIN,
                    presenter::onRetryClicked
                )
            }
            // Only opening events are handled. The scroll is adjusted so the focused field sits
            // above the accept button, using the reported keyboard height. It is skipped when
            // nothing has focus or the fragment's view is already gone.
            keyBoardSubscriptionDisposable = keyboardStatusRelay.observe().subscribe { isOpened ->
                if (isOpened) {
                    val focusedView = requireActivity().currentFocus
                    val rootView = this@AcceptOrderCheckoutFragment.view

                    if (focusedView != null && rootView != null) {
                        adjustKeyboardRelatedScroll(
                            focusedView,
                            fragmentView = rootView,
                            buttonOverKeyboardView = acceptOrderButton,
                            scrollView = contentScrollView,
                            keyboardHeight = keyboardStatusRelay.keyboardHeight
                        )
                    }
                }
            }

            with(acceptCommentView) {
                init(com.ixbevex.coreui.R.string.order_accept_comment)
                // Each text change refocuses the comment field and scrolls again, keeping the
                // growing field visible above the accept button.
                doOnTextChanged {
                    requestFocus()
                    adjustBottomViewRelatedScroll()
                }
            }
            acceptOrderCreatorView.setNameResource(com.ixbevex.coreui.R.string.order_accept_order_created_by)
            acceptDeliveryLocationView.init(onMapLoaded = presenter::onMapLoaded)
            acceptProductsView.init(uiLocalizator = uiLocalizator)
        }
    }

    /**
     * Picks the pin drawable by role: true gives the pick-up pin and false the drop-off pin,
     * placed at the given location.
     */
    override fun setupMapPosition(isPickUpLocation: Boolean, location: Location) {
        binding.acceptDeliveryLocationView.setupMapPosition(
            location,
            if (isPickUpLocation) com.ixbevex.coreui.R.drawable.ic_pick_up_pin
            else com.ixbevex.coreui.R.drawable.ic_drop_off_pin
        )
    }

    /**
     * The map view needs the host lifecycle forwarded. Each of these callbacks passes on the
     * matching event and does nothing when the location view has no map view.
     */
    override fun onResume() {
        super.onResume()
        binding.acceptDeliveryLocationView.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.acceptDeliveryLocationView.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.acceptDeliveryLocationView.mapView?.onStop()
    }

    override fun onStart() {
        super.onStart()
        binding.acceptDeliveryLocationView.mapView?.onStart()
    }

    /**
     * The keyboard subscription is disposed first so no scroll adjustment runs against the
     * departing view. Then the keyboard is hidden and the map view destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyBoardSubscriptionDisposable?.dispose()
        view?.hideKeyboard()

        binding.apply {
            acceptDeliveryLocationView.mapView?.onDestroy()
        }
    }

    /**
     * The error state is the inverse of the content state: loading text, reject item and content
     * are hidden, and the error panel shows the network message. The changes are passed to
     * actionDelayer.set instead of being applied inline.
     */
    override fun showNetworkError() {
        actionDelayer.set {
            binding.apply {
                loadingTextView.isVisible = false
                rejectMenuItem.isVisible = false
                contentGroup.isVisible = false
                acceptErrorView.isVisible = true
                acceptErrorView.showNetworkError()
            }
        }
    }

    /**
     * Same layout switch as showNetworkError, but with the server error message.
     */
    override fun showServerError() {
        actionDelayer.set {
            binding.apply {
                loadingTextView.isVisible = false
                rejectMenuItem.isVisible = false
                contentGroup.isVisible = false
                acceptErrorView.isVisible = true
                acceptErrorView.showServerError()
            }
        }
    }

    /**
     * Opens a new time sheet on each call with the allowed range, the current selection and time;
     * the chosen value is delivered to presenter.onTimeChanged.
     */
    override fun showTimePicker(
        timeFrom: Long,
        timeTo: Long,
        selectedTime: Long?,
        time: LocalDateTime?
    ) {
        ExactTimeBottomSheetDialog(
            requireContext(),
            timeFrom,
            timeTo,
            selectedTime,
            time,
            uiLocalizator,
            presenter::onTimeChanged
        ).show()
    }

    override fun showProgress(isShow: Boolean) {
        showFullscreenProgress(isShow)
    }

    /**
     * The base handling runs first, then the presenter is told, through the same call the toolbar
     * navigation button makes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackClicked()
    }

    /**
     * Loading and content are mutually exclusive, and the error panel is always hidden here. For
     * example, showLoading(true) leaves only the loading text visible, while showLoading(false)
     * shows the content and the reject item.
     */
    override fun showLoading(isShow: Boolean) {
        binding.apply {
            loadingTextView.isVisible = isShow
            rejectMenuItem.isVisible = !isShow
            contentGroup.isVisible = !isShow
            acceptErrorView.isVisible = false
        }
    }

    /**
     * Fills the screen for delivery to a friend. The time shown is the deliveryTime argument, not
     * the one on the item, and product media clicks go to onCatalogProductMediaClicked.
     */
    override fun showDeliveryToFriendAcceptOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryTime: DeliveryTime,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        val order = orderUiItem.order
        binding.apply {
            acceptOrderHeaderInfoView.setData(orderUiItem, currentUserId)

            // Check if delivery order is order as gift or not
            if (!order.surprise) {
                // For a non-surprise order, the creator falls back to a contact built from
                // order.creator when the item carries none.
                acceptOrderCreatorView.setContact(
                    orderUiItem.orderCreatorContact ?: order.creator.mapContact())
                acceptProductsView.setData(
                    order = order,
                    onProductClicked = presenter::onCatalogProductMediaClicked
                )
            } else {
                // A surprise order hides both the creator and the products instead.
                acceptOrderCreatorView.isVisible = false
                acceptProductsView.isVisible = false
            }

            acceptDeliveryTimeView.apply {
                isVisible = true
                showDeliveryTime(
                    titleResId = com.ixbevex.coreui.R.string.order_accept_delivery_time,
                    deliveryTime = deliveryTime,
                    uiLocalizator = uiLocalizator,
                    isError = false
                )
            }

            acceptDeliveryLocationView.setData(
                com.ixbevex.coreui.R.string.order_accept_drop_off_location,
                deliveryLocation = deliveryLocation
            )
        }
    }

    /**
     * The five courier variants differ only in the two title resources they pass to
     * showCourierOrder; this one pairs the delivery time title with the drop-off location title.
     */
    override fun showCourierMerchantToFriendAcceptOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        showCourierOrder(
            orderUiItem = orderUiItem,
            deliveryLocation = deliveryLocation,
            currentUserId = currentUserId,
            pickUpTimeTitleResId = com.ixbevex.coreui.R.string.order_accept_delivery_time,
            dropOffLocationTitleResId = com.ixbevex.coreui.R.string.order_accept_drop_off_location
        )
    }

    /**
     * Pairs the pick-up time title with the pick-up location title.
     */
    override fun showCourierFriendToAddressAcceptOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        showCourierOrder(
            orderUiItem = orderUiItem,
            deliveryLocation = deliveryLocation,
            currentUserId = currentUserId,
            pickUpTimeTitleResId = com.ixbevex.coreui.R.string.order_accept_pick_up_time,
            dropOffLocationTitleResId = com.ixbevex.coreui.R.string.order_accept_pick_up_location
        )
    }

    /**
     * Pairs the pick-up time title with the drop-off location title.
     */
    override fun showCourierAddressToFriendAcceptOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        showCourierOrder(
            orderUiItem = orderUiItem,
            deliveryLocation = deliveryLocation,
            currentUserId = currentUserId,
            pickUpTimeTitleResId = com.ixbevex.coreui.R.string.order_accept_pick_up_time,
            dropOffLocationTitleResId = com.ixbevex.coreui.R.string.order_accept_drop_off_location
        )
    }

    /**
     * Same titles as the friend-to-address variant: pick-up time and pick-up location.
     */
    override fun showCourierFriendToFriendPickUpAcceptOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        showCourierOrder(
            orderUiItem = orderUiItem,
            deliveryLocation = deliveryLocation,
            currentUserId = currentUserId,
            pickUpTimeTitleResId = com.ixbevex.coreui.R.string.order_accept_pick_up_time,
            dropOffLocationTitleResId = com.ixbevex.coreui.R.string.order_accept_pick_up_location
        )
    }

    /**
     * Same titles as the address-to-friend variant: pick-up time and drop-off location.
     */
    override fun showCourierFriendToFriendDropOffAcceptOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String
    ) {
        showCourierOrder(
            orderUiItem = orderUiItem,
            deliveryLocation = deliveryLocation,
            currentUserId = currentUserId,
            pickUpTimeTitleResId = com.ixbevex.coreui.R.string.order_accept_pick_up_time,
            dropOffLocationTitleResId = com.ixbevex.coreui.R.string.order_accept_drop_off_location
        )
    }

    /**
     * Shared courier layout. The creator is always shown, with no surprise branch. The time comes
     * from orderUiItem.deliveryTime and goes into acceptPickUpTimeView, while
     * acceptDeliveryTimeView is hidden. Product media clicks go to onCustomItemMediaClicked.
     */
    private fun showCourierOrder(
        orderUiItem: OrderUiItem<Order>,
        deliveryLocation: DeliveryLocation.Defined,
        currentUserId: String,
        @StringRes pickUpTimeTitleResId: Int,
        @StringRes dropOffLocationTitleResId: Int
    ) {
        val order = orderUiItem.order
        binding.apply {
            acceptOrderHeaderInfoView.setData(orderUiItem, currentUserId)
            acceptOrderCreatorView.setContact(
                orderUiItem.orderCreatorContact ?: order.creator.mapContact())
            acceptPickUpTimeView.apply {
                isVisible = true
                showDeliveryTime(
                    titleResId = pickUpTimeTitleResId,
                    deliveryTime = orderUiItem.deliveryTime,
                    uiLocalizator = uiLocalizator,
                    isError = false
                )
            }
            acceptDeliveryTimeView.isVisible = false

            acceptDeliveryLocationView.setData(dropOffLocationTitleResId, deliveryLocation)
            acceptProductsView.setData(order, presenter::onCustomItemMediaClicked)
        }
    }

    override fun showAcceptEnabled(isEnabled: Boolean) {
        binding.acceptOrderButton.isEnabled = isEnabled
    }

    /**
     * Only the positive button reaches the presenter; the negative button has no listener and just
     * closes the dialog.
     */
    private fun showRejectConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(com.ixbevex.coreui.R.string.common_app_name)
            .setMessage(com.ixbevex.coreui.R.string.common_order_reject_confirmation)
            .setPositiveButton(com.ixbevex.coreui.R.string.common_button_yes) { _, _ ->
                presenter.onRejectClicked()
            }
            .setNegativeButton(com.ixbevex.coreui.R.string.common_button_no, null)
            .show()
    }

    // Scrolls so the focused field stays visible above the accept button
    fun adjustBottomViewRelatedScroll() {
        val focusedView = requireActivity().currentFocus
        val rootView = view

        // Does nothing when no view has focus or the fragment has no view.
        if (focusedView != null && rootView != null) {
            adjustBottomViewRelatedScroll(
                focusedView,
                fragmentView = rootView,
                bottomView = binding.acceptOrderButton,
                scrollView = binding.contentScrollView
            )
        }
    }

    /**
     * Toggle keyed by PROGRESS_DIALOG_TAG: a dialog is added only when none exists and dismissed
     * only when one does, so repeated calls with the same flag do nothing.
     */
    private fun showFullscreenProgress(isShow: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
                as? FullscreenProgressDialogFragment
        if (isShow && dialog == null) {
            FullscreenProgressDialogFragment.create("").show(childFragmentManager, PROGRESS_DIALOG_TAG)
            // Running the transaction at once lets the next findFragmentByTag see the dialog.
            // Without it, showProgress(true) twice in a row would find nothing the second time and
            // add a second dialog.
            childFragmentManager.executePendingTransactions()
        } else if (!isShow && dialog != null) {
            // Dismissing with state loss allowed lets this run even after the fragment's state has
            // been saved, without throwing.
            dialog.dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Builds a contact from the order user when none is attached to the UI item. The avatar string
     * is parsed to a Uri only if present, and the app users are always empty.
     */
    private fun OrderUser.mapContact(): Contact {
        return Contact(
            id = this.id,
            name = this.name,
            avatarUri = this.avatar?.let { Uri.parse(it) },
            users = listOf()
        )
    }

    companion object {
        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"

        /**
         * These keys are shared by create and the argument delegates; changing one side alone
         * breaks reading the arguments.
         */
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_IS_PICK_UP_USER = "arg_is_pick_up_user"
        private const val ARG_ADDRESS_PLACE = "arg_address_place"

        /**
         * The location is put into the Bundle as is, so bundleOf accepts it only if its type is
         * one a Bundle can hold, and throws otherwise.
         */
        fun create(
            orderId: String,
            isPickUpUser: Boolean,
            deliveryLocation: DeliveryLocation.Defined
        ): Fragment {
            return AcceptOrderCheckoutFragment().apply {
                arguments = bundleOf(
                    ARG_ORDER_ID to orderId,
                    ARG_IS_PICK_UP_USER to isPickUpUser,
                    ARG_ADDRESS_PLACE to deliveryLocation
                )
            }
        }
    }
}
