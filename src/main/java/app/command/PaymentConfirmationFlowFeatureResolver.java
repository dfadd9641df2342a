package app.command;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class PaymentConfirmationFlowFeatureResolver implements dagger.internal.Factory {
    public static FeatureCoordinator resolve(FeatureCoordinators component, Cicerone lifecycleOwner) {
        // Passes the payment confirmation coordinator for this lifecycle owner through dagger.internal.Preconditions.e
        // before casting it to FeatureCoordinator.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(component.paymentConfirmationFlowFeature(lifecycleOwner));
    }
}
