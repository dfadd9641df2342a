/*
 * Gathers the wiring for the add-credit-card screen: a fragment factory, the Dependencies a host
 * must supply, the Action events the screen produces, and a Dagger component built from those
 * dependencies. The component exposes the presenter and injects the fragment. The
 * FeatureCoordinator in Dependencies is typed over Action, so these values are what the screen
 * hands to it.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paymentmethods.presentation.addcreditcard.AddCreditCardPresenter
import io.reactivex.Observable

object AddCreditCardFeature {

    fun createFragment(): Fragment {
        return AddCreditCardFragment.create()
    }

    /**
     * This is a Dagger component dependency contract. Each property here is exposed to the graph
     * for the presenter and fragment, and the host must implement all of them.
     */
    interface Dependencies {
        val paymentInteractor: PaymentInteractor
        val addCreditCardCoordinator: FeatureCoordinator<Action>
        val errorHandler: ErrorHandler
        val notificationManager: NotificationManager
        val resourceManager: ResourceManager
        val uiLocalizator: UiLocalizator
        val creditCard3dsResultObservable: Observable<AddCreditCard3dsResult>
        val mobileSettingsInteractor: MobileSettingsInteractor
    }

    /**
     * Closed set of outcomes: Confirm carries the URL for a 3DS step and whether to show it as an
     * in-app screen, Done carries the added user card, and Exit carries nothing. Exit is a plain
     * class, so two instances are not equal; match it with is.
     */
    sealed class Action : FeatureAction {
        class Confirm(val url: String, val isShow3dsAsInAppScreen: Boolean) : Action()
        class Done(val paymentMethod: PaymentMethod.Card.User) : Action()
        class Exit : Action()
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: AddCreditCardPresenter

        abstract fun inject(fragment: AddCreditCardFragment)

        /**
         * Dagger generates this factory. create takes the host's Dependencies instance and returns
         * a component whose graph draws on it.
         */
        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
