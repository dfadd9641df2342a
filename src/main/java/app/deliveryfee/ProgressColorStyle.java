/*
 * Supplies the progress bar color for two fixed states. Each state is a singleton that reads a
 * different color from the AppTheme color scheme inside a composable call. Callers use
 * InProgressColorStyle.INSTANCE or AchievedColorStyle.INSTANCE and call colorProgressBar while
 * composing.
 */
package app.deliveryfee;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme5.AppTheme;

public interface ProgressColorStyle {

    public final class InProgressColorStyle implements ProgressColorStyle {

        public final static InProgressColorStyle INSTANCE = new InProgressColorStyle();

        /**
         * The constructor is private, so INSTANCE is the only object of this class.
         */
        private InProgressColorStyle() {

        }

        @Override
        public long colorProgressBar(Composer composer, int $changed) {
            // The replace group opened here must be closed by endReplaceGroup before the method
            // returns, or the composer's groups stay unbalanced. The color is read into a local
            // first so the group can be closed before the return.
            composer.startReplaceGroup(1510585317);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1510585317, $changed, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.alsalor.AlsalorBottomBarStyle.InProgress.colorProgressBar (AlsalorBottomBarStyle.kt:18)");
            }
            long color = AppTheme.INSTANCE.getColorScheme(composer, 6).getInProgressColor();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return color;
        }
    }

    public final class AchievedColorStyle implements ProgressColorStyle {

        public final static AchievedColorStyle INSTANCE = new AchievedColorStyle();

        private AchievedColorStyle() {

        }

        @Override
        public long colorProgressBar(Composer composer, int $changed) {
            composer.startReplaceGroup(1342791142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1342791142, $changed, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.alsalor.AlsalorBottomBarStyle.Achieved.colorProgressBar (AlsalorBottomBarStyle.kt:23)");
            }
            // Same flow as the in-progress style, but reads getAchievedColor.
            long color = AppTheme.INSTANCE.getColorScheme(composer, 6).getAchievedColor();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return color;
        }
    }

    /**
     * Returns the color as a packed long read with the current Composer. In both implementations
     * $changed is passed on only to tracing.
     */
    long colorProgressBar(Composer composer, int $changed);
}
