/*
 * Supplies the headline-medium text style as a shared two-argument function, called by
 * AppTextStyle.Theme.HEADLINE_MEDIUM with a Composer and change bits. The typography read sits in
 * its own replace group, and trace events are emitted only while a trace is in progress.
 */
package app.daltetia.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class HeadlineMediumStyle implements Function2 {
   public static final HeadlineMediumStyle INSTANCE = new HeadlineMediumStyle();

   public final TextStyle resolveStyle(Composer composer, int changed) {
      composer.startReplaceGroup(-1219545559);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1219545559, changed, -1, "com.ixbevex.daltetia.entity.AppTextStyle.Theme.<anonymous> (AppTextStyle.kt:22)");
      }

      TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineMedium();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceGroup();
      return style;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Unboxes the generic arguments: the first must be a Composer and the second a Number, or
      // the cast throws.
      return this.resolveStyle((Composer)composer, ((Number)changed).intValue());
   }
}
