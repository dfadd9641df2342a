/*
 * Defines the wiring for a screen shown when checkout cannot go on: a caller packs a BalanceStatus
 * into Args, createFragment passes them to UnavailableFragment, and that fragment builds an
 * UnavailableHost through its Factory from a ParentComponent found among its owners. The host then
 * supplies the DebtAlertViewModel and injects the fragment.
 */
package app.checkout.unavailable

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.checkout.model.BalanceStatus
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.ComponentViewModel
import app.debt.DebtAlertViewModel
import app.shared.SharedDependencies

object UnavailableFeature {

    interface ParentComponent {
        val entryPoint: SharedDependencies
        val dependencyProvider: FeatureCoordinator<FeatureAction>
    }

    class Args(
        val errorType: BalanceStatus
    ) : PaymentParcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the enum constant's name is written, so createFromParcel must read exactly one
            // string back; renaming a BalanceStatus constant stops saved args from being restored.
            dest.writeString(errorType.name)
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                // valueOf throws if the stored name matches no BalanceStatus constant, and the !!
                // throws if the string is null.
                return Args(
                    errorType = BalanceStatus.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Args>(size)
        }
    }

    abstract class UnavailableHost : ComponentViewModel() {

        abstract val featureViewModel: DebtAlertViewModel

        internal abstract fun inject(fragment: UnavailableFragment)

        interface Factory {
            fun create(
                parentComponent: ParentComponent,
                args: Args
            ): UnavailableHost
        }
    }

    sealed class Component : ProductListView {
        class Fallback : Component()
    }

    fun createFragment(args: Args): Fragment {
        return UnavailableFragment.newInstance(args)
    }
}
