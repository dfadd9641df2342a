/*
 * Declares the PrivoTra feature's contract: the services a host must supply, a Dagger component
 * that turns them into a presenter and fragment injection, the actions its coordinator receives,
 * and the entry point that creates its fragment.
 */
package com.ixbevex.courier.ui.privotra

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.presentation.privotra.PrivoTraPresenter

object PrivoTraFeature {

    interface Dependencies {
        val sessionInteractor: SessionInteractor
        val privoTraCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component: ScopedComponent() {

        abstract fun getPresenter(): PrivoTraPresenter

        abstract fun inject(fragment: PrivoTraFragment)

        @dagger.Component.Factory
        interface Factory {

            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Both courier-type actions are data classes that compare by courierType, while Exit is a
     * plain class, so two Exit instances never compare equal.
     */
    sealed class Action: FeatureAction {
        data class PrivoTra(val courierType: CourierType): Action()
        data class OpenLoginAndPrivoTra(val courierType: CourierType): Action()
        class Exit: Action()
    }

    fun createFragment(): Fragment = PrivoTraFragment.create()
}
