/*
 * Dagger bindings for the pay-now feature. An optional PayNowType picks the widget or compose
 * variant of both the action handler and the coordinator, and falls back to COMPOSE when the
 * Optional is empty. The app.di.modules PayNowPresenter is exposed as ScreenBinding and
 * RateOrderView. The app.paynow2 PayNowPresenter is built from PaymentApi, AppScreen,
 * OrderListMapper and the notification shower, and is exposed as PayNowManager. A
 * MutableSharedFlow<Any> binding also feeds a read-only SharedFlow binding.
 */
package app.more.factory

import app.chat.ChatView
import app.chat.PaymentFlowDispatcher
import app.chat.SubscriptionFlowDispatcher
import app.di.modules.PayNowPresenter
import app.di.modules.RateOrderView
import app.di.modules.ScreenBinding
import app.injection.session.PaymentApi
import ru.terrakok.cicerone.Cicerone
import app.order.provider.OrderListMapper
import app.orders.listener.CourierPayNowActionHandler
import app.orders.listener.MappingPayNowActionHandler
import app.orders.listener.SettingsDialogView
import app.payment5.StateHolder
import com.ixbevex.paynow.utils.PayNowManager
import app.paynow.type.PayNowType
import app.provide.Provider
import app.route.AppScreen
import app.tracking2.FullScreenNotificationShower
import com.ixbevex.coreui.presentation.FeatureCoordinator
import payNow.PayNowAction
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import dagger.Module
import dagger.Provides
import java.util.Optional
import kotlin.jvm.optionals.getOrDefault
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.location.Priority

@Module
class PayNowModule {

    @Provides
    fun provideStore() = StateHolder()

    @Provides
    fun providePriorityOrderMerger(
        priorityOrder: Optional<@JvmSuppressWildcards Priority>,
    ) = OrderListMapper(priorityOrder)

    /**
     * WIDGET wraps the courier handler in MappingPayNowActionHandler, and COMPOSE returns it as
     * is. The when has no else branch, so any new PayNowType value needs a branch here and in
     * provideCoordinator.
     */
    @Provides
    fun selectActionHandler(
        payNowType: Optional<PayNowType>,
        payNowActionHandlerImpl: CourierPayNowActionHandler,
    ): SettingsDialogView {
        return when (payNowType.getOrDefault(PayNowType.COMPOSE)) {
            PayNowType.WIDGET -> MappingPayNowActionHandler(payNowActionHandlerImpl)
            PayNowType.COMPOSE -> payNowActionHandlerImpl
        }
    }

    @Provides
    fun provideScreenBinding(payNowDelegateImpl: PayNowPresenter): ScreenBinding {
        return payNowDelegateImpl
    }

    /**
     * The router is cast to a FeatureCoordinator whose action type matches the chosen dispatcher,
     * and both dispatchers are returned as ChatView.
     */
    @Provides
    fun provideCoordinator(
        cicerone: Cicerone<*>,
        payNowType: Optional<PayNowType>,
    ) =
        when (payNowType.getOrDefault(PayNowType.COMPOSE)) {
            PayNowType.WIDGET -> SubscriptionFlowDispatcher(
                cicerone.router as FeatureCoordinator<PayNowWidgetFeature.Action>
            )
            PayNowType.COMPOSE -> PaymentFlowDispatcher(
                cicerone.router as FeatureCoordinator<PayNowAction>
            )
        } as ChatView

    @Provides
    fun providePayNowInteractor(payNowInteractorImplProvider: Provider<PaymentApi>): PaymentApi {
        return payNowInteractorImplProvider.get()
    }

    /**
     * The name is fully qualified so it is not confused with the imported
     * app.di.modules.PayNowPresenter; the OrderListMapper argument comes from
     * providePriorityOrderMerger.
     */
    @Provides
    fun provideRevampPayNowManager(
        payNowInteractor: PaymentApi,
        payNowScreen: AppScreen,
        currentOrdersMerger: OrderListMapper,
        fullScreenNotificationShower: FullScreenNotificationShower,
    ) = app.paynow2.PayNowPresenter(
        payNowInteractor = payNowInteractor,
        screen = payNowScreen,
        currentOrdersMerger = currentOrdersMerger,
        fullScreenNotificationShower = fullScreenNotificationShower,
    )

    @Provides
    fun bindRevampManager(revampPayNowManager: app.paynow2.PayNowPresenter): PayNowManager {
        return revampPayNowManager
    }

    @Provides
    fun bindPayNowDelegateAlias(payNowDelegateImpl: PayNowPresenter): RateOrderView {
        return payNowDelegateImpl
    }

    @Provides
    fun provideSharedFlow(
        flow: MutableSharedFlow<Any>,
    ): SharedFlow<Any> {
        return flow.asSharedFlow()
    }

    /**
     * Built with default settings, so it has no replay and no extra buffer: emit suspends until
     * every subscriber has taken the value, values emitted with no subscribers are dropped, and
     * late subscribers never see earlier values.
     */
    @Provides
    fun provideMutableFlow(): MutableSharedFlow<Any> {
        return MutableSharedFlow()
    }
}
