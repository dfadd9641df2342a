/*
 * Shows the screen for a cancelled order inside OrderNotificationActivity, with a map, order
 * header, cost, destination, products and a cancel explanation. In onCreate the fragment takes the
 * activity's component and injects itself. The Moxy presenter is built from that component. After
 * the view exists, the presenter drives the screen through the OrderCancelledView callbacks:
 * showOrder, invalidateMap, addOrderProducts, showSupportDialog and onErrorShow. View references
 * are looked up again on every access, and map lifecycle events are forwarded by hand. The confirm
 * button stays disabled after a tap until onErrorShow enables it again.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.coreui.ui.ContactSupportDelegate
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert.OrderCancelledPresenter
import com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert.OrderCancelledView
import com.ixbevex.toyou.android.app.ui.common.delegates.MediaViewerDelegate
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity
import com.ixbevex.toyou.android.di.order.OrderNotificationComponent
import com.ixbevex.toyou.android.model.client.order.CancelReason
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.isNoMerchantApprove
import com.ixbevex.toyou.android.model.client.order.isNoRepFound
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BaseFragment
import com.ixbevex.toyou.android.ui.screens.orderexecution.isOwnerOrder
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.MapDrawerDelegate
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.OrderDataProcessDelegate
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.OrderProductsDelegate
import com.ixbevex.toyou.android.utils.AndroidUtils.makeGone
import com.ixbevex.toyou.android.utils.AndroidUtils.makeVisible
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.ui.view.UniversalMapView
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class OrderCancelledFragment : BaseFragment(), OrderCancelledView{

    /**
     * Assigned only in onMapReady, once a context is attached; reading it earlier throws
     * UninitializedPropertyAccessException, so invalidateMap depends on the map having become
     * ready first.
     */
    private lateinit var mapDelegate: MapDrawerDelegate
    /**
     * Lazy so that construction waits until the injected uiLocalizator and localeManager are set.
     */
    private val orderProductsViewDelegate by lazy { OrderProductsDelegate(uiLocalizator, localeManager) }
    /**
     * Lazy because it binds contactSupportTextView, which calls requireView, so first use must
     * come after the view exists; the presenter's handlers are passed as method references for the
     * support actions.
     */
    private val supportDelegate: ContactSupportDelegate by lazy {
        ContactSupportDelegate(contactSupportTextView, resourceManager,
            presenter::onContactSupportClick, presenter::onCallPhoneNumberClick, presenter::onChatSupportClick)
    }
    private val mediaViewerDelegate = MediaViewerDelegate(this)
    /**
     * Set in onCreate from the hosting activity; both the presenter factory and injection read it.
     */
    private lateinit var component: OrderNotificationComponent
    override val screenName: String? = null


    @Inject lateinit var uiLocalizator: UiLocalizator
    @Inject lateinit var localeManager: LocaleManager
    @Inject lateinit var appSessionInteractor: AppSessionInteractor
    @Inject lateinit var resourceManager: ResourceManager

    /**
     * The factory reads component, so it must not run before onCreate assigns it.
     */
    private val presenter: OrderCancelledPresenter by moxyPresenter { component.orderCancelledPresenter }

    // The views of fragment_order_cancelled, looked up in the fragment's view.
    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    /**
     * Unlike the other getters, this one returns null when there is no view, so the lifecycle
     * forwards below can skip the map with ?. instead of throwing.
     */
    private val orderDetailsMap: UniversalMapView? get() = view?.findViewById(R.id.orderDetailsMap)
    private val confirmBtn: Button get() = requireView().findViewById(R.id.confirmBtn)
    private val contactSupportTextView: TextView get() = requireView().findViewById(R.id.contactSupportTextView)
    private val infoIconImageView: ImageView get() = requireView().findViewById(R.id.infoIconImageView)
    private val contentLayout: View get() = requireView().findViewById(R.id.contentLayout)
    private val orderHeaderStab: ViewStub get() = requireView().findViewById(R.id.orderHeaderStab)
    private val orderCostInfo: View get() = requireView().findViewById(R.id.orderCostInfo)
    private val delimeter2: View get() = requireView().findViewById(R.id.delimeter2)
    private val destinationInfo: View get() = requireView().findViewById(R.id.destinationInfo)
    private val alertAdditionalDescriptionTextView: TextView
        get() = requireView().findViewById(R.id.alertAdditionalDescriptionTextView)
    private val alertMainDescriptionTextView: TextView
        get() = requireView().findViewById(R.id.alertMainDescriptionTextView)
    private val orderProductsGroupView: LinearLayout get() = requireView().findViewById(R.id.orderProductsGroupView)
    @LayoutRes override fun getLayoutId(): Int = R.layout.fragment_order_cancelled

    /**
     * The component is taken and injection done before super.onCreate, so the injected fields and
     * component are ready before the base class's setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component = (activity as OrderNotificationActivity)
            .component.apply { inject(this@OrderCancelledFragment) }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setTitle(R.string.common_general_order_cancelled_title)
        // The map view gets onCreate with the saved state before getMapAsync; onResume, onPause
        // and onDestroyView forward the matching events.
        orderDetailsMap!!.onCreate(savedInstanceState)
        orderDetailsMap!!.getMapAsync{ onMapReady(it) }
        // Disabling blocks repeat confirms while the presenter works; onErrorShow is the only
        // place here that enables it again.
        confirmBtn.setThrottledClickListener { confirmBtn.isEnabled = false; presenter.onConfirmClick() }
        // Custom items and catalog image galleries open the media viewer, and a catalog item tap
        // goes to the presenter.
        orderProductsViewDelegate.apply{
            customItemListener = { mediaViewerDelegate.showMediaViewer(it) }
            catalogItemImagesListener = { mediaViewerDelegate.showMediaViewer(it) }
            catalogItemListener = { presenter.onCatalogItemClick(it) }
        }
    }

    /**
     * The presenter hears about the close before the default back handling runs.
     */
    override fun onBackPressed() {
        presenter.onCloseButtonClick()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        orderDetailsMap?.onResume()
    }

    override fun onPause() {
        super.onPause()
        orderDetailsMap?.onPause()
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView, while orderDetailsMap can still find
        // it.
        orderDetailsMap?.onDestroy()
        super.onDestroyView()
    }

    private fun onMapReady(universalMap: UniversalMap){
        // If the fragment has no context, nothing is wired and presenter.onMapReady is never
        // called, so mapDelegate stays unset.
        context?.let { context ->
            universalMap.setOnMapClickListener { presenter.onMapClick() }
            mapDelegate = MapDrawerDelegate(context, universalMap)
            presenter.onMapReady()
        }
    }

    //region OrderCancelledView implementation
    override fun showMap() { makeVisible(orderDetailsMap!!) }

    override fun invalidateMap(routePoints: List<LatLng>?, pickUpGeoPoint: LatLng?, dropOffGeoPoint: LatLng?) {
        mapDelegate.invalidateMap(orderDetailsMap!!, routePoints, pickUpGeoPoint, dropOffGeoPoint)
    }

    override fun showOrder(orderUiItem: OrderUiItem<Order>, showReceipt: Boolean, creditCard: OrderCreditCard?) {
        val order = orderUiItem.order
        // Only OWNER and PEER cancellations hide support; any other reason, including a null
        // cancelReason, falls to else and shows it.
        val showSupport = when(order.cancelReason){
            CancelReason.OWNER -> false
            CancelReason.PEER -> false
            else -> true
        }

        contactSupportTextView.isVisible = showSupport
        // When support is hidden, the info icon keeps VISIBLE and GONE as they are, but INVISIBLE
        // turns into GONE, since both isVisible and the resulting assignment are false then.
        if(showSupport)
            supportDelegate.setPhoneNumber(order.supportPhoneNumber)
        else infoIconImageView.isVisible = !infoIconImageView.isInvisible && infoIconImageView.isVisible

        contentLayout.let{ makeVisible(it) }

        // Whether the session user owns the order decides if the cost block is shown.
        val ownerOrder = order.isOwnerOrder(appSessionInteractor.sessionUserIdValue)
        // A new helper is built on each showOrder call; it fills the header stub, cost,
        // destination and metrics views.
        val dataProcessHelper = OrderDataProcessDelegate(requireActivity(), localeManager, uiLocalizator, resourceManager, appSessionInteractor)
        dataProcessHelper.inflateHeaderView(orderHeaderStab, order, false)

        // Inflate order cost info
        if(ownerOrder){
            // The cost block and its delimiter are made visible only for the owner; for other
            // users this call leaves their visibility as it was.
            orderCostInfo.let {  makeVisible(it) }
            delimeter2.let { makeVisible(it) }
            dataProcessHelper.inflateCostView(orderCostInfo, order)
        }

        // Inflate destination info
        dataProcessHelper.inflateDestinationInfo(destinationInfo, orderUiItem)

        // Inflate metrics info
        dataProcessHelper.inflateMetricsIfNeed(orderCostInfo, order)

        // Inflate alert additional info view (optional)
        if(order.cancelledReason != null){
            // A non-null but empty reason, such as "", hides both the text and the icon; a
            // non-empty one shows both. A null reason hides only the text and leaves the icon
            // alone.
            alertAdditionalDescriptionTextView.let { setVisible(it, order.cancelledReason.isNullOrEmpty().not()) }
            infoIconImageView.let { setVisible(it, order.cancelledReason.isNullOrEmpty().not()) }
            alertAdditionalDescriptionTextView.text = order.cancelledReason
        } else  alertAdditionalDescriptionTextView.let { makeGone(it) }


        // A null completion time becomes an empty string in every message below.
        val completionInfo = dataProcessHelper.extractCompletionStatusInfo(order)
        // No representative found is checked first, then no merchant approval; any other order
        // gets the generic warning, which also names cancelledBy.
        alertMainDescriptionTextView.text = when {
            order.isNoRepFound() -> getString(R.string.order_cancelled_no_representative, completionInfo.time ?: "")
            order.isNoMerchantApprove() -> getString(R.string.order_cancelled_no_merchant_approve, completionInfo.time ?: "")
            else -> getString(R.string.common_general_order_cancelled_cancelled_warning, completionInfo.time ?: "", completionInfo.cancelledBy)
        }
    }

    override fun addOrderProducts(order: Order, isPriceVisible: Boolean, isProductsVisible: Boolean) {
        // When products are hidden, nothing changes here, and the group keeps its layout
        // visibility.
        if(isProductsVisible){
            makeVisible(orderProductsGroupView)
            orderProductsViewDelegate.fillOrderProgressProducts(order, orderProductsGroupView, requireContext(), isPriceVisible, isPriceVisible)
        }
    }

    override fun showSupportDialog(order: Order, supportChannels: SupportChannels) {
        // The dialog is shown through the same lazy support delegate that handles the support text
        // view.
        supportDelegate.apply {
            showContactSupportDialog(requireContext(), supportChannels)
        }
    }

    /**
     * Enables the confirm button again after the presenter reports a failure, so the user can
     * retry.
     */
    override fun onErrorShow() { confirmBtn.isEnabled = true }

    companion object {
        /**
         * Takes no arguments; the order data comes through the presenter, which the activity's
         * component supplies.
         */
        fun newInstance() = OrderCancelledFragment()
    }
}
