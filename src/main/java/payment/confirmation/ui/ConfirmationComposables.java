/*
 * Holds one composable lambda wrapping ConfirmationContent.INSTANCE, created at class
 * initialization. The getter returns that same object on every call.
 */
package payment.confirmation.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ConfirmationComposables {
    public static final ConfirmationComposables INSTANCE = new ConfirmationComposables();
    /**
     * The key here equals the one ConfirmationContent passes to traceEventStart.
     */
    private static Function2 confirmationLambda = ComposableLambdaKt.composableLambdaInstance(-242028813, false, ConfirmationContent.INSTANCE);

    public final Function2 getConfirmationLambda() {
        return confirmationLambda;
    }
}
