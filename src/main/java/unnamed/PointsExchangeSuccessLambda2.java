/*
 * Composable body that renders PointsExchangeSuccess with a fixed RedeemResultViewState built from
 * literal strings. It follows the same pattern as the icon lambda: the boxed invoke forwards to
 * the int overload, which may skip and is traced when tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import redeem.RedeemResultViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* JADX INFO: compiled from: PointsExchangeSuccess.kt */
final class PointsExchangeSuccessLambda2 implements Function2<Composer, Integer, Unit> {
    public static final PointsExchangeSuccessLambda2 INSTANCE = new PointsExchangeSuccessLambda2();

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1770009569, i, -1, "ComposableSingletons$PointsExchangeSuccessKt.lambda-2.<anonymous> (PointsExchangeSuccess.kt:242)");
        }
        // The first argument is null, and the view state is built anew on each run because its
        // strings are created inline.
        PointsExchangeSuccessKt.PointsExchangeSuccess(null, new RedeemResultViewState("525", "25", "- 500 points", "134.50", "189.50", "+ 50.00 QuickDrop credit"), composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
