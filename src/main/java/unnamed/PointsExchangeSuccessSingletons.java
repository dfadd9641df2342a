package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* JADX INFO: compiled from: PointsExchangeSuccess.kt */
public final class PointsExchangeSuccessSingletons {
    /**
     * Holds composable lambdas created once per class load, so recomposition reuses the same
     * instances.
     */
    public static final PointsExchangeSuccessSingletons INSTANCE = new PointsExchangeSuccessSingletons();

    /* renamed from: lambda-1, reason: not valid java name */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(184830876, false, PointsExchangeSuccessLambda1.INSTANCE);

    /* renamed from: lambda-2, reason: not valid java name */
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1770009569, false, PointsExchangeSuccessLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
