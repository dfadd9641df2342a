package app.confirmation;

import app.messaging.ConsumerHandle;
import navigation.SupportNavigator;

public abstract class FaqCicerone_ProvidePaymentConfirmationCoordinatorFactory implements RA.d_2 {

    public static SupportNavigator provide(FaqCicerone cicerone, ConsumerHandle consumerHandle) {
        // Uses the shared consumer handle, and the cicerone's result passes through RA.g_2.e
        // first.
        return (SupportNavigator) RA.g_2.e(cicerone.providePaymentConfirmationCoordinator(consumerHandle));
    }
}
