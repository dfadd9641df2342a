/*
 * Declares the dependency-injection graph and the actions of the custom product widget. A host
 * builds the Component through its Factory, giving a product id and a Dependencies implementation.
 * The presenter and the widget's injection then draw on these dependencies. User requests leave
 * the widget as Action values on the supplied FeatureCoordinator.
 */
package com.ixbevex.courier.ui.widgets

import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.courier.entity.product.SelectedProductMedia
import com.ixbevex.courier.model.data.CustomProductStorage
import com.ixbevex.courier.model.manager.UploadMediaManager
import com.ixbevex.courier.presentation.widgets.CustomProductWidgetPresenter
import dagger.BindsInstance
import io.reactivex.Observable

object CustomProductWidgetFeature {

    /**
     * The productId is bound as a plain String instance, so any String injected inside this graph
     * resolves to it.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: CustomProductWidgetPresenter

        abstract fun inject(widget: CustomProductWidget)

        @dagger.Component.Factory
        interface Factory {
            fun create(@BindsInstance productId: String, dependencies: Dependencies): Component
        }
    }

    interface Dependencies {

        val schedulerProvider: SchedulerProvider

        val customProductStorage: CustomProductStorage

        val uploadMediaManager: UploadMediaManager

        /**
         * A stream of selected media supplied by the host, not created by this graph.
         */
        val mediaItemsObservable: Observable<SelectedProductMedia>

        val customProductCoordinator: FeatureCoordinator<Action>

        val errorHandler: ErrorHandler
    }

    sealed class Action : FeatureAction {
        data class OpenMedia(val imageUrl: String) : Action()
        /**
         * earlierAddedCount carries how many media items the product already has when more are
         * requested.
         */
        data class AddMedia(val productId: String, val earlierAddedCount: Int) : Action()
    }
}
