/*
 * Static Dagger provision of a Flow built by the app component's createMerchantCartSummary from a
 * given MutableStateFlow; a null result throws NullPointerException.
 */
package app.inject4;

public abstract class SettingsResolver implements dagger.internal.Factory<kotlinx.coroutines.flow.Flow> {
  public static kotlinx.coroutines.flow.Flow provide(AppStateInfoWrapper.AppComponent instance,
      kotlinx.coroutines.flow.MutableStateFlow arg1) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMerchantCartSummary(arg1));
  }
}
