/*
 * Runs a short flow inside a navigation container: a phone-editing screen first, then a country
 * picker. The view model is built lazily from an EditorComponent that the parent fragment or
 * activity exposes, together with a ValueStream shared with that component. Child screens send
 * their actions to onCommand. Editing actions are either passed to the coordinator or move the
 * flow on, and a picked country code is written into the shared stream before the picker closes.
 * Leaving the root screen sends a dismiss action to the coordinator.
 */
package app.phone.ui

import analytics2.ValueSource
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.state.ValueStream
import app.core.args.LazyValue
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.di.component.ChooseCountryHost
import app.di.component.EditPhoneHost
import app.di.component.EditorComponent
import app.di.component.PhoneEditorComponents
import app.ui.NavContainerFragment
import javax.inject.Inject

internal class PhoneEditorFragment : NavContainerFragment() {
    companion object {
        /**
         * The params are stored under the same "arg_ui_params" key that the uiParams delegate
         * reads.
         */
        fun newInstance(uiParams: PhoneTermsUiParams) = PhoneEditorFragment().apply {
            arguments = bundleOf("arg_ui_params" to uiParams)
        }
    }

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    private val viewModel: PhoneTermsScreen by viewModels {
        // Builds the screen component from the component provided by the parent fragment or activity
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }
    }

    /**
     * This stream is handed to the screen component at creation and receives the country code
     * picked in the chooser.
     */
    private val countryStore = ValueStream()
    private val uiParams: PhoneTermsUiParams by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_ui_params")
        // A value of the wrong type fails here with a clear message. A missing argument fails at
        // the non-null cast below instead.
        if (value != null && value !is PhoneTermsUiParams) {
            throw ClassCastException("Property arg_ui_params has different class type")
        }
        value as PhoneTermsUiParams
    }

    private fun createViewModel(): PhoneTermsScreen {
        val factory = PhoneEditorComponents.factory()
        // The parent fragment is tried first and the activity second. Each must be a ValueSource
        // whose provided value is an EditorComponent, or creation throws.
        val parentComponent = (parentFragment as? ValueSource)?.provide() as? EditorComponent
            ?: (activity as? ValueSource)?.provide() as? EditorComponent
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(countryStore, parentComponent)
    }

    override val ciceroneHost get() = viewModel

    /**
     * Only the two known screen keys produce fragments. Any other key returns null. The edit
     * screen receives the title, description and terms flag taken from uiParams.
     */
    override fun createFragment(screen: String?, data: Any?): Fragment? {
        return when (screen) {
            "screen_edit_phone" -> EditPhoneHost.createFragment(EditPhoneHost.EditPhoneUiParams(uiParams.titleRes,
                uiParams.descriptionRes,
                uiParams.showTermsAndConditions))
            "screen_choose_country" -> ChooseCountryHost.createFragment()
            else -> null
        }
    }

    /**
     * The flow always starts on the phone-editing screen.
     */
    override val initialScreen: String? get() = "screen_edit_phone"

    override fun onCommand(action: ProductListView) {
        when (action) {
            is EditPhoneHost.EditPhoneAction -> handleEditPhoneAction(action)
            is ChooseCountryHost.ChooseCountryAction -> handleCountryAction(action)
        }
    }

    private fun handleEditPhoneAction(action: EditPhoneHost.EditPhoneAction) {
        when (action) {
            is EditPhoneHost.EditPhoneAction.Dismiss -> router.exit()
            is EditPhoneHost.EditPhoneAction.OpenUrl -> {
                coordinator.execute(PhoneTermsAction.OpenUrl(action.url))
            }
            is EditPhoneHost.EditPhoneAction.PhoneFormatted -> {
                coordinator.execute(PhoneTermsAction.PhoneFormatted(action.formattedPhoneData))
            }
            is EditPhoneHost.EditPhoneAction.Done -> {
                // Finishing the edit step opens the country picker instead of closing the flow.
                router.navigateTo("screen_choose_country")
            }
        }
    }

    private fun handleCountryAction(action: ChooseCountryHost.ChooseCountryAction) {
        when (action) {
            is ChooseCountryHost.ChooseCountryAction.Dismiss -> router.exit()
            is ChooseCountryHost.ChooseCountryAction.CountryPicked -> {
                // The country code is stored before exiting, so it is already set by the time the
                // picker closes.
                countryStore.setValue(action.countryCode)
                router.exit()
            }
        }
    }

    /**
     * Exiting the root screen ends the whole flow, and the coordinator is told to dismiss it.
     */
    override fun onRootScreenExit() {
        coordinator.execute(PhoneTermsAction.Dismiss())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here creates it through createViewModel, which needs the parent
        // fragment or activity to already expose an EditorComponent.
        viewModel.showContent(this)
        super.onCreate(savedInstanceState)
    }

    override fun provide(): Any? = ciceroneHost
}
