/*
 * Entry point for the pay-now subscription flow: outside code gets the flow's dialog fragment
 * here, and a Dagger component built from host Dependencies injects that fragment. Navigation the
 * flow leaves to the host goes out as Action values.
 */
package com.ixbevex.paynow.ui.subscription

import androidx.fragment.app.DialogFragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.faq.FaqFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature

object PayNowSubscriptionFeature {

    /**
     * Requests the flow hands to the host's coordinator; a null trigger opens a support
     * conversation without one.
     */
    sealed class Action : FeatureAction {
        class OpenSupportConversation(
            val trigger: SupportConversationTrigger? = null
        ) : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()
    }

    fun createDialogFragment(
        subscriptionId: String,
        paymentMethod: PaymentMethod?,
        isUseWallet: Boolean
    ): DialogFragment {
        return PayNowSubscriptionFlowDialogFragment.createDialogFragment(
            subscriptionId,
            paymentMethod,
            isUseWallet
        )
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [PayNowSubscriptionFeatureCoordinatorModule::class],
        dependencies = [Dependencies::class]
    )
    /**
     * Also implements the wallet-subscription and FAQ Dependencies interfaces, so this component
     * can itself serve as the dependencies of those nested features.
     */
    abstract class Component : HostComponent(),
        WalletSubscriptionsFeature.Dependencies,
        FaqFeature.Dependencies {
        abstract fun inject(fragment: PayNowSubscriptionFlowDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies : PayNowSubscriptionFeatureDependencies

}
