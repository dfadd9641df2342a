/*
 * Runs the last steps of the auth flow. On first attach it checks whether a forced update is
 * needed. When the user chooses, it starts a guest session, logs in with stored tokens, or
 * cancels. Each action chains interactor Completables or Singles and observes the result on the
 * Android main thread. On success it hands an AuthFeature.Action to the coordinator, and on
 * failure it passes the error to errorHandler. authorize needs tokens already placed in
 * authStateModel by an earlier step, and every subscription is passed to addDisposable.
 */
package com.ixbevex.auth.presentation.authflow;

import android.net.Uri;

import com.ixbevex.auth.AuthFeature;
import com.ixbevex.auth.entity.WelleLorData;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreentity.entity.appinfo.VersionInfo;
import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.RxMvpPresenter;
import com.ixbevex.coreui.ui.ErrorHandler;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

@InjectViewState
public final class AuthFlowPresenter extends RxMvpPresenter<AuthFlowView> {

	/**
	 * Installed version as a dotted string; isNewerThanInstalled compares the server's required
	 * version against it.
	 */
	private final String versionName;
	/**
	 * Read here, never written; a null value makes authorize leave the flow instead of logging in.
	 */
	private final ObservableValue<AuthTokens> authStateModel;
	private final SessionInteractor sessionInteractor;
	private final PushTokenInteractor pushTokenInteractor;
	private final WelleLorInteractor welleLorInteractor;
	private final DeliveryLocationsInteractor deliveryLocationsInteractor;
	private final AppUpdateInteractor appUpdateInteractor;
	private final ChatInteractor chatInteractor;
	private final UserInteractor userInteractor;
	private final StompService stompService;
	private final ErrorHandler errorHandler;
	private final FeatureCoordinator<AuthFeature.Action> coordinator;

	public AuthFlowPresenter(String versionName,
	                         ObservableValue<AuthTokens> authStateModel,
	                         SessionInteractor sessionInteractor,
	                         PushTokenInteractor pushTokenInteractor,
	                         WelleLorInteractor welleLorInteractor,
	                         DeliveryLocationsInteractor deliveryLocationsInteractor,
	                         AppUpdateInteractor appUpdateInteractor,
	                         ChatInteractor chatInteractor,
	                         UserInteractor userInteractor,
	                         StompService stompService,
	                         ErrorHandler errorHandler,
	                         FeatureCoordinator<AuthFeature.Action> coordinator) {
		this.versionName = versionName;
		this.authStateModel = authStateModel;
		this.sessionInteractor = sessionInteractor;
		this.pushTokenInteractor = pushTokenInteractor;
		this.welleLorInteractor = welleLorInteractor;
		this.deliveryLocationsInteractor = deliveryLocationsInteractor;
		this.appUpdateInteractor = appUpdateInteractor;
		this.chatInteractor = chatInteractor;
		this.userInteractor = userInteractor;
		this.stompService = stompService;
		this.errorHandler = errorHandler;
		this.coordinator = coordinator;
	}

