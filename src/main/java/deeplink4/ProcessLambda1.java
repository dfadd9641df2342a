/*
 * Composable body that renders SearchParam.Content, with trace events around it when tracing is
 * on. invoke adapts the generic two-argument call by casting the Composer, reading the Number as
 * an int and returning Unit.
 */
package deeplink4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ProcessLambda1 implements Function2 {
   public static final ProcessLambda1 INSTANCE = new ProcessLambda1();

   public final void render(Composer $composer, int changed) {
      // Skips only when the low two bits of changed equal 2 and the composer allows skipping. For
      // example, changed 2 while skipping jumps to the group end, while changed 0 always renders.
      if ((changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1298345770, changed, -1, "com.example.deeplink.ui.process.ComposableSingletons$DeeplinkProcessFragmentKt.lambda-1.<anonymous> (DeeplinkProcessFragment.kt:57)");
         }

         SearchParam.Content($composer, 0);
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
