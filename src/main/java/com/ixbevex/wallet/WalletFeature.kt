/*
 * Public entry point of the wallet flow. createFragment builds the host fragment for an optional
 * source. The Component, created from the outer Dependencies, supplies the flow presenter and
 * injects that fragment. Navigation out of the flow is expressed as Action values sent to the
 * wallet coordinator declared in WalletFeatureDependencies.
 */
package com.ixbevex.wallet

import androidx.fragment.app.Fragment
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.presentation.WalletFlowPresenter
import com.ixbevex.wallet.ui.WalletFlowFragment
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import com.ixbevex.wallet.ui.wallet.WalletTabFeature

object WalletFeature {

    sealed class Action : FeatureAction {
        class Exit : Action()
        /**
         * A null categoryId is allowed and passed on as is.
         */
        class OpenTopUp(val categoryId: String?) : Action()
        class OpenSubscriptions : Action()
        class OpenTransactions : Action()
        class OpenLogin : Action()
        class OpenFAQ(val source: FaqSource) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger) : Action()
        class OpenOrderDetails(val orderId: String) : Action()
    }

    interface Dependencies : WalletFeatureDependencies

    fun createFragment(walletSource: WalletSource?): Fragment {
        return WalletFlowFragment.create(walletSource)
    }

    /**
     * Because the component also implements the child features' Dependencies, it can be handed
     * directly to the wallet tab, guest mode and transaction info features. Their coordinators
     * come from WalletFeatureCoordinatorModule.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class], modules = [WalletFeatureCoordinatorModule::class])
    abstract class Component : HostComponent(), WalletTabFeature.Dependencies,
        GuestModeFeature.Dependencies, TransactionInfoDialogFeature.Dependencies {

        abstract fun createPresenter(): WalletFlowPresenter

        abstract fun inject(walletFlowFragment: WalletFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
