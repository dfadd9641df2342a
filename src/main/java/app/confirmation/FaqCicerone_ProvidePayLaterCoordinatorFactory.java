package app.confirmation;

import app.messaging.ConsumerHandle;
import navigation.SupportNavigator;

public abstract class FaqCicerone_ProvidePayLaterCoordinatorFactory implements RA.d_2 {

    public static SupportNavigator provide(FaqCicerone cicerone, ConsumerHandle consumerHandle) {
        // The cicerone's result goes through RA.g_2.e before being cast and returned.
        return (SupportNavigator) RA.g_2.e(cicerone.providePayLaterCoordinator(consumerHandle));
    }
}
