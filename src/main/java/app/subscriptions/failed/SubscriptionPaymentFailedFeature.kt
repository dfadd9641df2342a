/*
 * Defines the contract for the payment-failed screen. Args carries the payment request id and an
 * optional failure reason across a Parcel. Dependencies lists what the host must supply.
 * FeatureComponent.Factory turns Args and Dependencies into a component, which then provides the
 * presenter and injects the fragment. createFragment is the entry point, and it passes Args into
 * the fragment's arguments.
 */
package app.subscriptions.failed

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.api2.Fetcher
import app.api2.Lookup
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import app.wallet.FailedReason
import com.ixbevex.wallet.presentation.subscriptions.failed.SubscriptionPaymentFailedPresenter
import java.math.BigDecimal
import schedule.Synchronizer

object SubscriptionPaymentFailedFeature {

    data class Args(val paymentRequestId: String, val failedReason: FailedReason?) : PaymentParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }

        override fun describeContents(): Int = 0

        /**
         * A 0/1 flag is written before the reason so that a null reason can be told apart on read.
         * The reason itself travels as its enum name. The field order must stay in step with
         * ArgsCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(paymentRequestId)
            if (failedReason == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(failedReason.name)
            }
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(source: Parcel): Args {
                // Reads in the same order writeToParcel wrote: id, then flag, then the name only
                // when the flag is nonzero. valueOf throws if the stored name is no longer a
                // FailedReason constant.
                return Args(
                    source.readString()!!,
                    if (source.readInt() == 0) null else FailedReason.valueOf(source.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }

    interface Dependencies {
        val paymentRouter: FeatureCoordinator<FeatureAction>
        val repository: LocaleManager
        val navigator: Fetcher
        val resources: Lookup
        val favouritesFlow: ErrorHandler
        val synchronizer: Synchronizer
    }

    /**
     * Being a ViewModel, the component lives in the fragment's ViewModelStore, so it is kept
     * across configuration changes rather than rebuilt with each fragment instance.
     */
    abstract class FeatureComponent : ViewModel() {

        abstract fun providePresenter(): SubscriptionPaymentFailedPresenter

        abstract fun inject(fragment: SubscriptionPaymentFailedFragment)

        interface Factory {
            fun create(args: Args, dependencies: Dependencies): FeatureComponent
        }
    }

    interface Action : ProductListView {
        class PaymentOperation(
            val operationType: SubscriptionCheckoutType,
            val reference: String?,
            val subscriptionId: String,
            val bundleId: String,
            val amount: BigDecimal?,
        ) : Action

        class OpenUrl(val url: String) : Action
        class Dismiss : Action
    }

    fun createFragment(args: Args): Fragment {
        return SubscriptionPaymentFailedFragment.newInstance(args)
    }
}
