/*
 * Declares the payment-methods feature's entry point, the actions it reports outward, and its
 * Dagger graph. Callers build the UI through createFragment, which hands off to
 * PaymentMethodsFlowFragment.create. That fragment is injected by Component, which is built
 * through its Factory from an Observable of user cards plus Dependencies. Module turns the named
 * ObservableValue of 3DS results from Dependencies into a plain Observable for classes inside the
 * graph. Component also acts as the dependency set of the add-card, select-payment and
 * confirm-payment features, so whatever they need must be reachable from it.
 */
package com.ixbevex.paymentmethods

import androidx.fragment.app.Fragment

import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.ui.PaymentMethodsFlowFragment
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFeature

import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Observable

import java.io.Serializable

import javax.inject.Named

object PaymentMethodsFeature {

    /**
     * Only params is required; payload, parent screen and parent flow default to null.
     */
    fun createFragment(
        params: SelectPaymentParams,
        payload: Serializable? = null,
        parentScreen: AppScreen? = null,
        parentFlow: AppFlow? = null,
    ): Fragment = PaymentMethodsFlowFragment.create(params, payload, parentScreen, parentFlow)

    /**
     * Outward actions, sent through the FeatureCoordinator that PaymentMethodsFeatureDependencies
     * supplies.
     */
    sealed class Action : FeatureAction {
        class SelectPaymentMethod(
            val paymentMethod: PaymentMethod?,
            val useWallet: Boolean,
            val payload: Serializable?,
        ) : Action()
        class OpenTopUp : Action()
        class OpenTabby : Action()
        class Exit : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            Module::class,
            PaymentMethodsFeatureCoordinatorModule::class,
        ],
        dependencies = [Dependencies::class]
    )
    abstract class Component :
        HostComponent(),
        AddCreditCardFeature.Dependencies,
        SelectPaymentFeature.Dependencies,
        ConfirmPaymentFeature.Dependencies {

        abstract fun inject(fragment: PaymentMethodsFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // The observable is bound as an instance, so any class in the graph can inject it by
            // its type.
            fun create(
                @BindsInstance addPaymentMethodObservable: Observable<PaymentMethod.Card.User>,
                dependencies: Dependencies,
            ): Component
        }
    }

    @dagger.Module
    class Module {

        /**
         * Exposes only the value's updates stream.
         */
        @Provides
        fun provideCreditCard3dsResultObservable(
            @Named("AddCreditCard3dsResultObservableValue")
            creditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>,
        ): Observable<AddCreditCard3dsResult> = creditCard3dsResultObservableValue.updates
    }

    interface Dependencies :
        PaymentMethodsFeatureDependencies {

        /**
         * This name must match the one on Module's provider parameter, or Dagger cannot resolve
         * the binding.
         */
        @get:Named("AddCreditCard3dsResultObservableValue")
        val addCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    }

}
