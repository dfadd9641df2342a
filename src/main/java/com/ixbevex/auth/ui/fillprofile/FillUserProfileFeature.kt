/*
 * Sets up the screen where a user fills in a profile. createFragment passes the auth data,
 * location and WelleLorData to its fragment, and the Component's Factory binds the same three
 * kinds of value into the Dagger graph. Dependencies supplies interactors, validators, shared
 * observable state and the coordinator. Results leave as Action instances through that
 * coordinator, and ContinueAuthorization carries the WelleLorData and an optional avatar forward.
 */
package com.ixbevex.auth.ui.fillprofile

import android.net.Uri

import androidx.fragment.app.Fragment

import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.presentation.fillprofile.FillUserProfilePresenter
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

import dagger.BindsInstance

object FillUserProfileFeature {

    fun createFragment(authData: AuthData, userLocation: Location, welleLorData: WelleLorData): Fragment =
        FillUserProfileFragment.create(authData, userLocation, welleLorData)

    sealed class Action : FeatureAction {
        class Exit : Action()

        // avatarUri is nullable, so a continuation without a chosen avatar can still be sent.
        class ContinueAuthorization(
            val welleLorData: WelleLorData,
            val avatarUri: Uri?
        ) : Action()

        // These carry no data, so the host that receives them decides what to open.
        class OpenCamera : Action()
        class OpenGallery : Action()
        class OpenSettings : Action()
    }

    interface Dependencies {
        val sessionInteractor: SessionInteractor
        val emailValidator: EmailValidator
        val localeManager: LocaleManager
        /**
         * The host hands in this shared state rather than the feature creating it, so any other
         * holder of the same instance sees the same token and avatar values.
         */
        val authTokensStateModel: ObservableValue<AuthTokens>
        val avatarStateModel: ObservableValue<String>
        val errorHandler: ErrorHandler
        val fillUserProfileCoordinator: FeatureCoordinator<Action>
        val locationAllowedHelper: LocationAllowedHelper
    }

    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {
        abstract val presenter: FillUserProfilePresenter

        abstract fun inject(fragment: FillUserProfileFragment)

        @dagger.Component.Factory
        interface Factory {
            // Dagger tells bindings apart by type, and these three bound values have distinct
            // types, AuthData, Location and WelleLorData, so each can be injected unambiguously. A
            // second bound Location would need a qualifier.
            fun create(
                @BindsInstance authData: AuthData,
                @BindsInstance userLocation: Location,
                @BindsInstance welleLorData: WelleLorData,
                dependencies: Dependencies
            ): Component
        }
    }
}
