/*
 * Declares the subscriptions feature: its parcelable launch arguments, the actions it sends out to
 * a coordinator, the dependencies it needs from its host, and the Dagger component and module that
 * build it. A host supplies a ParentComponent, Component.Factory builds the component from it, and
 * the component injects SubscriptionsFragment, which createFragment builds from Args. The
 * component also extends the parent interfaces of several nested screens, so those screens draw
 * their dependencies from it.
 */
package app.component8

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.analytics.events.SubscriptionSource
import app.components.RenewalFactory
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.presenter4.HighestPlanFeature
import app.subscription.manage.ManageSubscriptionFactory
import app.subscriptions.list.SubscriptionsListFeature
import com.ixbevex.coreui.ui.ErrorHandler
import dagger.Provides
import app.nav.FaqSource
import app.subscriptions.SubscriptionsInteractor
import java.math.BigDecimal
import subscriptions.EventsInteractor
import subscriptions.EventsInteractorImpl
import subscriptions.SubscriptionsInteractorBinding
import subscriptions.SubscriptionsInteractorImpl
import subscriptions.SubscriptionsListInteractor
import subscriptions.SubscriptionsStore
import subscriptions.ui.unsubscribe.UnsubscribeDialog
import app.di.component.ComponentDependencies

object SubscriptionsFeature {

    /**
     * Launch arguments; all three fields may be null, and they go through a parcel in the order
     * bundleId, subscriptionId, period.
     */
    public class Args(
        val bundleId: String?,
        val subscriptionId: String?,
        val period: SubscriptionSource?
    ) : PaymentParcelable {
        class ArgsCreator : Parcelable.Creator<Args> {
            /**
             * Reads in exactly the order writeToParcel writes; the int read before period is a
             * presence flag, so 0 gives null and any other value reads the enum name and resolves
             * it with valueOf, which throws if no constant has that name.
             */
            override fun createFromParcel(parcel: Parcel) = Args(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SubscriptionSource.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) =
                arrayOfNulls<SubscriptionsFeature.Args>(size)
        }

        companion object {
            /**
             * JvmField makes CREATOR a static field, which is where Android's Parcelable handling
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bundleId)
            dest.writeString(subscriptionId)
            // A nullable enum is written as a flag plus its name: a null period writes only 0,
            // while a set one writes 1 followed by its constant name.
            period?.let {
                dest.writeInt(1)
                dest.writeString(it.name)
            } ?: dest.writeInt(0)
        }

    }

    /**
     * Actions the hosting coordinator handles; being sealed, all subtypes are listed here, and
     * each also counts as a ProductListView.
     */
    sealed interface Action : ProductListView {

        class ChangeSubscription(
            val subscriptionId: String,
            val subscriptionName: String,
            val position: Int
        ) : Action

        class Dismiss : Action

        class OpenSource(val source: FaqSource) : Action

        class SwapBundle(val subscriptionId: String, val bundleId: String) : Action

        class Cancel(val subscriptionId: String) : Action

        class SwitchBundle(val subscriptionId: String, val bundleId: String) : Action

        class Renew(val subscriptionId: String) : Action

        class UpgradeSubscription(
            val upgradeFromSubscriptionId: String,
            val subscriptionId: String,
            val bundleId: String,
            val upgradeCost: BigDecimal
        ) : Action
    }

    /**
     * What the host must expose; SubscriptionsFragment finds it through ValueSource.provide().
     */
    interface ParentComponent : ComponentDependencies {

        val subscriptionsInteractor: SubscriptionsInteractor

        val favouritesFlow: ErrorHandler
    }


    fun createFragment(arguments: Args): Fragment {
        return SubscriptionsFragment.create(arguments)
    }

    @app.component8.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    /**
     * Besides injecting the fragment, the component acts as the parent component for the nested
     * list, renewal, unsubscribe, highest plan and manage screens the fragment opens.
     */
    abstract class Component : BaseComponentActivity(),
        SubscriptionsListFeature.ParentComponent,
        RenewalFactory.ParentComponent,
        UnsubscribeDialog.ParentComponent,
        HighestPlanFeature.ParentComponent,
        ManageSubscriptionFactory.ParentComponent {

        @app.component8.Component.Factory
        fun interface Factory {
            fun create(parentComponent: ParentComponent): Component
        }

        abstract fun inject(fragment: SubscriptionsFragment)
    }

    @app.component8.Module
    class Module {
        @Provides
        fun provideRouter(): EventsInteractor {
            return EventsInteractorImpl()
        }

        @Provides
        fun provideEffects(): EventsInteractor {
            return EventsInteractorImpl()
        }

        @Provides
        fun provideReducer(): EventsInteractor {
            return EventsInteractorImpl()
        }

        @Provides
        fun provideBootstrapper(): EventsInteractor {
            return EventsInteractorImpl()
        }

        /**
         * Expose the concrete classes under the interface types that consumers ask for.
         */
        @Provides
        fun bindSubscriptionsImpl(impl: SubscriptionsInteractorImpl): SubscriptionsInteractorBinding {
            return (impl)
        }

        @Provides
        fun bindNavigationImpl(impl: SubscriptionsStore): SubscriptionsListInteractor {
            return impl
        }
    }
}
