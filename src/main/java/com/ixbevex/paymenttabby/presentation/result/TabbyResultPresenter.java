/*
 * Drives the screen shown after a Tabby registration attempt. On the first view attach,
 * processArgs either shows Success at once for an already registered user, or tracks the
 * registration result and submits it through TabbyInteractor. While that call runs the screen
 * shows Loading, then Success, Fail or an ErrorLoading state. showState handles every state
 * change: it tracks a screen-shown analytics event and stores lastState, which the OK button reads
 * so that it ignores taps while loading. Exits and the contact link go through the feature
 * coordinator, and each Rx subscription is registered with addDisposable.
 */
package com.ixbevex.paymenttabby.presentation.result;

import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.analytics.Analytics;
import com.ixbevex.analytics.events.TabbyContactSource;
import com.ixbevex.analytics.events.TabbyEventsKt;

import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResult;
import com.ixbevex.paymenttabby.ui.result.TabbyResultFeature;

import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.coreui.ui.ErrorHandler;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

@InjectViewState
public final class TabbyResultPresenter extends RxMvpPresenter<TabbyResultView> {

    private final TabbyInteractor tabbyInteractor;
    private final TabbyResultFeature.Args args;
    private final ErrorHandler errorHandler;
    private final FeatureCoordinator<TabbyResultFeature.Action> coordinator;

    /**
     * Holds the state most recently rendered; onOkButtonClicked and onBackClicked read it.
     */
    private TabbyResultView.State lastState;

    public TabbyResultPresenter(TabbyInteractor tabbyInteractor,
                         TabbyResultFeature.Args args,
                         ErrorHandler errorHandler,
                         FeatureCoordinator<TabbyResultFeature.Action> coordinator) {
        super();
        this.tabbyInteractor = tabbyInteractor;
        this.args = args;
        this.errorHandler = errorHandler;
        this.coordinator = coordinator;
    }

    @Override
    protected void onFirstViewAttach() {
        // Arguments are processed on the first view attach only; onTryAgainClicked is the other
        // way into processArgs.
        super.onFirstViewAttach();
        processArgs();
    }

