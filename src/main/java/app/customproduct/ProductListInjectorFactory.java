package app.customproduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import coordinator.ProductListCoordinator;
import app.messaging.ConsumerHandle;

public abstract class ProductListInjectorFactory implements Factory {
  public static ProductListCoordinator createInjector(CustomProductWidgetFactory factory, ConsumerHandle dialogs) {
    // Preconditions.e receives the factory's result before the cast; the same dialogs handle must be passed
    // to both.
    return (ProductListCoordinator) Preconditions.checkNotNullFromProvides(factory.getFeatureCoordinator(dialogs));
  }
}
