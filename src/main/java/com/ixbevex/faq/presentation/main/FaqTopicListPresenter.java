/*
 * Drives the FAQ topic list screen. On first view attach it subscribes to the interactor's topic
 * list and sends each emitted list to the view state through showList. Failures are passed to the
 * ErrorHandler, and the subscription goes to addDisposable. User input becomes FaqTopicListFeature
 * actions executed by the coordinator: a topic click becomes OpenTopic carrying the topic id, and
 * a back press becomes Exit.
 */
package com.ixbevex.faq.presentation.main;

import io.reactivex.functions.Consumer;

import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreentity.entity.faq.FaqTopic;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.faq.ui.main.FaqTopicListFeature;

import java.util.List;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class FaqTopicListPresenter extends RxMvpPresenter<FaqTopicListView> {
    private final FeatureCoordinator<FaqTopicListFeature.Action> coordinator;
    private final ErrorHandler errorHandler;
    private final FaqInteractor faqInteractor;

    /**
     * Each dependency is checked with Intrinsics, so a null argument throws NullPointerException
     * before any field is set.
     */
    public FaqTopicListPresenter(FaqInteractor faqInteractor, ErrorHandler errorHandler, FeatureCoordinator<FaqTopicListFeature.Action> coordinator) {
        Intrinsics.checkNotNullParameter(faqInteractor, "faqInteractor");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.faqInteractor = faqInteractor;
        this.errorHandler = errorHandler;
        this.coordinator = coordinator;
    }

    /**
     * A null topicId throws at the check, so the coordinator only ever receives OpenTopic with a
     * non-null id.
     */
    public final void onTopicClicked(String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        this.coordinator.execute(new FaqTopicListFeature.Action.OpenTopic(topicId));
    }

    public final void onBackPressed() {
        this.coordinator.execute(new FaqTopicListFeature.Action.Exit());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Disposable faqTopicsSubscription = this.faqInteractor.getFaqTopicList().subscribe(new Consumer<List<FaqTopic>>() {
            public final void onTopics(List<FaqTopic> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The emitted list goes to the view unchanged, with no filtering or sorting in the
                // presenter.
                FaqTopicListPresenter.this.getViewState().showList(it);
            }

            @Override // io.reactivex.functions.Consumer
            public void accept(List<FaqTopic> topics) {
                onTopics(topics);
            }
        }, new Consumer<Throwable>() {
            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Errors are forwarded with null as the second argument to proceed.
                FaqTopicListPresenter.this.errorHandler.proceed(it, null);
            }

            @Override // io.reactivex.functions.Consumer
            public void accept(Throwable error) {
                onError(error);
            }
        });
        // Fails fast if subscribe returned null, so addDisposable always receives a real
        // Disposable.
        Intrinsics.checkNotNullExpressionValue(faqTopicsSubscription, "subscribe(...)");
        addDisposable(faqTopicsSubscription);
    }
}
