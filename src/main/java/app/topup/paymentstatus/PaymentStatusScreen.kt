/*
 * Defines what a top-up payment status screen needs: its argument types, the set of dependencies
 * it takes, its view-model contract, its actions, and a function that builds its fragment. Each
 * argument class holds a top-up request id and exposes it through payments. Each one writes its
 * fields into a Parcel and reads them back in the same order through its Parcel constructor and
 * CREATOR. A Factory takes the args and a Component and builds a PaymentStatusBase; the fragment
 * is then passed in through attachFragment.
 */
package app.topup.paymentstatus

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.api2.Mutator
import com.ixbevex.core.model.data.locale.LocaleManager
import app.topup.paymentstatus.TopUpPaymentStatusFragment
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.wallet.FailedReason2
import app.wallet.service.WalletTopUpService
import com.ixbevex.wallet.presentation.topup.paymentStatus.TopUpPaymentStatusPresenter
import java.math.BigDecimal
import schedule.Synchronizer

object PaymentStatusScreen {

    /**
     * All three implementations shown here return their own topUpRequestId from payments,
     * unchanged.
     */
    interface PaymentStatusArgs : PaymentParcelable {

        // The top-up request this screen reports on.
        val payments: String

        class ResultArgs(
            val topUpRequestId: String,
            val status: FailedReason2?,
        ) : PaymentStatusArgs, Parcelable {

            override val payments: String
                get() = topUpRequestId

            /**
             * The fields are read in the order writeToParcel writes them: the id, an int flag, and
             * then the enum name only when the flag is nonzero. For example, a null status writes
             * the id and 0, so reading stops after the flag. valueOf throws
             * IllegalArgumentException if the stored name matches no FailedReason2 constant.
             */
            constructor(parcel: Parcel) : this(
                topUpRequestId = parcel.readString()!!,
                status = if (parcel.readInt() == 0) null else FailedReason2.valueOf(parcel.readString()!!),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(topUpRequestId)
                // The flag 0 marks a null status, so the reader skips the name. Storing the
                // constant's name rather than its ordinal means the value is resolved by name when
                // it is read back.
                if (status == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeString(status.name)
                }
            }

            /**
             * Returning 0 declares that the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ResultArgs> {
                    override fun createFromParcel(parcel: Parcel): ResultArgs {
                        return ResultArgs(parcel)
                    }

                    // The framework fills this null array of the requested size with created
                    // instances.
                    override fun newArray(size: Int): Array<ResultArgs?> {
                        return arrayOfNulls(size)
                    }
                }
                const val STABILITY = 8
            }
        }

        class FlaggedArgs(
            val topUpRequestId: String,
            val enabled: Boolean,
        ) : PaymentStatusArgs, Parcelable {

            override val payments: String
                get() = topUpRequestId

            /**
             * The Boolean is sent as an int. The writer uses 1 or 0, and any nonzero value reads
             * back as true.
             */
            constructor(parcel: Parcel) : this(
                topUpRequestId = parcel.readString()!!,
                enabled = parcel.readInt() != 0,
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(topUpRequestId)
                parcel.writeInt(if (enabled) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<FlaggedArgs> {
                    override fun createFromParcel(parcel: Parcel): FlaggedArgs {
                        return FlaggedArgs(parcel)
                    }

                    override fun newArray(size: Int): Array<FlaggedArgs?> {
                        return arrayOfNulls(size)
                    }
                }
                const val STABILITY = 8
            }
        }

        class BalanceChangeArgs(
            val topUpRequestId: String,
            val oldWalletBalance: BigDecimal,
            val newWalletBalance: BigDecimal,
            val walletBalanceDifference: BigDecimal,
        ) : PaymentStatusArgs, Parcelable {

            override val payments: String
                get() = topUpRequestId

            /**
             * The three balances go through Java serialization and are read back in the order old,
             * new, difference. A slot that holds anything other than a BigDecimal fails the cast
             * with ClassCastException. The difference is stored as its own field, not computed, so
             * this class does not check it against the other two values.
             */
            constructor(parcel: Parcel) : this(
                topUpRequestId = parcel.readString()!!,
                oldWalletBalance = parcel.readSerializable() as BigDecimal,
                newWalletBalance = parcel.readSerializable() as BigDecimal,
                walletBalanceDifference = parcel.readSerializable() as BigDecimal,
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(topUpRequestId)
                parcel.writeSerializable(oldWalletBalance)
                parcel.writeSerializable(newWalletBalance)
                parcel.writeSerializable(walletBalanceDifference)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BalanceChangeArgs> {
                    override fun createFromParcel(parcel: Parcel): BalanceChangeArgs {
                        return BalanceChangeArgs(parcel)
                    }

                    override fun newArray(size: Int): Array<BalanceChangeArgs?> {
                        return arrayOfNulls(size)
                    }
                }
                const val STABILITY = 8
            }
        }
    }

    /**
     * This is the set of services passed together with the args into
     * PaymentStatusBase.Factory.create.
     */
    interface Component {
        val walletTopUpService: WalletTopUpService
        val dateFormatter: app.ui.DateFormatter
        val network: app.core.coordinator.MembersInjector
        val walletService: schedule.Synchronizer
        val favouritesFlow: ErrorHandler
        val mutator: app.api2.Mutator
        val featureFlags: TopUpPinService
        val repository: com.ixbevex.core.model.data.locale.LocaleManager
    }

    /**
     * Any of the three argument classes can be passed here, because they share the
     * PaymentStatusArgs interface.
     */
    fun createFragment(
        args: PaymentStatusArgs,
    ): Fragment = TopUpPaymentStatusFragment.newInstance(args)

    /**
     * The view model is built by Factory without a fragment. The fragment must be supplied through
     * attachFragment, and getPresenter hands out the presenter that subclasses provide.
     */
    abstract class PaymentStatusBase : ViewModel() {
        abstract fun attachFragment(fragment: TopUpPaymentStatusFragment)
        abstract fun getPresenter(): TopUpPaymentStatusPresenter

        interface Factory {
            fun create(
                args: PaymentStatusArgs,
                component: Component,
            ): PaymentStatusBase
        }
    }

    /**
     * Each action carries only its constructor data. Back and Dismiss carry nothing, and
     * requestRef in RequestAction may be null.
     */
    interface PaymentStatusAction : app.core.coordinator.ProductListView {
        class Back : PaymentStatusAction
        class Dismiss : PaymentStatusAction
        class ViewTopUp(val topUpId: String) : PaymentStatusAction
        class RequestAction(
            val topUpRequestId: String,
            val requestRef: String?,
        ) : PaymentStatusAction
        class OpenUrl(val url: String) : PaymentStatusAction
    }
}
