package com.ixbevex.paymenttabby.presentation.result;

import static tracking.Tracker.TBY_RESULT;

import payment.PaymentSystem;

import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.analytics.Analytics;
import analytics.AnalyticsError;

import contract.TabbyContract;

import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import navigation.Coordinator;

import status.PaymentStatus;

import errors.ErrorHandler;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Shows the result of a Tabby registration or payment and sends each shown state to analytics.
 */
@InjectViewState
public final class TabbyResultPresenter extends RxMvpPresenter<TabbyResultView> {

    private final TabbyInteractor tabbyInteractor;
    private final TabbyContract.Args args;
    private final ErrorHandler errorHandler;
    private final Coordinator coordinator;

    /**
     * Holds the state most recently rendered; onClose and onBack read it.
     */
    private TabbyResultView.State lastState;

    public TabbyResultPresenter(TabbyInteractor tabbyInteractor,
                         TabbyContract.Args args,
                         ErrorHandler errorHandler,
                         Coordinator coordinator) {
        super();
        this.tabbyInteractor = tabbyInteractor;
        this.args = args;
        this.errorHandler = errorHandler;
        this.coordinator = coordinator;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        processArgs();
    }

    private void processArgs() {
        // Registered arguments show the final state at once, and only Payment arguments call the
        // interactor.
        if (args instanceof TabbyContract.Args.Registered) {
            showState(new TabbyResultView.State.Registered());
        } else if (args instanceof TabbyContract.Args.Payment) {
            handlePayment((TabbyContract.Args.Payment) args);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private void showState(TabbyResultView.State state) {
        // Error states are rendered without an analytics event.
        if (state instanceof TabbyResultView.State.Error) {
            // no analytics event for errors
        } else if (state instanceof TabbyResultView.State.Success) {
            Analytics.trackSuccess(TBY_RESULT);
        } else if (state instanceof TabbyResultView.State.Loading) {
            Analytics.trackLoading(TBY_RESULT);
        } else if (state instanceof TabbyResultView.State.Registered) {
            Analytics.trackRegistered(TBY_RESULT);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // The state is stored before rendering so that the close and back handlers see the current
        // value.
        lastState = state;
        getViewState().render(state);
    }

    private void handlePayment(TabbyContract.Args.Payment args) {
        PaymentStatus status = args.getStatus();

        // The payment status is sent to analytics before registration starts, so it is tracked
        // again each time retry is called.
        if (status instanceof PaymentStatus.Pending) {
            Analytics.trackPending(TBY_RESULT);
        } else if (status instanceof PaymentStatus.Rejected) {
            Analytics.trackRejected(TBY_RESULT);
        } else if (status instanceof PaymentStatus.Approved) {
            Analytics.trackApproved(TBY_RESULT);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        TabbyResultPresenter presenter = this;
        // Subscribing first shows Loading, which also stops onClose until a result or an error
        // replaces it.
        Disposable disposable = tabbyInteractor.register(args.getId(), args.getStatus())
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
                            applyPaymentStatus(presenter, args);
                        },
                        new Consumer() {
                            public final void handleFailure(Throwable throwable) {
                                // A server error with the code "payment.tabby.already.registered"
                                // counts as Registered, not as a failure; I/O errors map to
                                // NETWORK and anything else to UNKNOWN.
                                TabbyResultView.State state = throwable instanceof IOException
                                        ? new TabbyResultView.State.Error(TabbyResultView.ErrorType.NETWORK)
                                        : (throwable instanceof ServerError
                                        ? (Intrinsics.areEqual(((ServerError) throwable).getCode(), "payment.tabby.already.registered")
                                        ? new TabbyResultView.State.Registered()
                                        : new TabbyResultView.State.Error(TabbyResultView.ErrorType.SERVER_ERROR))
                                        : new TabbyResultView.State.Error(TabbyResultView.ErrorType.UNKNOWN));
                                presenter.showState(state);
                            }

                            @Override
                            public void accept(Object throwable) {
                                handleFailure((Throwable) throwable);
                            }
                        });
        presenter.addDisposable(disposable);
    }

    /**
     * Close is ignored while a registration request is still loading.
     */
    public final void onClose() {
        if (!(lastState instanceof TabbyResultView.State.Loading)) {
            coordinator.onEvent(new TabbyContract.Event.Close());
        }
    }

    public final void openCheckout() {
        TabbyResultPresenter presenter = this;
        Disposable disposable = tabbyInteractor.getCheckoutUrl()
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
                        Analytics.trackError(TBY_RESULT, PaymentSystem.TABBY, AnalyticsError.FAILED_TO_CONNECT_TO_TABBY);
                        coordinator.onEvent(new TabbyContract.Event.OpenCheckout(url));
                    }

                    @Override
                    public void accept(Object url) {
                        handleUrl((String) url);
                    }
                }, new Consumer() {
                    public final void handleError(Throwable error) {
                        // Only the error is passed, so handle$default uses its default for the
                        // second argument.
                        ErrorHandler.handle$default(errorHandler, error, null, 2, null);
                    }

                    @Override
                    public void accept(Object error) {
                        handleError((Throwable) error);
                    }
                });
        presenter.addDisposable(disposable);
    }

    private static void hideProgress(TabbyResultPresenter presenter) {
        presenter.getViewState().showProgress(false);
    }

    private static void applyPaymentStatus(TabbyResultPresenter presenter, TabbyContract.Args.Payment args) {
        // After a successful registration, a Rejected status shows Registered; every other status
        // shows Success.
        TabbyResultView.State state = args.getStatus() instanceof PaymentStatus.Rejected?
                new TabbyResultView.State.Registered()
                :new TabbyResultView.State.Success();

        presenter.showState(state);
    }

    /**
     * Runs the full argument handling again, including the payment analytics and a new
     * registration request.
     */
    public final void retry() {
        processArgs();
    }

    /**
     * Unlike onClose, back always closes, even while loading, and it tracks the back event only
     * from Success.
     */
    public final void onBack() {
        if (lastState instanceof TabbyResultView.State.Success) {
            Analytics.trackBack(TBY_RESULT);
        }

        coordinator.onEvent(new TabbyContract.Event.Close());
    }


}
