package com.ixbevex.auth.presentation.fillprofile;

import session.SessionInteractor;

import location.LocationAllowedHelper;

import location.LocationAllowedMapper;

import android.net.Uri;

import com.ixbevex.coreentity.entity.geo.Location;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import analytics.Analytics;

import authanalytics.AnalyticsEvents;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

import authmodel.AuthData;

import error.ErrorHandler;

import com.ixbevex.auth.presentation.fillprofile.FillUserProfileView;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import fillprofilecommand.FillUserProfileCommand;

import authdomain.AuthInteractor;

import avatar.AvatarStateModel;

import com.ixbevex.core.model.data.locale.LocaleManager;

import authentity.OperationAreaData;

import navigation.Coordinator;

import tokens.AuthTokens;

import app.banner.Gender;

@InjectViewState
public final class FillUserProfilePresenter extends RxMvpPresenter<FillUserProfileView> {

	private final AuthData authData;
	private final Location userLocation;
	private final OperationAreaData welleLorData;
	private final AvatarStateModel avatarStateModel;
	private final SessionInteractor sessionInteractor;
	private final LocaleManager localeManager;
	private final ErrorHandler errorHandler;
	private final LocationAllowedHelper locationAllowedHelper;
	private final AuthInteractor authInteractor;
	private final Coordinator coordinator;

	/**
	 * Last avatar URI seen from avatarStateModel, or null after clearAvatar. saveProfile reads it
	 * when it completes the profile.
	 */
	private String avatarUri;

	public FillUserProfilePresenter(AuthData authData, Location userLocation,
	                                OperationAreaData welleLorData,
	                                AvatarStateModel avatarStateModel,
	                                SessionInteractor sessionInteractor,
	                                LocaleManager localeManager,
	                                ErrorHandler errorHandler,
	                                LocationAllowedHelper locationAllowedHelper,
	                                AuthInteractor authInteractor,
	                                Coordinator coordinator) {
		this.authData = authData;
		this.userLocation = userLocation;
		this.welleLorData = welleLorData;
		this.avatarStateModel = avatarStateModel;
		this.sessionInteractor = sessionInteractor;
		this.localeManager = localeManager;
		this.errorHandler = errorHandler;
		this.locationAllowedHelper = locationAllowedHelper;
		this.authInteractor = authInteractor;
		this.coordinator = coordinator;
	}

	public final void openGalleryPicker() {
		coordinator.navigate(new FillUserProfileCommand.Navigate.OpenGallery());
	}

	public final void openCameraPicker() {
		coordinator.navigate(new FillUserProfileCommand.Navigate.OpenCamera());
	}

	public final void openLocationPicker() {
		coordinator.navigate(new FillUserProfileCommand.Navigate.OpenLocation());
	}

	/**
	 * Pushes null to the view, so the cleared avatar shows at once. A later emission from
	 * avatarStateModel can still overwrite it.
	 */
	public final void clearAvatar() {
		avatarUri = null;
		getViewState().setAvatar(avatarUri);
	}

	/**
	 * Sends the profile together with the phone, country code, locale, location and area from this
	 * presenter's state. Success is logged, then completeProfile runs with the returned tokens and
	 * the current avatar. The view navigates with the saved user data.
	 */
	public final void saveProfile(String email, String firstName, String lastName, Gender gender) {
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(firstName, "firstName");
		Intrinsics.checkNotNullParameter(lastName, "lastName");
		Intrinsics.checkNotNullParameter(gender, "gender");
		Disposable disposable = sessionInteractor.updateProfile(
				authData.getPhoneNumber(),
				localeManager.getLocale(),
				userLocation,
				LocationAllowedMapper.toFlag(locationAllowedHelper.isAllowed()),
				welleLorData.getArea().getAreaId(),
				firstName,
				lastName,
				gender,
				email,
				authData.getCountryCode()
		).m(FillUserProfilePresenter.AuthTokensConsumer.INSTANCE).r(tokens -> {
			Intrinsics.checkNotNullParameter(tokens, "authTokens");
			// avatarUri is read when the tokens arrive, not when saveProfile is called, so a later
			// avatar change is picked up. A null avatarUri passes a null Uri.
			return authInteractor.completeProfile(tokens, welleLorData,
					avatarUri != null ? Uri.parse(avatarUri) : null);
		}).H(onSaved -> {
			Intrinsics.checkNotNullParameter(onSaved, "userData");
			coordinator.navigate(new FillUserProfileCommand.Navigate.Saved(onSaved));
		}, onError -> {
			Intrinsics.checkNotNullParameter(onError, "error");
			Analytics.trackLoginError(AnalyticsEvents.FILL_PROFILE);
			getViewState().hideLoading();
			ErrorHandler.handle$default(errorHandler, onError, null, 2, null);
		});

		Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		addDisposable(disposable);
	}

	public final void onSkipClicked() {
		coordinator.navigate(new FillUserProfileCommand.Navigate.Skip());
	}

	/**
	 * Subscribes to avatar changes once per presenter rather than per view attach. Each emitted
	 * URI is stored and shown.
	 */
	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		Analytics.trackScreenView(AnalyticsEvents.FILL_PROFILE);
		Disposable disposable = avatarStateModel.observeAvatarUri().L0(onAvatarUri -> {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAvatarUri, "uri");
			this.avatarUri = onAvatarUri;
			this.getViewState().setAvatar(avatarUri);
		});

		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
		this.addDisposable(disposable);
	}

	/**
	 * Stateless side-effect consumer shared as a singleton. It logs a login success for each
	 * tokens value passed through, without changing the value.
	 */
	private static final class AuthTokensConsumer implements Consumer {

		public static final AuthTokensConsumer INSTANCE = new AuthTokensConsumer();

		private AuthTokensConsumer() {
		}

		public final void onTokensReceived(AuthTokens it) {
			Intrinsics.checkNotNullParameter(it, "it");
			Analytics.trackLoginSuccess(AnalyticsEvents.FILL_PROFILE);
		}

		@Override
		public void accept(Object obj) {
			onTokensReceived((AuthTokens) obj);
		}
	}

}
