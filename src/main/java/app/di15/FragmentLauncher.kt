/*
 * Groups the types for launching the payment method selection screen: outcome cases a screen can
 * report, a route marker, a provider of empty config streams, an abstract fragment base with a
 * factory, and createFragment, which builds the fragment from wallet params.
 */
package app.di15

import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.autosave.SupportTopic
import app.checkout.model2.PaymentMethod2
import app.checkout.model3.WalletPaymentParams
import app.chat.state.ValueStream
import app.core.viewmodel.BaseComponentActivity
import app.di.members.SelectPaymentMethodsFragment
import app.injection5.PayLaterScreens
import app.route.AppScreen
import analytics7.AppFlow
import subscriptions.flow.TopUpNavigation
import java.io.Serializable

object FragmentLauncher {
    /**
     * Plain classes compare by identity, so cases are told apart by type rather than by equals;
     * ItemSelected and ResultReturned allow nulls.
     */
    sealed class Outcome: ProductListView {
        class Cancelled : Outcome()
        class PhoneEntered(val phoneNumber: String) : Outcome()
        class ItemSelected(val item: SupportTopic?) : Outcome()
        class ResultReturned(
            val result: PaymentMethod2?,
            val enabled: Boolean,
            val payload: Serializable?
        ) : Outcome()
    }

    interface FragmentRoute : Component

    class DefaultConfigProvider {
        fun createDefaultConfig(): ValueStream<Any?> = ValueStream()
    }

    abstract class BaseFeatureFragment : BaseComponentActivity(),
        PayLaterScreens.PayLaterDependencies,
        TopUpNavigation.TopUpScreen
    {
        interface Factory {
            fun create(route: FragmentRoute): BaseFeatureFragment
        }

        abstract fun bindState(viewModel: SelectPaymentMethodsFragment)
    }

    /**
     * Optional arguments default to null and are renamed on the way: payload becomes arguments,
     * topUpSource becomes screen and topUpScreen becomes flow.
     */
    fun createFragment(
        params: WalletPaymentParams,
        payload: Serializable? = null,
        topUpSource: AppScreen? = null,
        topUpScreen: AppFlow? = null
    ): Fragment = SelectPaymentMethodsFragment.createFragment(
        params = params,
        arguments = payload,
        screen = topUpSource,
        flow = topUpScreen
    )
}