    private void processArgs() {
        // AlreadyRegistered arguments show the final state at once, and only RegistrationResult
        // arguments call the interactor.
        if (args instanceof TabbyResultFeature.Args.AlreadyRegistered) {
            showState(new TabbyResultView.State.Success());
        } else if (args instanceof TabbyResultFeature.Args.RegistrationResult) {
            handlePayment((TabbyResultFeature.Args.RegistrationResult) args);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Every state change goes through here: it fires the matching screen-shown event, records
     * lastState, then pushes the state to the view. Skipping this method would leave the OK button
     * gate out of date.
     */
    private void showState(TabbyResultView.State state) {
        if (state instanceof TabbyResultView.State.ErrorLoading) {
            // no analytics event for errors
        } else if (state instanceof TabbyResultView.State.Success) {
            TabbyEventsKt.trackTabbyConnectedToTabbyScreenShownEvent(Analytics.INSTANCE);
        } else if (state instanceof TabbyResultView.State.Loading) {
            TabbyEventsKt.trackTabbyConnectingToTabbyScreenShownEvent(Analytics.INSTANCE);
        } else if (state instanceof TabbyResultView.State.Fail) {
            TabbyEventsKt.trackTabbyFailedToConnectToTabbyScreenShownEvent(Analytics.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        lastState = state;
        getViewState().showState(state);
    }

    /**
     * The parameter shadows the args field; processArgs passes that same object cast to
     * RegistrationResult.
     */
    private void handlePayment(TabbyResultFeature.Args.RegistrationResult args) {
        TabbyRegistrationResult status = args.getResult();

        // The registration result is sent to analytics before it is submitted, so it is tracked
        // again each time retry is called.
        if (status instanceof TabbyRegistrationResult.UserCancelled) {
            TabbyEventsKt.trackTabbyCancelledRegistrationEvent(Analytics.INSTANCE);
        } else if (status instanceof TabbyRegistrationResult.Fail) {
            TabbyEventsKt.trackTabbyRegistrationFailedEvent(Analytics.INSTANCE);
        } else if (status instanceof TabbyRegistrationResult.Success) {
            TabbyEventsKt.trackTabbyRegistrationSuccessEvent(Analytics.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Lets the anonymous Consumer bodies below reach the presenter, since this inside them
        // means the Consumer.
        TabbyResultPresenter presenter = this;
        // Subscribing first shows Loading, which also stops onOkButtonClicked until a result or an error
        // replaces it.
        Disposable disposable = tabbyInteractor.submitRegistrationResult(args.getSessionId(), args.getResult())
                .doOnSubscribe(new Consumer() {
                    public final void handleStart(Disposable it) {
                        presenter.showState(new TabbyResultView.State.Loading());
                    }

                    @Override
                    public void accept(Object it) {
                        handleStart((Disposable) it);
                    }
                })
                .subscribe(() -> {
                            // On completion the state comes from the original registration result,
                            // not from anything the server returns.
                            applyPaymentStatus(presenter, args);
                        },
                        new Consumer() {
                            public final void handleFailure(Throwable throwable) {
                                // A server error with the code "payment.tabby.already.registered"
                                // counts as Success, not as a failure; I/O errors map to
                                // NETWORK and anything else to UNKNOWN.
                                TabbyResultView.State state = throwable instanceof IOException
                                        ? new TabbyResultView.State.ErrorLoading(TabbyResultView.ErrorType.NETWORK)
                                        : (throwable instanceof ServerError
                                        ? (Intrinsics.areEqual(((ServerError) throwable).getType(), "payment.tabby.already.registered")
                                        ? new TabbyResultView.State.Success()
                                        : new TabbyResultView.State.ErrorLoading(TabbyResultView.ErrorType.SERVER_ERROR))
                                        : new TabbyResultView.State.ErrorLoading(TabbyResultView.ErrorType.UNKNOWN));
                                presenter.showState(state);
                            }

                            @Override
                            public void accept(Object throwable) {
                                handleFailure((Throwable) throwable);
                            }
                        });
        // Kept with the presenter's other subscriptions through addDisposable.
        presenter.addDisposable(disposable);
    }

    public final void onOkButtonClicked() {
        // Taps are ignored only while Loading; with ErrorLoading, Success, Fail, or a null
        // lastState before any state was shown, the screen exits. Example: after a NETWORK error,
        // OK closes the screen rather than retrying.
        if (!(lastState instanceof TabbyResultView.State.Loading)) {
            // Only the Fail state fires the extra OK-tapped event before the exit.
            if (lastState instanceof TabbyResultView.State.Fail) {
                TabbyEventsKt.trackTabbyFailedToConnectToTabbyTappedUponOkEvent(Analytics.INSTANCE);
            }
            coordinator.execute(new TabbyResultFeature.Action.Exit());
        }
    }

    public final void onContactTabbyClicked() {
        TabbyResultPresenter presenter = this;
        // The contact URL arrives as a single String; a progress indicator is shown while it
        // loads, separate from the result state.
        Disposable disposable = tabbyInteractor.getTabbyContactUrl()
                .doOnSubscribe(new Consumer() {
                    public final void handleSubscribe(Disposable it) {
                        getViewState().showProgress(true);
                    }

                    @Override
                    public void accept(Object it) {
                        handleSubscribe((Disposable) it);
                    }
                })
                .doFinally(() -> {
                    hideProgress(presenter);
                })
                .subscribe(new Consumer() {
                    public final void handleUrl(String url) {
                        // The contact source is always FAILED_TO_CONNECT_TO_TABBY, whichever
                        // result state is on screen.
                        TabbyEventsKt.trackTabbyTappedUponContactTabbyEvent(Analytics.INSTANCE, TabbyContactSource.FAILED_TO_CONNECT_TO_TABBY);
                        coordinator.execute(new TabbyResultFeature.Action.ContactTabby(url));
                    }

                    @Override
                    public void accept(Object url) {
                        handleUrl((String) url);
                    }
                }, new Consumer() {
                    public final void handleError(Throwable error) {
                        // Only the error is passed; no message callback is given.
                        errorHandler.handle(error, null);
                    }

                    @Override
                    public void accept(Object error) {
                        handleError((Throwable) error);
                    }
                });
        presenter.addDisposable(disposable);
    }

    /**
     * Static helper for the doFinally lambda; it only turns the progress indicator off.
     */
    private static void hideProgress(TabbyResultPresenter presenter) {
        presenter.getViewState().showProgress(false);
    }

    private static void applyPaymentStatus(TabbyResultPresenter presenter, TabbyResultFeature.Args.RegistrationResult args) {
        // After the result is submitted, a Success result shows Success; Fail and UserCancelled
        // show Fail.
        TabbyResultView.State state = args.getResult() instanceof TabbyRegistrationResult.Success?
                new TabbyResultView.State.Success()
                :new TabbyResultView.State.Fail();

        presenter.showState(state);
    }

    public final void onTryAgainClicked() {
        // Reruns the whole argument flow: AlreadyRegistered shows Success again and fires its
        // screen-shown event again, while RegistrationResult resubmits and adds another disposable
        // each time.
        processArgs();
    }

    /**
     * Unlike the OK button, back always closes, even while loading.
     */
    public final void onBackClicked() {
        coordinator.execute(new TabbyResultFeature.Action.Exit());
    }


}
