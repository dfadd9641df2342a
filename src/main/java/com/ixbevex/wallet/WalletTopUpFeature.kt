/*
 * Builds and wires the wallet top-up flow. createFragment passes Args to WalletTopUpFlowFragment.
 * The Dagger Component is built by its Factory from a Dependencies instance, injects that fragment
 * and exposes the flow presenter. It also implements the Dependencies interface of each nested
 * screen feature, so those screens can draw their collaborators from it. Module adds objects
 * shared across those screens for the component's lifetime: a payment-state manager, a
 * card-verification stream, and one payment-method holder with the Observable read from it. Args
 * variants are parcelled by hand, so each CREATOR must read fields in the same order that
 * writeToParcel writes them.
 */
package com.ixbevex.wallet

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.WalletTopUpFlowPresenter
import com.ixbevex.wallet.presentation.topup.topUpPaymentStateManager
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.ui.WalletTopUpFlowFragment
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import com.ixbevex.wallet.ui.cardVerification.CardVerificationResultManager
import com.ixbevex.wallet.ui.topup.TopUpFeature
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature
import com.ixbevex.wallet.utils.FragmentArgs

import dagger.Provides

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.Optional

object WalletTopUpFeature {
    /**
     * The Args variant goes to WalletTopUpFlowFragment.create unchanged, which builds the
     * fragment.
     */
    fun createFragment(args: Args): Fragment {
        return WalletTopUpFlowFragment.create(args)
    }

