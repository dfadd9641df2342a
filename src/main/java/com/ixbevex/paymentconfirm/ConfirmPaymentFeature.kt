/*
 * Exposes the confirm-payment screen to the rest of the app: createFragment builds the screen for
 * a URL, the Dagger Component injects it from host-supplied Dependencies, and Action values tell
 * the coordinator how the screen ended.
 */
package com.ixbevex.paymentconfirm

import androidx.fragment.app.Fragment
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment

object ConfirmPaymentFeature {

    fun createFragment(url: String): Fragment {
        return ConfirmPaymentFragment.create(url)
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract fun inject(fragment: ConfirmPaymentFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies {
        val paymentDeeplinkHelper: PaymentDeeplinkHelper
        val verifyPaymentCoordinator: FeatureCoordinator<Action>
    }

    sealed class Action : FeatureAction {
        /**
         * The id may be null when the finishing page URL lacks the expected query parameter.
         */
        class Success(val id: String?) : Action()
        class Failed : Action()
        class Exit : Action()

    }
}
