package app.checkout;

import RA.d_2;
import RA.g_2;
import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ComponentProviders implements d_2<MembersInjector> {
  public static MembersInjector provideComponent(PayNowCoordinatorModule payNowCoordinatorModule,
      ConsumerHandle consumerHandle) {
    // Static so a generated factory can call it directly; the coordinator built by the module is
    // passed through g_2.e before return.
    return g_2.e(payNowCoordinatorModule.provideSelectPaymentCoordinator(consumerHandle));
  }
}
