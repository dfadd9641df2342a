package com.ixbevex.more

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.analytics.events.CityChangedSource
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.presentation.city.ChooseCityPresenter
import com.ixbevex.more.ui.city.ChooseCityFragment
import dagger.BindsInstance

/**
 * City picker of the More section; the source tells analytics where the change was made.
 */
object ChooseCityFeature {

    fun createChooseCityFragment(sourceScreen: CityChangedSource, appScreen: AppScreen? = null): Fragment =
        ChooseCityFragment.create(sourceScreen, appScreen)

    sealed class Action : FeatureAction {
        class Exit : Action()
    }

    interface Dependencies {
        val welleLorInteractor: WelleLorInteractor
        val errorHandler: ErrorHandler
        val chooseCityCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: ChooseCityPresenter

        abstract fun inject(fragment: ChooseCityFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance cityChangedSource: CityChangedSource,
                dependencies: Dependencies
            ): Component
        }
    }
}
