/*
 * Returns the default color scheme, which ThemeDefaults builds anew on each call.
 */
package app.theme6;

import androidx.compose.material3.ColorScheme;

public final class ThemeProvider {
    public final ColorScheme getColorScheme() {
        return ThemeDefaults.defaultColorScheme();
    }
}
