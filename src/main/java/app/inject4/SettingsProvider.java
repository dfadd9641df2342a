/*
 * Static Dagger provision of the MutableStateFlow from the app component's
 * createMerchantCartSummaryRelayFlow, rejecting null with NullPointerException.
 */
package app.inject4;

public abstract class SettingsProvider implements dagger.internal.Factory<kotlinx.coroutines.flow.MutableStateFlow> {
  public static kotlinx.coroutines.flow.MutableStateFlow provide(
      AppStateInfoWrapper.AppComponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMerchantCartSummaryRelayFlow());
  }
}
