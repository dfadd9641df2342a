/*
 * Supplies a typed FeatureCoordinator for each sub-feature of the auth flow, all taken from the
 * router of the injected Cicerone. Each provider casts that one router object to the coordinator
 * type for the feature's own Action class. As a result, actions raised by any sub-feature reach
 * the same HostRouter, which decides where each one leads.
 */
package com.ixbevex.auth

import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature
import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature
import com.ixbevex.auth.ui.guest.GuestFeature
import com.ixbevex.auth.ui.registration.RegistrationFeature
import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.phoneeditor.PhoneEditorFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class AuthFeatureCoordinatorModule : HostModule() {
	/**
	 * The generic argument is erased at runtime, so the cast only checks that the router is a
	 * FeatureCoordinator; if it is not, a ClassCastException is thrown when Dagger calls this
	 * provider.
	 */
	@Provides
	fun provideGuestFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<GuestFeature.Action> =
		cicerone.router as FeatureCoordinator<GuestFeature.Action>

	@Provides
	fun providePhoneEditorFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PhoneEditorFeature.Action> =
		cicerone.router as FeatureCoordinator<PhoneEditorFeature.Action>

	@Provides
	fun provideEnterAuthCodeFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<EnterAuthCodeFeature.Action> =
		cicerone.router as FeatureCoordinator<EnterAuthCodeFeature.Action>

	@Provides
	fun provideDetectLocationFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<DetectLocationFeature.Action> =
		cicerone.router as FeatureCoordinator<DetectLocationFeature.Action>

	@Provides
	fun provideComingSoonFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ComingSoonFeature.Action> =
		cicerone.router as FeatureCoordinator<ComingSoonFeature.Action>

	@Provides
	fun provideRegistrationFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<RegistrationFeature.Action> =
		cicerone.router as FeatureCoordinator<RegistrationFeature.Action>

	@Provides
	fun provideForceUpdateFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ForceUpdateFeature.Action> =
		cicerone.router as FeatureCoordinator<ForceUpdateFeature.Action>

	/**
	 * This provider is unscoped like the others, so Dagger calls it on each injection, but it
	 * allocates nothing and just returns the router the injected Cicerone already holds.
	 */
	@Provides
	fun provideMediaCaptureFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<MediaCaptureFeature.Action> =
		cicerone.router as FeatureCoordinator<MediaCaptureFeature.Action>
}
