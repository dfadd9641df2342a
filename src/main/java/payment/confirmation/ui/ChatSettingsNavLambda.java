/*
 * Acts as a one-argument function. It keeps a card payment state, a text formatter, a string
 * resolver and three callbacks. Each invoke passes them, together with the incoming view, to
 * PaymentConfirmationContentKt.showCard and returns that result.
 */
package payment.confirmation.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.args.PaymentTextFormatter;
import app.ui.StringResolver;

import payment.confirmation.PaymentScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatSettingsNavLambda implements Function1 {
    public final Function1 $onItemClick;
    public final PaymentTextFormatter $uiState;
    public final StringResolver $navigator;
    public final Function1 $onEvent;
    public final PaymentScreenState.PaymentMethodState.CardPaymentState $presenterFactory;
    public final Function0 $onBack;

    public ChatSettingsNavLambda(final PaymentScreenState.PaymentMethodState.CardPaymentState $presenterFactory, final PaymentTextFormatter $uiState, final StringResolver $navigator, final Function1 $onItemClick, final Function0 $onBack, final Function1 $onEvent) {
        this.$presenterFactory = $presenterFactory;
        this.$uiState = $uiState;
        this.$navigator = $navigator;
        this.$onItemClick = $onItemClick;
        this.$onBack = $onBack;
        this.$onEvent = $onEvent;
    }

    @Override
    public final Object invoke(final Object it) {
        // it must be a ConstraintLayout or the cast throws ClassCastException; unlike the
        // two-argument lambdas here, no Composer or flag ints are passed.
        return PaymentConfirmationContentKt.showCard(this.$presenterFactory, this.$uiState, this.$navigator, this.$onItemClick, this.$onBack, this.$onEvent, (ConstraintLayout) it);
    }
}
