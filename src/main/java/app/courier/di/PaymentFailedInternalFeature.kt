/*
 * Gathers the parts of the internal payment-failed feature: a factory that builds its flow
 * fragment from parcelable args, the actions the flow reports outward, its navigation
 * dependencies, an abstract injection host with its factory, and a helper that exposes a
 * ValueStream as an Rx Observable. The args carry the order id and whether retry is allowed, and
 * go straight to PaymentFailedFlowFragment.newInstance.
 */
package app.courier.di

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.chat.state.ValueStream
import app.core.args.PaymentParcelable
import app.core.args.RingtonePlayer
import com.ixbevex.coreui.presentation.FeatureAction
import app.core.viewmodel.BaseComponentActivity
import app.inject.members2.PaymentFailedFlowFragment
import app.injection.paymentfailed.PaymentFailedEntry
import app.di15.FragmentLauncher
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

object PaymentFailedInternalFeature {

    fun createFragment(args: PaymentFailedArgs): Fragment {
        return PaymentFailedFlowFragment.newInstance(args)
    }

    /**
     * These actions are plain classes, not data classes, so two instances compare equal only when
     * they are the same object.
     */
    sealed class Action : FeatureAction {
        class PaymentFailedDismiss : Action()
        class PaymentFailedShowPhoneNumber(val phoneNumber: String) : Action()
        class PaymentFailedShowOrderResult(val orderResult: SupportTopic) : Action()
    }

    @Parcelize
    class PaymentFailedArgs(val orderId: String, val retryEnabled: Boolean) : PaymentParcelable

    interface PaymentFailedNavigation : CourierGraph {
        val playerState: RingtonePlayer
    }

    abstract class PaymentFailedFeatureView : BaseComponentActivity(),
        PaymentFailedEntry.PaymentFailedComponent, FragmentLauncher.FragmentRoute {
        interface PaymentFailedFeatureFactory {
            fun create(orderId: String, navigation: PaymentFailedNavigation): PaymentFailedFeatureView
        }

        abstract fun inject(component: PaymentFailedFlowFragment)
    }

    class PaymentFailedObservables {

        fun createObservableValue(): ValueStream {
            return ValueStream()
        }

        /**
         * Returns the stream the given value already holds, so subscribers see that ValueStream's
         * emissions.
         */
        fun toObservable(observableValue: ValueStream): Observable<Unit> {
            return observableValue.stream
        }
    }
}
