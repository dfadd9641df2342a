/*
 * Shows a ride on a map above a bottom panel that the user can drag, with the presenter driving
 * the screen through the view callbacks below. createPresenter reads the order from the arguments,
 * and each callback writes into the bound views or moves the map camera and polylines. Button and
 * sheet clicks only forward to presenter methods. Vertical drags on the info container pass
 * through the GestureDetector and FlingListener into onPanelScrolling, which keeps the panel
 * height between collapsedHeight and expandedHeight. Releasing the finger calls
 * animatePanelToTarget, which snaps the panel to whichever limit the last drag step pointed at.
 */
package app.driver.view

import analytics2.ValueSource
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.presenters2.BaseTaxiMapFragment
import app.map.CameraUpdate2
import app.map.PolylineSpec
import app.map.Removable
import app.map.model.LatLng2
import app.map.model.LatLngBounds2
import app.order5.CostType
import app.support.SupportChannels
import app.di.ProductComponentProvider
import app.di.providers.findView
import app.di.providers.getColor
import app.di.providers.getDrawable
import app.di.providers.hide
import app.di.providers.setVisible
import app.di.providers.show
import app.callbacks4.ResultListener
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.ui.ActionBottomSheet
import app.ui.PaymentIconProvider
import com.ixbevex.core.model.data.locale.LocaleManager
import app.theme3.AvatarViews
import app.update.dialog.ForceUpdateFeature
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.universalmap.ui.view.UniversalMapView
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.databinding.FragmentTaxyFindRideBinding
import com.ixbevex.toyou.android.ui.common.view.PaymentSelection
import orderdetails.formatDriverDisplayName

/**
 * Acts as the presenter's DriverScreenView and as a ValueSource, whose provide() hands out the
 * component built in onCreate.
 */
