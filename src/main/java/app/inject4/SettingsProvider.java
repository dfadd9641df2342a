package app.inject4;

/**
 * Only the static provide() is declared; the relay value is built by the component.
 */
public abstract class SettingsProvider implements RA.d_2<KB.y_2> {
  public static KB.y_2 provide(
      AppStateInfoWrapper.AppComponent instance) {
    return RA.g_2.e(instance.createMerchantCartSummaryRelayFlow());
  }
}
