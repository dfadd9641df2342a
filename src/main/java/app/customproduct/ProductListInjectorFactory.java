package app.customproduct;

import RA.d_2;
import RA.g_2;

import coordinator.ProductListCoordinator;
import app.messaging.ConsumerHandle;

public abstract class ProductListInjectorFactory implements d_2 {
  public static ProductListCoordinator createInjector(CustomProductWidgetFactory factory, ConsumerHandle dialogs) {
    // g_2.e receives the factory's result before the cast; the same dialogs handle must be passed
    // to both.
    return (ProductListCoordinator) g_2.e(factory.getFeatureCoordinator(dialogs));
  }
}
