/*
 * A factory that asks an AcceptOrderModule for its delivery-location ValueStream on every get,
 * with no caching of its own. ComponentImpl wraps it in DoubleCheck, so the module is asked once
 * per component.
 */
package acceptorder.ui;

import acceptorder.ui.AcceptOrderFactory.AcceptOrderModule;
import app.chat.state.ValueStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateProvider implements Factory{
  private final AcceptOrderFactory.AcceptOrderModule factory;

  public StateProvider(AcceptOrderModule factory) {
    this.factory = factory;
  }

  public static StateProvider create(AcceptOrderModule factory) {
    return new StateProvider(factory);
  }

  public static ValueStream provideValue(AcceptOrderModule instance) {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides((ValueStream) instance.provideDeliveryLocation());

  }

  @Override
  public ValueStream get() {
    return provideValue(this.factory);
  }
}
