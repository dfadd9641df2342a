package acceptorder.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FeatureCoordinator from provideAddressPickerCoordinator; the result goes through
 * Preconditions.e before it is returned.
 */
public abstract class PresenterProvidersB implements Factory{
  public static FeatureCoordinator provide(CoordinatorFactory module, Cicerone userRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAddressPickerCoordinator(userRepository));
  }
}
