/*
 * Composable that shows a merchant image, or a theme-colored placeholder when the image is null.
 * With isInversedColor set, a present image gets a desaturating ColorFilter copied into its Asset
 * or Url state, and the placeholder takes the inverse background color. It follows the Compose
 * calling convention: changed carries per-argument change flags, defaults marks arguments left at
 * their defaults, and a registered lambda reruns the function with the same arguments.
 */
package app.ui.merchant;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorMatrix;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.theme5.AppTheme;

import androidx.compose.foundation.ImageKt;
import ui.image.ImageViewState;

public abstract class MerchantImageKt {
    public static final void MerchantImage(ImageViewState image, boolean isInversedColor, Modifier modifier, Composer superComposer, int changed, int defaults) {
        // Changed-flag bookkeeping used by Compose to decide whether this call can be skipped
        int dirty = changed;
        Composer composer = superComposer.startRestartGroup(-1887447727);
        // Each argument owns a three-bit slot in changed from bit 1: image mask 6, isInversedColor
        // 48, modifier 384. In each slot the low value means same, the high value different, and
        // both static. A defaulted argument is marked static. An unknown slot is settled by asking
        // the composer, and bit 8 picks changedInstance over changed for the image.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(image) : composer.changedInstance(image)) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(isInversedColor) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= composer.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Mask 147 keeps force bit 0 plus the lowest slot bit of each argument; 146 means no force
        // and every argument same or static. Example: dirty 146 gives (146 & 147) ^ 146 = 0, so
        // the body is skipped if the composer allows. If the image changed, dirty is 148 and (148
        // & 147) ^ 146 = 2, so the body runs.
        if (((dirty & 147) ^ 146) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The default modifier is substituted only when the body runs; a skipped call does not
            // need it.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1887447727, dirty, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.image.MerchantImage (MerchantImage.kt:31)");
            }
            // Distinct replace-group keys for the null and non-null branches, and for the two
            // color choices, keep Compose from reusing one branch's slots for another.
            if (image == null) {
                // No image: draw a placeholder box filled with a theme color
                composer.startReplaceGroup(-1482839761);
                long color;
                if (isInversedColor) {
                    composer.startReplaceGroup(-1482754666);
                    color = AppTheme.INSTANCE.getColorScheme(composer, 6).getBackgroundInverse();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1482679243);
                    color = AppTheme.INSTANCE.getColorScheme(composer, 6).getBackground();
                    composer.endReplaceGroup();
                }
                androidx.compose.foundation.layout.d_2.a(BackgroundKt.d(modifier2, color, null, 2, null), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1482561009);
                // The copies below always set this filter, so any filter already on the image
                // state is replaced, with null when isInversedColor is false.
                ColorFilter colorFilter = null;
                if (isInversedColor) {
                    // Fully desaturated color matrix
                    ColorFilter.Companion companion = ColorFilter.Companion;
                    float[] matrixColorFilter = ColorMatrix.b(null, 1, null);
                    ColorMatrix.e(matrixColorFilter, 0.0F);
                    colorFilter = companion.a(matrixColorFilter);
                }
                ImageViewState state2;
                // copy$default keeps the original value of each field whose mask bit is set. Mask
                // 15 keeps the first four Asset fields and replaces only the fifth, the filter.
                // Mask 63 keeps six Url fields and replaces the seventh. Any other subtype throws
                // NoWhenBranchMatchedException.
                if (image instanceof ImageViewState.Asset) {
                    state2 = ImageViewState.Asset.copy$default((ImageViewState.Asset) image, null, null, null, null, colorFilter, 15, null);
                } else {
                    if (!(image instanceof ImageViewState.Url)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    state2 = ImageViewState.Url.copy$default((ImageViewState.Url) image, null, false, null, null, null, null, colorFilter, 63, null);
                }
                // The modifier's slot, bits 7 to 9 of dirty, is shifted down by 3 and masked with
                // 112 into the slot of Image's second argument. For example, a defaulted modifier,
                // 384, becomes 48.
                ImageKt.Image(state2, modifier2, composer, (dirty >> 3) & 112, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The registered lambda passes the modifier resolved in this call along with the
            // original changed and defaults values.
            final Modifier finalModifier = modifier2;
            scope.updateScope((recomposeComposer, force) -> MerchantImage$lambda$0(image, isInversedColor, finalModifier, changed, defaults, recomposeComposer, (int) force));
        }
    }

    private static final Unit MerchantImage$lambda$0(ImageViewState image, boolean isInversedColor, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // Setting bit 0 through updateChangedFlags forces the rerun past the skip test, since mask
        // 147 includes that bit.
        MerchantImage(image, isInversedColor, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
