/*
 * Entry point and Dagger wiring for the authentication flow. The three factory functions create
 * the same AuthFlowFragment and differ only in the screen the flow starts on. Action lists the
 * results the flow reports to the host through the coordinator taken from AuthFeatureDependencies.
 * The Component is built from Dependencies through its Factory and combines AuthFeatureModule with
 * the coordinator module. It also serves as the dependency source for the nested sub-features, so
 * the values scoped with FeatureRetainScope, such as the auth-token holder, are shared by
 * everything it creates.
 */
package com.ixbevex.auth

import androidx.fragment.app.Fragment
import com.ixbevex.auth.presentation.authflow.AuthFlowPresenter
import com.ixbevex.auth.ui.authflow.AuthFlowFragment
import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature
import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature
import com.ixbevex.auth.ui.guest.GuestFeature
import com.ixbevex.auth.ui.registration.RegistrationFeature
import com.ixbevex.auth.utils.AuthEnterAuthCodePlugin
import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.authcode.utils.EnterAuthCodePlugin
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor
import com.ixbevex.core.model.data.phone.PhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.corestomp.StompService
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.phoneeditor.PhoneEditorFeature
import dagger.Module
import dagger.Provides
import java.util.Optional
import javax.inject.Named

object AuthFeature {
	fun createFromGuestFragment(): Fragment =
		AuthFlowFragment.create(AuthFlowFragment.FlowStartPoint.GUEST_SCREEN)

	fun createFromPhoneFragment(): Fragment =
		AuthFlowFragment.create(AuthFlowFragment.FlowStartPoint.ENTER_PHONE_SCREEN)

	fun createFromLocationFragment(): Fragment =
		AuthFlowFragment.create(AuthFlowFragment.FlowStartPoint.CHECK_LOCATION_SCREEN)

	/**
	 * These are the results the host handles: OpenGuestMode and OpenAuthMode carry the WelleLor
	 * value to continue with, and OpenAuthMode also carries the user profile.
	 */
	sealed class Action : FeatureAction {
		class OpenSettings : Action()
		class OpenUrl(val url: String) : Action()
		class OpenGuestMode(val welleLor: WelleLor) : Action()
		class OpenAuthMode(
			val userProfile: UserProfile,
			val welleLor: WelleLor
		) : Action()

		class OpenUpdateApp(val url: String) : Action()
		class Exit : Action()
	}

	/**
	 * Lists the services the host must supply in addition to AuthFeatureDependencies; versionName
	 * has a Named qualifier, so the host's String must be bound under that same name.
	 */
	interface Dependencies : AuthFeatureDependencies {
		val deliveryLocationsInteractor: DeliveryLocationsInteractor
		val authPhoneInteractor: AuthPhoneInteractor
		val pushTokenInteractor: PushTokenInteractor
		val smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager
		val userInteractor: UserInteractor
		val stompService: StompService
		val chatInteractor: ChatInteractor
		val appUpdateInteractor: AppUpdateInteractor
		@get:Named("versionName")
		val versionName: String
	}

	@Module
	class AuthFeatureModule {
		/**
		 * Returns the injected AuthPhoneInteractor unchanged, so any request for a plain
		 * PhoneInteractor inside this component gets that same object.
		 */
		@FeatureRetainScope
		@Provides
		fun providePhoneInteractor(
            authPhoneInteractor: AuthPhoneInteractor
        ): PhoneInteractor = authPhoneInteractor

		/**
		 * Starts empty, and with a single holder per component, every consumer in the flow reads
		 * and writes the same verification code value.
		 */
		@FeatureRetainScope
		@Provides
		fun provideVerificationCodeObservableValue(): ObservableValue<Optional<VerificationCode>> =
			ObservableValue()

		@FeatureRetainScope
		@Provides
		fun provideAuthTokensObservableValue(): ObservableValue<AuthTokens> =
			ObservableValue()

		/**
		 * The plugin receives the same scoped AuthTokens holder as every other consumer of
		 * ObservableValue<AuthTokens> in this component.
		 */
		@FeatureRetainScope
		@Provides
		fun provideEnterAuthCodePlugin(
			authTokensObservableValue: ObservableValue<AuthTokens>,
			authPhoneInteractor: AuthPhoneInteractor
		): EnterAuthCodePlugin =
			AuthEnterAuthCodePlugin(authTokensObservableValue, authPhoneInteractor)
	}

	@FeatureRetainScope
	@dagger.Component(
		dependencies = [Dependencies::class],
		modules = [AuthFeatureModule::class, AuthFeatureCoordinatorModule::class]
	)
	/**
	 * Because this component implements each sub-feature's Dependencies interface, it can be
	 * handed straight to those features when they build their own components.
	 */
	abstract class Component : HostComponent(),
		GuestFeature.Dependencies,
		PhoneEditorFeature.Dependencies,
		EnterAuthCodeFeature.Dependencies,
		DetectLocationFeature.Dependencies,
		ComingSoonFeature.Dependencies,
		RegistrationFeature.Dependencies,
		ForceUpdateFeature.Dependencies,
		MediaCaptureFeature.Dependencies
	{
		abstract fun inject(fragment: AuthFlowFragment)
		abstract val presenter: AuthFlowPresenter

		@dagger.Component.Factory
		interface Factory {
			fun create(dependencies: Dependencies): Component
		}
	}
}
