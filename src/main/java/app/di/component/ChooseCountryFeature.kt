/*
 * Declares the country-picker feature: a ViewModel-based screen that exposes a presenter and is
 * built by a factory from ChooseCountryDeps, a fragment factory, and the actions the picker
 * reports. The deps supply a coordinator typed on those actions, which is how picks and dismissals
 * leave the screen.
 */
package app.di.component

import androidx.fragment.app.Fragment
import choosecountry.ChooseCountryFragment
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryPresenter
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import countryselect.CountryFilter
import app.meta.Environment2
import ru.terrakok.cicerone.Navigator
import com.ixbevex.coreui.ui.ErrorHandler

object ChooseCountryFeature {

    abstract class ChooseCountryScreen : ViewModel() {
        abstract fun getPresenter(): ChooseCountryPresenter

        interface Factory {
            fun create(deps: ChooseCountryDeps): ChooseCountryScreen
        }
    }

    fun createFragment(): Fragment = ChooseCountryFragment.newInstance()

    /**
     * A pick carries the chosen CountryCode. Dismiss carries nothing, so a coordinator receiving
     * it has no country to apply.
     */
    sealed class Action : ProductListView {
        class CountryPicked(val countryCode: CountryCode) : Action()
        class Dismiss : Action()
    }

    /**
     * PhoneInputTerms.PhoneTermsScreen implements this interface, so one host activity can hand
     * itself over as these deps.
     */
    interface ChooseCountryDeps {
        fun getNavigator(): Navigator
        fun getCoordinator(): FeatureCoordinator<Action>
        fun getRouterFactory(): ErrorHandler
        fun getEnvironment(): Environment2
    }

    class ChooseCountryPresenterFactory {
        /**
         * Despite the class name, the result is a CountryFilter built from the given Environment2,
         * not a ChooseCountryPresenter.
         */
        fun createPresenter(environment: Environment2) = CountryFilter(environment)
    }
}
