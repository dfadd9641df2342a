/*
 * Declares the country chooser screen: a fragment factory, the Action values it reports, and the
 * Dagger wiring behind it. The component takes host Dependencies plus its own module, which builds
 * CountriesDataUtils from the supplied AppEnvironment. It exposes the presenter and can also
 * inject ChooseCountryFragment's fields. A chosen country travels back as SelectCountry, which
 * carries a CountryCode, through the coordinator taken from Dependencies.
 */
package com.ixbevex.phoneeditor

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryPresenter
import com.ixbevex.phoneeditor.ui.choosecountry.ChooseCountryFragment
import com.ixbevex.phoneeditor.utils.CountriesDataUtils
import dagger.Provides

object ChooseCountryFeature {

    fun create() : Fragment {
        return ChooseCountryFragment.create()
    }

    sealed class Action : FeatureAction {
        class Exit : Action()
        /**
         * SelectCountry is the only action with a payload; Exit carries nothing.
         */
        class SelectCountry(
            val countryCode: CountryCode,
        ) : Action()
    }

    interface Dependencies {
        val environment: AppEnvironment
        val countryEnvironmentInteractor: CountryEnvironmentInteractor
        val errorHandler: ErrorHandler
        val countrySelectorCoordinator: FeatureCoordinator<Action>
    }

    @dagger.Module
    class Module() {
        /**
         * The provider is unscoped, so Dagger builds a new CountriesDataUtils for each request
         * instead of sharing one per component.
         */
        @Provides
        fun provideCountriesDataUtils(
            environment: AppEnvironment
        ) : CountriesDataUtils {
            return CountriesDataUtils(environment)
        }
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class],
    )
    abstract class Component: ScopedComponent() {
        abstract val presenter: ChooseCountryPresenter
        /**
         * This is a field-injection entry point, alongside the presenter provision.
         */
        abstract fun inject(fragment: ChooseCountryFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies) : Component
        }
    }
}
