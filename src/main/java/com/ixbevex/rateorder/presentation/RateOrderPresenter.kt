/*
 * Runs the order rating screen. It loads feedback info for the order in the current locale's
 * language, shows it, and later sends the user's ratings back. On first view attach it registers
 * the order id with the navigation helper and starts loading, and onDestroy removes the id again.
 * The loaded FeedbackInfo is kept in a field that submitFeedback requires, so a submit must follow
 * a successful load or a setFeedbackInfo call. A submit sends the order feedback and then
 * completes the rating. After that it tracks analytics, posts a notification, and either asks for
 * an in-app review or dismisses through the coordinator.
 */
package com.ixbevex.rateorder.presentation

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackRatingScreenShownEvent
import com.ixbevex.analytics.events.trackRatingSubmittedEvent
import com.ixbevex.smartrating.presentation.OrderCompletedView
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor
import navigation.NavigationHelperInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.core.model.interactor.rate.RateInteractor
import com.ixbevex.rateorder.RateOrderFeature
import com.ixbevex.coreentity.entity.rate.RateResult
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import timber.log.Timber
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Feedback
import com.ixbevex.coreentity.entity.order.FeedbackData
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreui.presentation.RxMvpPresenter
import java.io.IOException

/**
 * Презентер экрана оценки заказа
 */
