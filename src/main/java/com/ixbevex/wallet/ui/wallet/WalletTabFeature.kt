/*
 * Wires up the wallet tab: the host creates the fragment with an optional wallet source, then
 * builds the Dagger component by passing that same source and an implementation of Dependencies to
 * the factory. The component exposes the presenter and injects the fragment, drawing every service
 * from the host-supplied Dependencies. User-driven navigation is expressed as Action subclasses
 * that go through the coordinator also obtained from Dependencies.
 */
package com.ixbevex.wallet.ui.wallet

import androidx.fragment.app.Fragment
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.wallet.presentation.wallet.WalletTabPresenter
import dagger.BindsInstance

object WalletTabFeature {

    /**
     * The source may be null, and the fragment's create method receives it unchanged.
     */
    fun createFragment(walletSource: WalletSource?): Fragment {
        return WalletTabFragment.create(walletSource)
    }

    /**
     * The host implements these properties, and the component can provide only them and whatever
     * it builds itself.
     */
    interface Dependencies {

        val resourceManager: ResourceManager

        val uiLocalizator: UiLocalizator

        val sessionInteractor: SessionInteractor

        val walletInteractor: WalletInteractor

        val featureTogglesManager: FeatureTogglesManager

        val errorHandler: ErrorHandler

        /**
         * Typed on Action, so the coordinator sees only the sealed set of cases declared below.
         */
        val walletTabCoordinator: FeatureCoordinator<Action>
    }

    /**
     * Cases without data are plain classes rather than objects, so each instance is distinct, and
     * equality between two of them is identity.
     */
    sealed class Action : FeatureAction {

        class OpenTopUp : Action()

        class ShowTransactionInfo(
            val transaction: WalletTransaction,
        ) : Action()

        class OpenTransactions : Action()

        class OpenSubscriptions : Action()

        class OpenFAQ(
            val source: FaqSource,
        ) : Action()

        class Exit : Action()
    }

    /**
     * The retain scope means scoped bindings live as long as this component instance.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {

        abstract val presenter: WalletTabPresenter

        abstract fun inject(fragment: WalletTabFragment)

        @dagger.Component.Factory
        interface Factory {

            // Binding the nullable wallet source as an instance lets the presenter or fragment
            // inject it directly, including when it is null.
            fun create(
                @BindsInstance walletSource: WalletSource?,
                dependencies: Dependencies,
            ): Component
        }
    }
}
