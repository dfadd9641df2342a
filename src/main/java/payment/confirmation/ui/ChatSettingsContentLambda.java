/*
 * Keeps the seventeen arguments of one PaymentConfirmationScreen.showScreen call and acts as a
 * two-argument function. The stored values are a PaymentScreenState, a PaymentTextFormatter, a
 * StringResolver, padding, nine callbacks, a modifier and three Compose flag ints. Each invoke
 * passes them in constructor order to showScreen, followed by the Composer and Integer it
 * receives, and returns whatever showScreen returns.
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

public final class ChatSettingsContentLambda implements Function2 {
    public final Function0 $onBack;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClose;
    public final Function0 $onLoad;
    public final Function0 $onRefresh;
    public final Function1 $onSave;
    public final Function1 $onSelect;
    public final Function0 $onShowDialog;
    public final ContentPadding $paddingValues;
    public final PaymentScreenState $presenter;
    public final PaymentTextFormatter $uiState;
    public final Function1 $onDismiss;
    public final Function1 $onError;
    public final StringResolver $navigator;
    /**
     * $$changed and $$changed1 are two separate flag words. Both are forwarded as given, as is
     * $$default, and none of them is read here.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The field declarations use a different order from the call. invoke follows the constructor
     * order, so a new argument must be added to both at the matching position.
     */
    public ChatSettingsContentLambda(final PaymentScreenState $presenter, final PaymentTextFormatter $uiState, final StringResolver $navigator, final ContentPadding $paddingValues, final Function0 $onBack, final Function0 $onRefresh, final Function1 $onSelect, final Function0 $onShowDialog, final Function1 $onSave, final Function1 $onDismiss, final Function0 $onLoad, final Function1 $onError, final androidx.compose.ui.Modifier $modifier, final Function0 $onClose, final int $$changed, final int $$changed1, final int $$default) {
        this.$presenter = $presenter;
        this.$uiState = $uiState;
        this.$navigator = $navigator;
        this.$paddingValues = $paddingValues;
        this.$onBack = $onBack;
        this.$onRefresh = $onRefresh;
        this.$onSelect = $onSelect;
        this.$onShowDialog = $onShowDialog;
        this.$onSave = $onSave;
        this.$onDismiss = $onDismiss;
        this.$onLoad = $onLoad;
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
        return PaymentConfirmationScreen.showScreen(this.$presenter, this.$uiState, this.$navigator, this.$paddingValues, this.$onBack, this.$onRefresh, this.$onSelect, this.$onShowDialog, this.$onSave, this.$onDismiss, this.$onLoad, this.$onError, this.$modifier, this.$onClose, this.$$changed, this.$$changed1, this.$$default, (Composer) p0, (Integer) p1);
    }
}
