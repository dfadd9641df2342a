/*
 * Draws the confirmation toolbar as a Compose body that takes no parameters of its own. invoke
 * unpacks the Composer and the changed flags and calls content(). content() either skips when the
 * flags allow it, or builds a ToolbarState and passes it to ToolbarKt.Toolbar. The ToolbarState
 * combines a title from a string resource, a text style, the theme's content and background
 * colors, and a drawable id.
 */
package payment.confirmation.ui;

import androidx.compose.ui.text.TextStyle;

import J0.K;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.theme5.AppTheme;
import app.toolbar.ToolbarKt;
import app.teldanor.ui.ToolbarState;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ConfirmationContent implements Function2 {
    public static final ConfirmationContent INSTANCE = new ConfirmationContent();

    ConfirmationContent() {
    }

    /**
     * With changed = 2, changed & 3 is 2, so the group is skipped if the composer reports
     * skipping. With changed = 0 or 3, the body always runs.
     */
    public final void content(Composer composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end are each guarded by isTraceInProgress, so an event is opened and
            // closed only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-242028813, changed, -1, "com.ixbevex.payment.confirmation.ui.confirmation.ComposableSingletons$PaymentConfirmationScreenKt.lambda-1.<anonymous> (PaymentConfirmationScreen.kt:53)");
            }

            String title = StringResources_androidKt.b(ResourceIds.confirmationTitle, composer, 0);
            TextStyle textStyle = K.a.c(composer, K.b).a();
            AppTheme theme = AppTheme.INSTANCE;
            int themeChanged = AppTheme.$stable;
            // Both colors are read from the theme during composition with the same stable flag, so
            // a theme change reaches the toolbar on the next run of this body.
            long contentColor = theme.getColors(composer, themeChanged).getContentColor();
            int toolbarIcon = DrawableIds.toolbarIcon;
            long backgroundColor = theme.getColors(composer, themeChanged).getBackgroundColor();
            ToolbarState toolbarState = new ToolbarState(title, textStyle, null, Color.g(contentColor), Color.g(backgroundColor), Integer.valueOf(toolbarIcon), 4, null);
            ToolbarKt.Toolbar(toolbarState, null, null, null, composer, ToolbarState.$stable, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed may be any Number, since intValue() narrows it. The result is always
        // Unit.INSTANCE, because content() returns nothing.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
