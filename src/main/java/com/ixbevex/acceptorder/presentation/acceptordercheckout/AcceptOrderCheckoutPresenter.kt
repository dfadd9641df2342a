/*
 * Drives the accept-order checkout screen. On first attach it loads the order, the signed-in user
 * id and the contact list together, then picks one of six screen layouts from the order's kind and
 * the user's side of it. Updates from a delivery location stream and time picker results replace
 * the stored location and time, and each replacement redraws the screen. Accept and reject send
 * those stored values through the order interactor and leave the feature through the coordinator
 * on success. Address, back and media taps only hand actions to the coordinator.
 */
package com.ixbevex.acceptorder.presentation.acceptordercheckout

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackOrderCancelledEvent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.isIncomingForUser
import app.order5.isOutgoingForUser
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.TimeWindow
import io.reactivex.Observable
import io.reactivex.Single
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.contact.findByUserId
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.exception.TimeSelectionError
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.getDropOffContact
import com.ixbevex.coreentity.entity.order.getPickUpContact
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.core.model.interactor.order.OrderInteractor
import media.MediaType
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.session.SessionInteractor
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

@InjectViewState
class AcceptOrderCheckoutPresenter(
    private val orderId: String,
    private val isPickUpUser: Boolean,
    private var deliveryLocation: DeliveryLocation.Defined,
    private val deliveryLocationObservable: Observable<DeliveryLocation.Defined>,
    private val contactInteractor: ContactInteractor,
    private val orderInteractor: OrderInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<AcceptOrderCheckoutFeature.Action>
) : RxMvpPresenter<AcceptOrderCheckoutView>() {

    /**
     * Set only after the first load succeeds; updateViewState, onRejectClicked and
     * onAcceptOrderClicked read it and throw if called before then.
     */
    private lateinit var order: Order
    /**
     * Set together with order from the session's first emitted id; it tells whether a user-to-user
     * courier order is outgoing or incoming for this user.
     */
    private lateinit var userId: String
    /**
     * Contact of the order's creator, looked up in the loaded contacts; stays null when the
     * creator is not among them, including when contacts failed to load and the list came back
     * empty.
     */
    private var orderSummary: Contact? = null
    /**
     * Null until onTimeChanged is called, which makes isDeliveryTimeValid false for regular
     * orders.
     */
    private var deliveryTime: DeliveryTime? = null
    /**
     * Empty until the load succeeds; a failed contacts request also leaves it empty rather than
     * failing the load.
     */
    private var contacts: List<Contact> = emptyList()

    /**
     * Branches are checked in order and the first match wins, so a user-to-user courier order that
     * is neither outgoing nor incoming for userId reaches the exception. Every branch that returns
     * normally sets the accept button from isDeliveryTimeValid.
     */
    private fun updateViewState() {
        val orderUiItem = OrderUiItemImpl(order,
            order.getDropOffContact(contacts),
            order.getPickUpContact(contacts),
            orderSummary)
        if (order.isRegularOrderToUser) {
            // A chosen time overrides the order's own delivery time on screen; before
            // onTimeChanged runs, the order's value is shown.
            viewState.showDeliveryToFriendAcceptOrder(orderUiItem, deliveryTime ?: orderUiItem.deliveryTime, deliveryLocation, userId)
        } else if (order.isCourierFromMerchantToUser) {
            viewState.showCourierMerchantToFriendAcceptOrder(orderUiItem, deliveryLocation, userId)
        } else if (order.isCourierFromUserToMe) {
            viewState.showCourierFriendToAddressAcceptOrder(orderUiItem, deliveryLocation, userId)
        } else if (order.isCourierFromMeToUser) {
            viewState.showCourierAddressToFriendAcceptOrder(orderUiItem, deliveryLocation, userId)
        } else if (order.isCourierFromUserToUser && order.isOutgoingForUser(userId)) {
            viewState.showCourierFriendToFriendPickUpAcceptOrder(orderUiItem, deliveryLocation, userId)
            viewState.showAcceptEnabled(isDeliveryTimeValid)
            return
        } else if (order.isCourierFromUserToUser && order.isIncomingForUser(userId)) {
            viewState.showCourierFriendToFriendDropOffAcceptOrder(orderUiItem, deliveryLocation, userId)
            viewState.showAcceptEnabled(isDeliveryTimeValid)
            return
        } else {
            throw IllegalStateException("Can't show accept order type")
        }
        viewState.showAcceptEnabled(isDeliveryTimeValid)
    }

    /**
     * Each new location replaces the stored one and redraws once the order has loaded.
     */
    private fun subscribeToDeliveryLocation() {
        // An error from the stream goes to the shared handler and ends this subscription, so later
        // locations are no longer received.
        val subscription = deliveryLocationObservable.subscribe({
            this.deliveryLocation = it
            if (::order.isInitialized) updateViewState()
        }) { errorHandler.handle(it) }

        addDisposable(subscription)
    }

    /**
     * Only regular orders to a user need a chosen time; every other kind counts as valid. A null
     * selection fails the check.
     */
    private val isDeliveryTimeValid: Boolean
        get() {
            var result = true
            if (order.isRegularOrderToUser) {
                // Local copy of the mutable property so the type checks below can smart cast it.
                val deliveryTime = deliveryTime
                result =
                    deliveryTime is DeliveryTime.Now || deliveryTime is DeliveryTime.Scheduled
            }
            return result
        }

    private fun loadOrderData() {
        // zip emits once, after all three sources succeed; getUserId and getContacts are streams,
        // so firstOrError takes only their first value. A contacts error becomes an empty list, so
        // only the order or the user id can fail the load.
        val subscription =
            Single.zip(orderInteractor.getOrder(orderId),
                sessionInteractor.getUserId().firstOrError(),
                contactInteractor.getContacts().firstOrError().onErrorReturnItem(emptyList()),
                OrderUserContactsCombiner)
                .doOnSubscribe { viewState.showLoading(true) }
                .subscribe({
                    val order = it.first
                    val userId = it.second
                    val contacts = it.third

                    viewState.showLoading(false)
                    this.order = order
                    this.contacts = contacts
                    this.userId = userId
                    // Example: if no loaded contact has the creator's id, orderSummary becomes
                    // null and OrderUiItemImpl receives null for it.
                    orderSummary = contacts.findByUserId(order.creator.id)
                    // Must come after order, contacts and userId are assigned, since it reads all
                    // three.
                    updateViewState()
                }
                ) {
                    // Server and network failures get their own retry screens; any other error
                    // gets the server one and goes to the shared handler.
                    if (it is ServerError) {
                        viewState.showServerError()
                    } else if (it is IOException) {
                        viewState.showNetworkError()
                    } else {
                        viewState.showServerError()
                        errorHandler.handle(it)
                    }
                }
        addDisposable(subscription)
    }

    /**
     * The timestamp sent depends on the selection: none chosen sends null, now sends the current
     * time, and a scheduled time sends its own millis.
     */
    fun onAcceptOrderClicked(comment: CharSequence?) {
        val deliveryTime = deliveryTime
        var deliveryTimestamp: Long? = null
        if (deliveryTime != null) {
            if (deliveryTime is DeliveryTime.Now) {
                // Now is resolved here, to the clock at click time, not the time Now was picked.
                deliveryTimestamp = System.currentTimeMillis()
            } else if (deliveryTime is DeliveryTime.Scheduled) {
                deliveryTimestamp = deliveryTime.timeMillis
            }
        }
        // A null comment is sent as an empty string; the address is the latest one from the
        // location stream, or the constructor's if none arrived.
        val subscription =
            orderInteractor.acceptOrder(order, deliveryLocation.addressPlace, comment?.toString().orEmpty(), deliveryTimestamp)
                .doOnSubscribe { viewState.showProgress(true) }
                .subscribe({
                    // The screen exits only after the server accepts; on failure the user stays
                    // here with progress hidden.
                    viewState.showProgress(false)
                    coordinator.execute(AcceptOrderCheckoutFeature.Action.Exit())
                }
                ) {
                    viewState.showProgress(false)
                    errorHandler.handle(it)
                }
        addDisposable(subscription)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both start once per presenter; locations that arrive before the order loads are stored
        // but drawn only once loadOrderData succeeds.
        loadOrderData()
        subscribeToDeliveryLocation()
    }

    fun onAddressClicked() {
        // isPickUpUser decides which address the change action targets; the current location is
        // passed along as the starting value.
        if (isPickUpUser) {
            coordinator.execute(AcceptOrderCheckoutFeature.Action.ChangePickUpAddress(deliveryLocation))
        } else {
            coordinator.execute(AcceptOrderCheckoutFeature.Action.ChangeDropOffAddress(deliveryLocation))
        }
    }

    fun onBackClicked() {
        coordinator.execute(AcceptOrderCheckoutFeature.Action.Exit())
    }

    /**
     * Catalog product media is sent with canSaveImage false, custom item media with true.
     */
    fun onCatalogProductMediaClicked(mediaItems: List<MediaItem>) {
        sendMediaItems(mediaItems, false)
    }

    fun onCustomItemMediaClicked(mediaItems: List<MediaItem>) {
        sendMediaItems(mediaItems, true)
    }

    fun onDeliveryTimeClicked() {
        // Settings are fetched on every tap. The window is built from the suspended-delivery start
        // and end timeouts and the order-creation cutoff; the picker opens only when isOrdered is
        // true, otherwise a TimeSelectionError carrying the window's start and end goes to the
        // error handler.
        val subscription =
            mobileSettingsInteractor.getMobileSettings().subscribe({
                val deliveryTimeLimit = TimeWindow(it.suspendedDeliveryStartTimeoutSeconds, it.suspendedDeliveryEndTimeoutSeconds, it.orderCreationUnavailableUntil)
                if (deliveryTimeLimit.isOrdered()) {
                    val deliveryTime = deliveryTime
                    var selectedDateTime: LocalDateTime? = null
                    // Only a Scheduled choice preselects the picker, converted from epoch millis
                    // to local time in the device's zone; Now or no choice opens it with nothing
                    // selected.
                    if (deliveryTime is DeliveryTime.Scheduled) {
                        selectedDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(deliveryTime.timeMillis),
                            ZoneId.systemDefault())
                    }
                    viewState.showTimePicker(it.suspendedDeliveryStartTimeoutSeconds, it.suspendedDeliveryEndTimeoutSeconds, it.orderCreationUnavailableUntil, selectedDateTime)
                } else {
                    val cause = TimeSelectionError(it.suspendedDeliveryStartTimeoutSeconds,
                        it.suspendedDeliveryEndTimeoutSeconds,
                        it.orderCreationUnavailableUntil,
                        deliveryTimeLimit.start,
                        deliveryTimeLimit.end)
                    errorHandler.handle(cause)
                }
            }) { errorHandler.handle(it) }
        addDisposable(subscription)
    }

    fun onMapLoaded() {
        // Passes which side the user is on and the current location's point; uses the stored
        // location, so it reflects any stream update received so far.
        viewState.setupMapPosition(isPickUpUser, deliveryLocation.addressPlace.location)
    }

    fun onRejectClicked() {
        // Reads order, so it needs the first load to have succeeded; nothing else in the presenter
        // changes until the server replies.
        val subscription = orderInteractor.rejectOrder(order)
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribe({
                viewState.showProgress(false)
                // Reports a cancellation with OrderCancelReason.PEER after a successful reject.
                Analytics.trackOrderCancelledEvent(
                    orderId = order.id,
                    orderKind = order.kind,
                    status = order.status,
                    orderCancelReason = OrderCancelReason.PEER,
                    promoCode = order.promoCodeInfo
                )
                coordinator.execute(AcceptOrderCheckoutFeature.Action.Exit())
            }
            ) {
                viewState.showProgress(false)
                errorHandler.handle(it)
            }
        addDisposable(subscription)
    }

    fun onRetryClicked() {
        // Reruns the whole three-part load, showing loading again and redrawing on success.
        loadOrderData()
    }

    fun onTimeChanged(deliveryTime: DeliveryTime) {
        // Storing the choice and redrawing also refreshes the accept button through
        // isDeliveryTimeValid.
        this.deliveryTime = deliveryTime
        updateViewState()
    }

    private fun sendMediaItems(items: List<MediaItem>, canSaveImage: Boolean) {
        // Each item is shown from displayUrl when present, else url, and keeps url as the third
        // argument; the app's media type maps one to one onto the viewer's.
        val list: MutableList<Media> = ArrayList<Media>(items.size)
        for (mediaItem in items) {
            list.add(Media(
                mediaItem.displayUrl ?: mediaItem.url,
                when (mediaItem.type) {
                    MediaType.IMAGE -> com.ixbevex.mediaviewer.entity.MediaType.IMAGE
                    MediaType.VIDEO -> com.ixbevex.mediaviewer.entity.MediaType.VIDEO
                },
                mediaItem.url))
        }
        coordinator.execute(AcceptOrderCheckoutFeature.Action.OpenMedia(list, canSaveImage))
    }

}
