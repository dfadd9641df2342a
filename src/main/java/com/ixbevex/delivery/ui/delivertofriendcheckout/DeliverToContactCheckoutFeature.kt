/*
 * Wires the deliver-to-contact checkout screen: createFragment passes a merchant and a user id to
 * the fragment, and Factory builds the Dagger component from those two values plus the parent's
 * Dependencies. The component combines this feature's Module, the pay-now module and a coordinator
 * module, and is itself PayNowFeature.Dependencies, so pay-now code resolves its needs from the
 * same retained graph. Results leave the feature as Action values sent to the parent-supplied
 * FeatureCoordinator.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.delivery.presentation.delivertofriendcheckout.DeliverToContactCheckoutPresenter
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import dagger.BindsInstance
import dagger.Provides

object DeliverToContactCheckoutFeature {

    fun createFragment(
        merchant: Merchant,
        ixbevexUserId: String,
    ): Fragment {
        return DeliverToContactCheckoutFragment.create(
            merchant,
            ixbevexUserId,
        )
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            Module::class,
            PayNowModule::class,
            DeliverToContactCheckoutFeatureCoordinatorModule::class,
        ],
    )
    /**
     * As a HostComponent and a PayNowFeature.Dependencies, the graph must provide every member
     * those types declare; getPresenter returns the presenter directly, while inject fills the
     * fragment's injected fields.
     */
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        abstract fun inject(fragment: DeliverToContactCheckoutFragment)

        abstract fun getPresenter(): DeliverToContactCheckoutPresenter

        @dagger.Component.Factory
        interface Factory {

            fun create(
                @BindsInstance merchant: Merchant,
                @BindsInstance ixbevexUserId: String,
                deliverToFriendCheckoutFeatureDependencies: Dependencies
            ): Component
        }
    }

    interface Dependencies : DeliverToContactCheckoutFeatureDependencies {

        val contactStateModel: StateModel<String>
        val contactInteractor: ContactInteractor
        val deliveryInteractor: DeliveryInteractor
        /**
         * The method is nullable: a null method means the wallet alone, as the payment picker
         * reports it.
         */
        val paymentMethodObservableValue: ObservableValue<Pair<PaymentMethod?, Boolean>>
        val keyboardStatusRelay: KeyboardStatusRelay

    }

    sealed class Action : FeatureAction {

        class Done(
            val order: Order,
        ) : Action()

        class ChangePaymentMethod(
            val oldPaymentMethod: PaymentMethod?,
            val isUseWallet: Boolean,
            val orderParams: PaymentWithTopUpOrderParams.Checkout,
        ) : Action()

        class OpenCallSupport(
            val phoneNumber: String,
        ) : Action()

        class OpenOrderPaymentInProgress(
            val orderId: String,
        ) : Action()

        class OpenOrderPaymentFailed(
            val orderId: String,
        ) : Action()

        class OpenSupportConversation(
            val trigger: SupportConversationTrigger?,
        ) : Action()

        /**
         * Actions without data are still classes, not objects, so each one sent is a new instance
         * that equals only itself.
         */
        class ChangeContact() : Action()

        class OpenTabbyScreen : Action()

        class Exit() : Action()
    }

    @dagger.Module
    class Module {

        @Provides
        @FeatureRetainScope
        fun providePayNowScreen() = AppScreen.DELIVERY_CHECKOUT
    }
}
