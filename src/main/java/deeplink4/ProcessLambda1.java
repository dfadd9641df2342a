package deeplink4;

import M0.l_2;
import M0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ProcessLambda1 implements Function2 {
   public static final ProcessLambda1 INSTANCE = new ProcessLambda1();

   /**
    * The low two bits of changed equal to 2 means no inputs changed; the composer may then skip
    * via J.
    */
   public final void render(l_2 $composer, int changed) {
      if ((changed & 3) != 2 || !$composer.h()) {
         if (o_2.H()) {
            // Trace calls only run when tracing is enabled; Q and P must stay paired.
            o_2.Q(-1298345770, changed, -1, "com.example.deeplink.ui.process.ComposableSingletons$DeeplinkProcessFragmentKt.lambda-1.<anonymous> (DeeplinkProcessFragment.kt:57)");
         }

         // Emits the content with changed flags set to 0.
         SearchParam.Content($composer, 0);
         if (o_2.H()) {
            o_2.P();
         }
      } else {
         $composer.J();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Adapts the generic Function2 signature; changed arrives boxed as a Number.
      this.render((l_2)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
