/*
 * Wires up the top-up payment status screen. A Dagger component is built from outside Dependencies
 * plus one bound Arguments value, and from them it injects the fragment and supplies its
 * presenter. Arguments has three parcelable variants that describe the state the screen opens in.
 * Each variant carries the top-up request id, Success adds wallet balances and Fail adds an
 * optional reason. The screen leaves through Actions sent to the coordinator in Dependencies, and
 * createFragment passes the chosen variant to the fragment.
 */
package com.ixbevex.wallet.ui.topup.paymentStatus

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.entity.TopUpPaymentState
import com.ixbevex.wallet.presentation.topup.paymentStatus.TopUpPaymentStatusPresenter
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.wallet.utils.FragmentArgs

import dagger.BindsInstance

import java.math.BigDecimal

object TopUpPaymentStatusFeature {
    interface Dependencies {
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator

        val walletTopUpInteractor: WalletTopUpInteractor
        val paymentInteractor: PaymentInteractor
        val tabbyInteractor: TabbyInteractor
        val paymentStateManager: PaymentStateManager<TopUpPaymentState>

        val topUpPaymentStatusCoordinator: FeatureCoordinator<Action>
    }

    /**
     * Every variant writes topUpRequestId first, and its CREATOR must read fields back in exactly
     * the order writeToParcel wrote them, or later reads get the wrong values.
     */
    interface Arguments : FragmentArgs {
        val topUpRequestId: String

        class InProgress(
            override val topUpRequestId: String
        ) : Arguments {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(topUpRequestId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<InProgress> {
                    // The non-null assertion throws if the parcel holds a null string in this
                    // slot.
                    override fun createFromParcel(source: Parcel) = InProgress(
                        source.readString()!!
                    )

                    override fun newArray(size: Int): Array<InProgress?> = arrayOfNulls(size)
                }
            }
        }

        class Success(
            override val topUpRequestId: String,
            val oldWalletBalance: BigDecimal,
            val newWalletBalance: BigDecimal,
            val walletBalanceDifference: BigDecimal
        ) : Arguments {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(topUpRequestId)
                // Parcel has no decimal writer, so each BigDecimal goes through Java
                // serialization, and createFromParcel casts them back in the same order: old
                // balance, new balance, then the difference.
                dest.writeSerializable(oldWalletBalance)
                dest.writeSerializable(newWalletBalance)
                dest.writeSerializable(walletBalanceDifference)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Success> {
                    override fun createFromParcel(source: Parcel) = Success(
                        source.readString()!!,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal
                    )

                    override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
                }
            }
        }

        class Fail(
            override val topUpRequestId: String,
            val failedReason: TopUpPaymentFailedReason?
        ) : Arguments {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(topUpRequestId)
                // The 1 or 0 flag tells the reader whether a reason string follows. For example, a
                // null reason writes only the id and 0, so nothing else is read.
                dest.writeInt(if (failedReason != null) 1 else 0)
                // The enum is stored by constant name, not by ordinal.
                failedReason?.also { dest.writeString(it.name) }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Fail> {

                    override fun createFromParcel(source: Parcel) = Fail(
                        source.readString()!!,
                        if (source.readInt() != 0) {
                            // valueOf throws IllegalArgumentException if the stored name matches
                            // no current TopUpPaymentFailedReason constant.
                            TopUpPaymentFailedReason.valueOf(source.readString()!!)
                        } else {
                            null
                        }
                    )

                    override fun newArray(size: Int): Array<Fail?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Dagger keeps one instance of each binding with this scope per component instance, so the
     * presenter and fragment share them.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    internal abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: TopUpPaymentStatusFragment)
        abstract fun getPresenter(): TopUpPaymentStatusPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance arguments: Arguments,
                dependencies: Dependencies
            ): Component
        }
    }

    /**
     * These are sent to topUpPaymentStatusCoordinator. OpenCheckout carries a top-up id and
     * ContactTabby a URL for the receiving side to use.
     */
    interface Action : FeatureAction {
        class OpenTopUpsList : Action
        class OpenCheckout(val topUpId: String) : Action
        class ContactTabby(val url: String) : Action

        class Exit : Action
    }

    fun createFragment(args: Arguments): Fragment = TopUpPaymentStatusFragment.create(args)
}
