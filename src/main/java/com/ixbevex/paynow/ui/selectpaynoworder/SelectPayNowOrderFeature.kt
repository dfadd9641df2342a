/*
 * Builds the dependency graph for the select-pay-now-order dialog flow and keeps it in
 * feature-retain scope. Its component also implements the dependency interfaces of the order-list
 * and payment-methods-top-up features, so it can be handed to them as their dependencies. The
 * module holds one ObservableValue of SelectedPayment and exposes its stream, so code that sets
 * the value and code that observes it share one instance.
 */
package com.ixbevex.paynow.ui.selectpaynoworder

import androidx.fragment.app.DialogFragment

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature

import dagger.Provides

import io.reactivex.Observable

object SelectPayNowOrderFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, SelectPayNowOrderFeatureCoordinatorModule::class]
    )
    /**
     * Component is an abstract class so it can extend HostComponent. Because it implements both
     * child Dependencies interfaces, each of their getters must be resolvable from this graph, or
     * Dagger fails at build time.
     */
    internal abstract class Component : HostComponent(),
        BelsaRenListFeature.Dependencies,
        PaymentMethodsTopUpFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: SelectPayNowOrderFlowDialogFragment)
    }

    interface Dependencies : SelectPayNowOrderFeatureDependencies

    /**
     * Returns the plain DialogFragment type, so callers do not depend on the concrete fragment
     * class.
     */
    fun createDialogFragment(): DialogFragment {
        return SelectPayNowOrderFlowDialogFragment.create()
    }

    @dagger.Module
    class Module {
        /**
         * The scope makes writers and readers get the same holder for the life of the component;
         * without it, each injection would receive a new, empty one.
         */
        @FeatureRetainScope
        @Provides
        fun provideSelectedPaymentObservableValue(): ObservableValue<SelectedPayment> {
            return ObservableValue()
        }

        @FeatureRetainScope
        @Provides
        fun provideSelectedPaymentObservable(observable: ObservableValue<SelectedPayment>): Observable<SelectedPayment> {
            // Hands out only the Observable and not the holder, so consumers can observe the
            // selection but cannot set it.
            return observable.value
        }
    }
}
