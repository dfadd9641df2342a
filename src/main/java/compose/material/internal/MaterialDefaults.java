/*
 * Builds one Insets with false at class load; getDefaultInsets returns that same instance to every
 * caller.
 */
package compose.material.internal;

import compose.ui.Insets;

public abstract class MaterialDefaults {
    private static final Insets defaultInsets;

    static {
        defaultInsets = new Insets(false);
    }

    public static final Insets getDefaultInsets() {
        return defaultInsets;
    }
}
