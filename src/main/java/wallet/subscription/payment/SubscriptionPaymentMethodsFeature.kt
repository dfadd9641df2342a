/*
 * Groups the pieces of the subscription payment-method feature: the actions it reports to its
 * coordinator, the parcelable arguments that carry the checkout selection info, and the Dagger
 * graph built for each fragment. newFragment wraps the info in the args and passes them to the
 * fragment. The component is created from a ParentComponent, injects the fragment through
 * attachFragment and scopes one ValueStream to its own lifetime.
 */
package wallet.subscription.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.chat.state.ValueStream
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.injection5.PayLaterScreens.PayLaterDependencies
import dagger.Component
import dagger.Module
import dagger.Provides
import subscriptions.flow.TopUpNavigation
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import java.io.Serializable
import javax.inject.Scope

object SubscriptionPaymentMethodsFeature {
    /**
     * Actions sent outward to the coordinator; they extend ProductListView, so they share a type
     * with the navigation commands.
     */
    sealed class Action : ProductListView {
        class Cancel : Action()
        class PhoneNumberSubmitted(val phoneNumber: String) : Action()
        class PaymentMethodSelected(val paymentMethod: SupportTopic?) : Action()
        class CheckoutConfirmed(
            val paymentType: PaymentMethod?,
            val isNewCard: Boolean,
            val extras: Serializable?
        )  : Action()
    }

    class SubscriptionPaymentMethodsArgs(val selectPaymentInfo: SubscriptionCheckoutSelectPaymentInfo) :
        PaymentParcelable {



        class ArgsCreator : Parcelable.Creator<SubscriptionPaymentMethodsArgs> {
            override fun createFromParcel(parcel: Parcel): SubscriptionPaymentMethodsArgs {
                // Reads the info in exactly the layout that writeToParcel wrote it, because the
                // args add no fields of their own.
                return SubscriptionPaymentMethodsArgs(SubscriptionCheckoutSelectPaymentInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SubscriptionPaymentMethodsArgs?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            selectPaymentInfo.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubscriptionPaymentMethodsArgs> = ArgsCreator()
        }
    }

    /**
     * Marks bindings that live exactly as long as one SubscriptionPaymentMethodsFeatureBase
     * component instance.
     */
    @Scope
    @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
    annotation class PaymentMethodsScope

    @PaymentMethodsScope
    @Component(
        dependencies = [ParentComponent::class],
        modules = [PaymentMethodsModule::class],
    )
    /**
     * The fragment also uses this component as its Cicerone host, so it serves both as the Dagger
     * graph and as the navigation host.
     */
    abstract class SubscriptionPaymentMethodsFeatureBase : BaseComponentActivity(),
        TopUpNavigation.TopUpScreen, PayLaterDependencies {

        @Component.Factory
        interface Factory {
            /**
             * The parent supplies SubscriptionPaymentMethodsDependencies through ParentComponent,
             * and creation fails at the fragment if none is found.
             */
            fun create(parent : ParentComponent) : SubscriptionPaymentMethodsFeatureBase
        }

        abstract fun attachFragment(fragment: SubscriptionPaymentMethodsFragment)
    }

    interface ParentComponent : SubscriptionPaymentMethodsDependencies


    /**
     * The fragment reads the args back from its arguments bundle, so the info must be parcelable
     * through SubscriptionPaymentMethodsArgs.
     */
    fun newFragment(selectPaymentInfo : SubscriptionCheckoutSelectPaymentInfo ): Fragment
      = SubscriptionPaymentMethodsFragment.newInstance(SubscriptionPaymentMethodsArgs(selectPaymentInfo))




    @Module
    class PaymentMethodsModule  {
        // Because the binding is scoped, one component creates this ValueStream once, and every
        // injection point in that component shares the same instance.
        @Provides
        @PaymentMethodsScope
        fun provideSelectedPaymentMethod(): ValueStream = ValueStream()
    }
}
