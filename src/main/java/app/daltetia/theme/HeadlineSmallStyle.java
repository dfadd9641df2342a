/*
 * Supplies the headline-small text style as a shared two-argument function, called by
 * AppTextStyle.Theme.HEADLINE_SMALL with a Composer and change bits. The typography read sits in
 * its own replace group, and trace events are emitted only while a trace is in progress.
 */
package app.daltetia.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class HeadlineSmallStyle implements Function2 {
   public static final HeadlineSmallStyle INSTANCE = new HeadlineSmallStyle();

   public final TextStyle resolveStyle(Composer composer, int changed) {
      composer.startReplaceGroup(-1140663527);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1140663527, changed, -1, "com.ixbevex.daltetia.entity.AppTextStyle.Theme.<anonymous> (AppTextStyle.kt:23)");
      }

      TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // The group must close before returning, or later groups of the caller would nest wrongly.
      composer.endReplaceGroup();
      return style;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return this.resolveStyle((Composer)composer, ((Number)changed).intValue());
   }
}
