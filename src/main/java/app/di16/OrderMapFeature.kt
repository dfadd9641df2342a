/*
 * Defines the order map screen's wiring. newFragment builds an OrderMapFragment from Args, and the
 * fragment obtains a Component through Component.Factory from the Order plus a ParentComponent;
 * that Component supplies the presenter and acts as the Cicerone host. Action lists what the
 * screen's coordinator can be asked to do. Args carries the Order through a Parcel with Java
 * serialization so the fragment can rebuild it from its arguments.
 */
package app.di16

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.component.PaymentMethodsContract
import app.core.args.PaymentParcelable
import app.core.viewmodel.BaseComponentActivity
import app.map.animation.MapAnimationHost
import app.order5.OrderKind3
import app.orders2.OrderCoordinatorBridge
import app.orders.listener.PayNowActionHandler
import app.paynow4.ComponentDependencies
import app.route.AppScreen
import app.sheet.SheetModule
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.orders.presentation.map.OrderMapPresenter
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import payNow.PayNowActionHost

object OrderMapFeature {
    fun newFragment(args: Args): Fragment {
        return OrderMapFragment.newInstance(args)
    }

    interface ParentComponent : FragmentBuilder

    class OrderMapModule {
        /**
         * Returns the given bridge itself as the PayNowActionHandler callback, with no wrapper
         * around it.
         */
        fun provideActionHandler(actionHandlerCallback: OrderCoordinatorBridge): PayNowActionHandler.Callback {
            return actionHandlerCallback
        }

        fun provideScreen(): AppScreen {
            return AppScreen.ORDER_DETAILS_MAP
        }
    }

    abstract class Component : BaseComponentActivity(), MapAnimationHost, ComponentDependencies,
        PayNowActionHost, PaymentMethodsContract.Component, PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {
        abstract fun getPresenter(): OrderMapPresenter

        abstract fun attachView(fragment: OrderMapFragment)

        interface Factory {
            fun create(order: Order, parent: ParentComponent): Component
        }
    }

    sealed class Action : FeatureAction {
        class CallPhoneAction(val phoneNumber: String) : Action()
        class ItemAction(val item: SupportTopic?) : Action()
        class OrderIdAction(val orderId: String) : Action()
        class ProgressAction(val orderProgressInfo: OrderKind3) : Action()
        class EmptyAction : Action()
    }

    class Args(val order: Order) : PaymentParcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the order is written, as a Serializable; ArgsCreator reads back exactly that
            // one value and casts it to Order, so the two sides must stay in step.
            dest.writeSerializable(order)
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel.readSerializable() as Order)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }
    }
}
