package com.ixbevex.wallet.ui.transactions.info

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.wallet.OrderServiceType
import com.ixbevex.coreentity.entity.wallet.PaymentMethod
import com.ixbevex.coreentity.entity.wallet.TransactionOrder
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import com.ixbevex.coreentity.entity.wallet.WalletCreditCardBrand
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The transaction details sheet opens from its Feature with its real presenter, shows the
 * transaction it was given, and the order details button sends OpenOrderDetails to the coordinator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionInfoBottomSheetDialogTest {

    class HostActivity : FragmentActivity(), ComponentOwner, TransactionInfoDialogFeature.Dependencies {
        val actions = mutableListOf<TransactionInfoDialogFeature.Action>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        override val sessionInteractor: SessionInteractor = throwing()
        override val uiLocalizator by lazy { UiLocalizator(Locale.ENGLISH, this) }
        override val transactionInfoDialogCoordinator =
            object : FeatureCoordinator<TransactionInfoDialogFeature.Action> {
                override fun execute(action: TransactionInfoDialogFeature.Action) {
                    actions += action
                }
            }
    }

    @Test
    fun showsTheTransactionAndOpensItsOrder() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val transaction = WalletTransaction(
            id = "t-1",
            date = 1_700_000_000L,
            transactionDescription = "Paid for order 42",
            transactionTitle = "Order payment",
            amount = BigDecimal("-12.50"),
            currency = Currency.SAR,
            transactionType = "ORDER_PAYMENT",
            transactionTypeName = "Payment",
            order = TransactionOrder("order-42", OrderServiceType.DELIVERY),
            status = TransactionStatus.SUCCESS,
            merchantImageUrl = null,
            paymentMethod = PaymentMethod.CC,
            creditCardBrand = WalletCreditCardBrand.VISA,
            brasaFenInfo = null,
        )

        val dialog = TransactionInfoDialogFeature.createDialogFragment(transaction)
        dialog.show(activity.supportFragmentManager, null)
        // Clicks are throttled against the clock, which starts near zero: time moves on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val view = dialog.requireView()
        val description = view.findViewById<TextView>(com.ixbevex.toyou.android.R.id.transactionInfoDescriptionTextView)
        assertEquals("Paid for order 42", description.text.toString())
        val orderButton = view.findViewById<View>(com.ixbevex.toyou.android.R.id.transactionOrderDetailsButton)
        assertEquals(View.VISIBLE, orderButton.visibility)

        orderButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val action = activity.actions.single()
        assertTrue(action is TransactionInfoDialogFeature.Action.OpenOrderDetails)
        assertEquals("order-42", (action as TransactionInfoDialogFeature.Action.OpenOrderDetails).orderId)
    }
}
