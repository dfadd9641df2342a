/*
 * Acts as a two-argument Kotlin function. invoke takes a Composer and an Integer, passes them
 * after the nine stored values to PaymentConfirmationContentKt.showBrasaFen, and returns that
 * result unchanged.
 */
package payment.confirmation.ui;

import daltetia.utils.ContentPadding;

import androidx.compose.runtime.Composer;

import brasafen.ConfirmationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of a showBrasaFen call so it can be replayed with a new composer.
 */
public final class ChatSettingsBodyLambda implements Function2 {
    public final Function0 $onBack;
    public final Function1 $onItemClick;
    public final Function0 $onDone;
    public final Function1 $onValueChange;
    public final ConfirmationState $state;
    public final androidx.compose.ui.Modifier $modifier;
    public final ContentPadding $paddingValues;
    /**
     * $$changed and $$default are stored as passed and forwarded untouched on every invoke;
     * nothing here reads or updates their bits.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * Parameter order follows the showBrasaFen argument order, not the field order, so a new
     * argument must go into the constructor and invoke at matching positions.
     */
    public ChatSettingsBodyLambda(final ConfirmationState $state, final ContentPadding $paddingValues, final Function1 $onItemClick, final Function0 $onBack, final Function1 $onValueChange, final androidx.compose.ui.Modifier $modifier, final Function0 $onDone, final int $$changed, final int $$default) {
        this.$state = $state;
        this.$paddingValues = $paddingValues;
        this.$onItemClick = $onItemClick;
        this.$onBack = $onBack;
        this.$onValueChange = $onValueChange;
        this.$modifier = $modifier;
        this.$onDone = $onDone;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // p0 must be a Composer and p1 an Integer, or the casts throw ClassCastException; a null
        // p1 passes the cast and is handed on as null.
        return PaymentConfirmationContentKt.showBrasaFen(this.$state, this.$paddingValues, this.$onItemClick, this.$onBack, this.$onValueChange, this.$modifier, this.$onDone, this.$$changed, this.$$default, (Composer) p0, (Integer) p1);
    }
}
