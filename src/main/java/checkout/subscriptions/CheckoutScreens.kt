/*
 * Describes how a subscription checkout screen is started and how it reports what happens. Callers
 * choose one CheckoutArgs variant (subscribe, upgrade or prolongate). Each variant writes its
 * fields into an Android Parcel and rebuilds itself through its CREATOR in the same order.
 * createFragment passes the args to the checkout fragment, and a CheckoutFragmentFactory combines
 * args with a CheckoutComponent to build the CheckoutFragmentBase that holds the presenter.
 * CheckoutAction instances describe events from the screen, such as starting or confirming a
 * payment request.
 */
package checkout.subscriptions

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.ui.DateFormatter
import androidx.lifecycle.ViewModel
import app.checkout.model2.PaymentMethod2
import app.api2.OrderCreator
import app.crashreporting.Logger
import com.ixbevex.core.model.data.locale.LocaleManager
import app.offline.OfflineSyncSession
import app.api2.Submitter
import app.data.cache.CacheStore
import app.ui.StringResolver
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentPartFormatter
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import app.wallet.FailedReason
import strings.StringProvider
import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutPresenter
import java.math.BigDecimal
import app.checkout6.PaymentInfo2
import app.time.SystemTimeInteractor

object CheckoutScreens {
    /**
     * Each variant fixes its own checkoutType, and checkoutType is never written to the parcel.
     * The concrete class rebuilt by a CREATOR decides its value.
     */
    sealed class CheckoutArgs : PaymentParcelable {
        abstract val subscriptionId: String
        abstract val bundleId: String
        abstract val checkoutType: SubscriptionCheckoutType
        /**
         * Only Prolongate overrides this. Subscribe and Upgrade always report true, including
         * after a parcel round trip, because they never write the flag.
         */
        open val isUseWallet: Boolean = true
        abstract val paymentMethod: PaymentMethod2?

        data class Subscribe(
            override val subscriptionId: String,
            override val bundleId: String,
            override val paymentMethod: PaymentMethod2? = null,
        ) : CheckoutArgs() {
            override val checkoutType: SubscriptionCheckoutType = SubscriptionCheckoutType.SUBSCRIBE

            override fun describeContents() = 0

            // The write order must match createFromParcel exactly: two ids, then the nullable
            // payment method as a Serializable. Adding a field means changing both sides together.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(subscriptionId)
                dest.writeString(bundleId)
                dest.writeSerializable(paymentMethod)
            }

            companion object CREATOR : Parcelable.Creator<Subscribe> {
                /**
                 * The !! relies on writeToParcel having written non-null ids. A null string at
                 * either position throws a NullPointerException here.
                 */
                override fun createFromParcel(source: Parcel) =
                    Subscribe(source.readString()!!, source.readString()!!, source.readSerializable() as PaymentMethod2?)

                override fun newArray(size: Int) = arrayOfNulls<Subscribe>(size)
            }
        }

        data class Upgrade(
            override val subscriptionId: String,
            override val bundleId: String,
            override val paymentMethod: PaymentMethod2? = null,
            val upgradeFromSubscriptionId: String,
            val upgradeCost: BigDecimal,
        ) : CheckoutArgs() {
            override val checkoutType: SubscriptionCheckoutType = SubscriptionCheckoutType.UPGRADE

            override fun describeContents() = 0

            /**
             * The upgrade-specific source id and cost are appended after the three shared fields.
             * upgradeCost goes through writeSerializable, so a value such as 4.990 comes back as a
             * BigDecimal with its scale kept.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(subscriptionId)
                dest.writeString(bundleId)
                dest.writeSerializable(paymentMethod)
                dest.writeString(upgradeFromSubscriptionId)
                dest.writeSerializable(upgradeCost)
            }

            companion object CREATOR : Parcelable.Creator<Upgrade> {
                /**
                 * Reads the five values in the order writeToParcel wrote them. The cast of the
                 * last value to a non-null BigDecimal fails if that value is null.
                 */
                override fun createFromParcel(source: Parcel) =
                    Upgrade(
                        source.readString()!!,
                        source.readString()!!,
                        source.readSerializable() as PaymentMethod2?,
                        source.readString()!!,
                        source.readSerializable() as BigDecimal,
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<Upgrade>(
                        size
                    )
            }
        }

