/*
 * Declares the wiring for the subscription management bottom sheet: a Dagger component that
 * injects the dialog from the parent's Dependencies, a factory function that wraps a Subscription
 * in parcelable Args, and the actions the feature reports. The parent supplies a
 * FeatureCoordinator<Action> through Dependencies, so Unsubscribe, Upgrade and Prolongate actions
 * reach whatever coordinator the host binds there.
 */
package com.ixbevex.wallet.ui.subscriptions.manage

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.DialogFragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.utils.FragmentArgs

object SubscriptionManageDialogFeature {

    interface Dependencies {
        val uiLocalizator: UiLocalizator
        val subscriptionManageCoordinator: FeatureCoordinator<Action>
    }

    /**
     * Instances are created only through Factory, which takes the parent-provided Dependencies;
     * with no modules listed, the two Dependencies properties are what inject can draw on.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract fun inject(dialogFragment: SubscriptionManageBottomSheetDialog)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    fun createDialogFragment(subscription: Subscription): DialogFragment =
        SubscriptionManageBottomSheetDialog.create(Args(currentSubscription = subscription))

    /**
     * Unsubscribe carries the whole Subscription, while Upgrade and Prolongate carry only an id
     * string.
     */
    sealed class Action : FeatureAction {
        class Unsubscribe(val subscription: Subscription) : Action()
        class Upgrade(val subscriptionId: String) : Action()

        class Prolongate(
            val subscriptionId: String
        ) : Action()
    }

    /**
     * The Subscription travels through Java serialization, so writeToParcel and createFromParcel
     * must stay symmetric: one serializable is written and one is read back and cast, and any
     * other type in that slot makes the cast throw.
     */
    internal data class Args(val currentSubscription: Subscription) : FragmentArgs {

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeSerializable(currentSubscription)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args =
                    Args(currentSubscription = (parcel.readSerializable() as Subscription))

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }
}
