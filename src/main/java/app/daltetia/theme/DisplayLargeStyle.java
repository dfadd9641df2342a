/*
 * Supplies the display-large text style as a shared two-argument function, called by
 * AppTextStyle.Theme.DISPLAY_LARGE with a Composer and change bits. The typography read sits in
 * its own replace group, and trace events are emitted only while a trace is in progress.
 */
package app.daltetia.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class DisplayLargeStyle implements Function2 {
   public static final DisplayLargeStyle INSTANCE = new DisplayLargeStyle();

   public final TextStyle resolveStyle(Composer composer, int changed) {
      composer.startReplaceGroup(-1488891353);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1488891353, changed, -1, "com.ixbevex.daltetia.entity.AppTextStyle.Theme.<anonymous> (AppTextStyle.kt:18)");
      }

      // Reads the typography from the current theme, so the result follows whatever MaterialTheme
      // encloses the call.
      TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getDisplayLarge();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceGroup();
      return style;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return this.resolveStyle((Composer)composer, ((Number)changed).intValue());
   }
}
