package app.inject4;

/**
 * Only the static provide() is declared; the relay value is passed in by the caller.
 */
public abstract class SettingsResolver implements RA.d_2<KB.g_2> {
  public static KB.g_2 provide(AppStateInfoWrapper.AppComponent instance,
      KB.y_2 arg1) {
    return RA.g_2.e(instance.createMerchantCartSummary(arg1));
  }
}
