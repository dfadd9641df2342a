package app.confirmation;

import app.messaging.ConsumerHandle;
import navigation.SupportNavigator;

public abstract class FaqCicerone_ProvideWeb3DsCoordinatorFactory implements RA.d_2 {

    public static SupportNavigator provide(FaqCicerone cicerone, ConsumerHandle consumerHandle) {
        // The Web3Ds navigator comes from the cicerone, and its result passes through RA.g_2.e.
        return (SupportNavigator) RA.g_2.e(cicerone.provideWeb3DsCoordinator(consumerHandle));
    }
}
