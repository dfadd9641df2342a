/*
 * Entry point of a pay-now payment selection flow. Callers get the dialog from
 * createDialogFragment, the dialog builds this Component from the host's Dependencies, and the
 * chosen payment comes back as a PaymentSelected action.
 */
package com.ixbevex.paynow.ui.selectpaynowpayment

import androidx.fragment.app.DialogFragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paynow.entity.PaymentData
import com.ixbevex.paynow.entity.SelectedPayment

object SelectPayNowPaymentFeature {

    interface Dependencies : SelectPayNowPaymentFeatureDependencies

    /**
     * This is the only action the feature emits. The dialog sends it through the injected
     * coordinator once a method is picked.
     */
    sealed class Action : FeatureAction {
        class PaymentSelected(val payment: SelectedPayment) : Action()
    }

    fun createDialogFragment(paymentData: PaymentData): DialogFragment {
        return SelectPayNowPaymentFlowDialogFragment.create(paymentData)
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            SelectPayNowPaymentFeatureCoordinatorModule::class
        ]
    )
    /**
     * Also implements the payment-methods feature's Dependencies, so this component can supply the
     * screen hosted inside the flow.
     */
    internal abstract class Component : HostComponent(), PaymentMethodsTopUpFeature.Dependencies {

        abstract fun inject(fragment: SelectPayNowPaymentFlowDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
