/*
 * Supplies the Compose TextStyle for a closed-merchant label through one stateless small variant,
 * shared as a singleton. Its textStyle wraps a theme lookup, the chain K.a.c(composer, K.b).c(),
 * inside a replaceable group and optional trace events.
 */
package app.merchant.availability;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import J0.K;

public interface MerchantClosedLabelStyle {

    public final class ClosedLabelSmallStyle implements MerchantClosedLabelStyle {
        /**
         * The private constructor leaves this field as the only instance; the class holds no
         * state.
         */
        public static final ClosedLabelSmallStyle INSTANCE = new ClosedLabelSmallStyle();

        private ClosedLabelSmallStyle() {
        }

        @Override
        public TextStyle textStyle(Composer composer, int changed) {
            // Opens a replaceable group that composer.endReplaceGroup() closes; both must stay paired on every
            // path, or the composer's group stack breaks.
            composer.startReplaceGroup(-543844356);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-543844356, changed, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.availibility.MerchantClosedLabelStyle.Small.textStyle (MerchantClosedLabelStyle.kt:19)");
            }
            // This is the same lookup chain that MerchantInfoSmallStyle uses, so both return the
            // same text style.
            TextStyle textStyle = K.a.c(composer, K.b).c();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return textStyle;
        }
    }

    /**
     * Must be called during composition with the current Composer; changed only reaches the trace
     * events.
     */
    TextStyle textStyle(Composer composer, int changed);
}
