package payment.confirmation.ui;

import D1.W_2;

import J0.K;

import M0.l_2;
import M0.o_2;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.theme5.AppTheme;
import app.toolbar.ToolbarKt;
import app.toolbar.ToolbarState;

import f1.I_2;

import z1.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the confirmation toolbar with a title, theme colours and the toolbar icon.
 */
final class ConfirmationContent implements Function2 {
    public static final ConfirmationContent INSTANCE = new ConfirmationContent();

    ConfirmationContent() {
    }

    public final void content(l_2 composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.h()) {
            composer.J();
        } else {
            // Trace start and end are emitted only while tracing is on, and always as a pair.
            if (o_2.H()) {
                o_2.Q(-242028813, changed, -1, "com.ixbevex.payment.confirmation.ui.confirmation.ComposableSingletons$PaymentConfirmationScreenKt.lambda-1.<anonymous> (PaymentConfirmationScreen.kt:53)");
            }

            String title = h_2.b(ResourceIds.confirmationTitle, composer, 0);
            W_2 textStyle = K.a.c(composer, K.b).a();
            AppTheme theme = AppTheme.INSTANCE;
            int themeChanged = AppTheme.$stable;
            long contentColor = theme.getColors(composer, themeChanged).getContentColor();
            int toolbarIcon = DrawableIds.toolbarIcon;
            long backgroundColor = theme.getColors(composer, themeChanged).getBackgroundColor();
            // The toolbar's content and background colours both come from the current AppTheme.
            ToolbarState toolbarState = new ToolbarState(title, textStyle, null, I_2.g(contentColor), I_2.g(backgroundColor), Integer.valueOf(toolbarIcon), 4, null);
            ToolbarKt.Toolbar(toolbarState, null, null, null, composer, ToolbarState.$stable, 14);
            if (o_2.H()) {
                o_2.P();
            }
        }
    }

    /**
     * Unboxes the arguments for content; changed must be a Number.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        content((l_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
