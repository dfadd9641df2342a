package com.ixbevex.faq.presentation.main;

import By.f_2;

import Ii.b_2;

import Li.c_2;

import com.ixbevex.coreui.presentation.RxMvpPresenter;

import de.D_2;

import java.util.List;

import moxy.InjectViewState;

import oz.p_2;

import s8.a_2;

import zy.d_2;

@InjectViewState
public final class FaqTopicListPresenter extends RxMvpPresenter<b_2> {
    private final ce.b_2 coordinator;
    private final D_2 errorHandler;
    private final a_2 faqInteractor;

    public FaqTopicListPresenter(a_2 faqInteractor, D_2 errorHandler, ce.b_2 coordinator) {
        p_2.h(faqInteractor, "faqInteractor");
        p_2.h(errorHandler, "errorHandler");
        p_2.h(coordinator, "coordinator");
        this.faqInteractor = faqInteractor;
        this.errorHandler = errorHandler;
        this.coordinator = coordinator;
    }

    public final void openTopic(String topicId) {
        p_2.h(topicId, "topicId");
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
        d_2 faqTopicsSubscription = this.faqInteractor.a().I(new f_2() {
            public final void onTopics(List it) {
                p_2.h(it, "it");
                FaqTopicListPresenter.this.getViewState().D2(it);
            }

            @Override // By.f_2
            public void accept(Object o) {
                onTopics((List) o);
            }
        }, new f_2() {
            public final void onError(Throwable it) {
                p_2.h(it, "it");
                // Failures go to the shared error handler with its default second argument.
                D_2.h(FaqTopicListPresenter.this.errorHandler, it, null, 2, null);
            }

            @Override // By.f_2
            public void accept(Object o) {
                onError((Throwable) o);
            }
        });
        p_2.g(faqTopicsSubscription, "subscribe(...)");
        // Registering the subscription lets the base presenter dispose it when the presenter is
        // destroyed.
        a(faqTopicsSubscription);
    }
}
