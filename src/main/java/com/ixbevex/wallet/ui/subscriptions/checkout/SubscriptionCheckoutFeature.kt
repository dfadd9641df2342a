/*
 * Sets up a subscription checkout screen: its launch arguments, the events it sends out, and the
 * Dagger graph behind it. createFragment passes a sealed Args value to the fragment. Each Args
 * variant writes its fields into a Parcel, and its CREATOR reads them back in the same order. The
 * Component is built through its Factory from that Args instance and a Dependencies provider, and
 * it supplies the presenter and fragment injection. Action values are the typed events carried by
 * the FeatureCoordinator<Action> that Dependencies provides.
 */
package com.ixbevex.wallet.ui.subscriptions.checkout

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutPresenter
import com.ixbevex.wallet.utils.FragmentArgs
import com.jakewharton.rxrelay2.PublishRelay

import dagger.BindsInstance

import java.math.BigDecimal

object SubscriptionCheckoutFeature {

    /**
     * Only delegates to SubscriptionCheckoutFragment.create, so any Args variant can be passed and
     * the fragment receives it unchanged.
     */
    fun createFragment(args: Args): Fragment {
        return SubscriptionCheckoutFragment.create(args)
    }

    /**
     * Each variant returns a fixed checkoutType from a getter, so that value never goes into the
     * parcel and needs no reading back. Within a variant, writeToParcel and createFromParcel must
     * handle the same fields in the same order, or every later field is read from the wrong
     * position.
     */
    sealed class Args : FragmentArgs {

        abstract val subscriptionId: String

        abstract val paymentMethod: PaymentMethod?

        abstract val checkoutType: SubscriptionCheckoutType

        /**
         * Only Prolongate takes this from its constructor and stores it in the parcel. Subscribe
         * and Upgrade always report true and never write it.
         */
        open val isUseWallet: Boolean = true

        data class Subscribe(
            override val subscriptionId: String,
            override val paymentMethod: PaymentMethod? = null
        ) : Args() {
            override val checkoutType: SubscriptionCheckoutType
                get() = SubscriptionCheckoutType.SUBSCRIBE

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Subscribe> {
                    // The non-null assertion throws if the parcel holds a null string;
                    // writeToParcel always writes the non-null subscriptionId there. A
                    // paymentMethod written as null reads back as null.
                    override fun createFromParcel(parcel: Parcel) =
                        Subscribe(
                            parcel.readString()!!,
                            parcel.readSerializable() as PaymentMethod?
                        )

                    override fun newArray(size: Int) = arrayOfNulls<Subscribe>(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(subscriptionId)
                parcel.writeSerializable(paymentMethod)
            }
        }

        data class Prolongate(
            override val subscriptionId: String,
            override val paymentMethod: PaymentMethod? = null,
            override val isUseWallet: Boolean
        ) : Args() {
            override val checkoutType: SubscriptionCheckoutType
                get() = SubscriptionCheckoutType.PROLONGATE

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Prolongate> {
                    // The boolean travels as an int: true is written as 1, false as 0. When read
                    // back, any value other than 0 counts as true.
                    override fun createFromParcel(parcel: Parcel) =
                        Prolongate(
                            parcel.readString()!!,
                            parcel.readSerializable() as PaymentMethod?,
                            parcel.readInt() != 0
                        )

                    override fun newArray(size: Int) = arrayOfNulls<Prolongate>(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(subscriptionId)
                parcel.writeSerializable(paymentMethod)
                // Written last, so createFromParcel must read it after the serialized
                // paymentMethod.
                parcel.writeInt(if (isUseWallet) 1 else 0)
            }
        }

        data class Upgrade(
            override val subscriptionId: String,
            override val paymentMethod: PaymentMethod? = null,
            val upgradeFromSubscriptionId: String,
            val upgradeCost: BigDecimal,
            val currentSubscriptionNextPaymentDate: Long?
        ) : Args() {
            override val checkoutType: SubscriptionCheckoutType
                get() = SubscriptionCheckoutType.UPGRADE

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Upgrade> {
                    // Read order: subscriptionId, paymentMethod, upgradeFromSubscriptionId,
                    // upgradeCost, then a presence flag. The long is read only when that flag is
                    // not 0.
                    override fun createFromParcel(parcel: Parcel) =
                        Upgrade(
                            parcel.readString()!!,
                            parcel.readSerializable() as PaymentMethod?,
                            parcel.readString()!!,
                            parcel.readSerializable() as BigDecimal,
                            if (parcel.readInt() == 0) null else parcel.readLong()
                        )

                    override fun newArray(size: Int) = arrayOfNulls<Upgrade>(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(subscriptionId)
                parcel.writeSerializable(paymentMethod)
                parcel.writeString(upgradeFromSubscriptionId)
                parcel.writeSerializable(upgradeCost)
                // The nullable Long is stored as a flag plus an optional value. Null writes only
                // 0, while 42 writes 1 and then 42, so a reader that checks the flag never
                // consumes a long that was not written.
                if (currentSubscriptionNextPaymentDate == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(currentSubscriptionNextPaymentDate)
                }
            }
        }
    }

    /**
     * Public events of the feature
     */
    sealed interface Action : FeatureAction {
        /**
         * Exit is a class, not an object, so each instance is distinct and two Exit values compare
         * by identity.
         */
        class Exit : Action
        class SelectPaymentMethod(val selectPaymentInfo: SubscriptionCheckoutSelectPaymentInfo) : Action

        //open credit card verification
        class OpenCardVerification(
            val paymentRequestId: String,
            val paymentGateway: PaymentGateway,
            val card: CreditCard,
            val amount: BigDecimal,
            val vatPercent: BigDecimal,
            val paymentParts: List<PaymentPart>,
        ) : Action

        //show payment progress
        class ShowPaymentProgress(val paymentRequestId: String) : Action

        //show payment failed screen
        class ShowPaymentFailed(val paymentRequestId: String, val failedReason: SubscriptionPaymentFailedReason?) : Action

        //show final screen with success state
        class ShowSuccessState(val paymentRequestId: String, val checkoutType: SubscriptionCheckoutType, val subscriptionId: String) : Action

        //open tabby payment flow
        class OpenTabby : Action
    }

    /**
     * Specify dependencies required to create this feature
     */
    interface Dependencies {
        val resourceManager: ResourceManager
        val uiLocalizator: UiLocalizator
        val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
        val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
        val localeManager: LocaleManager
        val errorHandler: ErrorHandler
        val notificationManager: NotificationManager
        /**
         * A PublishRelay gives subscribers only the values accepted after they subscribe and
         * replays nothing. A consumer that subscribes late misses earlier payment data.
         */
        val paymentDataObservableValue: PublishRelay<SubscriptionCheckoutPaymentData>
        /**
         * Action values for this screen are passed through this coordinator.
         */
        val subscriptionCheckoutCoordinator: FeatureCoordinator<Action>
    }

    /**
     * The Dependencies instance passed to the Factory provides every value listed there, and
     * FeatureRetainScope marks the scope of this component.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {

        abstract fun inject(fragment: SubscriptionCheckoutFragment)

        /**
         * The presenter is built from this component's graph, so it can receive the Args bound by
         * the Factory and the values from Dependencies.
         */
        abstract val presenter: SubscriptionCheckoutPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(@BindsInstance args: Args, dependencies: Dependencies): Component
        }
    }
}
