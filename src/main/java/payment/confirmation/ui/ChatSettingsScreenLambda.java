/*
 * Keeps the seventeen arguments of one PaymentConfirmationContentKt.showPaymentConfirmation call
 * and acts as a two-argument function. The stored values are a PaymentMethodState, a
 * PaymentTextFormatter, a StringResolver, padding, nine callbacks, a modifier and three Compose
 * flag ints. Each invoke passes them in constructor order, followed by the Composer and Integer it
 * receives, and returns the callee's result.
 */
package payment.confirmation.ui;

import app.core.args.PaymentTextFormatter;
import app.ui.StringResolver;

import daltetia.utils.ContentPadding;

import androidx.compose.runtime.Composer;

import payment.confirmation.PaymentScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatSettingsScreenLambda implements Function2 {
    public final Function0 $onBack;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClose;
    public final Function0 $onRetry;
    public final Function1 $onShare;
    public final Function1 $onSelect;
    public final Function0 $onClear;
    public final Function0 $onOpenPhotos;
    public final ContentPadding $paddingValues;
    public final PaymentScreenState.PaymentMethodState $presenter;
    public final PaymentTextFormatter $uiState;
    public final Function1 $onDismiss;
    public final Function1 $onError;
    public final StringResolver $navigator;
    /**
     * The three flag ints are stored as given and forwarded untouched, with $$changed before
     * $$changed1; nothing here reads them.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * invoke uses this parameter order, not the field declaration order, so a new argument must be
     * added to both at the same position.
     */
    public ChatSettingsScreenLambda(final PaymentScreenState.PaymentMethodState $presenter, final PaymentTextFormatter $uiState, final StringResolver $navigator, final ContentPadding $paddingValues, final Function0 $onBack, final Function0 $onOpenPhotos, final Function1 $onSelect, final Function0 $onRetry, final Function1 $onDismiss, final Function1 $onShare, final Function0 $onClear, final Function1 $onError, final androidx.compose.ui.Modifier $modifier, final Function0 $onClose, final int $$changed, final int $$changed1, final int $$default) {
        this.$presenter = $presenter;
        this.$uiState = $uiState;
        this.$navigator = $navigator;
        this.$paddingValues = $paddingValues;
        this.$onBack = $onBack;
        this.$onOpenPhotos = $onOpenPhotos;
        this.$onSelect = $onSelect;
        this.$onRetry = $onRetry;
        this.$onDismiss = $onDismiss;
        this.$onShare = $onShare;
        this.$onClear = $onClear;
        this.$onError = $onError;
        this.$modifier = $modifier;
        this.$onClose = $onClose;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // p0 must be a Composer and p1 an Integer, or the casts throw ClassCastException.
        return PaymentConfirmationContentKt.showPaymentConfirmation(this.$presenter, this.$uiState, this.$navigator, this.$paddingValues, this.$onBack, this.$onOpenPhotos, this.$onSelect, this.$onRetry, this.$onDismiss, this.$onShare, this.$onClear, this.$onError, this.$modifier, this.$onClose, this.$$changed, this.$$changed1, this.$$default, (Composer) p0, (Integer) p1);
    }
}
