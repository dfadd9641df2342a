package app.confirmation;

import ru.terrakok.cicerone.Cicerone;
import app.ui.SupportNavigator;

public abstract class FaqCicerone_ProvidePaymentConfirmationCoordinatorFactory implements dagger.internal.Factory {

    public static SupportNavigator provide(FaqCicerone cicerone, Cicerone consumerHandle) {
        // Uses the shared consumer handle, and the cicerone's result passes through dagger.internal.Preconditions.e
        // first.
        return (SupportNavigator) dagger.internal.Preconditions.checkNotNullFromProvides(cicerone.providePaymentConfirmationCoordinator(consumerHandle));
    }
}
