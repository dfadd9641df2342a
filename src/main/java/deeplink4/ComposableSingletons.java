/*
 * Holds two composable lambdas created once at class load. lambda2 renders lambda1 inside
 * AppTheme2, and callers reach both through INSTANCE's getters.
 */
package deeplink4;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   /**
    * The key matches the one ProcessLambda1 passes to traceEventStart, so trace events line up
    * with this lambda.
    */
   private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1298345770, false, ProcessLambda1.INSTANCE);
   private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-947210207, false, ProcessLambda2.INSTANCE);

   public final Function2 getLambda1() {
      return lambda1;
   }

   public final Function2 getLambda2() {
      return lambda2;
   }
}
