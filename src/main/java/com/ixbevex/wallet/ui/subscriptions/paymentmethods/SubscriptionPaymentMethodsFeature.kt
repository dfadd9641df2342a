/*
 * Sets up the payment method selection flow for subscription checkout: a Dagger component built
 * from the parent's dependencies, which also serves as the dependency source for the nested
 * payment methods, wallet top-up and Tabby features. Selection info reaches the flow fragment
 * through parcelable Args, and results go back to the parent as Action values. A single
 * ObservableValue holding an optional payment method is shared by everything one component
 * instance injects.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.wallet.WalletTopUpFeature
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import com.ixbevex.wallet.utils.FragmentArgs

import dagger.Provides

import java.io.Serializable
import java.util.Optional

object SubscriptionPaymentMethodsFeature {

    interface Dependencies : SubscriptionPaymentMethodsFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            SubscriptionPaymentMethodsFeatureCoordinatorModule::class,
            Module::class
        ],
        dependencies = [Dependencies::class]
    )
    /**
     * Because the component implements the three nested features' Dependencies interfaces, it can
     * stand as their Dependencies object, and Dagger must satisfy every property those interfaces
     * declare from this component's modules or the parent Dependencies.
     */
    abstract class Component : HostComponent(),
        PaymentMethodsFeature.Dependencies,
        WalletTopUpFeature.Dependencies,
        TabbyFeature.Dependencies {
        abstract fun inject(fragment: SubscriptionPaymentMethodsFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {
        /**
         * Scoped to the component, so every injection within one component instance receives the
         * same ObservableValue.
         */
        @Provides
        @FeatureRetainScope
        fun providePaymentMethodObservableValue(): ObservableValue<Optional<PaymentMethod>> =
            ObservableValue()
    }

    sealed class Action : FeatureAction {
        class SelectPaymentMethod(
            val paymentMethod: PaymentMethod?,
            val useWallet: Boolean,
            val payload: Serializable?
        ) : Action()

        class Exit : Action()
        class OpenSupportConversation : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
    }

    /**
     * Parceling is handed to SubscriptionCheckoutSelectPaymentInfo's own writeToParcel and
     * CREATOR, so Args writes no fields of its own and follows that class's format.
     */
    class Args(val selectPaymentInfo: SubscriptionCheckoutSelectPaymentInfo) : FragmentArgs {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            selectPaymentInfo.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args =
                    Args(
                        selectPaymentInfo =
                        SubscriptionCheckoutSelectPaymentInfo.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    fun createFragment(selectPaymentInfo: SubscriptionCheckoutSelectPaymentInfo): Fragment =
        SubscriptionPaymentMethodsFlowFragment.create(Args(selectPaymentInfo))

}
