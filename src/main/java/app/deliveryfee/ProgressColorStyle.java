package app.deliveryfee;

import M0.l_2;
import M0.o_2;

import app.theme5.AppTheme;

/**
 * Chooses the progress bar color for a state; the composer and $changed arguments belong to the
 * Compose call.
 */
public interface ProgressColorStyle {

    public final class InProgressColorStyle implements ProgressColorStyle {

        public final static InProgressColorStyle INSTANCE = new InProgressColorStyle();

        private InProgressColorStyle() {

        }

        @Override
        public long colorProgressBar(l_2 composer, int $changed) {
            // T opens a group with a fixed key; the N call below must close it on every path.
            composer.T(1510585317);
            // Tracing runs only while it is enabled, and each Q is paired with a P.
            if (o_2.H()) {
                o_2.Q(1510585317, $changed, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.alsalor.AlsalorBottomBarStyle.InProgress.colorProgressBar (AlsalorBottomBarStyle.kt:18)");
            }
            // The second argument, 6, is the changed-flags value passed to the theme lookup.
            long color = AppTheme.INSTANCE.getColorScheme(composer, 6).getInProgressColor();
            if (o_2.H()) {
                o_2.P();
            }
            composer.N();
            return color;
        }
    }

    public final class AchievedColorStyle implements ProgressColorStyle {

        public final static AchievedColorStyle INSTANCE = new AchievedColorStyle();

        private AchievedColorStyle() {

        }

        @Override
        public long colorProgressBar(l_2 composer, int $changed) {
            // Uses a different key from InProgress so the two groups stay distinct.
            composer.T(1342791142);
            if (o_2.H()) {
                o_2.Q(1342791142, $changed, -1, "com.ixbevex.daltetia.uikit.component.catalog.merchant.alsalor.AlsalorBottomBarStyle.Achieved.colorProgressBar (AlsalorBottomBarStyle.kt:23)");
            }
            // Same lookup as InProgress but reads the achieved color.
            long color = AppTheme.INSTANCE.getColorScheme(composer, 6).getAchievedColor();
            if (o_2.H()) {
                o_2.P();
            }
            composer.N();
            return color;
        }
    }

    long colorProgressBar(l_2 composer, int $changed);
}
