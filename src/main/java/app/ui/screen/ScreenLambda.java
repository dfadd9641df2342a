/*
 * Captures the arguments of one TopNotificationKt.notification call so it can run later as a
 * two-argument function. Unlike ScreenContentLambda it holds no action label, action callback or
 * content function. invoke casts its arguments to a Composer and an Integer, appends them to the
 * stored values and returns notification's result unchanged. The three int fields are passed
 * through as stored. A wrong argument type fails with ClassCastException, and a null second
 * argument fails on unboxing.
 */
package app.ui.screen;

import androidx.compose.ui.Modifier;

import app.button.ButtonColorsScheme;
import app.theme.LoyaltyButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function0 $onLink;
    public final Function0 $onSecondary;
    public final long $timeoutMillis;
    public final int $index;
    public final String $showDividers;
    public final TopNotificationStyle.Scheme $bodyStyle;
    public final String $button;
    public final ButtonColorsScheme $primaryButtonColors;
    public final Modifier $modifier;
    public final String $body;
    public final ButtonColorsScheme $bodyColors;
    public final LoyaltyButtonState $loyaltyState;

    /**
     * Parameter order here is the order invoke uses for notification. Any new field must be placed
     * at the same position in both.
     */
    public ScreenLambda(int index, long timeoutMillis, String showDividers, TopNotificationStyle.Scheme bodyStyle, String button, ButtonColorsScheme primaryButtonColors, Modifier modifier, String body, ButtonColorsScheme bodyColors, Function0 onClick, Function0 onDismiss, Function0 onLink, LoyaltyButtonState loyaltyState, Function0 onSecondary, int changed, int changed1, int defaultFlags) {
        this.$index = index;
        this.$timeoutMillis = timeoutMillis;
        this.$showDividers = showDividers;
        this.$bodyStyle = bodyStyle;
        this.$button = button;
        this.$primaryButtonColors = primaryButtonColors;
        this.$modifier = modifier;
        this.$body = body;
        this.$bodyColors = bodyColors;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onLink = onLink;
        this.$loyaltyState = loyaltyState;
        this.$onSecondary = onSecondary;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        return TopNotificationKt.notification(this.$index, this.$timeoutMillis, this.$showDividers, this.$bodyStyle, this.$button, this.$primaryButtonColors, this.$modifier, this.$body, this.$bodyColors, this.$onClick, this.$onDismiss, this.$onLink, this.$loyaltyState, this.$onSecondary, this.$$changed, this.$$changed1, this.$$default, (androidx.compose.runtime.Composer) composer, ((Integer) value).intValue());
    }
}
