package app.confirmation;

import ru.terrakok.cicerone.Cicerone;
import app.ui.SupportNavigator;

public abstract class FaqCicerone_ProvideWeb3DsCoordinatorFactory implements dagger.internal.Factory {

    public static SupportNavigator provide(FaqCicerone cicerone, Cicerone consumerHandle) {
        // The Web3Ds navigator comes from the cicerone, and its result passes through dagger.internal.Preconditions.e.
        return (SupportNavigator) dagger.internal.Preconditions.checkNotNullFromProvides(cicerone.provideWeb3DsCoordinator(consumerHandle));
    }
}
