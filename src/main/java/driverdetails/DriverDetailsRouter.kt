/*
 * Groups the driver-details contracts: a factory for the fragment, a sealed action type with a
 * single back action, and the dependencies a screen needs. It also holds an abstract ViewModel
 * that owns the presenter and attaches to the fragment, built through a nested fun interface
 * factory.
 */
package driverdetails

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseViewModel
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.orders.presentation.driver.DriverDetailsPresenter

object DriverDetailsRouter {

    fun createFragment(driver: Driver): Fragment {
        return DriverDetailsFragment.newInstance(driver)
    }

    sealed class DriverDetailsAction : ProductListView {
        class BackAction : DriverDetailsAction()
    }

    interface DriverDetailsDependencies {
        val coordinator: FeatureCoordinator<FeatureAction>
        val uiLocalizator: DateFormatter
    }

    abstract class DriverDetailsViewDelegate : BaseViewModel() {
        abstract val presenter: DriverDetailsPresenter

        abstract fun attachView(fragment: DriverDetailsFragment)

        /**
         * Because it is a fun interface, it can be written as a lambda that takes the driver and
         * its dependencies.
         */
        fun interface DriverDetailsViewFactory {
            fun create(driver: Driver, dependencies: DriverDetailsDependencies): DriverDetailsViewDelegate
        }
    }
}