	/**
	 * A version newer than the installed one blocks the flow with the update screen; a failed check
	 * lets the user go on.
	 */
	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// Only a strictly newer required version shows the update screen; an equal or older one
		// does nothing.
		Disposable disposable = appUpdateInteractor.getForceUpdateInfo()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(versionInfo -> {
					if (isNewerThanInstalled(versionInfo)) {
						getViewState().showForceUpdateRequired(versionInfo);
					}
				}, error -> errorHandler.proceed(error, null));
		// Registered so the update check is disposed with the presenter's other subscriptions.
		addDisposable(disposable);
	}

	/**
	 * Starts a guest session in the chosen area and hands it to the host.
	 */
	public final void onContinueAsGuest(WelleLorData welleLorData) {
		WelleLor welleLor = welleLorData.getWelleLor();
		// andThen starts each step only after the previous one completes: guest login, then
		// storing the area, then resetting delivery locations. A failure at any step skips the
		// remaining steps and the coordinator call.
		Disposable disposable = sessionInteractor.loginAsGuest()
				.andThen(welleLorInteractor.setUserWelleLor(welleLor, welleLorData.isDefaultWelleLor()))
				.andThen(deliveryLocationsInteractor.reset())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(() -> coordinator.execute(new AuthFeature.Action.OpenGuestMode(welleLor)),
						error -> errorHandler.proceed(error, null));
		addDisposable(disposable);
	}

	/**
	 * Logs in with the tokens stored when the code was verified, selects the area, and hands the
	 * profile to the host.
	 */
	public final void onContinueAuthorization(WelleLorData welleLorData) {
		authorize(welleLorData, null);
	}

	/**
	 * Same as onContinueAuthorization, but a chosen avatar is uploaded first.
	 */
	public final void onContinueAuthorizationAfterRegistration(WelleLorData welleLorData, Uri avatarUri) {
		authorize(welleLorData, avatarUri);
	}

	/**
	 * Clears whatever the flow started, then lets the view leave the flow; interrupt tells whether
	 * the session had already been started by this flow.
	 */
	public final void onCancelAuthorization(boolean interrupt) {
		// With interrupt false nothing is cleared, and the view is told to interrupt as soon as
		// the empty Completable completes.
		Completable clear = interrupt ? sessionInteractor.clearSessionData() : Completable.complete();
		Disposable disposable = clear
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(() -> getViewState().interruptAuthorization(),
						error -> {
							// A failed clear is still reported, and the view leaves the flow on
							// both paths, so cancelling cannot leave the user on this screen.
							errorHandler.proceed(error, null);
							getViewState().interruptAuthorization();
						});
		addDisposable(disposable);
	}

	private void authorize(WelleLorData welleLorData, Uri avatarUri) {
		AuthTokens authTokens = authStateModel.get();
		if (authTokens == null) {
			// No verified code in this flow: nothing to log in with.
			getViewState().interruptAuthorization();
			return;
		}
		WelleLor welleLor = welleLorData.getWelleLor();
		// login yields the profile, and the area, an optional avatar upload and the push-token
		// update then run in order. toSingleDefault passes that same profile on to OpenAuthMode.
		// If any step fails, OpenAuthMode is not opened and only the error handler runs.
		Disposable disposable = sessionInteractor.login(authTokens)
				.flatMap(userProfile -> welleLorInteractor
						.setUserWelleLor(welleLor, welleLorData.isDefaultWelleLor())
						.andThen(avatarUri != null ? userInteractor.changeUserAvatar(avatarUri) : Completable.complete())
						.andThen(pushTokenInteractor.updatePushToken(true))
						.toSingleDefault(userProfile))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(userProfile -> coordinator.execute(new AuthFeature.Action.OpenAuthMode(userProfile, welleLor)),
						error -> errorHandler.proceed(error, null));
		addDisposable(disposable);
	}

	/**
	 * Compares dotted version numbers part by part; a missing part counts as 0 and a non-numeric
	 * part as 0.
	 */
	private boolean isNewerThanInstalled(VersionInfo versionInfo) {
		// Example: required "2.10" against installed "2.9.1" gives 2 = 2 for the first part, then
		// 10 > 9, so the result is true. Example: "1.2" against "1.2.0" compares 0 with 0 at the
		// third part, so the result is false.
		String[] required = versionInfo.getVersion().split("\\.");
		String[] installed = versionName.split("\\.");
		for (int i = 0; i < Math.max(required.length, installed.length); i++) {
			int r = i < required.length ? toInt(required[i]) : 0;
			int c = i < installed.length ? toInt(installed[i]) : 0;
			if (r != c) {
				// The first part that differs decides the result; later parts are not looked at.
				return r > c;
			}
		}
		// Every part is equal, so the required version is not newer.
		return false;
	}

	private static int toInt(String part) {
		try {
			// Non-digits are stripped before parsing, so "3-beta" gives 3. A part with no digits
			// becomes empty, and a part too large for an int fails to parse; both give 0 through
			// the catch.
			return Integer.parseInt(part.replaceAll("[^0-9]", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