internal class TaxiFindRideFragment : BaseTaxiMapFragment<DriverNavigationView>(),
    DriverScreenView,
    ValueSource {
    /**
     * Assigned in onCreate before super.onCreate, so provide() can return it from then on; reading
     * this lateinit earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var taxiFindRideComponent: DriverComponent

    /**
     * Also served as the location permission state through getLocationPermissionState.
     */
    private val sessionStore: ResultListener = ProductComponentProvider.get().localFeature()
    private val paymentIcons: PaymentIconProvider = ProductComponentProvider.get().paymentIcons()

    /**
     * Built from requireView(), so any access before onCreateView has returned a view throws
     * IllegalStateException.
     */
    private val binding by viewBoundValue {
        FragmentTaxyFindRideBinding.bind(requireView())
    }
    /**
     * Handles of the polylines now on the map; showDrivers removes and clears them before drawing,
     * so repeated calls replace routes instead of stacking them.
     */
    private var routeOverlays = mutableListOf<Removable>()

    private lateinit var gestureDetector: GestureDetector
    /**
     * Panel limits in pixels, set from dp values in onCreate; showMessage can raise expandedHeight
     * later.
     */
    private var collapsedHeight = 0
    private var expandedHeight = 0
    /**
     * Direction of the last drag step: true for growing, false for shrinking, and null when there
     * has been no drag since the last snap.
     */
    private var pendingExpandState: Boolean? = null

    protected override fun getLocationPermissionState() = sessionStore

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The presenter sees every activity result after the base fragment has handled it.
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        taxiFindRideComponent = DaggerDriverComponent.factory().create(
            object : FeatureCoordinator<FeatureAction> {
                // The incoming target is cast to ForceUpdateFeature.FeatureAction, so it must be
                // one of those actions or the cast throws ClassCastException.
                override fun inject(target: ProductListView) {
                    handleAction(target as ForceUpdateFeature.FeatureAction)
                }

                fun handleAction(action: ForceUpdateFeature.FeatureAction) {
                    when (action) {
                        is ForceUpdateFeature.FeatureAction.UpdateClick -> {
                            // Hands the action's url to any activity that can view it.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                        }

                        is ForceUpdateFeature.FeatureAction.CartClick -> {
                        }

                        is ForceUpdateFeature.FeatureAction.BackClick -> {
                            // Uses the same tag as showAppUpdateRequired, so a back click
                            // dismisses that update dialog; if no fragment has the tag, nothing
                            // happens.
                            val fragment = childFragmentManager.findFragmentByTag("chat_update_dialog")
                            (fragment as? DialogFragment)?.dismiss()
                        }
                    }
                }
            },
            (requireActivity().application as App).provide(),
        )
        // The component is built first so it already exists while the base onCreate runs.
        super.onCreate(savedInstanceState)

        // Scroll distances reported by the detector go straight to onPanelScrolling.
        gestureDetector = GestureDetector(activity, FlingListener(::onPanelScrolling))

        val density = resources.displayMetrics.density
        // dp are converted to pixels: at density 2.0 the panel ranges from 290 px to 700 px.
        collapsedHeight = (145 * density).toInt()
        expandedHeight = (350 * density).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The map view is registered with the base class before the view is returned, so map calls
        // made later have a view to work on.
        val rootView = inflater.inflate(R.layout.fragment_taxy_find_ride, container, false)
        if (rootView != null) {
            val mapView = rootView.findView<UniversalMapView>(R.id.map)
            setMapView(mapView)
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first one, so the presenter refreshes the addresses
        // each time the screen returns.
        presenter.showAddresses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            fab.setOnClickListener {
                presenter.showSplash()
            }
            fabLocation.setOnClickListener {
                presenter.showRating()
            }
            progressView.setOnDropOffClick {
                presenter.showHome()
            }
            taxiComplete.setOnClickListener {
                presenter.showHelp()
            }
            taxiShare.setDebouncedClickListener { presenter.showDocuments() }
            fabZoom.setOnClickListener {
                presenter.showSupport()
            }

            header.driverInfoButton.apply {
                show()
                setOnClickListener {
                    presenter.showVehicle()
                }
            }

            // Called once, after all click listeners are in place.
            presenter.showSettings()

            // Releasing the finger snaps the panel; other events drive the drag.
            taxiInfoContainer.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // ACTION_UP goes to the snap animation and never reaches the detector;
                    // returning true below consumes every event so the container keeps getting the
                    // whole gesture.
                    animatePanelToTarget()
                } else {
                    gestureDetector.onTouchEvent(event)
                }
                true
            }
        }
    }

    override fun clearRoute() {
        // Makes the info container and bottom panel visible again.
        binding.taxiInfoContainer.show()
        binding.taxiBottom.show()
    }

    override fun showAppUpdateRequired(versionInfo: VersionInfo) {
        // The dialog shows a close button but no back button, and is added under the tag that
        // BackClick looks up.
        val updateFragment = ForceUpdateFeature.createUpdateFragmentWithParams(
            versionInfo = versionInfo,
            uiParams = ForceUpdateFeature.UiParams(
                showCloseButton = true,
                showBackButton = false,
            ),
        )
        updateFragment.show(childFragmentManager, "chat_update_dialog")
    }

    override fun showRetry() {
        val context = requireContext()

        // Both items are always offered; the tag string links each item to its branch in the
        // listener.
        val callItem = ActionBottomSheet.ActionItem(
            icon = getDrawable(context, R.drawable.ic_action_phone),
            title = context.getString(R.string.call_driver),
            tag = "call_tag",
        )

        val chatItem = ActionBottomSheet.ActionItem(
            icon = getDrawable(context, R.drawable.ic_action_comment),
            title = context.getString(R.string.chat_with_driver),
            tag = "chat_tag",
        )

        ActionBottomSheet(
            context = context,
            items = listOf(callItem, chatItem),
            listener = { action ->
                when (action.tag) {
                    "call_tag" ->  {
                        presenter.showHistory()
                    }
                    "chat_tag" ->
                        presenter.showPayments()
                }
            },
        ).show()
    }

    override fun finishScreen() {
        // Shows the progress indicator with a loading subtitle.
        binding.taxiProgress.show()
        binding.subtitleText.setText(R.string.loading)
    }

    override fun showLoading(state: Boolean) {
        // The share button is enabled exactly when state is true.
        binding.taxiShare.isEnabled = state
    }

    override fun showPaymentMethods(visible: Boolean, supportChannels: SupportChannels) {
        val context = requireContext()

        // Only the channels marked as available become items; if neither is available, the sheet
        // is shown with an empty list.
        val items = buildList {
            if (supportChannels.isCallAvailable) {
                add(
                    ActionBottomSheet.ActionItem(
                        icon = context.getDrawable(R.drawable.ic_action_phone),
                        title = context.getString(R.string.call_support),
                        tag = "call_tag",
                    ),
                )
            }
            if (supportChannels.isChatAvailable) {
                add(
                    ActionBottomSheet.ActionItem(
                        icon = context.getDrawable(R.drawable.ic_action_comment),
                        title = context.getString(R.string.chat_with_support),
                        tag = "chat_tag",
                    ),
                )
            }
        }

        ActionBottomSheet(
            context = context,
            items = items,
            listener = { action ->
                when (action.tag) {
                    "call_tag" -> {
                        presenter.showProfile()
                    }
                    "chat_tag" ->
                        presenter.showNotifications()
                }
            },
        ).show()
    }

    override fun showProgress(progress: Int) {
        // The count picks the plural form and also fills the format argument: with 3 the text uses
        // the form for 3 with the number 3 in it.
        binding.titleText.text = resources.getQuantityString(
            R.plurals.orders_count,
            progress,
            progress,
        )
    }

    override fun showDropoff(center: LatLng2, bounds: LatLngBounds2?) {
        if (bounds != null) {
            // Fits the bounds with a 40 dp margin, then scrolls the camera by minus that margin on
            // the y axis; at density 3.0 the margin and the scroll are both 120 px. Without bounds
            // the map simply centres on the point.
            runWhenMapReady {
                val padding = 40 * resources.displayMetrics.density
                universalMap.moveCamera(
                    CameraUpdate2.NewLatLngBounds(
                        bounds,
                        padding.toInt(),
                    ),
                )
                universalMap.moveCamera(
                    CameraUpdate2.ScrollBy(0f, -padding),
                )
            }
        } else {
            centerMapOn(center)
        }
    }

    override fun showPickup(center: LatLng2, bounds: LatLngBounds2?) {
        if (bounds != null) {
            runWhenMapReady {
                val padding = 40 * resources.displayMetrics.density
                // Unlike showDropoff, this passes the full screen width and height as the size to
                // fit the bounds into.
                universalMap.moveCamera(
                    CameraUpdate2.NewLatLngBoundsWithSize(
                        bounds,
                        resources.displayMetrics.widthPixels,
                        resources.displayMetrics.heightPixels,
                        padding.toInt(),
                    ),
                )
                universalMap.moveCamera(
                    CameraUpdate2.ScrollBy(0f, -padding),
                )
            }
        } else {
            centerMapOn(center)
        }
    }

    override fun showEmptyState(payment: PaymentSelection) {
        // Payment icons come from the provider injected at construction.
        binding.progressView.setPayment(payment, paymentIcons)
    }

    override fun showTitle(address: String, resource: Boolean) {
        binding.progressView.setAddress(address, resource)
    }

    override fun showDrivers(routes: List<List<LatLng2>>) {
        // Each route becomes one 14-wide teal polyline; an empty list just clears the old routes.
        runWhenMapReady {
            routeOverlays.forEach { it.remove() }
            routeOverlays.clear()

            val lines = routes.map { route ->
                val line = PolylineSpec()
                line.setWidth(14f)
                line.setColor(getColor(requireContext(), R.color.teal_700))
                line.addPoints(route)
                line
            }

            lines.forEach { polyLine ->
                routeOverlays.add(universalMap.addPolyline(polyLine))
            }
        }
    }

    /**
     * Hides the progress indicator and shows the driver block, header text and avatar.
     */
    override fun showDriver(driver: Driver, localeManager: LocaleManager) {
        binding.taxiProgress.hide()
        binding.taxiShare.show()
        binding.taxiVerticalView.show()
        binding.taxiDriver.show()

        binding.header.driverNameText.text = driver.name
        binding.header.driverSubtitleText.apply {
            text = formatDriverDisplayName(driver, localeManager.localeValue)
            show()
        }

        // Vehicle texts are set only when a vehicle exists; otherwise whatever they showed before
        // stays.
        driver.vehicle?.let { vehicle ->
            binding.header.vehicleNameText.text = vehicle.displayName
            binding.header.vehiclePlateText.text = vehicle.plateNumber
        }

        AvatarViews.bindDriver(
            view = binding.header.driverAvatarView,
            driver = driver,
        )
    }

    override fun hideOverlay() {
        // Same progress display as finishScreen, but with the connecting-driver text.
        binding.taxiProgress.show()
        binding.subtitleText.setText(R.string.connecting_driver)
    }

    override fun showNotification(cost: String, type: CostType?, address: String?, message: String?) {
        binding.progressView.setCost(cost, type, address)

        // The message argument is shown as the status line below the cost.
        showStatusMessage(message)
    }

    override fun showMessage(comment: String) {
        // An empty comment changes nothing; a non-empty one also raises the expanded limit to 420
        // dp so the panel can grow to fit it. The current height stays as it is until the next
        // drag.
        if (comment.isNotEmpty()) {
            binding.progressView.setComment(comment)
            val density = resources.displayMetrics.density
            expandedHeight = (420 * density).toInt()
        }
    }

    override fun showCancel(visible: Boolean, enabled: Boolean) {
        // Visibility and enabled state are set independently, so the button can be visible but
        // disabled.
        binding.taxiComplete.setVisible(visible)
        binding.taxiComplete.isEnabled = enabled
    }

    override fun onEmptyStateShown() {
    }

    override fun showDialog(title: String?, message: String?, payload: String?) {
        binding.progressView.setMessages(title, message)
        showStatusMessage(payload)
    }

    /**
     * The order id comes from the serialized order when there is one, otherwise from the
     * "param_order_id" string. If both are missing, the !! throws. getBoolean returns false when
     * the flag is absent.
     */
    override fun createPresenter(): DriverNavigationView {
        val arguments = requireArguments()
        val order = arguments.getSerializable("param_order") as? Order
        val orderId = order?.orderId ?: arguments.getString("param_order_id")!!
        val inOrderCreationFlow = arguments.getBoolean("param_in_order_creation_flow")
        return TaxiRidePresenter(orderId, order, inOrderCreationFlow)
    }

    /**
     * Shared by showNotification and showDialog.
     */
    private fun showStatusMessage(rideMessage: String?) {
        binding.progressView.setStatusMessage(rideMessage)
    }

    private fun animatePanelToTarget() {
        // A release with no drag since the last snap leaves pendingExpandState null, so the method
        // returns without animating.
        val targetHeight = when (pendingExpandState) {
            true -> expandedHeight
            false -> collapsedHeight
            null -> return
        }
        // Animates from the current height to the target over 200 ms: after a drag up to 400 px
        // with a 700 px limit, the height runs from 400 to 700.
        val animator = ValueAnimator.ofInt(binding.taxiBottom.layoutParams.height, targetHeight)
        animator.addUpdateListener {
            // The animation can outlive the view, so updates stop once the fragment has no view.
            if (view == null) return@addUpdateListener
            val value = it.animatedValue as Int
            binding.taxiBottom.layoutParams.height = value
            // Changing layoutParams.height alone is not applied until a new layout pass is
            // requested.
            binding.taxiBottom.requestLayout() // обязательно вызвать
        }
        animator.duration = 200
        animator.start()

        // Cleared right after starting, so a later release without a drag does not animate again.
        pendingExpandState = null
    }

    private fun onPanelScrolling(distance: Float) {
        // A zero distance counts as shrinking. The new height is clamped to the limits: with
        // limits 290 and 700, a height of 690 plus 25 gives 715, which is stored as 700.
        pendingExpandState = distance > 0
        val newHeight = binding.taxiBottom.layoutParams.height + distance.toInt()
        binding.taxiBottom.layoutParams.height = when {
            newHeight > expandedHeight -> expandedHeight
            newHeight < collapsedHeight -> collapsedHeight
            else -> newHeight
        }
        binding.taxiBottom.requestLayout()
    }

    /**
     * Turns the detector's vertical scroll steps into calls to the handler passed in, which is
     * onPanelScrolling.
     */
    private inner class FlingListener(
        private val flingHandler: (f: Float) -> Unit,
    ) : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Reports the down event as handled before any scroll steps arrive.
            return true
        }

        override fun onScroll(
            event: MotionEvent?,
            event2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            // With no starting event the step is dropped and false is returned.
            if (event != null) {
                // The distance is measured since the previous scroll event, so it is positive when
                // the finger has moved up.
                val distance = distanceY
                flingHandler(distance)
                return true
            }

            return false
        }
    }

    /**
     * Reads the order with the typed getSerializable on API 33 and later and the older call below
     * that. It returns false when no order was stored, since a null id never equals orderId.
     */
    fun isOrderOwnedBy(orderId: String): Boolean {
        val args = requireArguments()

        val order: Order? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("param_order", Order::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("param_order") as Order?
        }

        return order?.orderId == orderId
    }

    /**
     * Returns the component created in onCreate.
     */
    override fun provide(): DriverComponent = taxiFindRideComponent

    companion object {
        /**
         * Stores only the order and the flag; no "param_order_id" is written, so createPresenter
         * takes the id from the order.
         */
        fun newInstance(order: Order, intentSource: Boolean) =
            TaxiFindRideFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_order", order)
                    putBoolean("param_in_order_creation_flow", intentSource)
                }
            }
    }
}
