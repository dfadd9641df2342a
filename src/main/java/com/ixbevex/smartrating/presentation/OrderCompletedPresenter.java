/*
 * Drives the order rating screen. On first attach it loads the order's feedback options in the
 * current locale, shows them and keeps them in feedbackInfo, which submitting later requires.
 * Submitting builds representative feedback, merchant feedback for delivery orders and a taxi flag
 * for taxi orders, and sends it. It then asks the rate interactor whether to offer an in-app
 * review. Every close, skip, dismiss and review callback, and a review that is not offered, ends
 * by sending an Exit action to the coordinator. Load and send failures return the view to an error
 * or data state.
 */
package com.ixbevex.smartrating.presentation;

import com.ixbevex.smartrating.presentation.OrderCompletedView;

import com.ixbevex.coreentity.entity.notification.Notification;

import com.ixbevex.analytics.Analytics;

import com.ixbevex.coreentity.entity.order.Feedback;
import com.ixbevex.coreentity.entity.order.FeedbackData;
import com.ixbevex.coreentity.entity.order.FeedbackInfo;
import com.ixbevex.coreentity.entity.order.FeedbackReason;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.smartrating.R;
import com.ixbevex.smartrating.SmartRatingFeature;

import com.ixbevex.core.model.interactor.notification.NotificationManager;

import com.ixbevex.core.model.interactor.order.OrderInteractor;

import com.ixbevex.core.model.interactor.rate.RateInteractor;

import com.ixbevex.coreentity.entity.rate.RateResult;

import com.ixbevex.coreentity.entity.order.OrderKind;

import com.ixbevex.analytics.events.OrderEventsKt;

public final class OrderCompletedPresenter extends RxMvpPresenter<OrderCompletedView> {

    private final ErrorHandler errorHandler;
    private final LocaleManager localeManager;
    private final OrderInteractor orderInteractor;
    private final RateInteractor rateInteractor;
    private final NotificationManager notificationManager;
    private final ResourceManager resourceManager;
    private final FeatureCoordinator<SmartRatingFeature.Action> coordinator;

    /**
     * Identifies the order when loading options, sending feedback and tracking every analytics
     * event.
     */
    private final String orderId;

    /**
     * Stays null until loadFeedbackInfo succeeds; onSubmitRatingButtonClicked throws if it is
     * still null.
     */
    private FeedbackInfo feedbackInfo;

