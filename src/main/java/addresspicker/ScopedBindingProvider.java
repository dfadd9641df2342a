/*
 * Provider whose static method asks an AddressInfoNavigator for its map-picker coordinator for the
 * given Cicerone handle.
 */
package addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Preconditions;
import app.provide.Provider;

public abstract class ScopedBindingProvider implements Provider {
    public static FeatureCoordinator provideScopedBinding(AddressInfoNavigator navigator, Cicerone handle) {
        // A null coordinator fails through Dagger's checkNotNullFromProvides with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(navigator.getMapPickerCoordinator(handle));
    }
}
