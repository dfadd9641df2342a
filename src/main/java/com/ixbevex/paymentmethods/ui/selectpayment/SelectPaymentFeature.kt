/*
 * Declares how the payment-selection screen plugs into the app. It exposes a factory for the
 * fragment and the actions the screen reports through a coordinator typed for them. It also lists
 * what the host must supply and defines the Dagger component that builds the presenter. The
 * component is created through its Factory, which binds the screen params and parent flow as
 * instances. The module then reads the order params from those same params to build the wallet and
 * Tabby state creators.
 */
package com.ixbevex.paymentmethods.ui.selectpayment

import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentPresenter
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreatorFactory
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreatorFactory

import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Observable

object SelectPaymentFeature {

    /**
     * Only forwards to the fragment's own factory; the parent screen and flow may be null.
     */
    fun createFragment(
        params: SelectPaymentParams,
        parentScreen: AppScreen?,
        parentFlow: AppFlow?
    ): BaseFragment = SelectPaymentFragment.create(params, parentScreen, parentFlow)

    sealed class Action : FeatureAction {
        // Carries the wallet switch state together with the chosen method, so the receiver gets
        // both in one action.
        class SelectPaymentMethod(
            val paymentMethod: PaymentMethod,
            val isWalletSelected: Boolean
        ) : Action()

        // These are classes rather than objects, so each dispatch is a new instance and two of
        // them compare equal only by reference.
        class AddCreditCard : Action()
        class OpenTopUp : Action()
        class OpenTabby : Action()
        class Exit : Action()
    }

    /**
     * Provided by the host component; addPaymentMethodObservable is the stream of user cards the
     * presenter can receive after they are added elsewhere.
     */
    interface Dependencies {

        val selectPaymentCoordinator: FeatureCoordinator<Action>

        val addPaymentMethodObservable: Observable<PaymentMethod.Card.User>

        val featureTogglesManager: FeatureTogglesManager
        val paymentInteractor: PaymentInteractor
        val notificationManager: NotificationManager
        val errorHandler: ErrorHandler
        val tabbyInteractor: TabbyInteractor
        val resourceManager: ResourceManager
        val uiLocalizator: UiLocalizator
    }

    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class]
    )
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {
        abstract val presenter: SelectPaymentPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * Binding params and parentFlow as instances lets any provider in this graph inject
             * them, which is how the Module below obtains params.
             */
            fun create(
                @BindsInstance params: SelectPaymentParams,
                @BindsInstance parentFlow: AppFlow?,
                dependencies: Dependencies
            ): Component
        }

        /**
         * Fills the fragment's injected fields from this component's graph.
         */
        abstract fun inject(selectPaymentFragment: SelectPaymentFragment)
    }

    @dagger.Module
    class Module {
        /**
         * The provides here are unscoped, so each injection gets a new creator; the two methods
         * read the same orderParams, so wallet and Tabby state are built for the same order.
         */
        @Provides
        fun provideWalletWarningStateCreator(factory: WalletStateCreatorFactory, params: SelectPaymentParams): WalletStateCreator =
            factory.create(params.orderParams)

        @Provides
        fun provideTabbyStateCreator(factory: TabbyStateCreatorFactory, params: SelectPaymentParams): TabbyStateCreator =
            factory.create(params.orderParams)
    }
}
