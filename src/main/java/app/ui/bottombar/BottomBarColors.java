/*
 * Supplies the item colours for the primary bottom navigation bar from the app theme's current
 * colour scheme during composition. Only one shared instance exists because the constructor is
 * private. The method wraps its work in a replace group and, when tracing is on, in a trace
 * section keyed by the same number.
 */
package app.ui.bottombar;

import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarItemDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme5.AppTheme;

/* JADX INFO: compiled from: BottomBarColors.kt */
public final class BottomBarColors {
    public static final BottomBarColors INSTANCE = new BottomBarColors();

    private BottomBarColors() {
    }

    public final NavigationBarItemColors primaryNavigationBarItemColors(Composer composer, int i) {
        // This start marker must be paired with composer.endReplaceGroup() before returning, or the composition
        // group structure becomes unbalanced.
        composer.startReplaceGroup(-467449957);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-467449957, i, -1, "com.samplecorp.daltetia.uikit.component.bottombar.BottomBarColors.primaryNavigationBarItemColors (BottomBarColors.kt:15)");
        }
        // The selected colour fills the first two slots, the indicator colour the third and the
        // unselected colour the fourth and fifth. The scheme is read five times, each with the
        // argument 6.
        NavigationBarItemColors itemColors = NavigationBarItemDefaults.INSTANCE.b(AppTheme.INSTANCE.getColorScheme(composer, 6).getSelectedItemColor(), AppTheme.INSTANCE.getColorScheme(composer, 6).getSelectedItemColor(), AppTheme.INSTANCE.getColorScheme(composer, 6).getIndicatorColor(), AppTheme.INSTANCE.getColorScheme(composer, 6).getUnselectedItemColor(), AppTheme.INSTANCE.getColorScheme(composer, 6).getUnselectedItemColor(), 0L, 0L, composer, NavigationBarItemDefaults.$stable << 21, 96);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return itemColors;
    }
}
