/*
 * Holds only a static helper. It asks the PayNowModule's selectActionHandler for a
 * SettingsDialogView from an Optional and a CourierPayNowActionHandler, and rejects a null result.
 */
package app.more.factory;

import java.util.Optional;

import app.orders.listener.SettingsDialogView;
import app.orders.listener.CourierPayNowActionHandler;

public abstract class OptionalSearchFactoryBase implements dagger.internal.Factory {

  public OptionalSearchFactoryBase() {
  }

  public static SettingsDialogView provide(PayNowModule instance,
      Optional arg1,
      CourierPayNowActionHandler arg2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.selectActionHandler(arg1, arg2));
  }
}
