/*
 * Draws one middle-dot character as Compose text, styled by a MerchantInfoStyle and tinted by a
 * packed long colour. DelimiterDot follows the restart-group protocol: it builds a dirty bitmask
 * saying which of its three arguments changed, and skips the body when nothing changed and the
 * composer allows it. Otherwise it fills in any omitted argument (empty Modifier, the small
 * merchant style, the theme text colour) and emits Text. It then registers updateDelimiterDot so
 * the composer can rerun it later with the same resolved arguments.
 */
package app.merchant.availability;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.theme5.AppTheme;

import daltetia.text.TextKt;
import daltetia.text.TextViewState;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

public abstract class DelimiterDotKt {
    public static final void DelimiterDot(Modifier modifier, MerchantInfoStyle merchantInfoStyle, long color, Composer composer, int changed, int defaultMask) {
        MerchantInfoStyle currentStyle = merchantInfoStyle;
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-368705442);
        // Bit 1 of defaultMask marks the modifier as omitted; its slot in dirty then gets 6, which
        // the skip test treats like an unchanged value.
        int modifierDefault = defaultMask & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // changed compares against the value stored in the previous composition: 4 marks a
            // different modifier, 2 the same one.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int styleDefault = defaultMask & 2;
        if (styleDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // The style uses slot bits 16, 32 and 48; bit 64 in changed selects changedInstance
            // rather than changed for the comparison.
            dirty |= ((changed & 64) == 0 ? restartComposer.changed(merchantInfoStyle) : restartComposer.changedInstance(merchantInfoStyle)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            int colorDirty;
            // An omitted colour (defaultMask bit 4) always counts as unchanged (128), because its
            // real value only comes from the theme further down.
            if ((defaultMask & 4) == 0 && restartComposer.changed(color)) {
                colorDirty = 256;
            } else {
                colorDirty = 128;
            }
            dirty |= colorDirty;
        }
        // Nothing changed and the composer may skip: reuse the previous output.
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            // 147 keeps the force bit and the low bit of each slot, so 2|16|128 = 146 skips; a new
            // colour (256 rather than 128) or a set force bit fails the test.
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // The force bit is set on reruns from updateDelimiterDot; while defaults stay valid,
            // the values resolved earlier are kept and no default is recomputed.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 4) != 0) {
                    // -897 is ~896, which clears all three colour bits (128, 256, 512) of dirty.
                    dirty &= -897;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (styleDefault != 0) {
                    currentStyle = MerchantInfoStyle.MerchantInfoSmallStyle.INSTANCE;
                }
                if ((defaultMask & 4) != 0) {
                    // The theme colour is read inside this composition, so the colour bits are
                    // cleared as well, because no caller value was compared.
                    color = AppTheme.INSTANCE.getColorScheme(restartComposer, 6).getTextColor();
                    dirty &= -897;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-368705442, dirty, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.availibility.DelimiterDot (DelimiterDot.kt:23)");
            }
            int textAlign = androidx.compose.ui.text.style.TextOverflow.b.a();
            // Shifting by 3 and masking with 14 moves the style slot into the first-argument slot
            // of textStyle, e.g. 48 >> 3 = 6.
            TextStyle textStyle = currentStyle.textStyle(restartComposer, (dirty >> 3) & 14);
            // (dirty << 3) & 112 moves the modifier slot (mask 14) into the second-argument slot
            // that Text expects, e.g. 6 << 3 = 48.
            TextKt.Text(new TextViewState(textStyle, "·", Color.g(color), textAlign, 1, 0, null, 96, null), currentModifier, null, restartComposer, (dirty << 3) & 112, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier scopeModifier = currentModifier;
            MerchantInfoStyle scopeStyle = currentStyle;
            long scopeColor = color;
            // The lambda captures the resolved modifier, style and colour, plus the original
            // changed and defaultMask, so a rerun gets exactly these values.
            scope.updateScope((nextComposer, force) -> updateDelimiterDot(scopeModifier, scopeStyle, scopeColor, changed, defaultMask, nextComposer, force));
        }
    }

    private static final Unit updateDelimiterDot(Modifier modifier, MerchantInfoStyle merchantInfoStyle, long color, int changed, int defaultMask, Composer composer, int force) {
        // OR-ing in 1 sets the force bit, so the rerun cannot skip on its own and reuses defaults
        // that are still valid.
        DelimiterDot(modifier, merchantInfoStyle, color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
