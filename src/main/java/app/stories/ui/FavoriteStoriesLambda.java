/*
 * Composable body that shows a toolbar titled with the StringIds.seen_all_your_stories string.
 * invoke adapts the generic two-argument call to render and returns Unit.
 */
package app.stories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.StringIds;
import app.toolbar.ToolbarKt;
import app.toolbar.ToolbarState;

final class FavoriteStoriesLambda implements Function2 {
    public static final FavoriteStoriesLambda INSTANCE = new FavoriteStoriesLambda();

    FavoriteStoriesLambda() {
    }

    public final void render(Composer composer, int i) {
        // When the low two bits of the change flags equal 2 and the composer allows skipping,
        // nothing is emitted and the group is closed, leaving the previous output in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The tracing calls are paired: an event starts only while tracing is active and is ended
        // under the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(449921853, i, -1, "com.ixbevex.stories.ui.favourites.ComposableSingletons$FavoriteStoriesScreenKt.lambda-1.<anonymous> (FavoriteStoriesScreen.kt:41)");
        }
        ToolbarState toolbarState = new ToolbarState(StringResources_androidKt.stringResource(StringIds.seen_all_your_stories, composer, 0), null, null, null, null, null, 62, null);
        ToolbarKt.Toolbar(toolbarState, null, null, null, composer, ToolbarState.$stable, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object num) {
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }
}
