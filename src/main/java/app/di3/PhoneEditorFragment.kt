/*
 * Hosts the two-step phone change flow, phone entry then code entry, inside one navigation
 * container. The feature component is built lazily through viewModels, so it survives
 * configuration changes. It is also returned from provide so the child screens can pull their
 * dependencies. Child screens report actions through onCommand: dismissals exit the local router,
 * and results either navigate to the code screen or are forwarded to the outer coordinator.
 */
package app.di3

import analytics2.ValueSource
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ixbevex.authcode.EnterAuthCodeFeature
import app.card.initFullScreen
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.di.component.PhoneInputTerms
import app.di3.PhoneEditorFeature.Action
import app.di3.PhoneEditorFeature.Dependencies
import app.di3.PhoneEditorFeature.PhoneEditorViewModel
import app.phone.FormattedPhoneData
import app.resources.ResourceIds
import app.smsretriever.AppComponent
import app.ui.NavContainerFragment
import javax.inject.Inject

internal class PhoneEditorFragment() : NavContainerFragment() {
    companion object {
        fun create() = PhoneEditorFragment()
    }


    @Inject
    lateinit var coordinator: FeatureCoordinator<Action>

    @Inject
    lateinit var smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager

    @Inject
    lateinit var smsRetrieverLibrary: AppComponent

    private val viewModel: PhoneEditorViewModel by viewModels {
        viewModelFactoryOf {
            val factory = DaggerPhoneEditorFeature_PhoneEditorViewModel.factory()
            // The parent fragment is checked first, then the activity; if neither provides
            // Dependencies, building the component throws.
            val parent = parentFragment?.let { it as? ValueSource }?.provide() as? Dependencies
                ?: activity?.let { it as? ValueSource }?.provide() as? Dependencies
                ?: throw Exception("ParentComponent not provided for " + this@PhoneEditorFragment.javaClass.name)
            factory.create(parent)
        }
    }


    /**
     * Maps the router's screen keys to fragments; an unknown key yields null.
     */
    override fun createFragment(
        screenKey: String?,
        bundle: Any?
    ) = when (screenKey) {
        "screen_phone_editor" -> {
            PhoneInputTerms.createFragment(
                PhoneInputTerms.PhoneTermsUiParams(
                    titleId = ResourceIds.phone_editor_title,
                    buttonHintId = ResourceIds.phone_editor_button_hint,
                    autoDismiss = false
                )
            )
        }

        "screen_code_editor" -> {
            // The bundle must be the FormattedPhoneData passed by navigateTo on PhoneFormatted, or
            // this cast throws.
            EnterAuthCodeFeature.createFragment((bundle as FormattedPhoneData))
        }

        else -> null
    }

    override val ciceroneHost: PhoneEditorViewModel get() = viewModel

    override fun provide(): Any {
        return ciceroneHost
    }

    /**
     * Actions of any other type are silently ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is PhoneInputTerms.PhoneTermsAction -> handlePhoneEditorAction(action)
            is EnterAuthCodeFeature.Action -> handleCodeEditorAction(action)
        }
    }

    private fun handleCodeEditorAction(action: EnterAuthCodeFeature.Action) {
        when (action) {
            is EnterAuthCodeFeature.Action.Navigate -> coordinator.execute(Action.Finish())
            is EnterAuthCodeFeature.Action.Dismiss -> router.exit()
        }
    }

    private fun handlePhoneEditorAction(action: PhoneInputTerms.PhoneTermsAction) {
        when (action) {
            is PhoneInputTerms.PhoneTermsAction.DismissScreen -> router.exit()
            is PhoneInputTerms.PhoneTermsAction.OpenUrl -> coordinator.execute(Action.OpenUrl(action.url))
            is PhoneInputTerms.PhoneTermsAction.PhoneFormatted -> router.navigateTo("screen_code_editor", action.formattedPhoneData)
        }
    }

    override val initialScreen: String get() {
        return "screen_phone_editor"
    }

    /**
     * attach must run first so the injected launcher manager and library exist. The result
     * launcher must be registered before the fragment reaches STARTED, which the Activity Result
     * API requires, so it is done ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.attach(this)
        val launcher =
            registerForActivityResult(smsRetrieverLibrary.contract(), smsRetrieverLibrary.callback())
        smsRetrieverActivityLauncherManager.register(launcher)

        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    override fun onDestroy() {
        // Releases the launcher registered in onCreate.
        smsRetrieverActivityLauncherManager.unregister()
        super.onDestroy()
    }

    /**
     * Backing out of the first screen closes the whole feature.
     */
    override fun onRootScreenExit() {
        coordinator.execute(Action.Close())
    }
}
