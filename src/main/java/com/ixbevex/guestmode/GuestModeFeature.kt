/*
 * Entry point for the guest-mode screen. Callers build its fragment from UI settings and an
 * entrance source. A feature-scoped Dagger component then creates the presenter and injects the
 * fragment, taking the source as a bound instance and everything else from host-supplied
 * Dependencies.
 */
package com.ixbevex.guestmode

import androidx.fragment.app.Fragment

import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.guestmode.presetation.GuestModePresenter
import com.ixbevex.guestmode.ui.GuestModeFragment

import dagger.BindsInstance

import java.io.Serializable

/** Фича состояния гостя */
object GuestModeFeature {

  /** Создаем фрагмент фичи */
  fun createFragment(uiParams: UIParams, source: GuestModeEntranceSource): Fragment =
      GuestModeFragment.create(uiParams, source)

  /**
   * The component can only be built through Factory, so the entrance source and the dependencies
   * must both be given at creation. The presenter and the fragment's injection then come from that
   * one component instance.
   */
  @FeatureRetainScope
  @dagger.Component(dependencies = [Dependencies::class])
  internal abstract class Component : ScopedComponent() {
    abstract fun getPresenter(): GuestModePresenter

    abstract fun inject(fragment: GuestModeFragment)

    @dagger.Component.Factory
    interface Factory {
      fun create(
          @BindsInstance source: GuestModeEntranceSource,
          dependencies: Dependencies
      ): Component
    }
  }

  /**
   * The host supplies these values; the component reads them but never creates them.
   */
  interface Dependencies {
    val guestModeCoordinator: FeatureCoordinator<Action>

    val uiLocalizator: UiLocalizator

    val shoppingCartInteractor: ShoppingCartInteractor

    val sessionInteractor: SessionInteractor
  }

  /** Структура которая отвечает за настройку UI */
  data class UIParams(
      val title: String,
      val description: String,
      val showBackButton: Boolean = true,
      val showCartButton: Boolean = false,
  ) : Serializable

  /**
   * Each action is a plain class without equals, so two instances of the same action never compare
   * equal. Tell them apart by type.
   */
  sealed class Action : FeatureAction {
    class OpenLogin : Action()

    class OpenCart : Action()

    class UserAuthorized : Action()

    class Exit : Action()
  }
}
