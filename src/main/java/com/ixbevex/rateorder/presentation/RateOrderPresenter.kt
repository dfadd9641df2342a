package com.ixbevex.rateorder.presentation

import kotlinx.coroutines.flow.MutableSharedFlow
import analytics5.AnalyticsManager
import app.analytics.events.OrderAnalyticsEvents
import app.feedback.FeedbackView2
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.data.locale.LocaleManager
import app.lookup.ResourceResolver
import navigation.NavigationHelperInteractor
import app.offline.OfflineSyncSession
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.push4.AppNotification
import com.ixbevex.core.model.interactor.rate.RateInteractor
import app.rating.order.RateOrderFragmentFactory
import app.resources.ResourceIds
import ratemodel.AppStateInfoWrapper
import ratemodel.OrderIdentity
import app.tracking2.FullScreenNotificationShower
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import logging.Logger
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Feedback
import com.ixbevex.coreentity.entity.order.FeedbackData
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreui.presentation.RxMvpPresenter
import java.io.IOException
import kotlinx.coroutines.launch
import moxy.presenterScope

/**
 * Презентер экрана оценки заказа
 */
internal class RateOrderPresenter(
    private val args: RateOrderFragmentFactory.Args,
    private val errorHandler: ErrorHandler,
    private val localeManager: LocaleManager,
    private val fullScreenNotificationManager: FullScreenNotificationShower,
    private val orderInteractor: OrderInteractor,
    private val rateInteractor: RateInteractor,
    private val navigationHelperInteractor: NavigationHelperInteractor,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val taskInteractor: ResourceResolver,
    private val rateOrderCompletedEventFlow: MutableSharedFlow<OrderIdentity>,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<FeedbackView2>() {

    // region Data
    // ------------------------------------------------------------------------------------------
    private var feedbackInfo: FeedbackInfo? = null
    private val orderId: String get() = args.orderId
    private val orderKey: String? get() = args.taskId
    // ------------------------------------------------------------------------------------------
    // endregion

    // region Methods
    // ------------------------------------------------------------------------------------------
    private fun loadFeedbackInfo() {
        viewState.showThanks()
        localeManager.locale.P()
            .r { orderInteractor.getFeedbackInfo(orderId, it.language) }
            .subscribe({ info ->
                OrderAnalyticsEvents.trackRatingScreenShown(
                    AnalyticsManager,
                    orderId = orderId,
                    orderKind = info.orderKind
                )

                setFeedbackInfo(info)
                viewState.showFeedback(info)
            }, { throwable ->
                if (throwable is IOException) {
                    viewState.showComment()
                } else {
                    viewState.showRating()
                }
            }).connect()
    }

    private fun logAcceptedTask(taskId: String) {
        Logger.d("Accepted task $taskId")
    }

    private fun Throwable.toFailureResult(): AppStateInfoWrapper {
        return AppStateInfoWrapper(status = false)
    }

    private fun navigateBack() {
        coordinator.execute(RateOrderFragmentFactory.Action.Dismiss())
    }
    // ------------------------------------------------------------------------------------------
    // endregion

    // region Public methods
    // ------------------------------------------------------------------------------------------
    fun setFeedbackInfo(info: FeedbackInfo) {
        feedbackInfo = info
    }

    fun reloadFeedbackInfo() {
        loadFeedbackInfo()
    }

    fun submitFeedback(
        rating: Int,
        selectedRepresentativeFeedbackReasons: Set<Int>,
        comment: String?,
        merchantRating: Int,
        selectedMerchantFeedbackReasons: Set<Int>,
        merchantComment: String?,
        isDriverPreferred: Boolean,
    ) {
        // Throws if called before the feedback info has loaded; the rating form is shown only
        // after setFeedbackInfo stores it, so submission relies on that order.
        val feedbackInfo = this.feedbackInfo!!

        viewState.closeFeedback()

        val representativeFeedback = Feedback(
            rating = rating,
            reasonsId = selectedRepresentativeFeedbackReasons,
            comment = comment
        )
        // Maps each reason offered for the chosen rating to whether the user selected it, keyed by
        // its analytics name; null when the rating has no reason list.
        val selectedRepresentativeFeedbackReasonsMap = feedbackInfo.representativeFeedbackReasons.getReasons(rating)
            ?.associate { it.analyticsName to selectedRepresentativeFeedbackReasons.contains(it.reasonId) }

        var merchantFeedback: Feedback? = null
        var selectedMerchantFeedbackReasonsMap: Map<String?, Boolean>? = null
        // Merchant rating, reasons and comment are sent only for delivery orders; for other kinds
        // both stay null and the merchant arguments are ignored.
        if (feedbackInfo is FeedbackInfo.Delivery) {
            merchantFeedback = Feedback(
                rating = merchantRating,
                reasonsId = selectedMerchantFeedbackReasons,
                comment = merchantComment
            )
            selectedMerchantFeedbackReasonsMap = feedbackInfo.merchantFeedbackReasons.getReasons(merchantRating)
                ?.associate { it.analyticsName to selectedMerchantFeedbackReasons.contains(it.reasonId) }
        }

        val finishOrderRequest = FeedbackData(
            representativeFeedback = representativeFeedback,
            merchantFeedback = merchantFeedback,
            isDriverPreferred = if (feedbackInfo is FeedbackInfo.Taxi) isDriverPreferred else null
        )

        val rateRequest = rateInteractor
            .rate(
                merchantRating = merchantFeedback?.rating,
                representativeRating = representativeFeedback.rating
            ).onErrorReturn { it.toFailureResult() }

        // The order is finished first and the rating request runs after it; the success branch
        // receives the rating result, whose status decides between in-app review and closing the
        // screen.
        orderInteractor.finishOrder(orderId, finishOrderRequest)
            .g(rateRequest)
            .subscribe({
                presenterScope.launch {
                    // Blank comments are reported to analytics as null, while the request itself
                    // still carries the comment exactly as entered.
                    val trimmedRepresentativeComment = comment
                        ?.takeUnless(String::isBlank)
                    val merchantComment = merchantFeedback?.comment
                        ?.takeUnless(String::isBlank)
                    OrderAnalyticsEvents.trackRatingSubmitted(
                        analyticsManager = AnalyticsManager,
                        orderId = orderId,
                        orderKind = feedbackInfo.orderKind,
                        driverRating = rating,
                        driverFeedbackComment = trimmedRepresentativeComment,
                        restaurantRating = merchantFeedback?.rating,
                        restaurantFeedbackComment = merchantComment,
                        selectedDriverFeedbackReasons = selectedRepresentativeFeedbackReasonsMap,
                        selectedRestaurantFeedbackReasons = selectedMerchantFeedbackReasonsMap
                    )

                    // Emitted after analytics so listeners learn the order was rated only once the
                    // request has succeeded.
                    rateOrderCompletedEventFlow.emit(OrderIdentity(orderId))

                    notificationManager.enqueue(
                        AppNotification.ColoredNotification(
                            title = resourceManager.getString2(ResourceIds.ratingSentMessage),
                            color = AppNotification.NotificationColor.CERULEAN
                        )
                    )
                    if (it.status) {
                        viewState.showInAppReview()
                    } else {
                        navigateBack()
                    }
                }
            }, {
                errorHandler.handle(it)
                // On failure the form is shown again with the same info so the user can retry; it
                // was closed before the request started.
                viewState.showFeedback(feedbackInfo)
            }).connect()
    }

    fun completeOrder() {
        // Skipping may happen before loading finishes, so the skip event is tracked only when info
        // is available.
        val feedbackInfo = feedbackInfo
        if (feedbackInfo != null) {
            OrderAnalyticsEvents.trackRatingSkipTapped(
                analyticsManager = AnalyticsManager,
                orderId = orderId,
                orderKind = feedbackInfo.orderKind
            )
        }

        val orderKey = orderKey
        // The task lookup and hiding the completion notification need the task id; without it the
        // screen simply closes.
        if (orderKey != null) {
            taskInteractor.lookup(orderKey)
                .subscribe({ logAcceptedTask(orderKey) }, { Logger.e(it) })

            fullScreenNotificationManager.hideNotification(orderId, UserTaskData.OrderCompleted::class.java)
        }
        navigateBack()
    }

    fun onCancel() {
        navigateBack()
    }

    fun onDismiss() {
        navigateBack()
    }
    // ------------------------------------------------------------------------------------------
    // endregion

    // region Presenter Lifecycle
    // ------------------------------------------------------------------------------------------
    override fun onFirstViewAttach() {
        navigationHelperInteractor.onRateScreenOpened(args.orderId)
        notificationManager.cancelOrderNotifications(args.orderId)
        loadFeedbackInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationHelperInteractor.onRateScreenClosed(args.orderId)
    }
    // ------------------------------------------------------------------------------------------
    // endregion

}
