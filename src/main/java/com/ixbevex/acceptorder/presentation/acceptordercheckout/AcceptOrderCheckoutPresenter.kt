package com.ixbevex.acceptorder.presentation.acceptordercheckout

import app.analytics.events.OrderAnalyticsEvents
import app.availability.LocationSelection.SavedLocation
import app.availability.SlotSelection
import app.availability.SlotSelection.SlotNone
import app.availability.SlotSelection.Timestamped
import binding.AcceptOrderAction.AcceptOrderCheckoutAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.CancelledBy
import orders.findCustomerContact
import orders.findDropoffContact
import orders.findPickupContact
import orders.isIncomingForUser
import orders.isOutgoingForUser
import app.screen.ScreenComponents
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.TimeWindow
import app.view2.ContentView
import app.conversation.injection.ConversationComponent
import io.reactivex.Observable
import io.reactivex.Single
import media.model.Media
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.exception.TimeSelectionError
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import contact.Contact
import com.ixbevex.core.model.interactor.order.OrderInteractor
import media.MediaType
import moxy.InjectViewState
import schedule.TimeSlotProvider
import com.ixbevex.core.model.interactor.session.SessionInteractor
import analytics5.AnalyticsManager
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Presenter for the accept-order checkout screen. Order, user id and contacts arrive together from
 * one load; delivery time and location change later and each change redraws the view.
 */
