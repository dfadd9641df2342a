/*
 * Picks the Compose TextStyle for merchant info text from two singleton sizes, medium and small.
 * Each textStyle opens its own replaceable group, emits optional trace events, reads one member of
 * the theme object returned by K.a.c(composer, K.b), and closes the group before returning.
 * DelimiterDot defaults to the small variant.
 */
package app.merchant.availability;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import J0.K;

public interface MerchantInfoStyle {

    public final class MerchantInfoMediumStyle implements MerchantInfoStyle {
        /**
         * A single shared instance with a private constructor; the class keeps no fields, so every
         * caller gets the same object.
         */
        public static final MerchantInfoMediumStyle INSTANCE = new MerchantInfoMediumStyle();

        private MerchantInfoMediumStyle() {
        }

        @Override
        public TextStyle textStyle(Composer composer, int changed) {
            // The group opened here must close with composer.endReplaceGroup() before returning, or the
            // composition becomes unbalanced.
            composer.startReplaceGroup(21444776);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(21444776, changed, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.availibility.MerchantInfoStyle.Medium.textStyle (MerchantInfoStyle.kt:25)");
            }
            // The medium variant ends the chain with b(), while the small one ends it with c();
            // the rest of the lookup is identical.
            TextStyle textStyle = K.a.c(composer, K.b).b();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return textStyle;
        }
    }

    public final class MerchantInfoSmallStyle implements MerchantInfoStyle {
        /**
         * Used by DelimiterDot when its style argument is omitted.
         */
        public static final MerchantInfoSmallStyle INSTANCE = new MerchantInfoSmallStyle();

        private MerchantInfoSmallStyle() {
        }

        @Override
        public TextStyle textStyle(Composer composer, int changed) {
            // Each implementation uses its own group key, so the composer keeps their slots apart
            // if the style in use changes between compositions.
            composer.startReplaceGroup(-595771612);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-595771612, changed, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.availibility.MerchantInfoStyle.Small.textStyle (MerchantInfoStyle.kt:19)");
            }
            // This lookup chain matches MerchantClosedLabelStyle's small variant.
            TextStyle textStyle = K.a.c(composer, K.b).c();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return textStyle;
        }
    }

    /**
     * DelimiterDot passes (dirty >> 3) & 14 as changed, which is its own style slot moved into
     * this call's first-argument position.
     */
    TextStyle textStyle(Composer composer, int changed);
}
