package app.theme6;

import app.theme.ColorScheme;

public final class ThemeProvider {
    /**
     * Builds a new scheme from ThemeDefaults on every call; nothing is cached.
     */
    public final ColorScheme getColorScheme() {
        return ThemeDefaults.defaultColorScheme();
    }
}
