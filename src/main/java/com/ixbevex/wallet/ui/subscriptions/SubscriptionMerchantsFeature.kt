/*
 * Declares the wiring and entry point of the screen that shows a subscription's merchants. A host
 * supplies the Dependencies, then the Factory builds a Component from them together with the
 * Arguments, and that Component hands out the presenter and injects the fragment. Arguments travel
 * to the fragment as a Parcelable. The screen reports leaving through the supplied coordinator as
 * an Exit action.
 */
package com.ixbevex.wallet.ui.subscriptions

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantsPresenter
import com.ixbevex.wallet.utils.FragmentArgs
import dagger.BindsInstance

object SubscriptionMerchantsFeature {

    interface Dependencies {
        val walletSubscriptionInteractor: WalletSubscriptionInteractor
        val uiLocalizator: UiLocalizator
        val schedulerProvider: SchedulerProvider
        val subscriptionMerchantsCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class]
    )
    abstract class Component : ScopedComponent() {

        abstract val presenter: SubscriptionMerchantsPresenter

        abstract fun inject(fragment: SubscriptionMerchantsFragment)

        @dagger.Component.Factory
        interface Factory {
            // Arguments is bound with BindsInstance, so anything in this graph, such as the
            // presenter, can take it as a constructor parameter.
            fun create(
                @BindsInstance args: Arguments,
                dependencies: Dependencies
            ): Component
        }
    }

    interface Action : FeatureAction {
        class Exit : Action
    }

    fun createFragment(arguments: Arguments): Fragment {
        return SubscriptionMerchantsFragment.create(arguments)
    }

    class Arguments(
        val subscriptionName: String,
        val totalMerchantsCount: Int,
        val subscriptionId: String
    ) : FragmentArgs {
        override fun describeContents() = 0

        /**
         * Fields are written as name, count, id, and createFromParcel reads them back in that same
         * order, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subscriptionName)
            parcel.writeInt(totalMerchantsCount)
            parcel.writeString(subscriptionId)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up
             * by that exact name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object :
                Parcelable.Creator<Arguments> {
                override fun createFromParcel(parcel: Parcel) = Arguments(
                    parcel.readString()!!, parcel.readInt(), parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
            }
        }
    }
}
