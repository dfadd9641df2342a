/*
 * Gathers the public pieces of the pay-now subscription dialog: the Args record, the actions the
 * dialog sends out, the contract a host must expose, and the component that injects the fragment.
 * Callers use newInstance, which packs its four parameters into Args and hands them to
 * PayNowSubscriptionFragment.
 */
package app.inject.component2

import androidx.fragment.app.DialogFragment
import app.autosave.SupportTopic
import app.checkout.model2.PaymentMethod2
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.components.FaqNavigator
import kotlinx.parcelize.Parcelize
import subscriptions.flow.SubscriptionsFlowScreens

object PayNowSubscriptionFeature {

    interface ParentComponent : ComponentContract

    @Parcelize
    data class Args(
        val subscriptionId: String,
        val bundleId: String,
        val paymentMethod: PaymentMethod2?,
        val isUseWallet: Boolean
    ) : PaymentParcelable

    sealed class Action : ProductListView {
        class SubmitPhoneNumber(val phoneNumber: String) : Action()
        class OpenPaymentMethod(val paymentMethod: SupportTopic) : Action()
    }

    /**
     * The useWallet parameter becomes Args.isUseWallet, and the other three map across by name.
     */
    fun newInstance(subscriptionId: String, bundleId: String, paymentMethod: PaymentMethod2?, useWallet: Boolean): DialogFragment {
        return PayNowSubscriptionFragment.newInstance(
            Args(
                subscriptionId = subscriptionId,
                bundleId = bundleId,
                paymentMethod = paymentMethod,
                isUseWallet = useWallet
            )
        )
    }

    /**
     * The fragment keeps this component through viewModels and also returns it as its
     * ciceroneHost.
     */
    abstract class PayNowSubscriptionComponent :
        BaseComponentActivity(),
        SubscriptionsFlowScreens.FlowParams,
        FaqNavigator.FaqDependencies {

        abstract fun inject(featureFragment: PayNowSubscriptionFragment)

        interface ComponentFactory {
            fun create(parentComponent: ParentComponent): PayNowSubscriptionComponent
        }
    }
}
