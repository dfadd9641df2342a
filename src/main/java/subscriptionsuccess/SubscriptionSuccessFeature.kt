/*
 * Gathers what the subscription success screen needs: the dependencies a host must supply, the
 * arguments passed to the fragment, and the ViewModel-based screen that holds the presenter and
 * injects the fragment. A caller builds Args and calls createFragment. The fragment later passes
 * those Args, together with a ParentComponent found on its host, to a
 * SubscriptionSuccessScreenFactory to create the screen.
 */
package subscriptionsuccess

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.api2.Fetcher
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.ui.DateFormatter
import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessPresenter

object SubscriptionSuccessFeature {
    interface ParentComponent {
        val featureRouter: FeatureCoordinator<FeatureAction>
        val uiLocalizator: DateFormatter
        val analytics: Fetcher
    }

    interface  SubscriptionSuccessComponent: ProductListView {
        class SubscriptionSuccessComponentImpl : SubscriptionSuccessComponent
    }

    class Args(val state: SuccessState, val subscriptionId: String) : PaymentParcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the state by enum name and then the id, and ArgsCreator must read them back in
         * this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(state.name)
            dest.writeString(subscriptionId)
        }

        companion object {
            @JvmField
            val CREATOR = ArgsCreator()
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(source: Parcel): Args {
                // valueOf throws for a name that matches no SuccessState, and !! throws if either
                // string read back is null.
                return Args(SuccessState.valueOf(source.readString()!!), source.readString()!!)
            }

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }

    /**
     * Because the screen is a ViewModel, inject and presenter are served from the one instance
     * kept in the fragment's ViewModel store.
     */
    abstract class SubscriptionSuccessScreen : ViewModel() {
        abstract fun inject(fragment: SubscriptionSuccessFragment)

        abstract val presenter: SubscriptionPaymentSuccessPresenter

        interface SubscriptionSuccessScreenFactory {
            fun create(args: Args, parent: ParentComponent): SubscriptionSuccessScreen
        }
    }

    enum class SuccessState {
        UNSUBSCRIBE,
        RENEW,
        SUBSCRIBE,
        UPGRADE
    }

    fun createFragment(args: Args): Fragment = SubscriptionSuccessFragment.newInstance(args)
}
