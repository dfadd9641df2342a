/*
 * Lets the user pick how a taxi ride is paid by hosting the payment methods fragment and turning
 * its actions into an activity result. A caller builds the start intent with buildIntent and reads
 * the returned intent with parseExtras. onCreate first makes a coordinator and the Dagger
 * component that hands it to the fragment, then calls super.onCreate, then adds the fragment only
 * on a fresh start. A SelectPaymentMethod action sets RESULT_OK with the method and wallet flag
 * and closes the screen; the other actions open support chat or the dialer, or just finish.
 */
package com.ixbevex.toyou.android.ui.screens.taxi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialer.DialerIntents
import app.resources.ResourceIds
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BackClickable
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderCheckoutInfo
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.ui.base.ToYouActivity
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.toNew
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.toOld
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Named

/**
 * Chooses the payment of a taxi ride (or of a ride already ordered) on the payment methods screen
 * (PaymentMethodsTopUpFeature) and returns the method and the wallet choice as the result.
 */
class TaxiSelectPaymentActivity : ToYouActivity(), ComponentOwner {

    companion object TaxiPaymentIntents {
        /**
         * Packs the screen's inputs as extras; use_credits is always put, so an activity started
         * from this intent always takes the first branch in onCreate.
         */
        fun buildIntent(
            context: Context,
            isCashAvailable: Boolean,
            selectedPayment: PaymentMethod?,
            useCredits: Boolean,
            totalPayment: BigDecimal?,
            orderId: String?
        ) = Intent(
            context,
            TaxiSelectPaymentActivity::class.java
        ).apply {
            putExtra("param_is_cash_available", isCashAvailable)
            putExtra("use_credits", useCredits)
            putExtra("param_show_use_credits", true)
            // Optional values are put only when non-null; onCreate reads them with as? casts, so
            // an absent extra becomes null there.
            selectedPayment?.let {
                putExtra("param_selected_payment", it)
            }
            totalPayment?.let {
                putExtra("param_total_payment", it)
            }
            // Whether this extra is present decides if onCreate builds Order or Checkout params.
            orderId?.let {
                putExtra("param_order_id", it)
            }
        }

        /**
         * Reads a result intent into (default method, chosen method, use credits). A null intent,
         * a missing extra or an extra of another type gives null, or false for the flag, instead
         * of failing.
         */
        fun parseExtras(intent: Intent?): Triple<PaymentMethod?, PaymentMethod?, Boolean> {
            return Triple(
                intent?.getSerializableExtra("default_method") as? PaymentMethod,
                intent?.getSerializableExtra("payment_method") as? PaymentMethod,
                intent?.getBooleanExtra("use_credits", false) ?: false
            )
        }
    }

    /**
     * The screen's graph: what the payment methods screen needs comes from the app component, and
     * its coordinator is this activity's.
     */
    @ActivityScope
    @dagger.Component(dependencies = [AppComponent::class], modules = [TaxiSelectPaymentModule::class])
    interface TaxiSelectPaymentComponent : PaymentMethodsTopUpFeature.Dependencies {
        @dagger.Component.Factory
        interface Factory {
            /**
             * The coordinator is bound as an instance so the payment screen can have it injected;
             * every other dependency comes from the app component.
             */
            fun create(
                @BindsInstance paymentMethodsCoordinator: FeatureCoordinator<PaymentMethodsTopUpFeature.Action>,
                appComponent: AppComponent
            ): TaxiSelectPaymentComponent
        }
    }

    /**
     * Adapts the app-level ObservableValue of 3DS card results into a plain Observable stream.
     */
    @dagger.Module
    class TaxiSelectPaymentModule {
        @Provides
        fun provideAddCheckoutCard3dsResultObservable(
            @Named("AddCreditCard3dsResultObservableValue") observableValue: ObservableValue<AddCreditCard3dsResult>
        ): Observable<AddCreditCard3dsResult> {
            return observableValue.updates
        }
    }

    private lateinit var paymentComponent: TaxiSelectPaymentComponent

    /**
     * Serves the payment methods screen its dependencies; valid only after onCreate has set it.
     */
    override val component: Any
        get() = paymentComponent

