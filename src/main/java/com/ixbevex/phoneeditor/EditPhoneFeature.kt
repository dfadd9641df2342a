/*
 * Declares the phone entry screen: a fragment factory that takes UIParams, the Action values the
 * screen emits, and the Dagger component that exposes its presenter. The component has no module,
 * so every collaborator it can provide comes from Dependencies. These include the shared country
 * and verification-code observables, phone interactor and formatter, error handling and resources.
 * In the phone editor flow, PhoneEditorFeature.Component implements Dependencies itself, so that
 * host graph supplies these values.
 */
package com.ixbevex.phoneeditor

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.phone.PhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.phoneeditor.presentation.editphone.EditPhonePresenter
import com.ixbevex.phoneeditor.ui.editphone.EditPhoneFragment
import java.io.Serializable
import java.util.Optional

object EditPhoneFeature {

    fun create(uiParams: UIParams) : Fragment {
        return EditPhoneFragment.create(uiParams)
    }

    /**
     * UIParams is Serializable and has no defaults, unlike PhoneEditorFeature.UIParams, so callers
     * must pass every field. Only descriptionRes may be null.
     */
    data class UIParams(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int?,
        val showTermsAndConditions: Boolean,
    ) : Serializable

    /**
     * SelectPhone carries a FormattedPhoneData and OpenUrl carries a URL string; OpenChooseCountry
     * and Exit carry no data.
     */
    sealed class Action : FeatureAction {
        class SelectPhone(val formattedPhoneData: FormattedPhoneData) : Action()
        class OpenChooseCountry : Action()
        class OpenUrl(val url: String) : Action()
        class Exit : Action()
    }

    interface Dependencies {
        /**
         * Inside the phone editor flow, this is the same instance the host binds at creation, so a
         * country set elsewhere in the flow is visible here.
         */
        val countryStateModel: ObservableValue<CountryCode>
        /**
         * An absent verification code is an empty Optional, not null.
         */
        val verificationCodeObservableValue: ObservableValue<Optional<VerificationCode>>
        val countryEnvironmentInteractor: CountryEnvironmentInteractor
        val phoneInteractor: PhoneInteractor
        val phoneFormatter: PhoneFormatter
        val errorHandler: ErrorHandler
        val resourceManager: ResourceManager
        val editPhoneCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
    )
    abstract class Component: ScopedComponent() {
        abstract val presenter: EditPhonePresenter
        /**
         * The fragment's fields are injected here, while the presenter is provided separately.
         */
        abstract fun inject(fragment: EditPhoneFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies) : Component
        }
    }
}
