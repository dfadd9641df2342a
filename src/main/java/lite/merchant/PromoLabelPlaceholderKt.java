/*
 * Renders a promotional label whose text is a string resource formatted with the integer label,
 * drawn over the theme's promo background color with extra-small rounded corners.
 * PromoLabelPlaceholder follows the Compose restart-group protocol. It records which arguments
 * changed and skips its body when neither did. Otherwise it resolves the text style, builds the
 * text and background view states and hands them to PromoLabel. When it finishes, it registers
 * invokeWithState as the restart callback, so the runtime can run the function again with the same
 * arguments.
 */
package lite.merchant;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import app.theme5.AppTheme;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScope;

import app.ui.labels.PromoLabelKt;
import app.ui.labels.PromoLabelViewState;

import radius.CornerRadius;

import app.resources.ResourceIds;

import daltetia.text.TextViewState;

import kotlin.Unit;

import ui.image.Background;

import compose.material.internal.StringResources;

public abstract class PromoLabelPlaceholderKt {

    public static final void PromoLabelPlaceholder(
            int label,
            TextStyle textStyle,
            Composer composer,
            int flags
    ) {
        int builderFlags = flags;
        TextStyle resolvedStyle = textStyle;

        composer = composer.startRestartGroup(835620364);
        // Bits 1 to 2 of flags describe label. When the caller left them at 0, the composer is
        // asked, and the result is stored as 4 for changed or 2 for unchanged.
        if ((flags & 6) == 0) {
            builderFlags |= composer.changed(label) ? 4 : 2;
        }
        // textStyle gets the same check in bits 4 to 5, stored as 32 for changed or 16 for
        // unchanged.
        if ((flags & 48) == 0) {
            builderFlags |= composer.changedInstance(resolvedStyle)
                    ? 32
                    : 16;
        }

        // Mask 19 keeps bit 0 and the two "unchanged" bits. The result equals 18 only when label
        // (2) and textStyle (16) are both unchanged and bit 0 is clear, and the body is skipped
        // only if the composer also allows skipping. For example, flags 0 with both values
        // unchanged gives 2 | 16 = 18, which skips. A changed label gives 4 | 16, and the result
        // of the mask is 16, which runs the body.
        if (((builderFlags & 19) == 18) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(835620364, builderFlags, -1, "com.ixbevex.dalnevo.ui.items.merchant.PromoLabelPlaceholder (PromoLabelPlaceholder.kt:23)");
            }

            // The replace group brackets the conditional theme lookup, so the slots that follow
            // keep the same position whether or not textStyle was passed.
            composer.startReplaceGroup(-2033410704);
            // A null textStyle falls back to the theme's label style only for this run. The
            // restart callback passes the original null again, so the style is resolved afresh
            // each time.
            if (resolvedStyle == null) {
                resolvedStyle = AppTheme.tokens.getTypography(composer, AppTheme.localTokens).getLabelStyle();
            }
            composer.endReplaceGroup();

            // The integer label is the only format argument of the promo label string.
            String labelText = StringResources.stringResource(ResourceIds.promoLabel, new Object[]{label}, composer, 0);
            TextViewState textViewState = new TextViewState(
                    resolvedStyle,
                    labelText,
                    null,
                    0,
                    0,
                    0,
                    null,
                    124,
                    null
            );

            long backgroundColor = AppTheme.tokens.getColors(composer, AppTheme.localTokens).getPromoBackground();
            Background background = new Background(backgroundColor, null, null, CornerRadius.ExtraSmall.INSTANCE, 6, null);
            PromoLabelViewState labelState = new PromoLabelViewState(textViewState, background);

            Modifier modifier = Modifier.Companion;

            PromoLabelKt.PromoLabel(labelState, modifier, composer, PromoLabelViewState.SPACING | 48);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means the runtime will not restart this call, so no callback is registered.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {

            // The lambda captures the caller's original label, textStyle and flags, not
            // builderFlags, so a restart begins from the same inputs as the first call.
            scope.updateScope(
                    (scopeComposer, nextFlags) -> invokeWithState(label, textStyle, flags, scopeComposer, (int) nextFlags)
            );
        }
    }

    /**
     * Re-enters PromoLabelPlaceholder with bit 0 of flags set, passing the flags through
     * ChangedFlags.updateChangedFlags. It returns Unit to fit the Kotlin function shape that
     * updateScope expects.
     */
    private static final Unit invokeWithState(
            int label,
            TextStyle textStyle,
            int flags,
            Composer composer,
            int nextFlags
    ) {
        PromoLabelPlaceholder(label, textStyle, composer, ChangedFlags.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
