/*
 * Groups the About screen's wiring: a ViewModel-based component that is given the AboutFragment, a
 * factory that builds it from dependencies (app info, environment and the action coordinator), and
 * an entry point that returns a new fragment.
 */
package app.injection2

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import app.meta.AppInfo

object AboutEntry {

    abstract class AboutComponent : ViewModel() {

        /**
         * AboutFragment calls this from onCreate, passing itself, before super.onCreate runs.
         */
        abstract fun bindFragment(fragment: AboutFragment)

        interface Factory {

            fun create(dependencies: AboutDependencies): AboutComponent
        }
    }

    interface AboutDependencies {

        val appInfo: AppInfo

        val appEnvironment: AppEnvironment

        val coordinator: FeatureCoordinator<FeatureAction>
    }

    /**
     * BackPressed is the only event, and it is delivered through the dependencies'
     * FeatureCoordinator.
     */
    sealed class Event : ProductListView {

        class BackPressed : Event()
    }

    fun createFragment(): Fragment {
        return AboutFragment.create()
    }
}
