/*
 * Packs every argument of a collapsingToolbar composable call into a Function2, so the same call
 * can be repeated with a new Composer. invoke receives the Composer and an Integer change mask. It
 * calls CollapsingToolbarKt.collapsingToolbar with the stored state, the slot lambdas, the
 * modifier, the elevation and both flag ints.
 */
package app.collapsingtoolbar;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class CollapsingToolbarContent implements Function2 {
    public final Modifier modifier;
    public final ToolbarScrollState state;
    public final Function2 topBar;
    public final Function2 body;
    public final Function2 navigation;
    public final Function2 actions;
    public final Function2 footer;
    public final float elevation;
    public final int flags;
    public final int extraFlags;

    /**
     * Constructor order puts modifier after the five slot lambdas, matching the collapsingToolbar
     * call rather than the field order.
     */
    public CollapsingToolbarContent(ToolbarScrollState state, Function2 topBar, Function2 body, Function2 navigation, Function2 actions, Function2 footer, Modifier modifier, float elevation, int flags, int extraFlags) {
        this.state = state;
        this.topBar = topBar;
        this.body = body;
        this.navigation = navigation;
        this.actions = actions;
        this.footer = footer;
        this.modifier = modifier;
        this.elevation = elevation;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any arguments other than a Composer and an Integer fail these casts with
        // ClassCastException.
        return CollapsingToolbarKt.collapsingToolbar(this.state, this.topBar, this.body, this.navigation, this.actions, this.footer, this.modifier, this.elevation, this.flags, this.extraFlags, (Composer) composer, (Integer) changed);
    }
}
