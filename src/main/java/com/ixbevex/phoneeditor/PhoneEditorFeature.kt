/*
 * Hosts the phone editor flow. Its component is both the graph for the flow fragment and the
 * Dependencies object for both child features, because it implements EditPhoneFeature.Dependencies
 * and ChooseCountryFeature.Dependencies. Dagger fills those provision properties from several
 * sources: the outer Dependencies, the coordinator module and the country model bound at creation.
 */
package com.ixbevex.phoneeditor

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.phoneeditor.ui.PhoneEditorFlowFragment
import dagger.BindsInstance
import java.io.Serializable

object PhoneEditorFeature {

    fun createFragment(uiParams: UIParams) : Fragment {
        return PhoneEditorFlowFragment.create(uiParams)
    }

    /**
     * By default there is no description, and terms and conditions are shown.
     */
    data class UIParams(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int? = null,
        val showTermsAndConditions: Boolean = true,
    ) : Serializable

    sealed class Action : FeatureAction {
        class SelectPhone(val formattedPhoneData: FormattedPhoneData) : Action()
        class Exit : Action()
        class OpenUrl(val url: String) : Action()
    }

    interface Dependencies: PhoneEditorFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            PhoneEditorFeatureCoordinatorModule::class,
        ],
        dependencies = [Dependencies::class]
    )
    abstract class Component : HostComponent(),
        EditPhoneFeature.Dependencies,
        ChooseCountryFeature.Dependencies {

        /**
         * The flow fragment's fields are injected here; the child features obtain their values
         * through the interfaces this component implements.
         */
        abstract fun inject(fragment: PhoneEditorFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // Because countryStateModel is bound straight into the graph, the caller owns it, and
            // the edit-phone child receives that same instance.
            fun create(
                @BindsInstance countryStateModel: ObservableValue<CountryCode>,
                dependencies: Dependencies
            ) : Component
        }
    }
}
