/*
 * Shows the splash screen full screen until the injected readiness state reports READY. On
 * creation, the fragment injects itself from a ViewModel-held component whose dependencies come
 * from the parent fragment or the activity. It then hides the system bars and makes back finish
 * the activity. The view maps readiness to a Boolean flow for the Compose screen, whose exit
 * callback sends Dismiss to the coordinator. onDestroy puts the bars back.
 */
package app.injection.settings

import analytics2.ValueSource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.action2.ReadinessState
import app.checkout.util2.mapState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.inject.factory.SplashFeature
import app.inject.factory.InjectorFactory
import app.ui.compose.createComposeView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import kotlinx.coroutines.flow.StateFlow

/** 
 * Splash Fragment 
 * 
 * Shows the splash screen until the initial app data is ready.
 */
class SplashFragment : Fragment() {

    // region Private Properties
    private var systemBarsController: WindowInsetsControllerCompat? = null
    // endregion

    // region Exposed Properties
    lateinit var coordinator: FeatureCoordinator<SplashFeature.Action>
    /**
     * Set by injection in onCreate; reading it earlier throws.
     */
    lateinit var appInitialDataStateFlow: StateFlow<ReadinessState>
    // endregion

    // region LifeCycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit members are set before any other
        // lifecycle work. Touching viewModel here also runs the factory below.
        viewModel.inject(this@SplashFragment);

        super.onCreate(savedInstanceState)
        val window = requireActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insets = WindowInsetsControllerCompat(window, window.decorView)
        insets.isAppearanceLightStatusBars = false
        // The app draws behind the bars and they are hidden only while this fragment lives.
        insets.hide(WindowInsetsCompat.Type.systemBars())
        // Kept so onDestroy can show the same bars again.
        systemBarsController = insets

        val activity = requireActivity()
        val dispatcher = activity.onBackPressedDispatcher
        // Back closes the whole activity instead of leaving the splash.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = activity.finish()
        }
        // Registered with this fragment as owner, so the callback goes away when the fragment is
        // destroyed.
        dispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Mapped in the view lifecycle scope, so the derived flow stops when the view is
        // destroyed. For example, any non-READY state maps to false.
        val readyFlow = appInitialDataStateFlow.mapState(viewLifecycleOwner.lifecycleScope) {
            it == ReadinessState.READY
        }
        return createComposeView() {
            SplashScreen(
                isInitialDataReadyFlow = readyFlow,
                onExit = { coordinator.execute(SplashFeature.Action.Dismiss()) }
            )
        }
    }

    /**
     * Undoes what onCreate changed. The bars are shown only if onCreate got as far as storing the
     * controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        systemBarsController?.apply {
            isAppearanceLightStatusBars = true
            show(WindowInsetsCompat.Type.systemBars())
        }
    }
    // endregion

    // region Companion Object
    companion object {
        fun createFragment() = SplashFragment()
    }
    // endregion

    // region View Model Factory
    private val viewModel by viewModels<SplashFeature.Component> {
        // The factory runs once, when the component is first needed by the fragment.
        viewModelFactoryOf {
            val builder = InjectorFactory.create()
            // The parent fragment is asked first and the activity only if that yields nothing;
            // either must supply SplashFeature.Dependencies.
            val compProvider = (parentFragment as? ValueSource)?.provide()
                as? SplashFeature.Dependencies
                ?: (activity as? ValueSource)?.provide()
                    as? SplashFeature.Dependencies
            // With no dependencies found the factory throws, naming this fragment class, instead
            // of building a component.
            builder.create(
                compProvider ?: run {
                    throw Exception("ParentComponent not provided for ${this@SplashFragment.javaClass.name}")
                },
            )
        }
    }
    // endregion
}
