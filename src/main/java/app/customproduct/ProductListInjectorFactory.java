package app.customproduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import coordinator.ProductListCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ProductListInjectorFactory implements Factory {
  public static ProductListCoordinator createInjector(CustomProductWidgetFactory factory, Cicerone dialogs) {
    // Preconditions.e receives the factory's result before the cast; the same dialogs handle must be passed
    // to both.
    return (ProductListCoordinator) Preconditions.checkNotNullFromProvides(factory.getFeatureCoordinator(dialogs));
  }
}
