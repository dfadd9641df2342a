/*
 * Holds one cached composable lambda that draws a single tinted drawable icon, so callers reuse
 * the same Function2 instead of building a new one. The lambda is created once in the static
 * initialiser and read through getLambda1 on the shared INSTANCE. When invoked, it either skips
 * because the composer allows it, or builds an ImageViewState.Asset tinted with the theme's icon
 * colour and passes it to ImageKt.Image, wrapped in trace events when a trace is active.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.image.ImageAsset;
import androidx.compose.foundation.ImageKt;
import ui.image.ImageViewState;
import app.resources.DrawableIds;
import app.theme5.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The key 92933982 matches the one passed to traceEventStart, which ties the trace events to
     * this lambda.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(
            92933982,
            false,
            new Function2() {
                public final void invoke(Composer composer, int changed) {
                    // The body is skipped only when the low two bits of changed equal 2 and the
                    // composer reports it may skip; in that case it calls composer.skipToGroupEnd() instead of
                    // emitting the image.
                    if((changed & 3) != 2 || !composer.getSkipping()) {
                        // Trace start and end run under the same ComposerKt.isTraceInProgress() check, so every
                        // start has its matching end.
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(92933982, changed, -1, "com.example.loyalty.ui.components.ComposableSingletons$RedeemErrorLoadingBlockKt.lambda-1.<anonymous> (RedeemErrorLoadingBlock.kt:61)");
                        }

                        // The tint is read from AppTheme's colour scheme through the current
                        // composer, so the icon takes the theme in effect wherever the lambda
                        // runs.
                        ImageViewState.Asset icon = new ImageViewState.Asset(
                                new ImageAsset(
                                        DrawableIds.drawableIdQ0,
                                        false,
                                        androidx.compose.ui.graphics.Color.g(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.defaultIndex).getIconColor()),
                                        2,
                                        null
                                ),
                                null,
                                null,
                                null,
                                null,
                                30,
                                null
                        );
                                ImageKt.Image(
                                        icon,
                                        null,
                                        composer,
                                        ImageViewState.Asset.stability,
                                        2
                                );
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }

                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    this.invoke((Composer)composer, ((Number)changed).intValue());
                    return Unit.INSTANCE;
                }
            }
    );

    /**
     * Returns the same lambda on every call, because lambda1 is assigned only in its static
     * initialiser within this class.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }
}
