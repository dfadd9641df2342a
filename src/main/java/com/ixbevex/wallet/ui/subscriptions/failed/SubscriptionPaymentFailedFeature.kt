/*
 * Defines what the subscription-payment-failed screen needs in order to be created and wired.
 * createFragment builds the fragment from Args. The Dagger Component, built through its Factory
 * from those Args and an implementation of Dependencies, exposes the presenter and injects the
 * fragment. Args is written to and read from a Parcel by hand, and Action lists the outcomes that
 * a FeatureCoordinator<Action> handles.
 */
package com.ixbevex.wallet.ui.subscriptions.failed

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.wallet.presentation.subscriptions.failed.SubscriptionPaymentFailedPresenter
import com.ixbevex.wallet.utils.FragmentArgs

import dagger.BindsInstance

import java.math.BigDecimal

object SubscriptionPaymentFailedFeature {

    fun createFragment(
        args: Args,
    ) : Fragment =
        SubscriptionPaymentFailedFragment.create(args)

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [
            Dependencies::class
        ],
    )
    abstract class Component : ScopedComponent() {

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance args: Args,
                dependencies: Dependencies,
            ) : Component
        }

        abstract val presenter: SubscriptionPaymentFailedPresenter

        abstract fun inject(
            subscriptionPaymentFailedFragment: SubscriptionPaymentFailedFragment,
        )
    }

    interface Dependencies {
        val errorHandler: ErrorHandler
        val tabbyInteractor: TabbyInteractor
        val walletSubscriptionInteractor: WalletSubscriptionInteractor
        val subscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
        val subscriptionPaymentFailedCoordinator: FeatureCoordinator<Action>
    }

    data class Args(
        val paymentRequestId: String,
        val failedReason: SubscriptionPaymentFailedReason?,
    ) : FragmentArgs {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(paymentRequestId)
            // An int flag of 0 or 1 precedes the optional reason, so a null reason writes no
            // string; createFromParcel must read the fields in this same order.
            if (failedReason == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The enum is stored by name and read back with valueOf, which throws if the name
                // matches no SubscriptionPaymentFailedReason constant.
                parcel.writeString(failedReason.name)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {

                override fun createFromParcel(parcel: Parcel): Args =
                    Args(
                        paymentRequestId = parcel.readString()!!,
                        failedReason = parcel.readInt().takeIf { it != 0 }?.let {
                            SubscriptionPaymentFailedReason.valueOf(
                                value = parcel.readString()!!,
                            )
                        },
                    )

                override fun newArray(size: Int): Array<Args?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Sealed, so a when over Action can cover every case without an else branch.
     */
    sealed interface Action : FeatureAction {

        class OpenCheckout(
            val operationType: SubscriptionCheckoutType,
            val upgradeFromSubscriptionId: String?,
            val subscriptionId: String,
            val upgradeCost: BigDecimal?,
            val currentSubscriptionNextPaymentDate: Long?,
        ) : Action

        class OpenSubscriptions() : Action

        class ContactTabby(
            val url: String,
        ) : Action
    }
}