    public OrderCompletedPresenter(
            String orderId,
            ErrorHandler errorHandler,
            LocaleManager localeManager,
            OrderInteractor orderInteractor,
            RateInteractor rateInteractor,
            NotificationManager notificationManager,
            ResourceManager resourceManager,
            FeatureCoordinator<SmartRatingFeature.Action> coordinator
    ) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(localeManager, "localeManager");
        Intrinsics.checkNotNullParameter(orderInteractor, "orderInteractor");
        Intrinsics.checkNotNullParameter(rateInteractor, "rateInteractor");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.errorHandler = errorHandler;
        this.localeManager = localeManager;
        this.orderInteractor = orderInteractor;
        this.rateInteractor = rateInteractor;
        this.notificationManager = notificationManager;
        this.resourceManager = resourceManager;
        this.coordinator = coordinator;
        this.orderId = orderId;
    }

    /**
     * Shows the submitting spinner before exiting, whereas closeFlow exits without changing the
     * view.
     */
    public final void complete() {
        getViewState().showSubmittingLoading();
        this.coordinator.execute(new SmartRatingFeature.Action.Exit());
    }

    public final void onCloseClicked() {
        closeFlow();
    }

    /**
     * Repeats the full load, including the initial loading state and a fresh locale read.
     */
    public final void onRetryClicked() {
        loadFeedbackInfo();
    }

    public final void onDismissClicked() {
        closeFlow();
    }

    public final void onSkipClicked() {
        closeFlow();
    }

    public final void onInAppReviewCompleted() {
        closeFlow();
    }

    public final void onReviewInStoreStarted() {
        closeFlow();
    }

    public final void onReviewInStoreCancelled() {
        closeFlow();
    }

    @Override
    protected void onFirstViewAttach() {
        loadFeedbackInfo();
    }

    private void closeFlow() {
        this.coordinator.execute(new SmartRatingFeature.Action.Exit());
    }

    private void loadFeedbackInfo() {
        getViewState().showInitialLoading();
        // Only the first locale emitted is used. If that stream ends without one, firstOrError
        // fails, and the error branch below shows a server error because that error is not an
        // IOException.
        io.reactivex.disposables.Disposable subscription = this.localeManager.getLocale().firstOrError().flatMap(locale -> {
            Intrinsics.checkNotNullParameter(locale, "locale");
            return this.orderInteractor.requestOrderFeedbackInfo(this.orderId, locale.getLanguage());
        }).subscribe(feedbackInfo -> {
            Intrinsics.checkNotNullParameter(feedbackInfo, "feedbackInfo");
            OrderEventsKt.trackRatingScreenShownEvent(Analytics.INSTANCE, this.orderId, feedbackInfo.getOrderKind());
            this.setFeedbackInfo(feedbackInfo);
            this.getViewState().showData(feedbackInfo);
        }, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // IOException leads to the network error view; any other Throwable leads to the server
            // error view.
            if (it instanceof IOException) {
                this.getViewState().showNetworkError();
            } else {
                this.getViewState().showServerError();
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        addDisposable(subscription);
    }

    /**
     * Used only for completeRate errors, so a failed rate check still reaches the success branch
     * with a RateResult built from false. Without it, the error would reach the branch that shows
     * the form again.
     */
    private static final RateResult toFailureResult(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new RateResult(false);
    }

    public final void setFeedbackInfo(FeedbackInfo feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    /**
     * The reason sets are matched against FeedbackReason ids. Either comment may be null.
     */
    public final void onSubmitRatingButtonClicked(
            int representativeRating,
            Set selectedRepresentativeFeedbackReasons,
            String representativeComment,
            int merchantRating,
            Set selectedMerchantFeedbackReasons,
            String merchantComment,
            boolean taxiFlag
    ) {
        Intrinsics.checkNotNullParameter(selectedRepresentativeFeedbackReasons, "selectedRepresentativeFeedbackReasons");
        Intrinsics.checkNotNullParameter(selectedMerchantFeedbackReasons, "selectedMerchantFeedbackReasons");
        FeedbackInfo feedbackInfo = this.feedbackInfo;
        // Throws if submit is called before a successful load, before any loading state is shown.
        Intrinsics.checkNotNull(feedbackInfo);
        getViewState().showSubmittingLoading();
        Feedback feedback = new Feedback(representativeRating, selectedRepresentativeFeedbackReasons, representativeComment);
        // Gives the reasons offered for the chosen rating, or null. This list feeds only the
        // analytics map, not the feedback that is sent.
        List<FeedbackReason> representativeReasons = feedbackInfo.getRepresentativeFeedbackReasons().reasonsForRating(representativeRating);
        Map representativeReasonChoiceMap;
        if (representativeReasons != null) {
            // Builds name-to-selected pairs. With reasons A (id 1) and B (id 2) and the selection
            // {2}, the map is {A=false, B=true}. If two reasons share a name, toMap keeps the
            // later one.
            Collection choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(representativeReasons, 10));
            for (FeedbackReason reason : representativeReasons) {
                choices.add(TuplesKt.to(reason.getName(), selectedRepresentativeFeedbackReasons.contains(reason.getId())));
            }
            representativeReasonChoiceMap = MapsKt.toMap(choices);
        } else {
            representativeReasonChoiceMap = null;
        }

        // Holders for the merchant part, which only delivery orders have
        Ref.ObjectRef<Feedback> feedbackRef = new Ref.ObjectRef<>();
        Ref.ObjectRef<Map> merchantReasonsRef = new Ref.ObjectRef<>();

        // Only delivery info carries merchant reasons. For other kinds both holders stay null, so
        // no merchant feedback is sent and the merchant analytics map is null.
        if (feedbackInfo instanceof FeedbackInfo.Delivery) {
            feedbackRef.element = new Feedback(merchantRating, selectedMerchantFeedbackReasons, merchantComment);
            List<FeedbackReason> merchantReasons = ((FeedbackInfo.Delivery)feedbackInfo).getMerchantFeedbackReasons().reasonsForRating(merchantRating);
            Map merchantReasonChoiceMap;
            if (merchantReasons != null) {
                Collection choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(merchantReasons, 10));
                for (FeedbackReason reason : merchantReasons) {
                    choices.add(TuplesKt.to(reason.getName(), selectedMerchantFeedbackReasons.contains(reason.getId())));
                }
                merchantReasonChoiceMap = MapsKt.toMap(choices);
            } else {
                merchantReasonChoiceMap = null;
            }
            merchantReasonsRef.element = merchantReasonChoiceMap;
        }

        // Merchant feedback, or null, goes first and representative feedback second. The taxi flag
        // is passed only for taxi orders and is null otherwise.
        FeedbackData feedbackData = new FeedbackData(
                feedbackRef.element,
                feedback,
                (feedbackInfo instanceof FeedbackInfo.Taxi) ? Boolean.valueOf(taxiFlag) : null
        );

        // Nothing is sent until the subscription below. completeRate is subscribed only after this
        // Completable finishes successfully.
        io.reactivex.Completable submission = this.orderInteractor.sendOrderFeedback(this.orderId, feedbackData);
        Map capturedRepresentativeReasons = representativeReasonChoiceMap;
        RateInteractor rateInteractor = this.rateInteractor;
        Feedback ratedFeedback = feedbackRef.element;
        // completeRate receives the merchant rating, or null when the order has no merchant part,
        // together with the representative rating.
        Integer feedbackId = ratedFeedback != null ? Integer.valueOf(ratedFeedback.getRating()) : null;
        int rating = feedback.getRating();

        // onErrorReturn wraps only completeRate, so a failure in sendOrderFeedback still reaches
        // the error consumer.
        io.reactivex.disposables.Disposable subscription = submission.andThen(rateInteractor.completeRate(feedbackId, rating)
                .onErrorReturn(OrderCompletedPresenter::toFailureResult))
                .subscribe(rateResult -> {
                    Intrinsics.checkNotNullParameter(rateResult, "rateResult");
                    Analytics analytics = Analytics.INSTANCE;
                    String orderId = this.orderId;
                    OrderKind feedbackInfoData = feedbackInfo.getOrderKind();
                    Integer ratingValue = representativeRating;
                    String representativeText = representativeComment;
                    // A blank or null comment is reported to analytics as null; for example, "  "
                    // becomes null.
                    String representativeCommentValue = representativeText == null || StringsKt.isBlank(representativeText) ? null : representativeText;
                    Integer feedbackRecordId = feedbackRef.element != null ? Integer.valueOf(feedbackRef.element.getRating()) : null;
                    Feedback merchantFeedback = feedbackRef.element;
                    String merchantCommentValue;
                    // The merchant comment is read from the merchant feedback that was sent. It is
                    // null when there is no merchant feedback or the comment is blank.
                    if (merchantFeedback == null || (merchantCommentValue = merchantFeedback.getComment()) == null
                            || StringsKt.isBlank(merchantCommentValue)) {
                        merchantCommentValue = null;
                    }

                    OrderEventsKt.trackRatingSubmittedEvent(
                            analytics,
                            orderId,
                            feedbackInfoData,
                            ratingValue,
                            representativeCommentValue,
                            feedbackRecordId,
                            merchantCommentValue,
                            capturedRepresentativeReasons,
                            merchantReasonsRef.element
                    );

                    // The confirmation appears after every successful send, whether or not a
                    // review follows.
                    this.notificationManager.notify(new Notification.Text(
                            this.resourceManager.getString(R.string.smart_rating_feedback_sent),
                            null,
                            null,
                            null,
                            0L,
                            Notification.AccentType.CERULEAN
                    ));

                    // Offering a review replaces closing here; the review and store callbacks
                    // above close the flow later.
                    if (rateResult.isShouldRate()) {
                        this.getViewState().showInAppReview();
                    } else {
                        closeFlow();
                    }
                }, it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Send failures go to the shared error handler. The form is then shown again
                    // with the stored info, so submitting can be retried.
                    this.errorHandler.handle(it, null);
                    this.getViewState().showData(feedbackInfo);
                });

        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        addDisposable(subscription);
    }
}
