/*
 * Fills the views of an order-details screen from an Order: the cost receipt and payment rows, the
 * taxi distance and time rows, the header inflated from a ViewStub, and the pickup and drop-off
 * block. Each public method takes a container or stub, finds child views by id and sets their
 * text, images and visibility; no view references are kept between calls. Header status text comes
 * from a lazily built OrderCompleteStatusDelegate, and destination wording from a lazily built
 * OrderDetailsDestinationResolver. The current session user id decides ownership, and so which
 * comment, subtitle and addresses appear.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixbevex.android.apps.toyou.R as AppR
import com.ixbevex.core.model.data.locale.LocaleManager
import app.checkout.model2.CardBrand
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreui.utils.extensions.getIconResId
import com.ixbevex.coreui.views.AvatarView
import com.ixbevex.coreui.views.ReceiptView
import com.ixbevex.coreui.views.SplittedTextView
import com.ixbevex.coreui.views.TabbyPaymentView
import com.ixbevex.coreui.views.order.utils.bindOrderUserOrContact
import com.ixbevex.coreui.views.setDriver
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderGroup
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.OrderStatus
import com.ixbevex.toyou.android.model.client.order.OrderUtils
import com.ixbevex.toyou.android.model.client.order.cost.getHumanReadableValue
import com.ixbevex.toyou.android.model.client.order.cost.toNew
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceOrderItem
import com.ixbevex.toyou.android.model.client.order.orderpayment.PaymentKind
import com.ixbevex.toyou.android.ui.screens.orderexecution.getOrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.getTaxiDistance
import com.ixbevex.toyou.android.ui.screens.orderexecution.getTaxiTime
import com.ixbevex.toyou.android.ui.screens.orderexecution.getVehicleName
import com.ixbevex.toyou.android.ui.screens.orderexecution.isOwnerOrder
import com.ixbevex.toyou.android.utils.AndroidUtils

import java.math.BigDecimal
import java.util.Locale

/**
 * Holds only collaborators and no per-order state, so one instance can bind any number of orders,
 * provided each call gets its own views.
 */
