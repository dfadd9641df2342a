/*
 * Static helper that asks Coordinators for the contact picker coordinator with the given Cicerone,
 * throwing NullPointerException if the result is null.
 */
package app.component3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import ru.terrakok.cicerone.Cicerone;

public abstract class ScopedResolver implements Factory {
    public static FeatureCoordinator resolveScoped(Coordinators coordinators, Cicerone userRepository) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinators.contactPickerCoordinator(userRepository));
    }
}
