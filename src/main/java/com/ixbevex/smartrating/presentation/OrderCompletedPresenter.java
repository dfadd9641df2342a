package com.ixbevex.smartrating.presentation;

import com.ixbevex.smartrating.presentation.OrderCompletedView;

import alert.Alert;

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

import navigation.OrderCompletedScreen;

import notification.NotificationManager;

import com.ixbevex.core.model.interactor.order.OrderInteractor;

import com.ixbevex.core.model.interactor.rate.RateInteractor;

import com.ixbevex.coreentity.entity.rate.RateResult;

import resources.Strings;

import app.analytics.events.ServiceType;

import task.TaskInteractor;

import tracking.FeedbackEvents;

/**
 * Drives the screen shown after an order completes. It loads feedback options for the current
 * locale, submits ratings, and closes the flow through the coordinator.
 */
public final class OrderCompletedPresenter extends RxMvpPresenter<OrderCompletedView> {

    private final ErrorHandler errorHandler;
    private final LocaleManager localeManager;
    private final OrderInteractor orderInteractor;
    private final RateInteractor rateInteractor;
    private final NotificationManager notificationManager;
    private final ResourceManager resourceManager;
    private final TaskInteractor taskInteractor;
    private final FeatureCoordinator coordinator;

    private final String orderId;
    private final String taskKey;

    /**
     * Stays null until loading succeeds. submitFeedback requires it to be set, and complete()
     * skips its analytics event while it is null.
     */
    private FeedbackInfo feedbackInfo;

