/*
 * Composable body that renders the AppTheme2 content, using lambda1 from ComposableSingletons as
 * the themed content. Trace events wrap the call when tracing is on. invoke casts its generic
 * arguments and returns Unit.
 */
package deeplink4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme5.AppTheme2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ProcessLambda2 implements Function2 {
   public static final ProcessLambda2 INSTANCE = new ProcessLambda2();

   public final void render(Composer $composer, int changed) {
      // Same skip rule as ProcessLambda1: it skips only when changed & 3 equals 2 and the composer
      // is skipping.
      if ((changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-947210207, changed, -1, "com.example.deeplink.ui.process.ComposableSingletons$DeeplinkProcessFragmentKt.lambda-2.<anonymous> (DeeplinkProcessFragment.kt:56)");
         }

         // Passes the memoized lambda1 as the theme's content, so this group renders
         // SearchParam.Content inside AppTheme2, with a fixed changed value of 6.
         AppTheme2.Content(ComposableSingletons.INSTANCE.getLambda1(), $composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
