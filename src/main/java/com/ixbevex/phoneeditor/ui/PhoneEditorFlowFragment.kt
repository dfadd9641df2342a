/*
 * Runs the phone-editing flow. It builds a Dagger component held in its own ViewModel store and
 * injects itself from it, then maps screen keys to the edit-phone and choose-country fragments.
 * Child screens report back through executeFeatureAction. Exit and opening the country picker go
 * to the router, while URL opening, phone selection and leaving the flow go to the injected
 * coordinator. A picked country is written into the component's countryStateModel before the
 * picker is closed.
 */
package com.ixbevex.phoneeditor.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.phoneeditor.ChooseCountryFeature
import com.ixbevex.phoneeditor.DaggerPhoneEditorFeature_Component
import com.ixbevex.phoneeditor.EditPhoneFeature
import com.ixbevex.phoneeditor.PhoneEditorFeature
import javax.inject.Inject

class PhoneEditorFlowFragment : FlowFragment() {

    companion object {
        private const val ARG_UI_PARAMS = "arg_ui_params"
        private const val SCREEN_EDIT_PHONE = "screen_edit_phone"
        private const val SCREEN_CHOOSE_COUNTRY = "screen_choose_country"

        /**
         * The params are kept in the fragment arguments, so they survive recreation and are read
         * back lazily by the uiParams delegate.
         */
        fun create(uiParams: PhoneEditorFeature.UIParams): PhoneEditorFlowFragment {
            return PhoneEditorFlowFragment().apply {
                arguments = bundleOf(ARG_UI_PARAMS to uiParams)
            }
        }
    }

    @Inject internal lateinit var coordinator: FeatureCoordinator<PhoneEditorFeature.Action>

    /**
     * Because it is kept in the fragment's viewModelStore, the component is built once and
     * outlives configuration changes. The factory ignores modelClass and always returns the Dagger
     * component, so the unchecked cast holds only because the requested class is the component
     * itself.
     */
    private val componentLazy = createViewModelLazy(
        PhoneEditorFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerPhoneEditorFeature_Component.factory().create(
                        countryStateModel,
                        findParentComponent()
                    ) as VM
            }
        }
    )

    private val uiParams: PhoneEditorFeature.UIParams by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_UI_PARAMS)
        // A missing argument passes this check, but then fails the non-null cast below.
        if (value != null && value !is PhoneEditorFeature.UIParams) {
            throw ClassCastException("Property $ARG_UI_PARAMS has different class type")
        }
        value as PhoneEditorFeature.UIParams
    }

    /**
     * Passed into the component on creation. A recreated fragment gets a fresh one while the
     * retained component keeps the first, so ChooseCountry's choice is written to the component's
     * countryStateModel, which the edit screen observes.
     */
    private val countryStateModel = ObservableValue<CountryCode>()

    /**
     * The as cast throws ClassCastException if the generated component does not implement
     * HostComponent.
     */
    override fun getComponent(): HostComponent = getPhoneEditorComponent() as HostComponent

    override val component: Any?
        get() = getPhoneEditorComponent()

    private fun getPhoneEditorComponent(): PhoneEditorFeature.Component = componentLazy.value

    // Dependencies come from the parent fragment's component, falling back to the activity's.
    private fun findParentComponent(): PhoneEditorFeature.Dependencies {
        // A parent whose component is of another type does not fail here. It falls through to the
        // activity, and only when both miss is the exception thrown.
        return (parentFragment as? ComponentOwner)?.component as? PhoneEditorFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? PhoneEditorFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first access runs the factory and therefore findParentComponent. A parent fragment
        // or the activity must already expose its component at this point, and the coordinator is
        // set before super.onCreate runs.
        getPhoneEditorComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getStartScreen(): String = SCREEN_EDIT_PHONE

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            // The edit screen gets only the title, description and terms flag from the flow's
            // params, and the country picker gets no params at all.
            SCREEN_EDIT_PHONE ->
                EditPhoneFeature.create(
                    EditPhoneFeature.UIParams(
                        uiParams.titleRes,
                        uiParams.descriptionRes,
                        uiParams.showTermsAndConditions
                    )
                )

            SCREEN_CHOOSE_COUNTRY ->
                ChooseCountryFeature.create()

            else -> null
        }
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions of any other feature type match neither branch and are dropped.
        when (action) {
            is EditPhoneFeature.Action -> executePhoneEditorAction(action)
            is ChooseCountryFeature.Action -> executeChooseCountryAction(action)
        }
    }

    private fun executePhoneEditorAction(action: EditPhoneFeature.Action) {
        when (action) {
            is EditPhoneFeature.Action.Exit -> router.exit()
            is EditPhoneFeature.Action.OpenChooseCountry -> router.navigateTo(SCREEN_CHOOSE_COUNTRY)
            is EditPhoneFeature.Action.OpenUrl -> coordinator.execute(PhoneEditorFeature.Action.OpenUrl(url = action.url))
            is EditPhoneFeature.Action.SelectPhone -> coordinator.execute(PhoneEditorFeature.Action.SelectPhone(formattedPhoneData = action.formattedPhoneData))
        }
    }

    private fun executeChooseCountryAction(action: ChooseCountryFeature.Action) {
        when (action) {
            is ChooseCountryFeature.Action.Exit -> router.exit()
            is ChooseCountryFeature.Action.SelectCountry -> {
                // The country is set before the exit, so the value is already in place when
                // control returns to the edit screen.
                getPhoneEditorComponent().countryStateModel.set(action.countryCode)
                router.exit()
            }
        }
    }

    override fun onExit() {
        // The flow does not close itself. It reports a new Exit action to the coordinator.
        coordinator.execute(PhoneEditorFeature.Action.Exit())
    }
}
