package app.daltetia.theme;

import D1.TextStyle;

import J0.MaterialTheme;

import M0.Composer;
import M0.ComposerKt;

import kotlin.jvm.functions.Function2;

/**
 * Reads labelSmall from the current typography, so the result follows theme changes.
 */
final class LabelSmallStyle implements Function2 {
   public static final LabelSmallStyle INSTANCE = new LabelSmallStyle();

   public final TextStyle resolveStyle(Composer composer, int changed) {
      composer.T(-245252187);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-245252187, changed, -1, "com.ixbevex.daltetia.entity.AppTextStyle.Theme.<anonymous> (AppTextStyle.kt:32)");
      }

      // $stable is the stability flag MaterialTheme expects when reading its typography.
      TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // Closes the group opened by T; every path must reach this call.
      composer.N();
      return style;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return this.resolveStyle((Composer)composer, ((Number)changed).intValue());
   }
}
