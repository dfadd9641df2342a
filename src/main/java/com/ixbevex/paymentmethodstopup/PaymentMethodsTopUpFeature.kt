/*
 * Defines the public entry points of a payment-method selection flow that supports wallet top-up:
 * a fragment factory, the actions the flow sends outward, and the Dagger wiring that builds its
 * graph. createFragment passes its arguments to PaymentMethodsTopUpFlowFragment.create, and that
 * fragment is injected by Component. Module creates one ObservableValue per feature-retain scope
 * and derives the Observable from that same instance, so code that injects either one shares a
 * single stream of the selected method. Component also implements the Dependencies interfaces of
 * the payment methods, wallet top-up and Tabby features, so it can be passed to those nested
 * features as their dependency source.
 */
package com.ixbevex.paymentmethodstopup

import androidx.fragment.app.Fragment
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.ui.PaymentMethodsTopUpFlowFragment
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.wallet.WalletTopUpFeature
import dagger.Provides
import io.reactivex.Observable
import java.io.Serializable
import java.util.Optional

object PaymentMethodsTopUpFeature {

    fun createFragment(
        params: SelectPaymentWithTopUpParams,
        payload: Serializable? = null,
        parentScreen: AppScreen? = null,
        parentFlow: AppFlow? = null,
    ): Fragment {
        return PaymentMethodsTopUpFlowFragment.create(params, payload, parentScreen, parentFlow)
    }

    /**
     * Outward events of the flow, sent to the FeatureCoordinator<Action> that the dependencies
     * supply.
     */
    sealed class Action : FeatureAction {
        /**
         * paymentMethod is nullable and useWallet is separate, so a result can choose the wallet
         * with no other method, or a method alongside the wallet.
         */
        class SelectPaymentMethod(
            val paymentMethod: PaymentMethod?,
            val useWallet: Boolean,
            val payload: Serializable?,
        ) : Action()
        class OpenSupportConversation : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class Exit : Action()
    }

    @dagger.Module
    class Module {

        /**
         * Scoped so that every injection within one component gets the same instance. Without the
         * scope, each request would create a new ObservableValue, and the Observable below would
         * not see values written elsewhere.
         */
        @FeatureRetainScope
        @Provides
        fun providePaymentMethodObservableValue(): ObservableValue<Optional<PaymentMethod>> =
            ObservableValue()

        /**
         * Exposes the value stream of the scoped ObservableValue, so consumers can subscribe
         * without gaining write access.
         */
        @FeatureRetainScope
        @Provides
        fun providePaymentMethodObservable(
            observableValue: ObservableValue<Optional<PaymentMethod>>,
        ): Observable<Optional<PaymentMethod>> =
            observableValue.value
    }

    interface Dependencies : PaymentMethodsTopUpFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            Module::class,
            PaymentMethodsTopUpFeatureCoordinatorModule::class,
        ],
        dependencies = [
            Dependencies::class,
        ]
    )
    /**
     * Dagger uses the component's provision methods to satisfy the nested features' Dependencies,
     * so every property those interfaces declare must be bound in this graph.
     */
    abstract class Component : HostComponent(), PaymentMethodsFeature.Dependencies, WalletTopUpFeature.Dependencies, TabbyFeature.Dependencies {
        abstract fun inject(fragment: PaymentMethodsTopUpFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // The Dependencies instance must be created outside this component and passed in here.
            fun create(dependencies: Dependencies): Component
        }
    }
}
