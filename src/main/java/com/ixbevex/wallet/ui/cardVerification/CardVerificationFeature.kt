/*
 * Defines the card verification screen's entry point, the Dagger component that builds its
 * presenter, the arguments the screen receives and the navigation actions it can produce. A caller
 * builds Args and passes them to createFragment, and the component factory takes those same Args
 * as a bound instance next to a Dependencies implementation, so the presenter can inject them.
 * Args and both Receipt subtypes are Parcelable, and each writeToParcel writes its fields in a
 * fixed order that the matching CREATOR reads back in the same order. Action lists the outcomes
 * that the FeatureCoordinator in Dependencies is typed over.
 */
package com.ixbevex.wallet.ui.cardVerification

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.cardVerification.CardVerificationPresenter
import com.ixbevex.wallet.utils.FragmentArgs
import dagger.BindsInstance
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Optional

object CardVerificationFeature {

    fun createFragment(args: Args): Fragment =
        CardVerificationFragment.create(args)

    interface Dependencies {

        val paymentInteractor: PaymentInteractor

        val mobileSettingsInteractor: MobileSettingsInteractor

        // Stream of verification results. With CardVerificationResultManager as its source, an
        // empty Optional comes from an in-app failure or from a result that carried no id.
        val cardVerificationObservable: Observable<Optional<String>>

        val cardVerificationCoordinator: FeatureCoordinator<Action>

        val errorHandler: ErrorHandler

        val uiLocalizator: UiLocalizator

        val resourceManager: ResourceManager
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: CardVerificationPresenter

        abstract fun inject(fragment: CardVerificationFragment)

        @dagger.Component.Factory
        interface Factory {

            // @BindsInstance puts Args into the graph, so each component instance is tied to the
            // arguments of one screen.
            fun create(@BindsInstance args: Args, dependencies: Dependencies): Component
        }
    }

    class Args(
        val sourceId: String,
        val paymentGateway: PaymentGateway,
        val card: CreditCard,
        val receipt: Receipt,
        val paymentParts: List<PaymentPart>
    ) : FragmentArgs {

        /**
         * Receipt extends Parcelable so that Args can store it with writeParcelable and later
         * rebuild the correct subtype through that class's CREATOR.
         */
        sealed interface Receipt : Parcelable {

            val totalAmount: BigDecimal

            class Subscription(
                override val totalAmount: BigDecimal,
                val vatPercent: BigDecimal,
            ) : Receipt {

                override fun describeContents(): Int =
                    0

                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int
                ) {
                    // Both BigDecimal values go through Java serialization, and createFromParcel
                    // must read them in this same order.
                    parcel.writeSerializable(totalAmount)
                    parcel.writeSerializable(vatPercent)
                }

                companion object {

                    @JvmField
                    val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {

                        override fun createFromParcel(parcel: Parcel): Subscription =
                            Subscription(
                                parcel.readSerializable() as BigDecimal,
                                parcel.readSerializable() as BigDecimal
                            )

                        override fun newArray(size: Int): Array<Subscription?> =
                            arrayOfNulls(size)
                    }
                }
            }

            class TopUp(
                override val totalAmount: BigDecimal,
                val originalCost: BigDecimal,
                val discount: BigDecimal?,
                val discountedCost: BigDecimal?
            ) : Receipt {

                override fun describeContents(): Int =
                    0

                override fun writeToParcel(
                    parcel: Parcel,
                    flags: Int
                ) {
                    parcel.writeSerializable(totalAmount)
                    parcel.writeSerializable(originalCost)
                    // discount and discountedCost may be null. writeSerializable accepts null, and
                    // readSerializable then returns null, which the nullable casts allow.
                    parcel.writeSerializable(discount)
                    parcel.writeSerializable(discountedCost)
                }

                companion object {

                    @JvmField
                    val CREATOR: Parcelable.Creator<TopUp> = object : Parcelable.Creator<TopUp> {

                        override fun createFromParcel(parcel: Parcel): TopUp =
                            TopUp(
                                parcel.readSerializable() as BigDecimal,
                                parcel.readSerializable() as BigDecimal,
                                parcel.readSerializable() as BigDecimal?,
                                parcel.readSerializable() as BigDecimal?
                            )

                        override fun newArray(size: Int): Array<TopUp?> =
                            arrayOfNulls(size)
                    }
                }
            }
        }

        override fun describeContents(): Int =
            0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // The field order here must match the constructor argument order in createFromParcel
            // below.
            parcel.writeString(sourceId)
            // The gateway is stored by its enum name and restored with valueOf. Renaming a
            // PaymentGateway constant makes restoring saved Args throw IllegalArgumentException.
            parcel.writeString(paymentGateway.name)
            parcel.writeSerializable(card)
            parcel.writeParcelable(receipt, flags)
            // The size prefix tells the reader how many parts follow. For example, two parts write
            // 2 and then two serialized objects, which MutableList(2) reads back.
            parcel.writeInt(paymentParts.size)
            paymentParts.forEach { parcel.writeSerializable(it) }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {

                override fun createFromParcel(parcel: Parcel): Args =
                     Args(
                         parcel.readString()!!,
                         PaymentGateway.valueOf(parcel.readString()!!),
                         parcel.readSerializable() as CreditCard,
                         parcel.readParcelable(Args::class.java.classLoader)!!,
                         MutableList(parcel.readInt()) { parcel.readSerializable() as PaymentPart }
                     )

                override fun newArray(size: Int): Array<Args?> =
                    arrayOfNulls(size)
            }
        }
    }

    sealed interface Action : FeatureAction {

        class OpenPaymentDone(val sourceId: String) : Action

        class Open3dsInApp(val url: String) : Action

        class Open3dsInBrowser(val url: String) : Action

        class OpenSupportConversation : Action

        class OpenCallSupport(val phoneNumber: String) : Action

        class Exit : Action
    }
}