internal class RateOrderPresenter(
    private val args: RateOrderFeature.Args,
    private val errorHandler: ErrorHandler,
    private val localeManager: LocaleManager,
    private val fullScreenNotificationManager: FullScreenNotificationManager,
    private val orderInteractor: OrderInteractor,
    private val rateInteractor: RateInteractor,
    private val navigationHelperInteractor: NavigationHelperInteractor,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val taskInteractor: UserTaskInteractor,
    private val coordinator: FeatureCoordinator<RateOrderFeature.Action>,
) : RxMvpPresenter<OrderCompletedView>() {

    // region Data
    // ------------------------------------------------------------------------------------------
    private var feedbackInfo: FeedbackInfo? = null
    private val orderId: String get() = args.orderId
    /**
     * A null task id means completeOrder has no user task to accept and only dismisses.
     */
    private val orderKey: String? get() = args.taskId
    // ------------------------------------------------------------------------------------------
    // endregion

    // region Methods
    // ------------------------------------------------------------------------------------------
    private fun loadFeedbackInfo() {
        // Both outcomes below replace this loading state, with either the data or an error state.
        viewState.showInitialLoading()
        // Only the first emitted locale is taken, so a later locale change does not reload. If the
        // locale stream completes without a value, the error branch runs.
        localeManager.locale.firstOrError()
            .flatMap { orderInteractor.requestOrderFeedbackInfo(orderId, it.language) }
            .subscribe({ info ->
                Analytics.trackRatingScreenShownEvent(
                    orderId = orderId,
                    orderKind = info.orderKind
                )

                // The info is stored before it is shown because submitFeedback reads it from the
                // field, not from the view.
                setFeedbackInfo(info)
                viewState.showData(info)
            }, { throwable ->
                if (throwable is IOException) {
                    viewState.showNetworkError()
                } else {
                    viewState.showServerError()
                }
            }).disposeOnDestroy()
    }

    private fun logAcceptedTask(taskId: String) {
        Timber.d("Accepted task $taskId")
    }

    /**
     * The error itself is dropped. The result has isShouldRate false, so the success path
     * dismisses the screen instead of asking for a review.
     */
    private fun Throwable.toFailureResult(): RateResult {
        return RateResult(isShouldRate = false)
    }

    private fun navigateBack() {
        coordinator.execute(RateOrderFeature.Action.Dismiss())
    }
    // ------------------------------------------------------------------------------------------
    // endregion

    // region Public methods
    // ------------------------------------------------------------------------------------------
    fun setFeedbackInfo(info: FeedbackInfo) {
        feedbackInfo = info
    }

    /**
     * Retry entry point. It repeats the full load, including the loading state and a new
     * screen-shown analytics event on success.
     */
    fun reloadFeedbackInfo() {
        loadFeedbackInfo()
    }

    fun submitFeedback(
        rating: Int,
        selectedRepresentativeFeedbackReasons: Set<String>,
        comment: String?,
        merchantRating: Int,
        selectedMerchantFeedbackReasons: Set<String>,
        merchantComment: String?,
        isDriverPreferred: Boolean,
    ) {
        // This throws if no info has been loaded or set yet.
        val feedbackInfo = this.feedbackInfo!!

        viewState.showSubmittingLoading()

        val representativeFeedback = Feedback(
            rating = rating,
            reasons = selectedRepresentativeFeedbackReasons,
            comment = comment
        )
        // Each reason offered for this rating maps to whether the user picked it, keyed by its
        // analytics name. For example, reasons A and B with only A's id selected give {A: true, B:
        // false}. The map is null when reasonsForRating returns null.
        val selectedRepresentativeFeedbackReasonsMap = feedbackInfo.representativeFeedbackReasons.reasonsForRating(rating)
            ?.associate { it.analyticsName to selectedRepresentativeFeedbackReasons.contains(it.id) }

        var merchantFeedback: Feedback? = null
        var selectedMerchantFeedbackReasonsMap: Map<String, Boolean>? = null
        // Merchant feedback and its reason map exist only for delivery orders. For other kinds,
        // the merchant arguments are ignored and both values stay null.
        if (feedbackInfo is FeedbackInfo.Delivery) {
            merchantFeedback = Feedback(
                rating = merchantRating,
                reasons = selectedMerchantFeedbackReasons,
                comment = merchantComment
            )
            selectedMerchantFeedbackReasonsMap = feedbackInfo.merchantFeedbackReasons.reasonsForRating(merchantRating)
                ?.associate { it.analyticsName to selectedMerchantFeedbackReasons.contains(it.id) }
        }

        // isDriverPreferred is sent only for taxi orders and is null for every other kind.
        val finishOrderRequest = FeedbackData(
            driverFeedback = representativeFeedback,
            merchantFeedback = merchantFeedback,
            isDriverPreferred = if (feedbackInfo is FeedbackInfo.Taxi) isDriverPreferred else null
        )

        // This request is only built here. It runs after sendOrderFeedback completes, through
        // andThen, and its errors never fail the chain.
        val rateRequest = rateInteractor
            .completeRate(
                merchantRating = merchantFeedback?.rating,
                representativeRating = representativeFeedback.rating
            ).onErrorReturn { it.toFailureResult() }

        // If sending the feedback fails, the rating step is skipped. The error branch then handles
        // the error and shows the data form again, so the user can resubmit.
        orderInteractor.sendOrderFeedback(orderId, finishOrderRequest)
            .andThen(rateRequest)
            .subscribe({
                run {
                    // Blank comments are reported to analytics as null. The comments sent to the
                    // server stay as the user typed them.
                    val trimmedRepresentativeComment = comment
                        ?.takeUnless(String::isBlank)
                    val merchantComment = merchantFeedback?.comment
                        ?.takeUnless(String::isBlank)
                    Analytics.trackRatingSubmittedEvent(
                        orderId = orderId,
                        orderKind = feedbackInfo.orderKind,
                        driverRating = rating,
                        driverComment = trimmedRepresentativeComment,
                        merchantRating = merchantFeedback?.rating,
                        merchantComment = merchantComment,
                        representativeFeedbackReasons = selectedRepresentativeFeedbackReasonsMap,
                        merchantFeedbackReasons = selectedMerchantFeedbackReasonsMap
                    )

                    notificationManager.notify(
                        Notification.Text(
                            title = resourceManager.getString(CoreUiR.string.smart_rating_feedback_sent),
                            accentType = Notification.AccentType.CERULEAN
                        )
                    )
                    // This is false whenever completeRate failed, because of the fallback in
                    // toFailureResult.
                    if (it.isShouldRate) {
                        viewState.showInAppReview()
                    } else {
                        navigateBack()
                    }
                }
            }, {
                errorHandler.handle(it)
                viewState.showData(feedbackInfo)
            }).disposeOnDestroy()
    }

    /**
     * With a task key, the task is accepted in the background, where the result is only logged,
     * and the full-screen notification for this order is confirmed. Either way, the screen is
     * dismissed at once without waiting for the acceptance.
     */
    fun completeOrder() {
        val orderKey = orderKey
        if (orderKey != null) {
            taskInteractor.acceptUserTask(orderKey)
                .subscribe({ logAcceptedTask(orderKey) }, { Timber.e(it) })

            fullScreenNotificationManager.notificationConfirmed(orderId, UserTaskData.OrderCompleted::class.java)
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
        // The id added here is removed in onDestroy, so the registration lasts for the presenter's
        // lifetime.
        navigationHelperInteractor.add(args.orderId)
        loadFeedbackInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationHelperInteractor.remove(args.orderId)
    }
    // ------------------------------------------------------------------------------------------
    // endregion

}
