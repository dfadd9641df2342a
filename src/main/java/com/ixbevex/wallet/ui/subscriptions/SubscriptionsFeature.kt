/*
 * Sets up the subscriptions screen: its Dependencies, a Component built from those plus Arguments,
 * the actions it emits, and how its Arguments are parcelled. The Component also implements the
 * Dependencies interfaces of the manage and unsubscribe dialogs, so those dialogs' components can
 * be built straight from it. SubscriptionsFeatureCoordinatorModule supplies the coordinators those
 * dialogs need. Actions such as OpenMerchants, Upgrade or ShowSuccessState are carried by the
 * coordinator typed on Action that SubscriptionsFeatureDependencies provides.
 */
package com.ixbevex.wallet.ui.subscriptions

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixbevex.analytics.events.SubscriptionSource
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionsPresenter
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.ui.subscriptions.manage.SubscriptionManageDialogFeature
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import com.ixbevex.wallet.ui.subscriptions.unsubscribe.SubscriptionUnsubscribeDialogFeature
import com.ixbevex.wallet.utils.FragmentArgs
import dagger.BindsInstance
import java.math.BigDecimal

object SubscriptionsFeature {

    /**
     * Extends SubscriptionsFeatureDependencies, so a provider of this interface must also supply
     * the localizator and the coordinator for Action.
     */
    interface Dependencies : SubscriptionsFeatureDependencies {
        val errorHandler: ErrorHandler
        val resourceManager: ResourceManager
        val notificationManager: NotificationManager
        val subscriptionInteractor: WalletSubscriptionInteractor
        val subscriptionPaymentStatusManager: SubscriptionPaymentStatusManager
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [SubscriptionsFeatureCoordinatorModule::class]
    )
    /**
     * Because the component implements both dialog Dependencies interfaces, Dagger generates their
     * getters from bindings here, and each one must be resolvable in this graph or compilation
     * fails.
     */
    abstract class Component : HostComponent(),
        SubscriptionManageDialogFeature.Dependencies,
        SubscriptionUnsubscribeDialogFeature.Dependencies {

        abstract val presenter: SubscriptionsPresenter

        abstract fun inject(fragment: SubscriptionsFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(@BindsInstance args: Arguments, dependencies: Dependencies): Component
        }
    }

    interface Action : FeatureAction {
        class Exit : Action
        class OpenLink(val url: String) : Action
        class SubscriptionSuccess : Action
        /**
         * Holds the same three values, in the same order, as
         * SubscriptionMerchantsFeature.Arguments.
         */
        class OpenMerchants(
            val subscriptionName: String,
            val totalMerchantsCount: Int,
            val subscriptionId: String
        ) : Action

        /**
         * currentSubscriptionNextPaymentDate is nullable, so an upgrade can be described without a
         * known next payment date.
         */
        class Upgrade(
            val upgradeFromSubscriptionId: String,
            val subscriptionId: String,
            val upgradeCost: BigDecimal,
            val currentSubscriptionNextPaymentDate: Long?
        ) : Action

        class Subscribe(val subscription: Subscription) : Action
        class Prolongate(val subscriptionId: String) : Action

        class ShowSuccessState(
            val state: SubscriptionSuccessFeature.SuccessState,
            val subscriptionId: String
        ) : Action

        class OpenFAQ(val source: FaqSource) : Action
    }

    fun createFragment(arguments: Arguments): Fragment {
        return SubscriptionsFragment.create(arguments)
    }

    /**
     * All three fields may be null; each is written to the parcel in declaration order.
     */
    class Arguments(
        val subscriptionId: String?,
        val merchantId: String?,
        val subscriptionSource: SubscriptionSource?
    ) : FragmentArgs {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subscriptionId)
            parcel.writeString(merchantId)
            // Parcel has no null marker for an enum, so a 0 or 1 flag goes first and the name
            // follows only for 1; for example, a null source writes just 0.
            if (subscriptionSource == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(subscriptionSource.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object :
                Parcelable.Creator<Arguments> {
                override fun createFromParcel(parcel: Parcel) =
                    Arguments(parcel.readString(), parcel.readString(),
                        parcel.readInt().run {
                            // A 0 flag yields null without reading further; otherwise the stored
                            // name goes to valueOf, which throws IllegalArgumentException if no
                            // constant has that name.
                            if (this == 0) null else SubscriptionSource.valueOf(parcel.readString()!!)
                        }
                    )

                override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
            }
        }
    }
}
