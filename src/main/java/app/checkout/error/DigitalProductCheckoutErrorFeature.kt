/*
 * Defines what the digital-product checkout error screen needs from its host and the arguments it
 * receives. A caller builds FailureArgs and passes them to create, which returns the fragment.
 * That fragment later passes the same Args, along with a ParentComponent found in its host, to a
 * Component factory, and the Component exposes the screen's view model. FailureArgs travels
 * through a Parcel, so its write order and read order must match.
 */
package app.checkout.error

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.checkout.model.DigitalCheckoutPaymentType
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.crashreporting.Logger
import app.errors.ErrorKind
import checkoutError.DigitalProductCheckoutErrorViewModel

object DigitalProductCheckoutErrorFeature {
    /**
     * Provided by the hosting fragment or activity, and handed to the Component factory together
     * with the screen's Args.
     */
    interface ParentComponent {
        val dependencies: FeatureCoordinator<FeatureAction>
        val eventSource: Logger
    }

    /**
     * Extends ViewModel so the fragment can keep it in its ViewModel store, which lets it survive
     * configuration changes.
     */
    abstract class Component : ViewModel() {
        interface ComponentFactory {
            fun create(parentComponent: ParentComponent, args: Args): Component
        }

        abstract val viewModel: DigitalProductCheckoutErrorViewModel
    }

    sealed class Args : PaymentParcelable {
        class FailureArgs(
            val productId: String,
            val merchantId: String,
            val paymentType: DigitalCheckoutPaymentType,
            val errorType: ErrorKind,
        ) : Args() {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Field order here must match createFromParcel exactly. The error kind is written by
             * its enum name, so it is read back by name rather than by position.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(productId)
                dest.writeString(merchantId)
                paymentType.writeToParcel(dest, flags)
                dest.writeString(errorType.name)
            }

            companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
                 * machinery looks for it.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<FailureArgs> = FailureArgsCreator()
            }

            class FailureArgsCreator : Parcelable.Creator<FailureArgs> {
                override fun createFromParcel(parcel: Parcel): FailureArgs {
                    // Reads the fields in the order they were written. A null string fails the !!
                    // check, and a name that is not an ErrorKind constant makes valueOf throw
                    // IllegalArgumentException.
                    return FailureArgs(
                        productId = parcel.readString()!!,
                        merchantId = parcel.readString()!!,
                        paymentType = DigitalCheckoutPaymentType.CREATOR.createFromParcel(parcel),
                        errorType = ErrorKind.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<FailureArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    fun create(args: Args): Fragment = DigitalProductCheckoutErrorFragment.newInstance(args)

    sealed class CheckoutAction : ProductListView {
        class PurchaseAction(
            val productId: String,
            val merchantId: String,
            val paymentType: DigitalCheckoutPaymentType,
        ) : CheckoutAction()
    }
}
