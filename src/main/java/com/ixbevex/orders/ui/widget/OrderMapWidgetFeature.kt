/*
 * Declares a Dagger component whose only product is an OrderMapWidgetPresenter. An
 * OrderMapWidgetFeature.Component is created through Factory.create, using an external
 * Dependencies implementation.
 */
package com.ixbevex.orders.ui.widget

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.corestomp.StompService
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.orders.presentation.widget.OrderMapWidgetPresenter

object OrderMapWidgetFeature {
    /**
     * These six values are the ones that the Dependencies implementation passed to Factory.create
     * makes available to this component.
     */
    interface Dependencies {
        val sessionInteractor: SessionInteractor
        val welleLorInteractor: WelleLorInteractor
        val stompService: StompService
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val schedulerProvider: SchedulerProvider
    }

    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component {
        abstract fun getPresenter(): OrderMapWidgetPresenter

        /**
         * Each call to create builds a new component instance from the given dependencies.
         */
        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
