/*
 * Declares the contract for a product purchase flow: parcelable ProductArgs carrying a product id
 * and a merchant id, newFragment, which passes them to PurchaseFlowFragment.newInstance, the
 * ProductAction events the flow reports and an abstract ProductFragment component. ProductArgs
 * writes its two strings to a Parcel, and ProductArgsCreator reads them back in the same order.
 * ProductFragment also implements the checkout feature's CheckoutKey, so an instance of it can be
 * passed to CheckoutFragmentFactory.create.
 */
package app.checkout.contract

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.checkout.state.GuestModeViewModel
import app.checkout.ui.PurchaseFlowFragment
import app.autosave.SupportTopic
import subscriptions.flow.TopUpScreen
import app.injection5.PayLaterDependencies
import app.faq.FaqDependencies

object ProductScreens {

  interface ProductKey : FavoriteAddressSource

  class ProductArgs : PaymentParcelable {
    val productId: String
    val merchantId: String

    constructor(
      productId: String,
      merchantId: String
    ) {
      this.productId = productId
      this.merchantId = merchantId
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The read order in createFromParcel must match this order; unlike CheckoutArgs, nothing
      // follows the two ids.
      dest.writeString(productId)
      dest.writeString(merchantId)
    }

    class ProductArgsCreator : Parcelable.Creator<ProductArgs> {
      override fun createFromParcel(`in`: Parcel): ProductArgs {
        return ProductArgs(
          `in`.readString()!!,
          `in`.readString()!!
        )
      }

      override fun newArray(size: Int): Array<ProductArgs?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ProductArgs> = ProductArgsCreator()
    }
  }

  fun newFragment(args: ProductArgs): Fragment {
    return PurchaseFlowFragment.newInstance(args)
  }

  sealed class ProductAction : ProductListView {
    class ProductResultReceived(
      val result: SupportTopic?
    ) : ProductAction()

    class ProductPaymentCompleted(
      val orderId: String,
      val taskId: String,
      val paymentRequestId: String
    ) : ProductAction()

    class ProductPaymentStarted(
      val orderId: String,
      val taskId: String
    ) : ProductAction()

    class ProductPhoneEntered(val phoneNumber: String) : ProductAction()

    class ProductBack : ProductAction()
    class ProductDismiss : ProductAction()
    class ProductRetry : ProductAction()
  }

  /**
   * Because this type is a CheckoutKey, the same object that serves the purchase flow can also be
   * handed to the checkout fragment factory.
   */
  abstract class ProductFragment : BaseComponentActivity(),
                                   DigitalProductCheckoutFeature.CheckoutKey,
                                   TopUpScreen,
                                   PayLaterDependencies,
                                   FaqDependencies {

    abstract fun inject(fragment: PurchaseFlowFragment)

    abstract fun createComponent(): GuestModeViewModel

    interface ProductFragmentFactory {
      fun create(key: ProductKey): ProductFragment
    }
  }
}
