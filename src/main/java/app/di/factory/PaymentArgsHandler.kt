package app.di.factory

import app.checkout.model2.FinalOrderState
import app.confirmation.FaqNavigation.FaqArgs
import app.coroutine.SuspendAction
import app.wallet.service.WalletTopUpService
import javax.inject.Inject

/**
 * Класс для обработки аргументов оплаты заказа в зависимости от его типа.
 *
 * @property args Аргументы оплаты, определяющие тип заказа.
 * @property paymentInteractor Интерактор для управления действиями оплаты с использованием сервиса WalletTopUpService.
 */
class PaymentArgsHandler @Inject constructor(
    private val args: FaqArgs,
    private val paymentInteractor: WalletTopUpService,
) : SuspendAction {

    override suspend fun execute(state: FinalOrderState) {
        // Exhaustive over FaqArgs. DpOrderArgs submits nothing, so execute returns without calling
        // the service.
        when (args) {
            is FaqArgs.SubscriptionArgs -> {
                // Same call as the top-up and delivery branch below: submit the args' payment data
                // with the final state.
                paymentInteractor.submitPayment(args.paymentData, state)
            }

            is FaqArgs.TopUpArgs,
            is FaqArgs.DeliveryOrderArgs -> {
                paymentInteractor.submitPayment(args.paymentData, state)
            }

            is FaqArgs.DpOrderArgs -> {
                // оплата не выполняется
            }
        }
    }
}
