/*
 * Gives the payment-failed flow its public entry point: it builds the flow fragment for an order,
 * defines the actions the flow reports outward, and declares the Dagger graph behind it. The
 * component is built from the order id and external Dependencies. It joins the coordinator module
 * with a module that keeps the selected payment method in one feature-scoped holder and exposes
 * that holder's stream. Because the component also implements the Dependencies interfaces of the
 * nested features, it can act as their dependency source.
 */
package com.ixbevex.paymentfailed

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod
import com.ixbevex.paymentfailed.ui.PaymentFailedFlowFragment
import com.ixbevex.paymentfailed.ui.paymentfailed.PaymentFailedInternalFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature

import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

object PaymentFailedFeature {

    fun createFragment(orderId: String): Fragment = PaymentFailedFlowFragment.create(orderId)

    /**
     * Each action is a class rather than an object, so two instances of the same argument-free
     * action are never equal.
     */
    sealed class Action : FeatureAction {
        class OpenSupportConversation : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        class Exit : Action()

        class Complete(val orderId: String) : Action()
    }

    interface Dependencies : PaymentFailedFeatureDependencies

    @dagger.Module
    class Module {

        /**
         * With the scope annotation, one holder lives per component, so anything that writes the
         * selection and anything that reads it share the same instance; the name keeps it apart
         * from other ObservableValue bindings.
         */
        @FeatureRetainScope
        @Provides
        @Named("SelectedPaymentMethodObservableValue")
        fun provideSelectedPaymentMethodObservableValue() = ObservableValue<SelectedPaymentMethod>()

        @FeatureRetainScope
        @Provides
        fun provideSelectedPaymentMethodObservable(
            @Named("SelectedPaymentMethodObservableValue") value: ObservableValue<SelectedPaymentMethod>
        ): Observable<SelectedPaymentMethod> {
            // The unnamed Observable comes from that same scoped holder, so consumers see what is
            // set through the named binding.
            return value.value
        }

    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            PaymentFailedFeatureCoordinatorModule::class,
            Module::class
        ]
    )
    abstract class Component
        : HostComponent(),
        PaymentFailedInternalFeature.Dependencies,
        PaymentMethodsTopUpFeature.Dependencies,
        TabbyHelpFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            /**
             * The order id is bound as an unqualified String, so any plain String injected inside
             * this graph receives it.
             */
            fun create(
                @BindsInstance orderId: String,
                paymentFailedFeatureDependencies: PaymentFailedFeature.Dependencies
            ): Component
        }

        // Fills the fragment's injected members from this graph.
        abstract fun inject(fragment: PaymentFailedFlowFragment)
    }
}
