package app.confirmation;

import ru.terrakok.cicerone.Cicerone;
import app.ui.SupportNavigator;

public abstract class FaqCicerone_ProvideFaqCoordinatorFactory implements dagger.internal.Factory {

    public static SupportNavigator provide(FaqCicerone cicerone, Cicerone consumerHandle) {
        // The cicerone's result is passed through dagger.internal.Preconditions.e before it is returned.
        return (SupportNavigator) dagger.internal.Preconditions.checkNotNullFromProvides(cicerone.provideFaqCoordinator(consumerHandle));
    }
}
