/*
 * Wires the top-up list screen. createFragment builds the fragment from an optional category id
 * and source. A Dagger component is created through its factory from those two values plus an
 * external Dependencies object, and it supplies the presenter and injects the fragment. The Action
 * types are what the coordinator in Dependencies is typed over.
 */
package com.ixbevex.wallet.ui.topup

import androidx.fragment.app.Fragment
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.topup.TopUpPresenter
import dagger.BindsInstance

object TopUpFeature {

    fun createFragment(categoryId: String?, source: TopUpSource?): Fragment = TopUpFragment.create(
        categoryId = categoryId,
        source = source,
    )

    interface Dependencies {
        val uiLocalizator: UiLocalizator
        val walletInteractor: WalletInteractor
        val walletTopUpInteractor: WalletTopUpInteractor
        val topUpCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
    )
    abstract class Component : ScopedComponent() {
        abstract fun getPresenter(): TopUpPresenter

        abstract fun inject(fragment: TopUpFragment)

        @dagger.Component.Factory
        interface Factory {
            // Both nullable values are bound directly into the graph, so the presenter can receive
            // them by type without qualifiers.
            fun create(
                @BindsInstance categoryId: String?,
                @BindsInstance source: TopUpSource?,
                dependencies: Dependencies,
            ): Component
        }
    }

    sealed interface Action : FeatureAction {
        class OpenCheckout(val topUpId: String) : Action
        /**
         * These carry no data and are plain classes, so two instances never compare equal.
         */
        class OpenMainScreen : Action
        class Exit : Action
    }
}
