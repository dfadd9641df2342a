package addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Preconditions;
import app.di9.Provider;

public abstract class ScopedBindingProvider implements Provider {
    /**
     * A null map picker coordinator fails here, so it is never injected.
     */
    public static FeatureCoordinator provideScopedBinding(AddressInfoNavigator navigator, ConsumerHandle handle) {
        return Preconditions.checkNotNullFromProvides(navigator.getMapPickerCoordinator(handle));
    }
}
