/*
 * Wires the payment selection screen. A fragment is created from WalletPayParams. A view model
 * built by its Factory from the same params, an AppFlow and a Dependencies bundle exposes the
 * SelectPaymentPresenter, and the fragment is bound to it through setView. Providers derive
 * order-level objects from the params, and several read params.orderParams, so the order
 * parameters are the shared input. BannerState lists what the banner area can show.
 */
package app.paymentmethods

import io.reactivex.Observable
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.datasource.ApiDataSource
import analytics7.AppFlow
import app.injection5.PresenterStateHolder
import app.offline.OfflineSyncSession
import app.order.state2.OrderController
import app.order.state2.OrderStateMapper
import payment.checkout.state.OrderParams
import payment.checkout.state.WalletPayParams
import paymentbutton.PaymentButtonStateMapper
import paymentbutton.PaymentOptionSource
import app.route.AppScreen
import app.settings.SettingsComponent
import app.tabby.PaymentMethodSelector
import app.tabby.TabbySessionFactory
import app.mvp2.BaseMvpFragment
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import app.wallet.service.WalletTopUpService
import wallet.applicability.WalletResolverFactory
import wallet.applicability.WalletStateResolver
import checkout.AvailabilityResolver
import checkout.PaymentDecisionMaker
import app.checkout.model2.PaymentMethod2
import com.ixbevex.paymentmethods.presentation.selectpayment.SelectPaymentPresenter
import paymentoptions.PaymentOptionsDataSource
import paymentoptions.PaymentOptionsProvider

object PaymentMethodsModule {

    /**
     * The router and data source may be null here. Factory.create, however, requires a non-null
     * AppFlow.
     */
    fun createPaymentMethods(
        params: WalletPayParams,
        router: AppScreen?,
        dataSource: AppFlow?
    ): BaseMvpFragment {
        return SelectPaymentFragment.create(params, router, dataSource)
    }

    /**
     * Subclasses supply the presenter. setView hands them the SelectPaymentFragment that the
     * presenter should drive.
     */
    abstract class PaymentMethodsView : ViewModel() {
        abstract val presenter: SelectPaymentPresenter

        interface Factory {
            fun create(
                params: WalletPayParams,
                dataSource: AppFlow,
                dependencies: Dependencies
            ): PaymentMethodsView
        }

        abstract fun setView(view: SelectPaymentFragment)
    }

    /**
     * Bundles the services that Factory.create receives alongside the params and the flow. Go by
     * each property's type, since that is what the code relies on.
     */
    interface Dependencies {
        val settings2: StringResolver
        val router: ApiDataSource
        val analytics13: OfflineSyncSession
        val errorHandler: Observable<*>
        val coordinator: FeatureCoordinator<FeatureAction>
        val navigator: SettingsComponent
        val settings: PresenterStateHolder
        val uiLocalizator: DateFormatter
        val favouritesFlow: ErrorHandler
        val repository7: WalletTopUpService
    }

    class Providers {

        /**
         * Each call builds a new PaymentDecisionMaker from the whole params object, not just the
         * order part.
         */
        fun provideInteractor(
            params: WalletPayParams,
        ): AvailabilityResolver {
            return PaymentDecisionMaker(params)
        }

        /**
         * Returns the same instance, now exposed under its PaymentOptionsDataSource supertype.
         */
        fun provideDataSource(dataSource: PaymentOptionsProvider): PaymentOptionsDataSource {
            return dataSource
        }

        fun provideParams(paymentParams: WalletPayParams): OrderParams {
            return paymentParams.orderParams
        }

        /**
         * Passes the nested order parameters through the supplied mapper to get the
         * OrderController.
         */
        fun provideController(
            orderStateFactory: OrderStateMapper,
            paymentParams: WalletPayParams,
        ): OrderController {
            return orderStateFactory.toState(paymentParams.orderParams)
        }

        /**
         * Delegates entirely to the selector. No params are read here.
         */
        fun provideMapper(paymentMethodSelector: PaymentMethodSelector): TabbySessionFactory {
            return paymentMethodSelector.resolvePaymentParams()
        }

        /**
         * Each call asks the mapper for a new state via createState.
         */
        fun provideRepository(paymentButtonStateMapper: PaymentButtonStateMapper): PaymentOptionSource {
            return paymentButtonStateMapper.createState()
        }

        /**
         * Builds a WalletStateResolver from params.orderParams through the wallet factory.
         */
        fun provideViewModel(
            walletFactory: WalletResolverFactory,
            params: WalletPayParams,
        ): WalletStateResolver {
            return walletFactory.createStateResolver(params.orderParams)
        }
    }

    /**
     * Hidden, Error and Empty are plain classes, not objects. Each instance is therefore distinct
     * and == compares identity, so test these states with is.
     */
    sealed class BannerState : ProductListView {
        class Hidden : BannerState()
        class Banners(val bannerTypes: Set<*>) : BannerState()
        class Error : BannerState()
        class Empty : BannerState()
        /**
         * A null result is allowed and is kept separate from the enabled flag, so the two can vary
         * independently.
         */
        class Result2(
            val result: PaymentMethod2?,
            val enabled: Boolean,
        ) : BannerState()
    }
}
