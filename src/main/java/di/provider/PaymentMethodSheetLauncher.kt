/*
 * Builds wallet payment parameters from the caller's order params, current payment method and
 * amount, then creates the modal select-payment-method fragment through FragmentLauncher with the
 * given id and app flow.
 */
package di.provider

import androidx.fragment.app.Fragment
import analytics7.AppFlow
import app.checkout.model2.PaymentMethod2
import app.checkout.model3.OrderParams
import app.checkout.model3.WalletDisplayParams
import app.checkout.model3.WalletPaymentParams
import app.di15.FragmentLauncher
import app.resources.ResourceIds
import app.route.AppScreen
import java.math.BigDecimal

/**
 * Creates the modal payment method selector fragment.
 */
fun Fragment.showPaymentMethodSelector(
    id: String,
    walletExtrasAmount: BigDecimal?,
    paymentWithTopUpOrderParams: OrderParams,
    currentPaymentMethod: PaymentMethod2?,
    isPrompt: Boolean,
    appFlow: AppFlow,
): Fragment {
    // Top-up is always offered, the current method is passed as walletExtras, and the amount may
    // be null. The title is read through this fragment's getString, so the fragment must be
    // attached to a context.
    val params = WalletPaymentParams(
        title = ResourceIds.paymentMethodSelectorTitle.let(::getString),
        walletDisplayParams = WalletDisplayParams(
            isTopUpAvailable = true,
            isPrompt = isPrompt,
        ),
        walletExtras = currentPaymentMethod,
        orderParams = paymentWithTopUpOrderParams,
        amount = walletExtrasAmount,
    )
    return FragmentLauncher.createFragment(
        params = params,
        id = id,
        route = AppScreen.MODAL_SELECT_PAYMENT_METHOD,
        appFlow = appFlow,
    )
}