    /**
     * Declaring schedulerProvider here makes it a dependency provision of the component, and
     * Module's payment-state manager provider takes it as a parameter.
     */
    interface Dependencies :
        WalletTopUpFeatureDependencies {
        val schedulerProvider: SchedulerProvider
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            WalletTopUpFeatureCoordinatorModule::class,
            Module::class
        ]
    )
    /**
     * Extending each nested feature's Dependencies lets a screen use this component as its
     * dependency source. Dagger implements those getters from the two modules and from the host
     * Dependencies.
     */
    abstract class Component :
        HostComponent(),
        TopUpFeature.Dependencies,
        TopUpCheckoutFeature.Dependencies,
        TopUpPaymentStatusFeature.Dependencies,
        CardVerificationFeature.Dependencies,
        GuestModeFeature.Dependencies,
        ConfirmPaymentFeature.Dependencies,
        PaymentMethodsFeature.Dependencies,
        TabbyFeature.Dependencies,
        TabbyHelpFeature.Dependencies {
        abstract val presenter: WalletTopUpFlowPresenter

        /**
         * Field-injects the fragment, so the fragment must call it before it reads any injected
         * member.
         */
        abstract fun inject(fragment: WalletTopUpFlowFragment)

        /**
         * Dagger generates this factory, and a Dependencies instance is the only input needed to
         * build the component.
         */
        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {
        /**
         * Scoped, so every screen in the flow works with the same TopUpPaymentState manager.
         * topUpPaymentStateManager builds it from the notification manager, the schedulers and the
         * payment interactor.
         */
        @FeatureRetainScope
        @Provides
        fun provideTopUpPaymentStateManager(
            notificationManager: NotificationManager,
            schedulerProvider: SchedulerProvider,
            paymentInteractor: PaymentInteractor
        ): PaymentStateManager<TopUpPaymentState> = topUpPaymentStateManager(
            notificationManager = notificationManager,
            schedulerProvider = schedulerProvider,
            paymentInteractor = paymentInteractor,
        )

        /**
         * Republishes the result manager's card-verification stream as a scoped
         * Observable<Optional<String>>, so screens can depend on the stream type alone instead of
         * on the manager.
         */
        @FeatureRetainScope
        @Provides
        fun provideCardVerificationObservable(manager: CardVerificationResultManager): Observable<Optional<String>> =
            manager.cardVerificationObservable

        /**
         * One holder per component for the selected payment method. Optional lets it express no
         * selection without using null.
         */
        @FeatureRetainScope
        @Provides
        fun providePaymentMethodObservableValue(): ObservableValue<Optional<PaymentMethod>> =
            ObservableValue()

        /**
         * Hands out the holder's value stream. Because the holder is scoped, every screen that
         * asks for this Observable reads from the same holder.
         */
        @FeatureRetainScope
        @Provides
        fun providePaymentMethodObservable(observableValue: ObservableValue<Optional<PaymentMethod>>): Observable<Optional<PaymentMethod>> =
            observableValue.value
    }

    /**
     * Each variant writes its fields in declaration order, and its CREATOR reads them back in that
     * order. Adding or reordering a field means changing both sides together.
     */
    sealed class Args : FragmentArgs {
        class TopUps(
            val categoryId: String?,
            val source: TopUpSource
        ) : Args() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TopUps> = object : Parcelable.Creator<TopUps> {
                    override fun createFromParcel(parcel: Parcel): TopUps {
                        // categoryId may be null, which writeString and readString carry through.
                        // source is stored by enum name, so valueOf throws
                        // IllegalArgumentException if the stored name no longer matches a
                        // TopUpSource constant, for example after one is renamed.
                        return TopUps(parcel.readString(), TopUpSource.valueOf(parcel.readString()!!))
                    }
                    override fun newArray(size: Int): Array<TopUps?> = arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(categoryId)
                parcel.writeString(source.name)
            }
        }

        class PaymentResultSuccess(
            val topUpRequestId: String,
            val oldWalletBalance: BigDecimal,
            val newWalletBalance: BigDecimal,
            val walletBalanceDifference: BigDecimal
        ) : Args() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PaymentResultSuccess> =
                    object : Parcelable.Creator<PaymentResultSuccess> {
                        override fun createFromParcel(parcel: Parcel): PaymentResultSuccess {
                            return PaymentResultSuccess(
                                topUpRequestId = parcel.readString()!!,
                                oldWalletBalance = parcel.readSerializable() as BigDecimal,
                                newWalletBalance = parcel.readSerializable() as BigDecimal,
                                walletBalanceDifference = parcel.readSerializable() as BigDecimal,
                            )
                        }
                        override fun newArray(size: Int): Array<PaymentResultSuccess?> =
                            arrayOfNulls(size)
                    }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(topUpRequestId)
                parcel.writeSerializable(oldWalletBalance)
                parcel.writeSerializable(newWalletBalance)
                parcel.writeSerializable(walletBalanceDifference)
            }
        }

        class PaymentResultFail(
            val topUpRequestId: String,
            val failedReason: TopUpPaymentFailedReason?
        ) : Args() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PaymentResultFail> =
                    object : Parcelable.Creator<PaymentResultFail> {
                        override fun createFromParcel(parcel: Parcel): PaymentResultFail {
                            return PaymentResultFail(
                                topUpRequestId = parcel.readString()!!,
                                failedReason = when (parcel.readInt()) {
                                    0 -> null
                                    else -> TopUpPaymentFailedReason.valueOf(parcel.readString()!!)
                                }
                            )
                        }
                        override fun newArray(size: Int): Array<PaymentResultFail?> =
                            arrayOfNulls(size)
                    }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(topUpRequestId)
                // Binding the property to a local val lets the when smart-cast it to non-null in
                // the else branch.
                when (val reason = failedReason) {
                    null -> parcel.writeInt(0)
                    else -> {
                        parcel.writeInt(1)
                        parcel.writeString(reason.name)
                    }
                }
            }
        }

        class Checkout(
            val topUpId: String
        ) : Args() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Checkout> = object : Parcelable.Creator<Checkout> {
                    override fun createFromParcel(parcel: Parcel): Checkout {
                        // readString()!! throws NullPointerException if the parcel holds null at
                        // this position, so a Checkout always has a non-null topUpId.
                        return Checkout(parcel.readString()!!)
                    }
                    override fun newArray(size: Int): Array<Checkout?> = arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(topUpId)
            }
        }
    }

    /**
     * Actions the flow hands to its coordinator for the host to handle. They are classes rather
     * than objects, so two Exit instances are not equal and must be matched by type.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenSupportConversation : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenMainScreen : Action()
        class OpenLogin : Action()
    }
}
