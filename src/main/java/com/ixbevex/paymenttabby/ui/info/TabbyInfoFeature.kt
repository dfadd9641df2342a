/*
 * Declares the wiring for the Tabby info screen. The host supplies Dependencies, a Dagger
 * Component built through its Factory exposes the presenter and injects the fragment, and Action
 * is the sealed type the supplied coordinator accepts.
 */
package com.ixbevex.paymenttabby.ui.info

import androidx.fragment.app.Fragment

import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paymenttabby.presentation.info.TabbyInfoPresenter

import dagger.BindsInstance

object TabbyInfoFeature {
  interface Dependencies {
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    val sessionInteractor: SessionInteractor

    val tabbyInteractor: TabbyInteractor
    val tabbyInfoCoordinator: FeatureCoordinator<Action>
  }

  @FeatureRetainScope
  @dagger.Component(dependencies = [Dependencies::class])
  abstract class Component : ScopedComponent() {

    abstract val presenter: TabbyInfoPresenter

    abstract fun inject(fragment: TabbyInfoFragment)

    @dagger.Component.Factory
    interface Factory {
      // Binds the given TabbySource into the graph, so anything this component builds can receive
      // it.
      fun create(
        @BindsInstance source: TabbySource,
        dependencies: Dependencies
      ): Component
    }
  }


  /**
   * Only passes the source to the fragment and does not build the Component.
   */
  fun createFragment(source: TabbySource): Fragment {
    return TabbyInfoFragment.create(source)
  }


  sealed class Action : FeatureAction {
    /**
     * These are plain classes rather than objects, so two instances of the same action never
     * compare equal.
     */
    class Exit : Action()
    class ShowRegistrationForm(val url: String):Action()
    class ShowRegistrationSuccess:Action()
    class OpenLogin : Action()
  }
}
