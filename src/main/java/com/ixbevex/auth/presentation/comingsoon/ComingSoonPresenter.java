package com.ixbevex.auth.presentation.comingsoon;

import authdomain.AuthInteractor;

import com.ixbevex.coreui.presentation.RxMvpPresenter;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

import com.ixbevex.auth.presentation.comingsoon.ComingSoonView;

import error.ErrorHandler;

import io.reactivex.disposables.Disposable;

import authentity.OperationAreaData;

import navigation.Coordinator;

import comingsooncommand.ComingSoonCommand;

@InjectViewState
public final class ComingSoonPresenter extends RxMvpPresenter<ComingSoonView> {

	private final AuthInteractor authInteractor;
	private final OperationAreaData welleLorData;
	private final ErrorHandler errorHandler;
	private final Coordinator coordinator;

	public ComingSoonPresenter(AuthInteractor authInteractor, OperationAreaData welleLorData,
	                           ErrorHandler errorHandler, Coordinator coordinator) {
		this.authInteractor = authInteractor;
		this.welleLorData = welleLorData;
		this.errorHandler = errorHandler;
		this.coordinator = coordinator;
	}

	public final void openSignIn() {
		coordinator.navigate(new ComingSoonCommand.Navigate.SignIn());
	}

	/**
	 * Logs in as a guest for the area this presenter was built with. On success it navigates with
	 * the guest data. On failure the error goes to ErrorHandler with its default second argument,
	 * and nothing is navigated.
	 */
	public final void loadGuestData() {
		Disposable disposable = authInteractor.loginAsGuest(welleLorData).H(onGuestData -> {
			Intrinsics.checkNotNullParameter(onGuestData, "guestData");
			coordinator.navigate(new ComingSoonCommand.Navigate.Guest(onGuestData));
		}, onError -> {
			Intrinsics.checkNotNullParameter(onError, "error");
			ErrorHandler.handle$default(errorHandler, onError, null, 2, null);
		});
		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	public final void showComingSoon() {
		getViewState().showComingSoonContent();
	}
}
