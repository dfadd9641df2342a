/*
 * Entry point and DI wiring for the merchant subscriptions bottom sheet. create builds the dialog
 * from a list of subscription details. The Dagger Component is built through its Factory from that
 * same list, bound as an instance, and the outer Dependencies. It supplies the presenter and
 * injects the dialog. Navigation out of the dialog takes the form of Action values for the
 * coordinator supplied by Dependencies.
 */
package com.ixbevex.wallet

import androidx.fragment.app.DialogFragment
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItemsFactory
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItemsFactoryImpl
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsPresenter
import com.ixbevex.wallet.ui.merchant.MerchantSubscriptionsBottomSheetDialog
import dagger.Binds
import dagger.BindsInstance

object MerchantSubscriptionsDialogFeature {

    sealed class Action : FeatureAction {
        /**
         * Carries the id of the chosen subscription for the coordinator to open.
         */
        class OpenSubscription(val subscriptionId: String) : Action()
        class Exit : Action()
    }

    interface Dependencies {
        val merchantSubscriptionsDialogCoordinator: FeatureCoordinator<Action>
        val uiLocalizator: UiLocalizator
        val walletSubscriptionInteractor: WalletSubscriptionInteractor
    }

    fun create(subscriptionDetails: List<MerchantSubscriptionDetails>): DialogFragment {
        return MerchantSubscriptionsBottomSheetDialog.create(subscriptionDetails)
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class], modules = [Module::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: MerchantSubscriptionsPresenter

        abstract fun inject(fragment: MerchantSubscriptionsBottomSheetDialog)

        @dagger.Component.Factory
        interface Factory {
            // BindsInstance makes the list injectable anywhere in this component's graph without a
            // provider method.
            fun create(
                @BindsInstance subscriptionDetails: List<MerchantSubscriptionDetails>,
                dependencies: Dependencies
            ): Component
        }
    }

    @dagger.Module
    interface Module {

        /**
         * Lets consumers depend on the interface while Dagger constructs the implementation.
         */
        @Binds
        fun bindMerchantSubscriptionsItemsFactory(impl: MerchantSubscriptionsItemsFactoryImpl): MerchantSubscriptionsItemsFactory
    }
}
