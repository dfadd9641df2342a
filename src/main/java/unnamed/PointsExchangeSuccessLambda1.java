/*
 * Composable body that draws the success icon as an image, tinted with the theme's icon tint
 * colour. A single shared INSTANCE serves it, and the boxed invoke unboxes the flags and forwards
 * them to the primitive overload.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import android.graphics.Color;

import app.resources.DrawableIds;
import app.theme5.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.image.ImageAsset;
import androidx.compose.foundation.ImageKt;
import ui.image.ImageViewState;

/* JADX INFO: compiled from: PointsExchangeSuccess.kt */
final class PointsExchangeSuccessLambda1 implements Function2<Composer, Integer, Unit> {
    public static final PointsExchangeSuccessLambda1 INSTANCE = new PointsExchangeSuccessLambda1();

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        // A null Integer would throw here on unboxing.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Drawing is skipped when the low two bits of the flags equal 2 and the composer is
        // skipping. For example, i = 6 gives 6 & 3 = 2 and may skip, while i = 3 gives 3 and
        // always draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(184830876, i, -1, "ComposableSingletons$PointsExchangeSuccessKt.lambda-1.<anonymous> (PointsExchangeSuccess.kt:84)");
        }
        ImageKt.Image(new ImageViewState.Asset(new ImageAsset(DrawableIds.successIcon, false, Color.g(AppTheme.INSTANCE.getColorScheme(composer, AppTheme.colorSchemeIndex).getIconTintColor()), 2, null), null, null, null, null, 30, null), null, composer, ImageViewState.Asset.stability, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