        data class Prolongate(
            override val subscriptionId: String,
            override val bundleId: String,
            override val paymentMethod: PaymentMethod2? = null,
            override val isUseWallet: Boolean,
        ) : CheckoutArgs() {
            override val checkoutType: SubscriptionCheckoutType = SubscriptionCheckoutType.PROLONGATE

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(subscriptionId)
                dest.writeString(bundleId)
                dest.writeSerializable(paymentMethod)
                // The flag is written as an int, 1 for true and 0 for false. createFromParcel
                // turns any nonzero int back into true.
                dest.writeInt(if (isUseWallet) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Prolongate> {
                override fun createFromParcel(source: Parcel) =
                    Prolongate(
                        source.readString()!!,
                        source.readString()!!,
                        source.readSerializable() as PaymentMethod2?,
                        source.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<Prolongate>(size)
            }
        }
    }

    /**
     * Extends ViewModel and exposes the checkout presenter. Implementations come from
     * CheckoutFragmentFactory.create, which is given the screen args and the parent
     * CheckoutComponent. injectComponent connects an implementation to a
     * SubscriptionCheckoutFragment.
     */
    abstract class CheckoutFragmentBase : ViewModel() {

        abstract val presenter: SubscriptionCheckoutPresenter

        abstract fun injectComponent(fragment: SubscriptionCheckoutFragment)

        interface CheckoutFragmentFactory {
            fun create(args: CheckoutArgs, component: CheckoutComponent): CheckoutFragmentBase
        }
    }

    /**
     * Four of these actions carry a paymentRequestId string, and receivers use it to tell which
     * payment request an event belongs to.
     */
    sealed interface CheckoutAction : ProductListView {
        class SelectPaymentInfo(val selectPaymentInfo: PaymentInfo2) : CheckoutAction
        class StartCheckout(
            val paymentRequestId: String,
            val checkoutType: SubscriptionCheckoutType,
            val subscriptionId: String
        ) : CheckoutAction

        /**
         * details is nullable, so a payment request can be reported with no FailedReason attached.
         */
        class PaymentRequestDetails(
            val paymentRequestId: String,
            val details: FailedReason?,
        ) : CheckoutAction

        class ConfirmPayment(val paymentRequestId: String) : CheckoutAction
        class PaymentRequestRef(val paymentRequestId: String) : CheckoutAction
        class OpenUrl(val url: String) : CheckoutAction
        class Dismiss : CheckoutAction
        /**
         * Because this is a Set, each banner type appears at most once per action.
         */
        class ShowPayLaterBanners(val payLaterBannerTypes: Set<PayLaterBannerType>) : CheckoutAction
    }

    // Dependencies the checkout component takes from its parent.
    interface CheckoutComponent {
        val resultBus: FeatureCoordinator<FeatureAction>
        val analyticsTracker: CacheStore
        val settings2: StringResolver
        val paymentMethod: OfflineSyncSession
        val coordinator: OrderCreator
        val dispatchers: Logger
        val router3: Submitter
        val featureFlags: SystemTimeInteractor
        val favouritesFlow: ErrorHandler
        val stringProvider: StringProvider
        val dateFormatter: DateFormatter
        val repository: LocaleManager
        val paymentPartFormatter: PaymentPartFormatter
    }

    /**
     * Passes args unchanged to SubscriptionCheckoutFragment.newInstance. Because CheckoutArgs is
     * sealed, args is always one of the three variants above.
     */
    fun createFragment(args: CheckoutArgs): Fragment =
        SubscriptionCheckoutFragment.newInstance(args)
}
