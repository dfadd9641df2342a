/*
 * A Function2 object that captures the loyalty screen's modifier, view model, four callbacks and
 * two padding values. On invoke it forwards them, together with the Compose composer and flags, to
 * MainLoyaltyScreenKt.MainLoyaltyScreenEntry and returns that call's result.
 */
package loyalty.ui.main;

import app.loyalty.tiers.LoyaltyViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class OrderScreenContent implements Function2 {

    public final Modifier modifier;
    public final LoyaltyViewModel orderState;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function1 onOrderClick;
    public final Function1 onStatusChange;
    public final int paddingStart;
    public final int paddingEnd;

    /**
     * Padding is stored by position: the seventh argument becomes paddingStart and the eighth
     * paddingEnd, and invoke passes them back in that same order.
     */
    public OrderScreenContent(
                              Modifier modifier, LoyaltyViewModel orderModalState,
                              Function0 onBack,
                              Function0 onRetry,
                              Function1 onOrderClick,
                              Function1 onStatusChange,
                              int paddingContainerHeight, int paddingContainerWidth
                               ) {
        this.modifier = modifier;
        this.orderState = orderModalState;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onOrderClick = onOrderClick;
        this.onStatusChange = onStatusChange;
        this.paddingStart = paddingContainerHeight;
        this.paddingEnd = paddingContainerWidth;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // composer must be a Composer and flags an Integer, or the casts throw ClassCastException
        // before the screen entry is called.
        return MainLoyaltyScreenKt.MainLoyaltyScreenEntry(this.modifier, this.orderState, this.onBack, this.onRetry, this.onOrderClick, this.onStatusChange, this.paddingStart, this.paddingEnd, (androidx.compose.runtime.Composer) composer, (Integer) flags);
    }
}
