package app.injection5

import androidx.fragment.app.Fragment
import app.binders.SelectPaymentFragment
import app.checkout.model2.FinalOrderState
import app.checkout.model2.PaymentMethod2
import app.coroutine.SuspendAction
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.paymentmethods.PaymentMethodsModule
import app.route.AppScreen
import app.wallet.remote.RemoteTransactionSource
import di.component.Web3DsFeature
import extras.ScreenExtras
import java.io.Serializable
import payment.checkout.state.WalletPayParams
import stream.StateHolder

/**
 * Screen creation, component and default handlers of the pay later flow.
 */
object PayLaterScreens {

    /**
     * Creates the select payment screen.
     */
    fun createFragment(
        params: WalletPayParams,
        payload: Serializable? = null,
        sourceScreen: AppScreen? = null,
        extras: ScreenExtras? = null
    ): Fragment {
        // All four parameters are passed in order; the last three default to null, so callers may
        // give only the payment parameters.
        return SelectPaymentFragment.createFragment(params, payload, sourceScreen, extras)
    }

    /**
     * Component of the pay later flow.
     */
    abstract class PayLaterSheet : BaseComponentActivity(),
        app.addcreditcard.Router.Dependencies,
        PaymentMethodsModule.Dependencies,
        app.presenter2.PayLaterInfoBottomSheetFeature.Dependencies,
        Web3DsFeature.ParentComponent {

        /**
         * Injects the dependencies of the select payment screen.
         */
        abstract fun bind(fragment: SelectPaymentFragment)

        /**
         * Creates the component.
         */
        interface Factory {
            // Both a general state holder and the pay later store are passed, so the component can
            // observe generic state and dispatch installment choices separately.
            fun create(
                state: StateHolder<*>,
                stateHolder: PresenterStateHolder,
                deps: PayLaterDependencies
            ): PayLaterSheet
        }
    }

    /**
     * Dependencies of the pay later component.
     */
    interface PayLaterDependencies : FragmentBuilder

    /**
     * Provides the default handlers of the pay later flow.
     */
    class PayLaterProviders {

        /**
         * [SuspendAction] that does nothing.
         */
        private class EffectHandler : SuspendAction {
            /**
             * Returns at once, so a final order state given to this handler is dropped.
             */
            override suspend fun execute(finalOrderState: FinalOrderState) = Unit
        }

        /**
         * [RemoteTransactionSource] that does nothing.
         */
        private class SuspendHandler : RemoteTransactionSource {

            /**
             * Neither fetch loads or emits anything, so anything waiting on remote transactions
             * gets no data.
             */
            override suspend fun fetchLatest() = Unit

            override suspend fun fetchByQuery(query: String) = Unit
        }

        /**
         * Each call returns a new instance; the handlers keep no state, so sharing or not makes no
         * difference.
         */
        fun createEffectHandler(): SuspendAction = EffectHandler()

        fun createSuspendHandler(): RemoteTransactionSource = SuspendHandler()
    }

    /**
     * Actions of the pay later flow.
     */
    sealed class State : ProductListView {
        /**
         * Method and extra may be null, so a submission can carry only the confirmation flag.
         */
        class Submitted(
            val method: PaymentMethod2?,
            val isConfirmed: Boolean,
            val extra: Serializable?
        ) : State()

        class Payload(val payload: Serializable?) : State()

        /**
         * A class rather than an object, so each Empty is a separate instance; compare by type.
         */
        class Empty : State()
    }
}
