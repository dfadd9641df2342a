package app.confirmation;

import app.messaging.ConsumerHandle;
import navigation.SupportNavigator;

public abstract class FaqCicerone_ProvideFaqCoordinatorFactory implements RA.d_2 {

    public static SupportNavigator provide(FaqCicerone cicerone, ConsumerHandle consumerHandle) {
        // The cicerone's result is passed through RA.g_2.e before it is returned.
        return (SupportNavigator) RA.g_2.e(cicerone.provideFaqCoordinator(consumerHandle));
    }
}
