package deeplink4;

import M0.l_2;
import M0.o_2;

import app.theme5.AppTheme2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ProcessLambda2 implements Function2 {
   public static final ProcessLambda2 INSTANCE = new ProcessLambda2();

   /**
    * Same skip rule as ProcessLambda1: the low two bits equal to 2 plus composer.h() allow
    * skipping.
    */
   public final void render(l_2 $composer, int changed) {
      if ((changed & 3) != 2 || !$composer.h()) {
         if (o_2.H()) {
            // Q here must stay paired with the P call below.
            o_2.Q(-947210207, changed, -1, "com.example.deeplink.ui.process.ComposableSingletons$DeeplinkProcessFragmentKt.lambda-2.<anonymous> (DeeplinkProcessFragment.kt:56)");
         }

         // Wraps lambda1 in the theme; the flag value 6 is passed to Content as given.
         AppTheme2.Content(ComposableSingletons.INSTANCE.getLambda1(), $composer, 6);
         if (o_2.H()) {
            o_2.P();
         }
      } else {
         $composer.J();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Unboxes changed and returns Unit as Function2 requires.
      this.render((l_2)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
