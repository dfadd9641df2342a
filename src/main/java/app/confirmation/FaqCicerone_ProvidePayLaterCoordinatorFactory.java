package app.confirmation;

import ru.terrakok.cicerone.Cicerone;
import app.ui.SupportNavigator;

public abstract class FaqCicerone_ProvidePayLaterCoordinatorFactory implements dagger.internal.Factory {

    public static SupportNavigator provide(FaqCicerone cicerone, Cicerone consumerHandle) {
        // The cicerone's result goes through dagger.internal.Preconditions.e before being cast and returned.
        return (SupportNavigator) dagger.internal.Preconditions.checkNotNullFromProvides(cicerone.providePayLaterCoordinator(consumerHandle));
    }
}
