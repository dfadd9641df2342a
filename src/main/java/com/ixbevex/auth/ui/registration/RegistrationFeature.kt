/*
 * Exposes the registration flow to the host. createFragment builds the flow fragment from auth
 * data, the user's location and WelleLorData. A Dagger component, created by its factory from the
 * host's Dependencies, injects that fragment. The component also acts as the dependency source for
 * the fill-profile and media-capture sub-features. The flow reports its outcomes to the host as
 * Action values.
 */
package com.ixbevex.auth.ui.registration

import android.net.Uri

import androidx.fragment.app.Fragment

import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.ui.fillprofile.FillUserProfileFeature
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.mediacapture.MediaCaptureFeature

import dagger.Provides

object RegistrationFeature {

    fun createFragment(
        authData: AuthData,
        userLocation: Location,
        welleLorData: WelleLorData
    ): Fragment {
        return RegistrationFlowFragment.create(
            authData = authData,
            userLocation = userLocation,
            welleLorData = welleLorData
        )
    }

    interface Dependencies : RegistrationFeatureDependencies

    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            RegistrationModule::class,
            RegistrationFeatureCoordinatorModule::class,
        ]
    )
    /**
     * Because the component implements both sub-features' Dependencies interfaces, it can be
     * handed to them directly as their dependency provider.
     */
    @FeatureRetainScope
    abstract class Component : HostComponent(),
        FillUserProfileFeature.Dependencies,
        MediaCaptureFeature.Dependencies {

        abstract fun inject(fragment: RegistrationFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class RegistrationModule {

        /**
         * FeatureRetainScope keeps one instance per component, so every class this component
         * injects shares the same avatar value, which starts empty.
         */
        @Provides
        @FeatureRetainScope
        fun provideAvatarObservableValue(): ObservableValue<String> {
            return ObservableValue()
        }
    }

    sealed class Action : FeatureAction {
        class OpenSettings : Action()
        /**
         * Carries the WelleLorData onward together with an avatar Uri that may be null.
         */
        class ContinueAuthorization(
            val welleLorData: WelleLorData,
            val avatarUri: Uri?
        ) : Action()

        class Exit : Action()
    }
}