    /**
     * Builds the dial intent for the OpenCallSupport action.
     */
    private val callIntentFactory = DialerIntents()

    /**
     * A fragment that implements BackClickable handles back itself. Otherwise the activity's
     * default back behaviour runs.
     */
    override fun onBackPressed() {
        // R.id.content is the container that onCreate fills with the payment fragment.
        when (val currentFragment = supportFragmentManager.findFragmentById(R.id.content)) {
            is BackClickable -> currentFragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_common_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken up front because the selection handler needs it to convert the new payment model
        // back with toOld.
        val resourceManager = AppComponentHolder.getOrDie().resourceManager
        // Maps each action of the payment screen to what the activity does: a selection ends the
        // screen with RESULT_OK, the support actions start other activities, and Exit closes
        // without changing the result.
        val coordinator = object : FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
            override fun execute(action: PaymentMethodsTopUpFeature.Action) {
                when (action) {
                    is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {
                        // The result keys are the ones parseExtras reads.
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                                .putExtra("payment_method", action.paymentMethod?.toOld(resourceManager))
                                .putExtra("use_credits", action.useWallet)
                        )
                        // finish delivers the result just set to the caller.
                        finish()
                    }
                    is PaymentMethodsTopUpFeature.Action.OpenSupportConversation -> startActivity(
                        ChatConversationFlowActivity.getStartIntent(this@TaxiSelectPaymentActivity, ConversationKind.SupportConversation())
                    )
                    is PaymentMethodsTopUpFeature.Action.OpenCallSupport -> startActivity(
                        callIntentFactory.createDialIntent(action.phoneNumber)
                    )
                    is PaymentMethodsTopUpFeature.Action.Exit -> finish()
                }
            }
        }
        // Built before super.onCreate so the restored screen finds its dependencies.
        paymentComponent = DaggerTaxiSelectPaymentActivity_TaxiSelectPaymentComponent.factory()
            .create(coordinator, AppComponentHolder.getOrDie())
        super.onCreate(savedInstanceState)

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would replace it with a fresh instance.
        if (savedInstanceState == null && intent.hasExtra("use_credits")) {
            val selectedPayment = intent.getSerializableExtra("param_selected_payment") as? PaymentMethod
            // With no param_order_id and a total of 250, orderParams below becomes a Checkout of
            // SERVICE_TAXI with totalPayment 250; a missing total is passed on as null.
            val totalPayment = intent.getSerializableExtra("param_total_payment") as? BigDecimal
            // A placed ride changes the payment of its order; otherwise the taxi checkout is
            // being paid.
            val orderParams = intent.getStringExtra("param_order_id")
                ?.let { PaymentWithTopUpOrderParams.Order(it) }
                ?: PaymentWithTopUpOrderParams.Checkout(
                    PaymentWithTopUpOrderCheckoutInfo(CheckoutType.SERVICE_TAXI, totalPayment = totalPayment)
                )
            // The wallet option is shown, switched on or off as the caller's use_credits says; the
            // default of true is never reached because hasExtra was checked first.
            val params = SelectPaymentWithTopUpParams(
                title = getString(ResourceIds.paymentSelectTitle),
                walletDisplayParams = WalletDisplayWithTopUpParams(true, intent.getBooleanExtra("use_credits", true)),
                earlierSelectedPayment = selectedPayment?.toNew(),
                orderParams = orderParams
            )
            // replace rather than add, so the container holds only this fragment.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, PaymentMethodsTopUpFeature.createFragment(params))
                .commit()
        } else if (savedInstanceState == null) {
            // Intents without use_credits, which buildIntent never makes, get a plain view of the
            // payment methods under the view title, with the default wallet display and no order.
            val params = SelectPaymentWithTopUpParams(
                getString(ResourceIds.paymentViewTitle),
                WalletDisplayWithTopUpParams.default(),
                false,
                null,
                PaymentWithTopUpOrderParams.Simple,
                null
            )
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, PaymentMethodsTopUpFeature.createFragment(params))
                .commit()
        }
        // Back without a choice reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
    }
}