@InjectViewState
class AcceptOrderCheckoutPresenter(
    private val orderId: String,
    private val scheduled: Boolean,
    private var deliveryLocation: SavedLocation,
    private val deliveryLocationObservable: Observable<SavedLocation>,
    private val contactInteractor: ScreenComponents,
    private val orderInteractor: OrderInteractor,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val sessionInteractor: SessionInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<ContentView>() {

    /**
     * Set only after the first load succeeds; updateViewState, rejectOrder and acceptOrder read it
     * and throw if called before then.
     */
    private lateinit var order: Order
    private lateinit var userId: String
    /**
     * Customer contact found in the loaded contacts; stays null when none matches.
     */
    private var orderSummary: Contact? = null
    /**
     * Null until setDeliveryTime is called, which makes isDeliveryTimeValid false for regular
     * orders.
     */
    private var deliveryTime: SlotSelection? = null
    private var contacts: List<Contact> = emptyList()

    /**
     * Picks one of six layouts from the order kind and direction relative to userId, then sets the
     * accept button from isDeliveryTimeValid.
     */
    private fun updateViewState() {
        val conversation = ConversationComponent(order,
            findPickupContact(order, contacts),
            findDropoffContact(order, contacts),
            orderSummary)
        if (order.isRegularOrderToUser) {
            viewState.showDetailedContent(conversation, deliveryTime, deliveryLocation, userId)
        } else if (order.isCourierFromMerchantToUser) {
            viewState.showExtraContent(conversation, deliveryLocation, userId)
        } else if (order.isCourierFromUserToMe) {
            viewState.showHeaderContent(conversation, deliveryLocation, userId)
        } else if (order.isCourierFromMeToUser) {
            viewState.showFooterContent(conversation, deliveryLocation, userId)
        } else if (order.isCourierFromUserToUser && isOutgoingForUser(order, userId)) {
            viewState.showMainContent(conversation, deliveryLocation, userId)
            viewState.showAcceptEnabled(isDeliveryTimeValid)
            return
        } else if (order.isCourierFromUserToUser && isIncomingForUser(order, userId)) {
            viewState.showSideContent(conversation, deliveryLocation, userId)
            viewState.showAcceptEnabled(isDeliveryTimeValid)
            return
        } else {
            // Any order kind not matched above stops here rather than showing a partial screen.
            throw IllegalStateException("Can't show accept order type")
        }
        viewState.showAcceptEnabled(isDeliveryTimeValid)
    }

    /**
     * Each new location replaces the stored one and redraws. A location emitted before the order
     * has loaded would reach updateViewState while order is still unset.
     */
    private fun subscribeToDeliveryLocation() {
        val subscription = deliveryLocationObservable.subscribe({
            this.deliveryLocation = it
            updateViewState()
        }) { errorHandler.handle(it) }

        a(subscription)
    }

    /**
     * Only regular orders to a user need a chosen slot; every other kind counts as valid. A null
     * selection fails the check.
     */
    private val isDeliveryTimeValid: Boolean
        get() {
            var result = true
            if (order.isRegularOrderToUser) {
                val deliveryTime = deliveryTime
                result =
                    deliveryTime is SlotSelection.SlotNone || deliveryTime is SlotSelection.Timestamped
            }
            return result
        }

    /**
     * Order, user id and contacts are combined into one Triple so the view is drawn once, with all
     * three present. A failed contacts request falls back to an empty list instead of failing the
     * whole load.
     */
    private fun loadOrderData() {
        val subscription =
            Single.zip(orderInteractor.getOrder(orderId),
                sessionInteractor.userId.P(),
                contactInteractor.screenModel.P().E(emptyList()),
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
                    orderSummary = findCustomerContact(order, contacts)
                    updateViewState()
                }
                ) {
                    // Server and network failures get their own retry screens; any other error
                    // goes to the shared handler.
                    if (it is ServerError) {
                        viewState.showServerError()
                    } else if (it is IOException) {
                        viewState.showNetworkError()
                    } else {
                        errorHandler.handle(it)
                    }
                }
        a(subscription)
    }

    /**
     * The timestamp sent depends on the selection: none chosen sends null, SlotNone sends the
     * current time, and Timestamped sends its own millis.
     */
    fun rejectOrder(reason: String) {
        val deliveryTime = deliveryTime
        var deliveryTimestamp: Long? = null
        if (deliveryTime != null) {
            if (deliveryTime is SlotNone) {
                deliveryTimestamp = System.currentTimeMillis()
            } else if (deliveryTime is Timestamped) {
                deliveryTimestamp = deliveryTime.timestamp
            }
        }
        val subscription =
            orderInteractor.rejectOrder(order, deliveryLocation.addressPlace, reason, deliveryTimestamp)
                .r { viewState.showProgress(true) }
                .C({
                    viewState.showProgress(false)
                    coordinator.execute(AcceptOrderCheckoutAction.Close())
                }
                ) {
                    viewState.showProgress(false)
                    errorHandler.handle(it)
                }
        a(subscription)
    }


    /**
     * The order load starts before the location subscription, though the load finishes
     * asynchronously.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadOrderData()
        subscribeToDeliveryLocation()
    }

    fun openDeliveryPicker() {
        if (scheduled) {
            coordinator.execute(AcceptOrderCheckoutAction.OpenTimePicker(deliveryLocation))
        } else {
            coordinator.execute(AcceptOrderCheckoutAction.OpenLocationPicker(deliveryLocation))
        }
    }

    fun goBack() {
        coordinator.execute(AcceptOrderCheckoutAction.Close())
    }

    fun addMediaItems(mediaItems: List<MediaItem>) {
        sendMediaItems(mediaItems, false)
    }

    fun replaceMediaItems(mediaItems: List<MediaItem>) {
        sendMediaItems(mediaItems, true)
    }

    /**
     * The time picker opens only when the window from settings is ordered. Otherwise a
     * TimeSelectionError carrying the raw settings and computed bounds goes to the error handler.
     */
    fun validateTimeSelection() {
        val subscription =
            mobileSettingsInteractor.mobileSettings.H({
                val deliveryTimeLimit = TimeWindow(it.suspendedDeliveryStartTimeoutSeconds, it.suspendedDeliveryEndTimeoutSeconds, it.orderCreationUnavailableUntil)
                if (deliveryTimeLimit.isOrdered) {
                    val deliveryTime = deliveryTime
                    var selectedDateTime: LocalDateTime? = null
                    if (deliveryTime is Timestamped) {
                        // The stored epoch millis are turned into local time in the device's
                        // default zone, so the picker opens on the current choice.
                        selectedDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(deliveryTime.timestamp),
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
        a(subscription)
    }

    fun showTimeSelection() {
        viewState.setupMapPosition(scheduled, deliveryLocation.location)
    }

    fun acceptOrder() {
        val subscription = orderInteractor.acceptOrder(order)
            .r { viewState.showProgress(true) }
            .C({
                viewState.showProgress(false)
                // Reports a cancellation with CancelledBy.PEER after a successful accept.
                OrderAnalyticsEvents.trackOrderCancelled(
                    analyticsManager = AnalyticsManager,
                    orderId = order.orderId,
                    orderKind = order.orderKind,
                    orderStatus = order.status,
                    cancelledBy = CancelledBy.PEER,
                    promoCodeInfo = order.promoCodeInfo
                )
                coordinator.execute(AcceptOrderCheckoutAction.Close())
            }
            ) {
                viewState.showProgress(false)
                errorHandler.handle(it)
            }
        a(subscription)
    }

    fun reloadOrder() {
        loadOrderData()
    }

    fun setDeliveryTime(deliveryTime: SlotSelection) {
        this.deliveryTime = deliveryTime
        updateViewState()
    }

    /**
     * Each item uses its display URL when present and falls back to the plain URL. The original
     * URL is always passed as the last argument.
     */
    private fun sendMediaItems(items: List<MediaItem>, replace: Boolean) {
        val list: MutableList<Media> = ArrayList<Media>(items.size)
        for (mediaItem in items) {
            list.add(Media(
                mediaItem.displayUrl ?: mediaItem.url,
                when (mediaItem.type) {
                    MediaType.IMAGE -> attachment.MediaType.IMAGE
                    MediaType.VIDEO -> attachment.MediaType.VIDEO
                },
                mediaItem.url))
        }
        coordinator.execute(AcceptOrderCheckoutAction.SendMedia(list, replace))
    }

}
