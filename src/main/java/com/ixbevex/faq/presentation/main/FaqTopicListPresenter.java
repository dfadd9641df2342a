package com.ixbevex.faq.presentation.main;

import io.reactivex.functions.Consumer;

import Ii.b_2;

import Li.c_2;

import com.ixbevex.coreui.presentation.RxMvpPresenter;

import de.D_2;

import java.util.List;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

import s8.a_2;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class FaqTopicListPresenter extends RxMvpPresenter<b_2> {
    private final ce.b_2 coordinator;
    private final D_2 errorHandler;
    private final a_2 faqInteractor;

    public FaqTopicListPresenter(a_2 faqInteractor, D_2 errorHandler, ce.b_2 coordinator) {
        Intrinsics.checkNotNullParameter(faqInteractor, "faqInteractor");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.faqInteractor = faqInteractor;
        this.errorHandler = errorHandler;
        this.coordinator = coordinator;
    }

    public final void openTopic(String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        // Navigation goes through the coordinator so the presenter never touches screens directly.
        this.coordinator.a(new c_2.a_2.b_2(topicId));
    }

    public final void openFaqSection() {
        this.coordinator.a(new c_2.a_2.a_3());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribed once on first attach; the topics reach the view state, which replays them
        // after recreation.
        Disposable faqTopicsSubscription = this.faqInteractor.a().I(new Consumer() {
            public final void onTopics(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FaqTopicListPresenter.this.getViewState().D2(it);
            }

            @Override // io.reactivex.functions.Consumer
            public void accept(Object o) {
                onTopics((List) o);
            }
        }, new Consumer() {
            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Failures go to the shared error handler with its default second argument.
                D_2.h(FaqTopicListPresenter.this.errorHandler, it, null, 2, null);
            }

            @Override // io.reactivex.functions.Consumer
            public void accept(Object o) {
                onError((Throwable) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(faqTopicsSubscription, "subscribe(...)");
        // Registering the subscription lets the base presenter dispose it when the presenter is
        // destroyed.
        a(faqTopicsSubscription);
    }
}
