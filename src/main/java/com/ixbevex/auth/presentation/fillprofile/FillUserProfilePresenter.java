/*
 * Handles the sign-up profile form. It mirrors avatar picks from avatarStateModel into the view
 * and routes permission and navigation events to the coordinator. On save it registers the user
 * through sessionInteractor.register, with the form fields plus the code, phone, language,
 * location and area id. The returned tokens go into authStateModel, and the coordinator is then
 * asked to continue authorization with the current avatar. avatarUri only follows avatar picks
 * after onFirstViewAttach has subscribed.
 */
package com.ixbevex.auth.presentation.fillprofile;

import com.ixbevex.analytics.Analytics;
import com.ixbevex.analytics.events.AuthEventsKt;
import com.ixbevex.auth.entity.AuthData;
import com.ixbevex.auth.entity.WelleLorData;
import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelperKt;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreentity.entity.location.LocationStatus;
import com.ixbevex.coreentity.entity.user.Gender;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.RxMvpPresenter;
import com.ixbevex.coreui.ui.ErrorHandler;

import android.net.Uri;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

@InjectViewState
public final class FillUserProfilePresenter extends RxMvpPresenter<FillUserProfileView> {

	private final AuthData authData;
	/**
	 * Sent to register unchanged, together with a precision flag taken from the current permission
	 * status.
	 */
	private final Location userLocation;
	private final WelleLorData welleLorData;
	/**
	 * Source of avatar URIs; subscribed once in onFirstViewAttach.
	 */
	private final ObservableValue<String> avatarStateModel;
	/**
	 * Only written here, on successful registration, so a later login step can read the tokens.
	 */
	private final ObservableValue<AuthTokens> authStateModel;
	private final SessionInteractor sessionInteractor;
	private final LocaleManager localeManager;
	private final ErrorHandler errorHandler;
	private final LocationAllowedHelper locationAllowedHelper;
	private final FeatureCoordinator<FillUserProfileFeature.Action> coordinator;

	/**
	 * Last avatar URI seen from avatarStateModel, or null after onRemoveAvatarClicked. onSaveClicked
	 * reads it when it continues the authorization.
	 */
	private String avatarUri;

	public FillUserProfilePresenter(AuthData authData, Location userLocation,
	                                WelleLorData welleLorData,
	                                ObservableValue<String> avatarStateModel,
	                                ObservableValue<AuthTokens> authStateModel,
	                                SessionInteractor sessionInteractor,
	                                LocaleManager localeManager,
	                                ErrorHandler errorHandler,
	                                LocationAllowedHelper locationAllowedHelper,
	                                FeatureCoordinator<FillUserProfileFeature.Action> coordinator) {
		this.authData = authData;
		this.userLocation = userLocation;
		this.welleLorData = welleLorData;
		this.avatarStateModel = avatarStateModel;
		this.authStateModel = authStateModel;
		this.sessionInteractor = sessionInteractor;
		this.localeManager = localeManager;
		this.errorHandler = errorHandler;
		this.locationAllowedHelper = locationAllowedHelper;
		this.coordinator = coordinator;
	}

	public final void onGalleryPermissionGranted() {
		coordinator.execute(new FillUserProfileFeature.Action.OpenGallery());
	}

	public final void onCameraPermissionGranted() {
		coordinator.execute(new FillUserProfileFeature.Action.OpenCamera());
	}

	public final void onSettingsClicked() {
		coordinator.execute(new FillUserProfileFeature.Action.OpenSettings());
	}

	public final void onRemoveAvatarClicked() {
		// After this a save continues with no avatar, until avatarStateModel emits again.
		avatarUri = null;
		getViewState().showAvatar(null);
	}

	public final void onSaveClicked(String email, String firstName, String lastName, Gender gender) {
		// Null arguments throw at once, before any request or analytics event.
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(firstName, "firstName");
		Intrinsics.checkNotNullParameter(lastName, "lastName");
		Intrinsics.checkNotNullParameter(gender, "gender");
		// Read once per save, so the precision flag sent to register and the analytics event see
		// the same status.
		LocationStatus locationStatus = locationAllowedHelper.getLocationPermissionStatus();
		Disposable disposable = sessionInteractor.register(
				authData.getCode(),
				localeManager.getLanguage(),
				userLocation,
				LocationAllowedHelperKt.isPrecise(locationStatus),
				welleLorData.getWelleLor().getId(),
				firstName,
				lastName,
				gender,
				email,
				authData.getPhone()
		).doOnSuccess(tokens -> AuthEventsKt.trackSignUpCompletedEvent(Analytics.INSTANCE, locationStatus)
		).subscribe(tokens -> {
			Intrinsics.checkNotNullParameter(tokens, "authTokens");
			// The tokens are stored before moving on, so the flow logs in with them.
			authStateModel.set(tokens);
			// avatarUri is read when the tokens arrive, not when onSaveClicked is called, so a later
			// avatar change is picked up. A null avatarUri passes a null Uri.
			coordinator.execute(new FillUserProfileFeature.Action.ContinueAuthorization(welleLorData,
					avatarUri != null ? Uri.parse(avatarUri) : null));
		}, onError -> {
			Intrinsics.checkNotNullParameter(onError, "error");
			// On failure the view is updated and the error reported; authStateModel keeps its old
			// value and the coordinator is not called.
			getViewState().updateAfterError();
			errorHandler.proceed(onError, null);
		});

		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	public final void onBackClicked() {
		coordinator.execute(new FillUserProfileFeature.Action.Exit());
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// Tracked on the first attach only, not on later re-attaches of the view.
		AuthEventsKt.trackSignUpSetupProfileShownEvent(Analytics.INSTANCE);
		// Each emitted URI replaces avatarUri and is shown, so the latest pick wins.
		Disposable disposable = avatarStateModel.getValue().subscribe(onAvatarUri -> {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAvatarUri, "uri");
			this.avatarUri = onAvatarUri;
			this.getViewState().showAvatar(avatarUri);
		});

		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		this.addDisposable(disposable);
	}

}
