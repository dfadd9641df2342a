/*
 * Sets up a pay-later payment screen: its arguments, its dependencies, a base router with a
 * factory, and a source type. Each argument variant is parcelled by hand. writeToParcel writes the
 * fields in a fixed order, and its CREATOR reads them back in that same order. The provider is
 * stored by its enum name. createFragment passes the arguments to PayLaterPaymentFragment. A
 * Factory builds a PayLaterRouter from the arguments and dependencies, and the router is then
 * handed the fragment through attachListener.
 */
package app.more.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.checkout.model2.InstallmentProvider
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseViewModel
import app.coroutine.SuspendAction
import app.identity.ContentUriHandler
import app.inject.providers.PayLaterViewModel
import com.ixbevex.coreui.ui.ErrorHandler
import app.wallet.service.WalletTopUpService
import data.remote.RemoteFetcher
import data.remote.RemoteFetcherImpl

object PayLaterFragments {
    /**
     * Both variants share payLaterType and sourceId. Url adds a url that must be present.
     */
    sealed interface PayLaterArgs : PaymentParcelable {
        val payLaterType: InstallmentProvider
        val sourceId: String

        data class SourceId(
            override val payLaterType: InstallmentProvider,
            override val sourceId: String,
            val orderId: String?,
        ) : PayLaterArgs {
            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                // The write order here must match the read order in ArgsCreator. The provider is
                // stored as its name, so renaming an enum constant makes valueOf throw
                // IllegalArgumentException for parcels already written.
                dest.writeString(payLaterType.name)
                dest.writeString(sourceId)
                // orderId may be null, and writeString and readString carry that null through.
                dest.writeString(orderId)
            }

            override fun describeContents(): Int = 0

            internal class ArgsCreator : Parcelable.Creator<SourceId> {
                /**
                 * Reads name, sourceId and orderId in the order they were written. A null name or
                 * sourceId fails at `!!` with a NullPointerException.
                 */
                override fun createFromParcel(parcel: Parcel): SourceId =
                    SourceId(
                        payLaterType = InstallmentProvider.valueOf(parcel.readString()!!),
                        sourceId = parcel.readString()!!,
                        orderId = parcel.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<SourceId>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SourceId> = ArgsCreator()
            }
        }

        data class Url(
            override val payLaterType: InstallmentProvider,
            override val sourceId: String,
            val orderId: String?,
            val url: String,
        ) : PayLaterArgs {
            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeString(payLaterType.name)
                dest.writeString(sourceId)
                dest.writeString(orderId)
                // url is written after the same three fields that SourceId writes, and
                // createFromParcel reads it back last.
                dest.writeString(url)
            }

            override fun describeContents(): Int = 0

            internal class ArgsCreator : Parcelable.Creator<Url> {
                override fun createFromParcel(parcel: Parcel): Url =
                    Url(
                        payLaterType = InstallmentProvider.valueOf(parcel.readString()!!),
                        sourceId = parcel.readString()!!,
                        orderId = parcel.readString(),
                        url = parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<Url>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Url> = ArgsCreator()
            }
        }
    }

    interface PayLaterDependencies {
        val analyticsTracker: SuspendAction
        val credentialsStore: ErrorHandler
        val imageLoader: FeatureCoordinator<FeatureAction>
        val payLaterStateRepo: WalletTopUpService
        val walletServiceContract: ContentUriHandler
    }

    fun createFragment(args: PayLaterArgs): Fragment = PayLaterPaymentFragment.Companion.newInstance(args)

    abstract class PayLaterRouter : BaseViewModel() {
        abstract val interactor: PayLaterViewModel

        interface Factory {
            fun create(
                args: PayLaterArgs,
                dependencies: PayLaterDependencies,
            ): PayLaterRouter
        }

        abstract fun attachListener(value: PayLaterPaymentFragment)
    }

    /**
     * Only WithSourceId carries data. NoSource and DefaultSource have no fields and compare by
     * identity, so tell them apart with `is`.
     */
    sealed class PayLaterSource : ProductListView {
        class NoSource : PayLaterSource()

        class WithSourceId(
            val sourceId: String,
        ) : PayLaterSource()

        class DefaultSource : PayLaterSource()
    }

    class PayLaterFragmentsDataModule {
        // Exposes the concrete fetcher through its interface type.
        fun transactionsRemoteFetcher(impl: RemoteFetcherImpl): RemoteFetcher = impl
    }
}