    public OrderCompletedPresenter(
            OrderCompletedScreen.Args args,
            ErrorHandler errorHandler,
            LocaleManager localeManager,
            OrderInteractor orderInteractor,
            RateInteractor rateInteractor,
            NotificationManager notificationManager,
            ResourceManager resourceManager,
            TaskInteractor taskInteractor,
            FeatureCoordinator coordinator
    ) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(localeManager, "localeManager");
        Intrinsics.checkNotNullParameter(orderInteractor, "orderInteractor");
        Intrinsics.checkNotNullParameter(rateInteractor, "rateInteractor");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(taskInteractor, "taskInteractor");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.errorHandler = errorHandler;
        this.localeManager = localeManager;
        this.orderInteractor = orderInteractor;
        this.rateInteractor = rateInteractor;
        this.notificationManager = notificationManager;
        this.resourceManager = resourceManager;
        this.taskInteractor = taskInteractor;
        this.coordinator = coordinator;
        this.orderId = args.getOrderId();
        this.taskKey = args.getTaskKey();
    }

    public final void complete() {
        FeedbackInfo feedbackInfo = this.feedbackInfo;
        if (feedbackInfo != null) {
            FeedbackEvents.trackFeedbackClosed(Analytics.INSTANCE, this.orderId, feedbackInfo.getServiceType());
        }
        getViewState().showProgress();
        // The task completion is fired with its result ignored, and the close result is sent
        // straight away without waiting for it.
        this.taskInteractor.completeTask(this.taskKey).C();
        this.coordinator.execute(new OrderCompletedScreen.Result.Close());
    }

    public final void onCloseClicked() {
        closeFlow();
    }

    public final void onRetryClicked() {
        loadFeedbackInfo();
    }

    public final void onDismissClicked() {
        closeFlow();
    }

    public final void onSkipClicked() {
        closeFlow();
    }

    @Override
    protected void onFirstViewAttach() {
        // Loads only on the first view attach; a later re-attach reuses the view state and does
        // not reload.
        loadFeedbackInfo();
    }

    private void closeFlow() {
        this.coordinator.execute(new OrderCompletedScreen.Result.Close());
    }

    private void loadFeedbackInfo() {
        getViewState().showLoading();
        // The locale stream is reduced to its first value, so the feedback request uses the
        // language current at load time and does not reload on a later locale change.
        io.reactivex.disposables.Disposable subscription = this.localeManager.observeLocale().Q().q(locale -> {
            Intrinsics.checkNotNullParameter(locale, "locale");
            return this.orderInteractor.getFeedbackInfo(this.orderId, locale.getLanguage());
        }).H(feedbackInfo -> {
            Intrinsics.checkNotNullParameter(feedbackInfo, "feedbackInfo");
            FeedbackEvents.trackFeedbackShown(Analytics.INSTANCE, this.orderId, feedbackInfo.getServiceType());
            this.setFeedbackInfo(feedbackInfo);
            this.getViewState().showFeedbackInfo(feedbackInfo);
        }, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // IOException is treated as a connectivity failure and gets the network-error view;
            // every other error gets the generic error view.
            if (it instanceof IOException) {
                this.getViewState().showNetworkError();
            } else {
                this.getViewState().showError();
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        addDisposable(subscription);
    }

    /**
     * Any failure of the rate call becomes a RateResult with false, so a rating-request error
     * never fails feedback submission.
     */
    private static final RateResult toFailureResult(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new RateResult(false);
    }

    public final void setFeedbackInfo(FeedbackInfo feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    /**
     * Must only be called after feedback info has loaded. With null feedbackInfo the not-null
     * check throws before any progress is shown.
     */
    public final void submitFeedback(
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
        Intrinsics.checkNotNull(feedbackInfo);
        getViewState().showProgress();
        Feedback feedback = new Feedback(representativeRating, selectedRepresentativeFeedbackReasons, representativeComment);
        // forRating can return null, meaning this rating has no reasons; the analytics map is then
        // null rather than empty.
        List<FeedbackReason> representativeReasons = feedbackInfo.getRepresentativeReasons().forRating(representativeRating);
        Map representativeReasonChoiceMap;
        if (representativeReasons != null) {
            Collection choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(representativeReasons, 10));
            for (FeedbackReason reason : representativeReasons) {
                // Maps each offered reason name to whether its id was chosen. With offered reasons
                // A(id 1) and B(id 2) and selected {2}, the map is {A=false, B=true}. Reasons with
                // the same name collapse to the last entry.
                choices.add(TuplesKt.to(reason.getName(), selectedRepresentativeFeedbackReasons.contains(reason.getId())));
            }
            representativeReasonChoiceMap = MapsKt.toMap(choices);
        } else {
            representativeReasonChoiceMap = null;
        }

        // Holders for the merchant part, which only delivery orders have
        Ref.ObjectRef<Feedback> feedbackRef = new Ref.ObjectRef<>();
        Ref.ObjectRef<Map> merchantReasonsRef = new Ref.ObjectRef<>();

        // Only delivery orders carry a merchant rating. For other types both holders stay null, so
        // FeedbackData and the analytics event get null merchant fields.
        if (feedbackInfo instanceof FeedbackInfo.Delivery) {
            feedbackRef.element = new Feedback(merchantRating, selectedMerchantFeedbackReasons, merchantComment);
            List<FeedbackReason> merchantReasons = ((FeedbackInfo.Delivery)feedbackInfo).getMerchantReasons().forRating(merchantRating);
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

        // The taxi flag is sent only for taxi orders; every other type sends null.
        FeedbackData feedbackData = new FeedbackData(
                feedbackRef.element,
                feedback,
                (feedbackInfo instanceof FeedbackInfo.Taxi) ? Boolean.valueOf(taxiFlag) : null
        );

        mo0.b_2 submission = this.orderInteractor.sendFeedback(this.orderId, feedbackData);
        Map capturedRepresentativeReasons = representativeReasonChoiceMap;
        RateInteractor rateInteractor = this.rateInteractor;
        Feedback ratedFeedback = feedbackRef.element;
        // Passes the merchant rating, or null when there is no merchant part.
        Integer feedbackId = ratedFeedback != null ? Integer.valueOf(ratedFeedback.getRating()) : null;
        int rating = feedback.getRating();

        // The rate call runs only after sendFeedback completes. A sendFeedback error skips it and
        // goes to the error branch.
        io.reactivex.disposables.Disposable subscription = submission.g(rateInteractor.rate(feedbackId, rating)
                .C(OrderCompletedPresenter::toFailureResult))
                .H(rateResult -> {
                    Intrinsics.checkNotNullParameter(rateResult, "rateResult");
                    Analytics analytics = Analytics.INSTANCE;
                    String orderId = this.orderId;
                    ServiceType feedbackInfoData = feedbackInfo.getServiceType();
                    Integer ratingValue = representativeRating;
                    String representativeText = representativeComment;
                    // Blank comments, such as "  ", are reported as null so analytics never
                    // receives whitespace-only text.
                    String representativeCommentValue = representativeText == null || StringsKt.isBlank(representativeText) ? null : representativeText;
                    Integer feedbackRecordId = feedbackRef.element != null ? Integer.valueOf(feedbackRef.element.getRating()) : null;
                    Feedback merchantFeedback = feedbackRef.element;
                    String merchantCommentValue;
                    if (merchantFeedback == null || (merchantCommentValue = merchantFeedback.getComment()) == null
                            || StringsKt.isBlank(merchantCommentValue)) {
                        merchantCommentValue = null;
                    }

                    FeedbackEvents.trackFeedbackSent(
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

                    this.notificationManager.show(new Alert.Text(
                            this.resourceManager.getString(Strings.feedbackSent),
                            null,
                            null,
                            null,
                            0L,
                            Alert.Color.CERULEAN,
                            30,
                            null
                    ));

                    // The flow stays open only when a rating request is needed; otherwise it
                    // closes after the confirmation alert.
                    if (rateResult.isRatingRequested()) {
                        this.getViewState().showRatingRequest();
                    } else {
                        closeFlow();
                    }
                }, it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    ErrorHandler.handle$default(this.errorHandler, it, null, 2, null);
                    // Shows the feedback form again on failure so the user can resubmit; the
                    // loaded feedbackInfo is reused.
                    this.getViewState().showFeedbackInfo(feedbackInfo);
                });

        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        addDisposable(subscription);
    }
}
