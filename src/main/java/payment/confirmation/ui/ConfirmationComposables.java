package payment.confirmation.ui;

import U0.c_2;

import kotlin.jvm.functions.Function2;

/**
 * Keeps one shared composable lambda so every caller gets the same instance.
 */
public final class ConfirmationComposables {
    public static final ConfirmationComposables INSTANCE = new ConfirmationComposables();
    /**
     * The key -242028813 must match the one ConfirmationContent reports when tracing.
     */
    private static Function2 confirmationLambda = c_2.c(-242028813, false, ConfirmationContent.INSTANCE);

    public final Function2 getConfirmationLambda() {
        return confirmationLambda;
    }
}
