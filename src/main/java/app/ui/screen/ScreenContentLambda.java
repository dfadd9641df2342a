/*
 * Captures every argument of one topNotification call so it can run later as a two-argument
 * function. invoke receives a Composer and an Integer and calls TopNotificationKt.topNotification
 * with the stored values followed by those two. The three int fields are stored and passed along
 * unchanged; this class never reads or alters them. invoke casts its arguments, so a first
 * argument that is not a Composer, or a second that is not an Integer, fails with
 * ClassCastException, and a null second argument fails with NullPointerException on unboxing.
 */
package app.ui.screen;

import androidx.compose.ui.Modifier;

import app.button.ButtonColorsScheme;
import app.theme.LoyaltyButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final String $actionLabel;
    public final Function0 $onAction;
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
    public final Function3 $content;

    /**
     * invoke passes the values in this constructor's order, not the field declaration order. A new
     * parameter needs a field, an assignment here and a matching position in the topNotification
     * call.
     */
    public ScreenContentLambda(int index, long timeoutMillis, String showDividers, TopNotificationStyle.Scheme bodyStyle, String button, ButtonColorsScheme primaryButtonColors, Modifier modifier, String body, ButtonColorsScheme bodyColors, String actionLabel, Function0 onClick, Function0 onDismiss, Function0 onLink, Function0 onAction, LoyaltyButtonState loyaltyState, Function0 onSecondary, Function3 content, int changed, int changed1, int defaultFlags) {
        this.$index = index;
        this.$timeoutMillis = timeoutMillis;
        this.$showDividers = showDividers;
        this.$bodyStyle = bodyStyle;
        this.$button = button;
        this.$primaryButtonColors = primaryButtonColors;
        this.$modifier = modifier;
        this.$body = body;
        this.$bodyColors = bodyColors;
        this.$actionLabel = actionLabel;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onLink = onLink;
        this.$onAction = onAction;
        this.$loyaltyState = loyaltyState;
        this.$onSecondary = onSecondary;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // Returns whatever topNotification returns, without changes.
        return TopNotificationKt.topNotification(this.$index, this.$timeoutMillis, this.$showDividers, this.$bodyStyle, this.$button, this.$primaryButtonColors, this.$modifier, this.$body, this.$bodyColors, this.$actionLabel, this.$onClick, this.$onDismiss, this.$onLink, this.$onAction, this.$loyaltyState, this.$onSecondary, this.$content, this.$$changed, this.$$changed1, this.$$default, (androidx.compose.runtime.Composer) composer, ((Integer) value).intValue());
    }
}
