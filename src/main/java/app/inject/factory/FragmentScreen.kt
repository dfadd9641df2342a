/*
 * Wires up a screen. createFragment returns SplashFragment.createFragment(), and Dependencies
 * lists the FeatureCoordinator and Navigator that FragmentComponent.Factory needs to build a
 * component. That component's attach takes a SplashFragment. ScreenState is sealed, and
 * EmptyScreenState is its only subclass.
 */
package app.inject.factory

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import ru.terrakok.cicerone.Navigator
import app.device.BaseComponent
import app.injection.settings.SplashFragment

object FragmentScreen {
    fun createFragment(): Fragment =
        SplashFragment.createFragment()

    sealed class ScreenState: ProductListView {
        class EmptyScreenState: ScreenState()
    }

    interface Dependencies {
        val store: FeatureCoordinator<FeatureAction>
        val navigator: Navigator
    }

    abstract class FragmentComponent: BaseComponent() {

        abstract fun attach(fragment: SplashFragment)

        interface Factory {
            fun create(dependencies: Dependencies): FragmentComponent
        }
    }

}
