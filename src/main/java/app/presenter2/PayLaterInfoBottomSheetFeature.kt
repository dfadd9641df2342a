/*
 * Defines the entry point, arguments and dependency contract for the pay-later information sheet.
 * createBottomSheet passes Args to the fragment factory, which stores them in the fragment bundle.
 * Args are written to and read from a Parcel by hand. The Component is created through
 * ComponentFactory from those Args and a Dependencies implementation; it supplies the sheet's view
 * model and injects the fragment.
 */
package app.presenter2

import android.os.Parcel
import android.os.Parcelable
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.ComponentViewModel
import com.ixbevex.core.model.data.locale.LocaleManager
import app.more.navigation.PayLaterViewModel
import app.checkout.model2.InstallmentOption
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import schedule.Synchronizer as SchedSynchronizer

object PayLaterInfoBottomSheetFeature {

    /**
     * Delegates to the fragment factory, so callers get a sheet with Args already in its bundle.
     */
    fun createBottomSheet(args: Args): BottomSheetDialogFragment {
        return PayLaterInfoBottomSheetDialogFragment.newInstance(args)
    }

    internal sealed class Action : ProductListView {
        data object SelectTabbyPaymentMethod : Action()
        data object SelectTamaraPaymentMethod : Action()
    }

    /**
     * Parcelled by hand, so writeToParcel and ArgsCreator must keep the same field order.
     */
    class Args(
        val isVisibleButtons: Boolean,
        val payLaterBannerTypes: Set<InstallmentOption>,
    ) : PaymentParcelable {

        override fun describeContents(): Int = 0

        /**
         * Layout is an int flag (1 or 0), the set size, then each option's name in iteration
         * order; visible buttons with two options write 1, 2, then two name strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isVisibleButtons) 1 else 0)
            dest.writeInt(payLaterBannerTypes.size)
            payLaterBannerTypes.forEach { dest.writeString(it.name) }
        }

        override fun toString(): String {
            return "Args(isVisibleButtons=$isVisibleButtons, payLaterBannerTypes=$payLaterBannerTypes)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false

            if (isVisibleButtons != other.isVisibleButtons) return false
            // Set equality compares elements only, so the same options in a different order still
            // count as equal.
            if (payLaterBannerTypes != other.payLaterBannerTypes) return false

            return true
        }

        /**
         * Uses JVM Boolean hashes (1231 for true, 1237 for false); visible buttons with an empty
         * set give 31 * 1231 + 0 = 38161.
         */
        override fun hashCode(): Int {
            var result = isVisibleButtons.hashCode()
            result = 31 * result + payLaterBannerTypes.hashCode()
            return result
        }

        private class ArgsCreator : Parcelable.Creator<Args> {

            /**
             * Reads fields back in the order writeToParcel wrote them, and the LinkedHashSet keeps
             * the options in that order.
             */
            override fun createFromParcel(parcel: Parcel): Args {
                val isVisibleButtons = parcel.readInt() != 0
                val size = parcel.readInt()
                val payLaterBannerTypes = LinkedHashSet<InstallmentOption>(size)
                repeat(size) {
                    // Throws if the string is null or does not name an InstallmentOption constant.
                    payLaterBannerTypes += InstallmentOption.valueOf(parcel.readString()!!)
                }
                return Args(isVisibleButtons, payLaterBannerTypes)
            }

            override fun newArray(size: Int): Array<out Args?>? {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }
    }

    /**
     * Because it is a ViewModel, the fragment's viewModels delegate keeps one instance per
     * fragment store.
     */
    abstract class Component : ComponentViewModel() {

        abstract val featureViewModel: PayLaterViewModel

        internal abstract fun inject(fragment: PayLaterInfoBottomSheetDialogFragment)

        /**
         * Receives the Args and Dependencies gathered by the fragment's createComponent.
         */
        internal interface ComponentFactory {

            fun create(
                args: Args,
                dependencies: Dependencies,
            ): Component
        }
    }

    internal interface Dependencies {
        val errorHandler: ErrorHandler
        val stringResolver: StringResolver
        val localeSettings: LocaleManager
        val membersInjector: FeatureCoordinator<FeatureAction>
        val synchronizer: SchedSynchronizer
    }
}
