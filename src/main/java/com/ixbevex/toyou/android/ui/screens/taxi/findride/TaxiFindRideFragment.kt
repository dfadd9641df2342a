/*
 * Drives the screen shown while a taxi order looks for a driver and after a driver accepts. Taps
 * go to a presenter built from the order id, and the presenter pushes drop-off, payment, estimate,
 * routes and driver details back through the TaxiFindRideView callbacks. The order id comes from
 * fragment arguments written by one of the two newInstance factories. onCreate builds the Dagger
 * component before it calls the base onCreate. The height of a bottom Space view sets the size of
 * the info panel: vertical drags resize it step by step within a pixel range, and releasing the
 * finger animates it to the top or bottom limit, chosen by the direction of the last drag step.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.findride

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.AvatarView
import com.ixbevex.coreui.views.setDriver
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderUtils
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.toyou.android.ui.common.view.TaxiProgressView
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiFragment
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.toyou.android.utils.AndroidUtils.findView
import com.ixbevex.toyou.android.utils.AndroidUtils.makeGone
import com.ixbevex.toyou.android.utils.AndroidUtils.makeVisible
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.Polyline
import com.ixbevex.universalmap.model.system.core.PolylineOptions
import com.ixbevex.universalmap.ui.view.UniversalMapView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Implements TaxiFindRideView so the presenter can drive it, and ComponentOwner so the Dagger
 * component built in onCreate can be reached through component.
 */