class OrderDataProcessDelegate(
    private val context: Context,
    private val localeManager: LocaleManager,
    private val uiLocalizator: UiLocalizator,
    private val resourceManager: ResourceManager,
    private val appSessionInteractor: AppSessionInteractor
) {

    /**
     * Built on first use, so it is created once per delegate by whichever comes first:
     * extractCompletionStatusInfo or inflateHeaderView.
     */
    private val orderStatusDelegate by lazy { OrderCompleteStatusDelegate(context, resourceManager, uiLocalizator, appSessionInteractor) }
    /**
     * Also lazy; it is first needed when constructDestinationDescriptionFromOrder handles a
     * DRIVER, DELIVERY or COURIER order.
     */
    private val orderDetailsDestinationResolver by lazy { OrderDetailsDestinationResolver(resourceManager, appSessionInteractor) }

    /**
     * Delegates to the status delegate, so this returns the same cancellation data that it uses to
     * build header descriptions.
     */
    fun extractCompletionStatusInfo(order: Order): OrderCancellationInfo {
        return orderStatusDelegate.extractCancellationInfo(order)
    }

    /**
     * Binds the receipt, the main payment row (or the Tabby view), and the wallet credits row
     * inside one cost container, all looked up by id beneath orderCostContainerView.
     */
    fun inflateCostView(
        orderCostContainerView: View,
        order: Order
    ) {
        // Shadows the constructor's context, so the card strings below resolve through the
        // container view's context.
        val context = orderCostContainerView.context
        with(orderCostContainerView.findViewById<ReceiptView>(R.id.orderDetailsCostView)) {
            // The receipt view is initialised with the localizator before setData is called.
            init(uiLocalizator = uiLocalizator)

            // Costs, charges and kind are converted with toNew into the types ReceiptView.setData
            // accepts, and the kind is mapped to a receipt type through ReceiptHelper.
            val costs = order.costs.toNew()
            val paymentCharges = order.payment.charges.toNew()
            val orderKind = order.kind.toNew()
            setData(
                orderCosts = costs,
                orderPaymentCharges = paymentCharges,
                orderReceiptType = ReceiptHelper.convertOrderKindToType(orderKind)
            )
        }

        // Branch order decides the label: mobile payment wins first, then no card means cash, then
        // an unknown or empty card, then a real card. For example, an order with mobilePaymentKind
        // set and a saved card still shows the Apple Pay icon and title.
        val paymentMethodTitle = when {
            order.payment.mobilePaymentKind != null -> {
                val icon = AppR.drawable.ic_apple_pay
                with(orderCostContainerView.findViewById<ImageView>(R.id.orderDetailsPayment)) {
                    setImageResource(icon)
                }

                resourceManager.getString(AppR.string.orders_payment_method_apple_pay)
            }

            order.payment.creditCard == null -> {
                val icon = AppR.drawable.ic_cash
                with(orderCostContainerView.findViewById<ImageView>(R.id.orderDetailsPayment)) {
                    setImageResource(icon)
                }

                resourceManager.getString(AppR.string.orders_payment_method_cash)
            }

            // This branch hides the payment icon entirely instead of showing a brand icon, and
            // labels the method as an unknown card type.
            order.payment.creditCard?.brand == CardBrand.UNKNOWN ||
                order.payment.creditCard?.isEmpty == true -> {
                val creditCardImage =
                    orderCostContainerView.findViewById<ImageView>(R.id.orderDetailsPayment)
                AndroidUtils.makeGone(creditCardImage)

                context.getString(AppR.string.common_card_type_unknown)
            }

            else -> with(orderCostContainerView.findViewById<ImageView>(R.id.orderDetailsPayment)) {
                // The earlier cash branch has already ruled out a null card, which is why
                // creditCard is dereferenced here.
                setImageResource(order.payment.creditCard!!.brand!!.getIconResId())

                // The card mask string is filled with the last four digits and then passed through
                // formatStable on the localizator.
                context.getString(
                    AppR.string.more_payment_card_editor_card_number_mask,
                    order.payment.creditCard!!.last4
                ).run { uiLocalizator.formatStable(this) }
            }
        }

        // Falls back to an empty string when there is no charge object or no toCharge amount, so
        // the value cell is blank rather than absent.
        val paymentAmountTitle = (order.payment.charges?.toCharge
            ?.getHumanReadableValue(resourceManager, uiLocalizator)
            ?: "")

        // The Tabby view and the card layout are mutually exclusive, and each branch sets both
        // visibilities. In the Tabby case only the amount is shown, and paymentMethodTitle goes
        // unused.
        if (order.payment.paymentKind == PaymentKind.TABBY) {
            orderCostContainerView.findViewById<ConstraintLayout>(R.id.orderDetailsCardPaymentLayout).visibility = View.GONE
            orderCostContainerView.findViewById<TabbyPaymentView>(R.id.orderDetailsTabbyPaymentView).visibility = View.VISIBLE
            orderCostContainerView.findViewById<TabbyPaymentView>(R.id.orderDetailsTabbyPaymentView).setValue(paymentAmountTitle)
        } else {
            orderCostContainerView.findViewById<TabbyPaymentView>(R.id.orderDetailsTabbyPaymentView).visibility = View.GONE
            orderCostContainerView.findViewById<ConstraintLayout>(R.id.orderDetailsCardPaymentLayout).visibility = View.VISIBLE
            orderCostContainerView.findViewById<SplittedTextView>(R.id.paidWithTotal).setTitle(paymentMethodTitle)
            orderCostContainerView.findViewById<SplittedTextView>(R.id.paidWithTotal).setValue(paymentAmountTitle)
        }

        // The wallet part of the charge is read separately from the main amount shown above.
        val balanceAmount = order.payment.charges.chargeFromBalance
        // The credits row appears for non-Tabby orders when the wallet was charged or was flagged
        // for use. It is never hidden here, so otherwise it keeps the layout's own visibility.
        if ((order.payment.paymentKind != PaymentKind.TABBY) && (balanceAmount != null || order.payment.charges.isUseWalletBalance)) {
            val creditsContainer = orderCostContainerView.findViewById<ConstraintLayout>(R.id.toYouCreditsContainer)
            AndroidUtils.makeVisible(creditsContainer)
            // When isUseWalletBalance is true but chargeFromBalance is null, the row shows a
            // formatted price of zero.
            val creditsAmount = if (balanceAmount != null) {
                balanceAmount.getHumanReadableValue(resourceManager, uiLocalizator)
            } else {
                BigDecimal.ZERO.run { uiLocalizator.formatPrice(this) }
            }

            val paidWithLabel = context.getString(AppR.string.common_payment_method_wallet)
            orderCostContainerView.findViewById<SplittedTextView>(R.id.paidWithToYou).setTitle(paidWithLabel)
            orderCostContainerView.findViewById<SplittedTextView>(R.id.paidWithToYou).setValue(creditsAmount)
        }
    }

    /**
     * Only SERVICE_TAXI orders fill and reveal the distance and time rows; for any other kind,
     * both views are left untouched.
     */
    fun inflateMetricsIfNeed(view: View, order: Order) {
        if (order.kind == OrderKind.SERVICE_TAXI) {
            AndroidUtils.makeVisible(view.findViewById<SplittedTextView>(R.id.orderDetailsDistanceView))
            view.findViewById<SplittedTextView>(R.id.orderDetailsDistanceView).setTitle(resourceManager.getString(AppR.string.taxi_order_completed_distance))
            view.findViewById<SplittedTextView>(R.id.orderDetailsDistanceView).setValue(order.getTaxiDistance(resourceManager))
            AndroidUtils.makeVisible(view.findViewById<SplittedTextView>(R.id.orderDetailsTimeView))
            view.findViewById<SplittedTextView>(R.id.orderDetailsTimeView).setTitle(resourceManager.getString(AppR.string.orders_general_progress_time))
            view.findViewById<SplittedTextView>(R.id.orderDetailsTimeView).setValue(order.getTaxiTime())
        }
    }

    /**
     * The order of steps matters. The status delegate builds the header model first;
     * inflateStubWithOrderInfo then picks the layout and writes subTitle into that model; the
     * comment is added next; and finally the inflated views are bound. The stub can be inflated
     * only once, so each header needs a fresh ViewStub.
     */
    fun inflateHeaderView(stabView: ViewStub, order: Order, isCompleteStatusVisible: Boolean = true) {
        val headerDescription = orderStatusDelegate.constructDetailsHeaderFromOrder(order)
        val view = inflateStubWithOrderInfo(
            stabView,
            order,
            headerDescription
        )
        // Writes the comment into the shared model object. setInfoToView below reads only its
        // status, time, icon and cancellation fields.
        setHeaderDescriptionComment(headerDescription, order)
        setInfoToView(view, isCompleteStatusVisible, order, headerDescription)
    }

    private fun setInfoToView(orderHeaderContainerView: View, isCompleteStatusVisible: Boolean, order: Order, headerDescriptionModel: OrderHeaderInfoModel) {
        // Shadows the constructor's interactor with the one held by AppComponentHolder, and passes
        // that one to the progress header delegate.
        val appSessionInteractor = AppComponentHolder.getOrDie().appSessionInteractor
        // Every id must exist in the layout the stub was given in inflateStubWithOrderInfo,
        // because the holder is built from the inflated view.
        val headerViewHolder =
            OrderHeaderDelegate.OrderHeaderViewHolder(
                orderHeaderContainerView.findViewById(R.id.headerTitle),
                orderHeaderContainerView.findViewById(R.id.headerGroupTitle),
                orderHeaderContainerView.findViewById(R.id.headerIcon),
                orderHeaderContainerView.findViewById(R.id.headerLogo),
                orderHeaderContainerView.findViewById(R.id.headerItemCount),
                orderHeaderContainerView.findViewById(R.id.headerDescription),
                orderHeaderContainerView.findViewById(R.id.headerSubDescription)
            )
        val headerDelegate =
            OrderProgressHeaderDelegate(
                context,
                appSessionInteractor,
                resourceManager,
                headerViewHolder
            )

        // The title and logo are always bound, whether or not the completion status is shown.
        headerDelegate.resolveTitle(order)
        headerDelegate.loadLogo(order)

        // Callers can pass false to keep the header free of completion time and status, leaving
        // only title and logo.
        if (isCompleteStatusVisible) {
            showCompletedInfoInHeader(headerDelegate, headerDescriptionModel.status, order.status, headerDescriptionModel.time, headerDescriptionModel.statusIcon, headerDescriptionModel.isCancelled, headerDescriptionModel.cancelledBy)
        }
    }

    /**
     * DELIVERY, DRIVER and COURIER orders switch the stub to include_order_header_info and set a
     * subtitle. Any other group inflates whatever layout the stub already declares and leaves
     * subTitle as the status delegate set it.
     */
    private fun inflateStubWithOrderInfo(stabView: ViewStub, order: Order, headerDesc: OrderHeaderInfoModel): View {
        val group = order.getOrderGroup()
        val sessionUserId = appSessionInteractor.sessionUserIdValue
        val isOwnerOrder = order.isOwnerOrder(sessionUserId)
        when (group) {
            OrderGroup.DELIVERY -> {
                stabView.setLayoutResource(R.layout.include_order_header_info)
                headerDesc.subTitle = (
                    if (isOwnerOrder && order.surprise) {
                        resourceManager.getString(CoreUiR.string.orders_list_delivery_surprise)
                    } else {
                        resourceManager.getString(CoreUiR.string.orders_history_details_type_delivery)
                    }
                )
            }
            OrderGroup.DRIVER -> {
                stabView.setLayoutResource(R.layout.include_order_header_info)
                // Takes the name of the first service item, so DRIVER orders need at least one
                // entry in serviceOrderItems.
                headerDesc.subTitle = (
                    resourceManager.getString(
                        CoreUiR.string.orders_general_progress_driver,
                        order.serviceOrderItems[0].name
                    )
                )
            }
            OrderGroup.COURIER -> {
                stabView.setLayoutResource(R.layout.include_order_header_info)
                // The vehicle name is lowercased in the device's default locale before it is
                // inserted into the "by type" string.
                headerDesc.subTitle = (resourceManager.getString(
                    CoreUiR.string.courier_checkout_by_type,
                    order.getVehicleName(resourceManager).lowercase(Locale.getDefault())
                ))

            }
            else -> {}
        }
        // ViewStub.inflate replaces the stub in its parent with the chosen layout and returns the
        // new view; calling it again on the same stub fails.
        return stabView.inflate()
    }

    private fun setHeaderDescriptionComment(
        headerDesc: OrderHeaderInfoModel,
        order: Order
    ) {
        val currentUserId = appSessionInteractor.sessionUserIdValue
        val isOrderOwner = order.isOwnerOrder(currentUserId)
        // The checks run in this order: the owner sees the order comment; otherwise the pickup
        // user sees the pickup comment, then the drop-off user sees the drop-off comment. A user
        // who matches none of these gets null.
        val comment = when {
            isOrderOwner -> order.comment
            currentUserId == order.pickUp?.user?.id -> order.pickUp.userComment
            currentUserId == order.dropOff?.user?.id -> order.dropOff.userComment
            else -> null
        }
        headerDesc.comment = comment
    }

    /**
     * The status text may carry HTML, which Html.fromHtml reduces to plain text. A CANCELLED order
     * gets the carnation colour, and every other status gets de_york.
     */
    private fun showCompletedInfoInHeader(delegate: OrderProgressHeaderDelegate, status: String, orderStatus: OrderStatus, timeText: String?, statusIconRes: Int, isCancelled: Boolean, cancelledBy: String?) {
        delegate.changeTimeDescription(true, Html.fromHtml(status).toString(), statusIconRes, if (orderStatus == OrderStatus.CANCELLED) AppR.color.carnation else AppR.color.de_york, timeText)
        if (isCancelled) {
            // The "cancelled by" text replaces the sub-description only when the model marks the
            // order cancelled and a name is present.
            cancelledBy?.let { delegate.changeSubDescription(cancelledBy) }
        }
    }

    /**
     * Binds the comment, the driver card, and the pickup and drop-off rows of an order item.
     * Elements are only revealed, or hidden where a value is blank, so on a fresh layout any other
     * visibility comes from the XML.
     */
    fun inflateDestinationInfo(
        destinationInfoView: View,
        orderUiItem: OrderUiItem<Order>,
        isDriverRatingVisible: Boolean = true
    ) {
        val order = orderUiItem.order
        val group = order.getOrderGroup()
        val sessionUserId = appSessionInteractor.sessionUserIdValue
        val isOrderOwner = order.isOwnerOrder(sessionUserId)
        // Uses the same comment selection as setHeaderDescriptionComment, so the header and this
        // block agree on which comment belongs to the viewer.
        val comment = when {
            isOrderOwner -> order.comment
            sessionUserId == order.pickUp?.user?.id -> order.pickUp.userComment
            sessionUserId == order.dropOff?.user?.id -> order.dropOff.userComment
            else -> null
        }
        // A null, empty or whitespace-only comment leaves the container at its layout visibility.
        if (!comment.isNullOrBlank()) {
            AndroidUtils.setVisible(destinationInfoView.findViewById<ConstraintLayout>(R.id.commentContainer), true)
            destinationInfoView.findViewById<TextView>(R.id.deliveryComment).text = comment
        }

        // The driver card appears only when the order has a driver. A missing vehicle sets the car
        // and plate texts to null.
        order.driver?.let { driver ->
            AndroidUtils.setVisible(destinationInfoView.findViewById<LinearLayout>(R.id.driverContainer), true)
            destinationInfoView.findViewById<TextView>(R.id.driverName).text = driver.name
            destinationInfoView.findViewById<TextView>(R.id.driverAuto).text = driver.vehicle?.displayName
            destinationInfoView.findViewById<TextView>(R.id.driverAutoNumber).text = driver.vehicle?.plateNumber
            destinationInfoView.findViewById<AvatarView>(R.id.driverAvatarView).setDriver(driver)

            // The rating is formatted for the app's current locale from localeManager.
            if (isDriverRatingVisible) {
                AndroidUtils.setVisible(destinationInfoView.findViewById<TextView>(R.id.driverRating), true)
                destinationInfoView.findViewById<TextView>(R.id.driverRating).text =
                    OrderUtils.getDriverRatingFormatted(driver, localeManager.localeValue)
            }
        }

        // Computed after the comment and driver sections, because those sections do not depend on
        // it.
        val description = constructDestinationDescriptionFromOrder(
            order,
            group,
            isOrderOwner
        )

        // The whole pickup layout follows isPickUpVisible from the resolver, while the address
        // line inside it is hidden separately when the address is null or blank.
        AndroidUtils.setVisible(destinationInfoView.findViewById<ConstraintLayout>(R.id.pickUpLayout), description.isPickUpVisible)
        if (description.pickUpPointAddress.isNullOrBlank()) {
            AndroidUtils.setVisible(destinationInfoView.findViewById<TextView>(R.id.orderDetailsFrom), false)
        } else {
            AndroidUtils.setVisible(destinationInfoView.findViewById<TextView>(R.id.orderDetailsFrom), true)
            destinationInfoView.findViewById<TextView>(R.id.orderDetailsFrom).text =
                description.pickUpPointAddress
        }

        // Delivery orders swap the pickup pin for the merchant icon; other groups keep the
        // layout's default image.
        if (group == OrderGroup.DELIVERY) {
            destinationInfoView.findViewById<ImageView>(R.id.imageViewPickUp)
                .setImageResource(R.drawable.ic_pin_merchant_gray)
        }

        // The pickup user and avatar rows appear only when the resolver set a pickup user.
        // bindOrderUserOrContact receives the item's pickup contact along with that user.
        description.pickUpUser?.let { creator ->
            AndroidUtils.setVisible(destinationInfoView.findViewById<TextView>(R.id.orderPickUpFriendName), true)
            destinationInfoView.findViewById<AvatarView>(R.id.imageViewPickUpAvatar).visibility = View.VISIBLE
            destinationInfoView.findViewById<TextView>(R.id.orderPickUpFriendName).bindOrderUserOrContact(
                destinationInfoView.findViewById(R.id.imageViewPickUpAvatar),
                creator,
                orderUiItem.pickUpContact
            )
        }

        // Titles are written only when present, so a null title leaves whatever text the layout
        // holds.
        description.pickUpTitle?.let { title ->
            destinationInfoView.findViewById<TextView>(R.id.orderPickUpTitle).text =
                title
        }

        // The drop-off layout follows isDropOffVisible, which is computed at the end of
        // constructDestinationDescriptionFromOrder.
        AndroidUtils.setVisible(destinationInfoView.findViewById<ConstraintLayout>(R.id.dropOffLayout), description.isDropOffVisible)
        if (description.dropOffPointAddress.isNullOrBlank()) {
            AndroidUtils.setVisible(destinationInfoView.findViewById<TextView>(R.id.orderDetailsTo), false)
        } else {
            AndroidUtils.setVisible(destinationInfoView.findViewById<TextView>(R.id.orderDetailsTo), true)
            destinationInfoView.findViewById<TextView>(R.id.orderDetailsTo).text =
                description.dropOffPointAddress
        }

        description.dropOffTitle?.let { title ->
            destinationInfoView.findViewById<TextView>(R.id.orderDropOffTitle).text =
                title
        }

        // Binds the drop-off user through the same helper as the pickup user, and then may
        // override that result for the viewer's own delivery.
        description.dropOffUser?.let { addressee ->
            AndroidUtils.setVisible(destinationInfoView.findViewById<TextView>(R.id.orderDropOffFriendName), true)
            destinationInfoView.findViewById<AvatarView>(R.id.imageViewDropOffAvatar).visibility =
                View.VISIBLE
            destinationInfoView.findViewById<TextView>(R.id.orderDropOffFriendName).bindOrderUserOrContact(
                destinationInfoView.findViewById(R.id.imageViewDropOffAvatar),
                addressee,
                orderUiItem.dropOffContact
            )

            // The current user receiving a delivery is shown as "you" without an avatar
            if ((addressee.id == appSessionInteractor.sessionUserIdValue) && order.getOrderGroup() == OrderGroup.DELIVERY) {
                destinationInfoView.findViewById<TextView>(R.id.orderDropOffFriendName).text =
                    resourceManager.getString(CoreUiR.string.orders_list_place_you)
                destinationInfoView.findViewById<AvatarView>(R.id.imageViewDropOffAvatar).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Starts with the pickup address, lets the resolver for the order's group fill the
     * group-specific fields, and then fills in and checks the drop-off fields. The resolver
     * mutates the result object in place.
     */
    private fun constructDestinationDescriptionFromOrder(order: Order, group: OrderGroup, isOrderOwner: Boolean): DestinationDescription {
        val result = DestinationDescription(
            pickUpPointAddress = order.pickUp?.address?.getDescriptionWithPlaceAndApartment()
        )

        when (group) {
            OrderGroup.DRIVER -> {
                orderDetailsDestinationResolver.resolveDestinationDescriptionForDriver(
                    result
                )
            }

            OrderGroup.DELIVERY -> {
                orderDetailsDestinationResolver.resolveDestinationDescriptionForDelivery(
                    result,
                    isOrderOwner,
                    order,
                    OrderUtils.getMerchantName(order) { resId ->
                        resourceManager.getString(resId)
                    }
                )
            }

            // Courier orders also pass the pickup place name to the resolver.
            OrderGroup.COURIER -> {
                val placeName = order.pickUp?.address?.placeName
                orderDetailsDestinationResolver.resolveDestinationDescriptionForCourier(
                    result,
                    isOrderOwner,
                    order,
                    placeName
                )
            }

            else -> Unit
        }

        // Applies only when the resolver left the drop-off address unset. An owner who is sending
        // to another user sees that user instead of an address; anyone else falls back to the
        // order's drop-off address.
        if (result.dropOffPointAddress == null) {
            result.dropOffPointAddress =
                if (isOrderOwner && result.dropOffUser != null) {
                    null
                } else {
                    order.dropOff?.address?.getDescriptionWithPlaceAndApartment()
                }
        }

        // Example: an owner sending to a friend has a null address and a non-null drop-off user,
        // so the row stays visible. With neither an address nor a user, it is hidden.
        result.isDropOffVisible = if (result.dropOffPointAddress.isNullOrEmpty() && result.dropOffUser == null) {
            false
        } else {
            true
        }

        return result
    }
}
