/*
 * Declares the contract for a digital product checkout screen: the parcelable arguments it takes,
 * a call that builds its fragment, the actions it reports, an abstract component type and
 * providers for a flow of payment method selections. CheckoutArgs writes productId, merchantId and
 * then the payment type to a Parcel, and CheckoutArgsCreator reads them back in that same order.
 * newScreen passes the args to DigitalProductCheckoutFragment.newInstance. CheckoutProviders
 * builds one MutableSharedFlow and hands the same object out as a read-only SharedFlow, so
 * selections emitted on one side can be collected on another.
 */
package app.checkout.contract

import android.os.Parcel
import android.os.Parcelable
import app.checkout.model.DigitalCheckoutPaymentType
import app.checkout.model.DigitalCheckoutSelectPaymentInfo
import app.checkout.state.DismissViewModel
import app.checkout.ui.DigitalProductCheckoutFragment
import app.checkout.error.ParentComponent
import app.checkout.start.CheckoutComponent
import app.checkout.unavailable.UnavailableFeature
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.ui.MvpBottomSheetFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.injection5.PayLaterDependencies

object DigitalProductCheckoutFeature {

  interface CheckoutKey : SearchParam

  class CheckoutArgs : PaymentParcelable {
    val productId: String
    val merchantId: String
    val paymentType: DigitalCheckoutPaymentType

    constructor(
      productId: String,
      merchantId: String,
      paymentType: DigitalCheckoutPaymentType = DigitalCheckoutPaymentType(null, false)
    ) {
      this.productId = productId
      this.merchantId = merchantId
      this.paymentType = paymentType
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // This write order must match createFromParcel, which reads two strings and then the payment
      // type; reordering either side would misread the parcel.
      dest.writeString(productId)
      dest.writeString(merchantId)
      paymentType.writeToParcel(
        dest,
        flags
      )
    }

    class CheckoutArgsCreator : Parcelable.Creator<CheckoutArgs> {
      override fun createFromParcel(`in`: Parcel): CheckoutArgs {
        return CheckoutArgs(
          `in`.readString()!!,
          `in`.readString()!!,
          DigitalCheckoutPaymentType.CREATOR.createFromParcel(`in`)
        )
      }

      override fun newArray(size: Int): Array<CheckoutArgs?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CheckoutArgs> = CheckoutArgsCreator()
    }
  }

  fun newScreen(args: CheckoutArgs): MvpBottomSheetFragment {
    return DigitalProductCheckoutFragment.newInstance(args)
  }

  sealed class Action : ProductListView {
    class CheckoutTaskCompleted(
      val orderId: String,
      val taskId: String
    ) : Action()

    class CheckoutPaymentConfirmed(
      val orderId: String,
      val taskId: String,
      val paymentRequestId: String
    ) : Action()

    class CheckoutPaymentMethodSelected(
      val paymentMethod: DigitalCheckoutSelectPaymentInfo?
    ) : Action()

    class CheckoutConfirm : Action()
    class CheckoutCancel : Action()
  }

  abstract class CheckoutFragment : BaseComponentActivity(),
                                    ParentComponent,
                                    CheckoutComponent,
                                    UnavailableFeature.ParentComponent,
                                    PayLaterDependencies {

    abstract fun inject(fragment: DigitalProductCheckoutFragment)

    abstract fun createComponent(): DismissViewModel

    interface CheckoutFragmentFactory {
      fun create(key: CheckoutKey): CheckoutFragment
    }
  }

  class CheckoutProviders {
    /**
     * With no replay and no buffer, a value emitted while nothing collects is dropped; with
     * collectors present, emit suspends until each of them has received it.
     */
    fun createChannel(): MutableSharedFlow<Action.CheckoutPaymentMethodSelected> =
      MutableSharedFlow()

    /**
     * Returns the same instance, typed only as read-only, so callers given this view cannot emit.
     */
    fun asFlow(
      impl: MutableSharedFlow<Action.CheckoutPaymentMethodSelected>
    ): SharedFlow<Action.CheckoutPaymentMethodSelected> = impl
  }
}