class TaxiFindRideFragment : BaseTaxiFragment<TaxiFindRidePresenter>(),
    TaxiFindRideView,
    ComponentOwner {

    /**
     * Reading this before onCreate throws, because its lateinit backing field is only assigned
     * there.
     */
    override val component: TaxiFindRideComponent
        get() = taxiFindRideComponent

    /**
     * Uses the id of a parcelled Order under PARAM_ORDER if there is one, and otherwise the raw id
     * string under PARAM_ORDER_ID; if neither key is present the !! throws, so the fragment has to
     * be created through a newInstance factory.
     */
    override fun createPresenter(): TaxiFindRidePresenter =
        TaxiFindRidePresenterImpl(
            requireArguments().getParcelable<Order>(PARAM_ORDER)?.id
                ?: requireArguments().getString(PARAM_ORDER_ID)!!,
        )

    /**
     * Polylines now on the map; showRoutes removes and clears them before drawing, so only the
     * latest route set stays visible.
     */
    private val mapRoutes: MutableList<Polyline> = mutableListOf()

    /** Растягивание панели стоимости вверх **/
    private var minHeight: Int = 0
    /**
     * Upper panel limit in pixels; it starts from the no-comment value and showComment can raise
     * it.
     */
    private var maxHeight: Int = 0
    /**
     * Built in onCreate and fed every non-ACTION_UP touch on the info panel; its scroll callbacks
     * drive onPanelScrolling.
     */
    private lateinit var gestureDetector: GestureDetector
    /**
     * Direction of the most recent drag step: true for up, false for down, and null when nothing
     * was dragged since the last release, in which case onPanelAnimate does nothing.
     */
    private var isScrollingTop: Boolean? = null

    private lateinit var taxiFindRideComponent: TaxiFindRideComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is assigned before super.onCreate, so anything the base class's onCreate
        // does that reads component finds it set.
        taxiFindRideComponent = DaggerTaxiFindRideComponent
            .factory()
            .create(
                forceUpdateCoordinator = object : FeatureCoordinator<ForceUpdateFeature.Action> {
                    override fun execute(action: ForceUpdateFeature.Action) {
                        // Exit dismisses the update dialog that showChatUpdateRequired shows under
                        // the CHAT_UPDATE_DIALOG tag; the as? cast and the ?. call skip the
                        // dismiss when no such dialog is attached.
                        if (action is ForceUpdateFeature.Action.Exit) {
                            val dialog: DialogFragment? =
                                childFragmentManager.findFragmentByTag(CHAT_UPDATE_DIALOG) as? DialogFragment
                            dialog?.dismiss()
                        } else if (action is ForceUpdateFeature.Action.OpenCart) {
                            // не обрабатывается
                        } else if (action is ForceUpdateFeature.Action.OpenUpdateApp) {
                            // Opens the update URL carried by the action with an ACTION_VIEW
                            // intent, and the system picks the app that handles it.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                        }
                    }
                },
                appComponent = (requireActivity().application as App).provide(),
            )
        super.onCreate(savedInstanceState)
        // Each scroll step from the detector goes straight to onPanelScrolling, which resizes the
        // panel at once.
        gestureDetector = GestureDetector(activity, TaxiGestureListener { pickupOffset ->
            onPanelScrolling(pickupOffset)
        })

        val density = resources.displayMetrics.density
        // Converts the dp limits to pixels: at density 2.0 the panel ranges from 290 px to 700 px
        // until a comment raises the top to 840 px.
        minHeight = (MIN_HEIGHT * density).toInt()
        maxHeight = (MAX_HEIGHT_WITHOUT_COMMENT * density).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_taxy_find_ride, container, false)?.apply {
        // The map view from the inflated layout is stored in the base class's mapView field right
        // after inflation.
        mapView = findView<UniversalMapView>(R.id.taxiMapView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each control here only forwards to the presenter; the screen changes come back through
        // the TaxiFindRideView methods below.
        requireView().findViewById<FloatingActionButton>(R.id.taxiBackButton).setOnClickListener {
            presenter.onBackClick()
        }

        requireView().findViewById<FloatingActionButton>(R.id.taxiMenuButton).setOnClickListener {
            presenter.onMenuClick()
        }

        requireView().findViewById<TaxiProgressView>(R.id.taxiProgressView).setOnDropOffClick {
            presenter.onDropOffClick()
        }

        requireView().findViewById<TaxiProgressView>(R.id.taxiProgressView).setOnPaymentClick {
            presenter.onPaymentClick()
        }

        requireView().findViewById<Button>(R.id.taxiComplete).setOnClickListener {
            presenter.onCompleteClick()
        }

        requireView().findViewById<Button>(R.id.taxiShare).setThrottledClickListener {
            presenter.onShareEtaClick()
        }

        requireView().findViewById<FloatingActionButton>(R.id.taxiMyLocation).setOnClickListener {
            presenter.onCenterClick()
        }

        val driverContactButton = requireView().findViewById<ImageView>(R.id.driverContactButton)
        // The contact icon is made visible in code, so it shows on this screen whatever its layout
        // default is.
        driverContactButton.makeVisible()
        driverContactButton.setOnClickListener {
            presenter.onContactClick()
        }

        // All listeners are wired before the presenter hears of the new view, so the controls
        // already work when it starts pushing state.
        presenter.onViewCreated()

        // ACTION_UP ends a drag and snaps the panel; every other event goes to the gesture
        // detector. Returning true claims the whole touch stream, so the container keeps getting
        // move events after ACTION_DOWN.
        requireView().findViewById<LinearLayout>(R.id.taxiInfoContainer)
            .setOnTouchListener { interactedView, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    onPanelAnimate()
                } else {
                    gestureDetector.onTouchEvent(motionEvent)
                }
                true
            }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so when the user comes back from another screen the presenter
        // can react if the order finished in the meantime.
        presenter.checkIfOrderCompleted()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed straight through; only the presenter interprets the request codes.
        presenter.onActivityResult(requestCode, resultCode, data)
    }


    // region - TaxiFindRideView -

    override fun showContent() {
        // The info panel and the bottom spacer that sets its height are made visible together.
        requireView().findViewById<LinearLayout>(R.id.taxiInfoContainer).makeVisible()
        requireView().findViewById<Space>(R.id.taxiBottom).makeVisible()
    }

    override fun showChatUpdateRequired(versionInfo: VersionInfo) {
        val dialog = ForceUpdateFeature.createChatUpdateDialogFragment(
            versionInfo = versionInfo,
            uiParams = ForceUpdateFeature.UIParams(showBackButton = false, showCartButton = false)
        )
        // The tag lets the Exit handler in onCreate find and dismiss this dialog.
        dialog.show(childFragmentManager, CHAT_UPDATE_DIALOG)
    }

    override fun showDropOff(address: String) {
        requireView().findViewById<TaxiProgressView>(R.id.taxiProgressView).showDropOf(address)
    }

    override fun showSelectedPayment(payment: PaymentMethod) {
        requireView().findViewById<TaxiProgressView>(R.id.taxiProgressView)
            .showSelectedPayment(payment)
    }

    override fun showEstimateCost(
        cost: String,
        displayType: CostDisplayType?,
        discounted: String?,
        discount: String?
    ) {
        // The discount text is not given to the progress view; it only drives the separate
        // discount label through showDiscount.
        requireView().findViewById<TaxiProgressView>(R.id.taxiProgressView)
            .showEstimate(cost, displayType, discounted)

        showDiscount(discount)
    }

    override fun showTariff(fee: String?, ratePerKm: String?, discount: String?) {
        requireView().findViewById<TaxiProgressView>(R.id.taxiProgressView)
            .showTariff(fee, ratePerKm)

        // Shares the discount label with showEstimateCost, so the last of the two calls decides
        // whether the label shows.
        showDiscount(discount)
    }

    private fun showDiscount(discount: String?) {
        // Null and empty strings both hide the label with makeGone; any other text is shown
        // exactly as given.
        if (discount?.isNotEmpty() == true) {
            requireView().findViewById<TextView>(R.id.discountTextView).makeVisible()
            requireView().findViewById<TextView>(R.id.discountTextView).text = discount
        } else {
            requireView().findViewById<TextView>(R.id.discountTextView).makeGone()
        }
    }

    override fun showInvitedDriversCount(count: Int) {
        // count is both the plural selector and the format argument, so 3 picks the plural form
        // for 3 and puts 3 into it.
        requireView().findViewById<TextView>(R.id.taxiProgressText).text =
            resources.getQuantityString(
                com.ixbevex.coreui.R.plurals.taxi_progress_finding_near_with_youdrivers,
                count,
                count,
            )
    }

    override fun showCancel(visible: Boolean, enabled: Boolean) {
        // Visibility and enabled state are set separately, so the button can be shown but
        // disabled.
        requireView().findViewById<Button>(R.id.taxiComplete).setVisible(visible)
        requireView().findViewById<Button>(R.id.taxiComplete).isEnabled = enabled
    }

    override fun showComment(comment: String) {
        // An empty comment changes neither the progress view nor the panel limit. A non-empty one
        // raises maxHeight to 420 dp, which is 840 px at density 2.0, for all later drags and
        // snaps.
        if (comment.isNotEmpty()) {
            requireView().findViewById<TaxiProgressView>(R.id.taxiProgressView).setComment(comment)
            maxHeight = (MAX_HEIGHT_WITH_COMMENT * resources.displayMetrics.density).toInt()
        }
    }

    override fun showFindingDriver() {
        requireView().findViewById<LinearLayout>(R.id.taxiProgress).makeVisible()
    }

    override fun showAcceptedDriver(driver: Driver, localeManager: LocaleManager) {
        // Replaces the searching indicator with the driver card and the share button.
        requireView().findViewById<LinearLayout>(R.id.taxiProgress).makeGone()
        requireView().findViewById<Button>(R.id.taxiShare).makeVisible()
        requireView().findViewById<View>(R.id.taxiVerticalView).makeVisible()
        requireView().findViewById<FrameLayout>(R.id.taxiDriver).makeVisible()

        requireView().findViewById<TextView>(R.id.driverName).text = driver.name
        requireView().findViewById<TextView>(R.id.driverRating).apply {
            // The rating text is formatted with the locale taken from localeManager.
            text = OrderUtils.getDriverRatingFormatted(driver, localeManager.localeValue)
            makeVisible()
        }
        val vehicle = driver.vehicle

        // With no vehicle, the car name and plate views keep whatever text they already had.
        vehicle?.let {
            requireView().findViewById<TextView>(R.id.driverAuto).text = vehicle.displayName
            requireView().findViewById<TextView>(R.id.driverAutoNumber).text = vehicle.plateNumber
        }

        val driverAvatarView: AvatarView = requireView().findViewById(R.id.driverAvatarView)
        driverAvatarView.setDriver(driver)
    }

    override fun initBoundsOrCenter(center: LatLng, bounds: LatLngBounds?) {
        // With bounds, the camera fits them to the full screen size in pixels with a 40 dp margin
        // and is then scrolled vertically by the same 40 dp; without bounds it only centres on
        // center.
        if (bounds != null) {
            val density = resources.displayMetrics.density
            val padding = (PADDING * density).toInt()
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            universalMap.moveCamera(CameraUpdateFactory().newLatLngBounds(bounds, screenWidth, screenHeight, padding))
            // At density 2.0 the margin is 80 px and the scroll is -80 px on the y axis.
            universalMap.moveCamera(CameraUpdateFactory().scrollBy(0f, - PADDING * density))
        } else {
            moveToLocation(center)
        }
    }

    override fun animateToBoundsOrCenter(center: LatLng, bounds: LatLngBounds?) {
        if (bounds != null) {
            val density = resources.displayMetrics.density
            val padding = (PADDING * density).toInt()
            // Fits the bounds without passing the screen size, then applies the same 40 dp
            // vertical scroll as initBoundsOrCenter.
            universalMap.moveCamera(CameraUpdateFactory().newLatLngBounds(bounds, padding))
            universalMap.moveCamera(CameraUpdateFactory().scrollBy(0f, - PADDING * density))
        } else {
            moveToLocation(center)
        }
    }

    override fun showRoutes(routes: List<List<LatLng>>) {
        // Old polylines are removed from the map first, so an empty routes list just clears the
        // drawn routes.
        mapRoutes.forEach {
            it.remove()
        }
        mapRoutes.clear()
        val routeOptions = routes.map { route ->
            PolylineOptions().apply {
                // Each route is drawn 14 px wide in the cerulean colour, with its points added in
                // list order.
                width(14f)
                color(AndroidUtils.getCompatColor(requireContext(), com.ixbevex.chat.coreui.R.color.cerulean))
                route.forEach {
                    add(it)
                }
            }
        }
        routeOptions.forEach {
            // The polyline returned by addPolyline is kept so that the next call can remove it.
            mapRoutes.add(universalMap.addPolyline(it))
        }
    }

    override fun refreshPreciseLocationButtonAvailability() {
        // This method is intentionally left blank.
    }

    override fun changeShareStatus(isEnabled: Boolean) {
        requireView().findViewById<Button>(R.id.taxiShare).isEnabled = isEnabled
    }

    override fun showOrderActions(cancellable: Boolean, supportChannels: SupportChannels) {
        val ctx = requireContext()
        // The sheet lists only the support channels enabled in supportChannels, with call first
        // and chat second.
        val supportActions = ArrayList<ActionsBottomSheetDialog.Action>()

        /** Call support **/
        if (supportChannels.isCallSupportEnabled) {
            val iconId = com.ixbevex.android.apps.toyou.R.drawable.ic_call
            val iconDrawable = ctx.getDrawable(iconId)
            supportActions.add(
                ActionsBottomSheetDialog.Action(
                    icon = iconDrawable,
                    title = ctx.getString(com.ixbevex.android.apps.toyou.R.string.common_call_support),
                    tag = CALL_TAG
                )
            )
        }

        /** Chat support **/
        if (supportChannels.isChatSupportEnabled) {
            val iconId = com.ixbevex.android.apps.toyou.R.drawable.ic_chat
            val iconDrawable = ctx.getDrawable(iconId)
            supportActions.add(
                ActionsBottomSheetDialog.Action(
                    icon = iconDrawable,
                    title = ctx.getString(com.ixbevex.android.apps.toyou.R.string.common_chat_support),
                    tag = CHAT_TAG
                )
            )
        }

        // Actions are told apart by their tag string; the when ignores any tag other than CALL_TAG
        // or CHAT_TAG.
        ActionsBottomSheetDialog(
            context = ctx,
            actions = supportActions,
            actionClick = { action ->
                when(action.tag) {
                    CALL_TAG -> {
                        presenter.onSupportCallClick()
                    }
                    CHAT_TAG -> {
                        presenter.onSupportChatClick()
                    }
                }
            }
        ).show()
    }

    override fun showDriverContacts() {
        val ctx = requireContext()
        // Unlike the support sheet, this one always offers both driver actions, with call first.
        val actions = ArrayList<ActionsBottomSheetDialog.Action>()

        val callDrawable = AndroidUtils.getCompatDrawable(ctx, com.ixbevex.android.apps.toyou.R.drawable.ic_call)
        val callTitle = ctx.getString(com.ixbevex.android.apps.toyou.R.string.common_button_call_driver)
        val callAction = ActionsBottomSheetDialog.Action(
            icon = callDrawable,
            title = callTitle,
            tag = CALL_TAG
        )
        actions.add(callAction)

        val chatDrawable = AndroidUtils.getCompatDrawable(ctx, com.ixbevex.android.apps.toyou.R.drawable.ic_chat)
        val chatTitle = ctx.getString(com.ixbevex.android.apps.toyou.R.string.common_button_message_driver)
        val chatAction = ActionsBottomSheetDialog.Action(
            icon = chatDrawable,
            title = chatTitle,
            tag = CHAT_TAG
        )
        actions.add(chatAction)

        // Uses the same tag dispatch as the support sheet, but calls the presenter's driver call
        // and chat methods.
        ActionsBottomSheetDialog(
            context = ctx,
            actions = actions,
            actionClick = { action ->
                when(action.tag) {
                    CALL_TAG -> {
                        presenter.onDriverCallClick()
                    }
                    CHAT_TAG -> {
                        presenter.onDriverChatClick()
                    }
                }
            },
        ).show()
    }

    // endregion


    // region - Привязка к параметрам -

    companion object {
        /**
         * Argument keys read by createPresenter; the newInstance factories write the same strings
         * as literals, so a change here has to be made there too.
         */
        private const val PARAM_ORDER = "param_order"
        private const val PARAM_ORDER_ID = "param_order_id"

        /**
         * These tags mark which action was tapped in both bottom sheets.
         */
        private const val CALL_TAG: String = "call_tag"
        private const val CHAT_TAG: String = "chat_tag"
        private const val CHAT_UPDATE_DIALOG = "chat_update_dialog"

        /**
         * Values in dp, turned into pixels with the display density where they are used.
         */
        private const val PADDING = 40f
        private const val MIN_HEIGHT = 145
        private const val MAX_HEIGHT_WITHOUT_COMMENT = 350
        private const val MAX_HEIGHT_WITH_COMMENT = 420

        /**
         * Duration in milliseconds of the snap animation after the finger lifts.
         */
        private const val ANIMATION_DURATION = 200L

        /**
         * Stores the whole Order; createPresenter reads only its id.
         */
        fun newInstance(order: Order) =
            TaxiFindRideFragment().apply {
                arguments = bundleOf(
                    "param_order" to order
                )
            }

        /**
         * Stores only the id string, which createPresenter reads when there is no Order argument.
         */
        fun newInstance(orderId: String) =
            TaxiFindRideFragment().apply {
                arguments = bundleOf(
                    "param_order_id" to orderId
                )
            }

    }

    // endregion

    private fun onPanelScrolling(pickupOffset: Float) {
        // A positive offset means the finger moved up since the previous scroll event, so the
        // direction of the last scroll decides where the panel settles on release.
        isScrollingTop = pickupOffset > 0
        // The offset is the step since the last event, so the panel follows the finger.
        var height =
            requireView().findViewById<Space>(R.id.taxiBottom).layoutParams.height + pickupOffset.toInt()
        // Clamps the height into minHeight to maxHeight. With limits of 290 and 700 px, 680 plus a
        // step of 40 gives 720, which is cut to 700; 300 minus 30 gives 270, which is raised to
        // 290.
        if (maxHeight >= height) {
            if (height < minHeight) {
                height = minHeight
            }
        } else {
            height = maxHeight
        }
        // Changing layoutParams alone does not resize the view; requestLayout makes the new height
        // take effect.
        requireView().findViewById<Space>(R.id.taxiBottom).layoutParams.height = height
        requireView().findViewById<Space>(R.id.taxiBottom).requestLayout()
    }

    private fun onPanelAnimate() {
        // A tap without a drag leaves isScrollingTop null, so the release does not move the panel.
        if (isScrollingTop == null) return
        // The direction, not the position, picks the target: if the last step went up, the panel
        // snaps to maxHeight even when it sits near minHeight.
        val destination = if (isScrollingTop!!) {
            maxHeight
        } else {
            minHeight
        }
        val animator: ValueAnimator = ValueAnimator.ofInt(
            requireView().findViewById<Space>(R.id.taxiBottom).layoutParams.height,
            destination
        )
        // The view is looked up through the nullable view property on each frame, so frames that
        // arrive after the fragment's view is destroyed change nothing.
        animator.addUpdateListener { valueAnimator ->
            val bottomTaxiView = view?.findViewById<Space>(R.id.taxiBottom)
            bottomTaxiView?.let { view ->
                val layoutParams = view.layoutParams
                layoutParams.height = valueAnimator.animatedValue as Int
                view.requestLayout()
            }
        }
        animator.duration = ANIMATION_DURATION
        animator.start()
        // Cleared right after start so that the next release without a drag is ignored.
        isScrollingTop = null
    }

    /**
     * Adapts GestureDetector callbacks to the panel: only scroll steps are reported through
     * flingHandler, and other gestures keep the default handling.
     */
    private inner class TaxiGestureListener(
        private val flingHandler: (Float) -> Unit
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // If either event is missing, it returns false and the panel does not move for that
            // step.
            if (e1 != null && e2 != null) {
                // distanceY is the upward distance since the previous scroll event.
                flingHandler(distanceY)
                return true
            }
            return false
        }

        override fun onDown(e: MotionEvent?): Boolean {
            return true // нужно вернуть true
        }
    }


}
