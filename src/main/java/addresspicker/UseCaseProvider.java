/*
 * Provider whose static method asks a MapPickerNavigator for its map-picker coordinator for the
 * given Cicerone handle.
 */
package addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Preconditions;
import app.provide.Provider;

public abstract class UseCaseProvider implements Provider {
    public static FeatureCoordinator provideUseCase(MapPickerNavigator navigator, Cicerone handle) {
        // Same call as in ScopedBindingProvider but on a different navigator type; a null result
        // fails through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(navigator.getMapPickerCoordinator(handle));
    }
}
