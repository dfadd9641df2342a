/*
 * Creates the order list fragments and declares the types shared around them. The two factory
 * methods differ only in which HistoryFilter is wrapped in a TabTarget for
 * TeldaNorListFragment.newInstance. TabTarget writes just the enum name to a Parcel, and its
 * CREATOR rebuilds it with valueOf, so writing and reading must stay symmetric.
 * OrdersScreenHost.Factory builds a host from a HistoryFilter and an OrdersDependencies, and the
 * host exposes a SelsaTecViewModel. OrderAction limits actions to three subclasses.
 */
package app.di.order

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.callbacks4.ServiceProvider
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.filter.HistoryFilter
import app.offline.OfflineSyncSession
import app.service3.TeldaNorInteractor
import app.order.state.SelsaTecViewModel
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentIconProvider

object OrdersFragmentFactory {

    fun activeOrdersFragment(): Fragment {
        return TeldaNorListFragment.newInstance(
            target = OrdersNavTarget.TabTarget(HistoryFilter.ACTIVE)
        )
    }

    /**
     * Same as activeOrdersFragment except for the HISTORY filter.
     */
    fun historyOrdersFragment(): Fragment {
        return TeldaNorListFragment.newInstance(
            target = OrdersNavTarget.TabTarget(HistoryFilter.HISTORY)
        )
    }

    /**
     * Targets are parcelable so they can be passed to TeldaNorListFragment.newInstance.
     */
    sealed class OrdersNavTarget: PaymentParcelable {
        class TabTarget(val type: HistoryFilter): OrdersNavTarget() {
            /**
             * Zero means the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Storing the name rather than the ordinal lets HistoryFilter constants be
                // reordered without breaking parcels, but renaming a constant breaks reading older
                // ones.
                dest.writeString(type.name)
            }

            companion object {
                /**
                 * JvmField makes CREATOR a static field, which is where Android looks up a
                 * Parcelable creator.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<TabTarget> =
                    object : Parcelable.Creator<TabTarget> {
                        override fun createFromParcel(parcel: Parcel): TabTarget {
                            // Throws NullPointerException if the string read is null, and
                            // IllegalArgumentException if the name matches no HistoryFilter
                            // constant.
                            return TabTarget(HistoryFilter.valueOf(parcel.readString()!!))
                        }

                        override fun newArray(size: Int): Array<TabTarget?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    interface OrdersDependencies {
        val publicNavigation: TeldaNorInteractor
        val paymentMethodConverter: PaymentIconProvider
        val deepLinkParser: ServiceProvider
        val uiLocalizator: DateFormatter
        val fiscalProvider: ErrorHandler
        val offlineSyncSession: OfflineSyncSession
        val historyFilterSaver: FeatureCoordinator<FeatureAction>
    }

    /**
     * Concrete hosts are made only through Factory.
     */
    abstract class OrdersScreenHost : ViewModel() {
        abstract fun setRouter(router: TeldaNorListFragment)
        abstract fun viewModel(): SelsaTecViewModel

        fun interface Factory {
            /**
             * The parameter called router is a HistoryFilter, not the TeldaNorListFragment that
             * setRouter takes.
             */
            fun create(router: HistoryFilter, dependencies: OrdersDependencies): OrdersScreenHost
        }
    }

    /**
     * NoneAction, ProductOrderAction and TeldaNorAction are the only possible cases, so a when
     * over them can be exhaustive.
     */
    sealed class OrderAction: ProductListView {
        class NoneAction : OrderAction()
        /**
         * These are plain classes, so two instances with equal ids are not equal and equality
         * falls back to identity.
         */
        class ProductOrderAction(val productId: String, val merchantId: String): OrderAction()
        class TeldaNorAction(val teldaNorId: String): OrderAction()
    }
}
