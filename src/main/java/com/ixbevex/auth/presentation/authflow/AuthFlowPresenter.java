package com.ixbevex.auth.presentation.authflow;

import session.SessionRevampInteractor;

import com.ixbevex.coreui.presentation.RxMvpPresenter;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import rx.RxSchedulers;

import authcommand.AuthCommand;

import authentity.AuthResult;

import wellelor.WelleLorInteractor;

import navigation.Coordinator;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class AuthFlowPresenter extends RxMvpPresenter<Object> {

	private final SessionRevampInteractor sessionRevampInteractor;
	private final WelleLorInteractor welleLorInteractor;
	private final Coordinator coordinator;

	public AuthFlowPresenter(SessionRevampInteractor sessionRevampInteractor,
	                         WelleLorInteractor welleLorInteractor,
	                         Coordinator coordinator) {
		this.sessionRevampInteractor = sessionRevampInteractor;
		this.welleLorInteractor = welleLorInteractor;
		this.coordinator = coordinator;
	}

	/**
	 * Starts the session before navigating, so the next screen sees an active session. Only Guest
	 * and User results are handled; any other subtype throws NoWhenBranchMatchedException.
	 */
	private static final void onAuthResult(AuthFlowPresenter presenter, AuthResult result) {
		presenter.sessionRevampInteractor.startSession();
		if (result instanceof AuthResult.Guest) {
			presenter.coordinator.navigate(new AuthCommand.Navigate.Guest(((AuthResult.Guest) result).getArea()));
		} else {
			if (!(result instanceof AuthResult.User)) {
				throw new NoWhenBranchMatchedException();
			}
			AuthResult.User user;
			presenter.coordinator.navigate(new AuthCommand.Navigate.User((user = (AuthResult.User) result).getTokens(), user.getArea(), user.getProfile()));
		}
	}

	/**
	 * Selects the operation area named by the result first, and only after that completes starts
	 * the session and navigates. The subscription is kept in the presenter's disposables.
	 */
	public final void processAuthData(AuthResult data) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
		Disposable disposable = RxSchedulers.applySchedulers(welleLorInteractor.selectWelleLor(data.getArea().getAreaId()))
				.B(() -> onAuthResult(this, data));
		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

}
