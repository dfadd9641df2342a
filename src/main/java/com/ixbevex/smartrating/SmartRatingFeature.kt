/*
 * Declares the smart-rating feature's entry fragment, its exit action and its Dagger wiring.
 * createFragment opens the order-completed screen for one order id. OrderCompletedFragment is
 * injected through Component, whose Factory binds that order id and a Context along with a
 * host-supplied Dependencies implementation. Module adds a ReviewManager built from that Context,
 * scoped to FeatureRetainScope. Action.Exit is the one action declared for the
 * FeatureCoordinator<Action> that the host provides.
 */
package com.ixbevex.smartrating

import android.content.Context
import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.rate.RateInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.smartrating.presentation.OrderCompletedPresenter
import com.ixbevex.smartrating.ui.OrderCompletedFragment
import com.ixbevex.universalreview.model.ReviewManager
import com.ixbevex.universalreview.utils.UniversalReviewLibrary
import dagger.BindsInstance
import dagger.Provides

object SmartRatingFeature {

    /**
     * Returns whatever OrderCompletedFragment.create builds for this id, and no injection happens
     * here.
     */
    fun createFragment(orderId: String): Fragment {
        return OrderCompletedFragment.create(orderId)
    }

    /**
     * Because Action is sealed, a when over it is exhaustive, and Exit is its only subtype. Exit
     * is a class, not an object, so each use creates a distinct instance.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [Module::class],
        dependencies = [Dependencies::class]
    )
    /**
     * Bindings scoped with FeatureRetainScope, such as ReviewManager, live as long as one instance
     * of this component. The presenter is exposed both as a property and through inject.
     */
    abstract class Component : ScopedComponent() {

        abstract val presenter: OrderCompletedPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * orderId becomes the component's only unqualified String binding, so any unqualified
             * String injected in this graph resolves to it. The same holds for Context.
             */
            fun create(
                @BindsInstance orderId: String,
                @BindsInstance context: Context,
                dependencies: Dependencies,
            ): Component
        }

        abstract fun inject(fragment: OrderCompletedFragment)
    }

    /**
     * Every property here must be implemented by the object passed to Factory.create. Dagger turns
     * each one into a binding available inside Component.
     */
    interface Dependencies {
        val appInfo: AppInfo
        val localeManager: LocaleManager
        val notificationManager: NotificationManager
        val orderInteractor: OrderInteractor
        val rateInteractor: RateInteractor
        val resourceManager: ResourceManager
        val uiLocalizator: UiLocalizator
        val errorHandler: ErrorHandler
        val keyboardStatusRelay: KeyboardStatusRelay
        val smartRatingCoordinator: FeatureCoordinator<Action>
    }

    @dagger.Module
    class Module {
        /**
         * Scoping means that repeated requests within one component instance share a single
         * ReviewManager instead of creating one per injection.
         */
        @FeatureRetainScope
        @Provides
        fun provideReviewManager(context: Context): ReviewManager {
            return UniversalReviewLibrary.createReviewManager(context)
        }
    }
}
