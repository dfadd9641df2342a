package app.inject.factory

import androidx.fragment.app.Fragment
import app.action2.ReadinessState
import app.injection.settings.SplashFragment
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import kotlinx.coroutines.flow.StateFlow

/**
 * The splash screen, shown at app start until the initial data is ready; its host gets Dismiss
 * when the splash has played out and may be removed.
 */
object SplashFeature {

    fun createFragment(): Fragment = SplashFragment.createFragment()

    /**
     * What the host component supplies: the coordinator that receives the splash actions and the
     * readiness of the initial app data.
     */
    interface Dependencies {
        fun getSplashCoordinator(): FeatureCoordinator<Action>

        fun getAppInitialDataStateFlow(): StateFlow<ReadinessState>
    }

    /**
     * Kept in the fragment's view model store; InjectorFactory builds it.
     */
    abstract class Component : ScopedComponent() {

        abstract fun inject(fragment: SplashFragment)

        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    sealed class Action : FeatureAction {
        class Dismiss : Action()
    }
}
