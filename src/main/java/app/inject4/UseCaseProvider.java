/*
 * Dagger factory for UseCase: get takes a ProductState and a SettingsHolder from its two providers
 * and passes them to the app component's createProductShareItemSource.
 */
package app.inject4;

import app.analytics7.ProductState;
import app.analytics7.SettingsHolder;
import usecase.UseCase;

public final class UseCaseProvider implements dagger.internal.Factory<UseCase> {
  private final AppStateInfoWrapper.AppComponent component;

  private final dagger.internal.Provider<ProductState> providerB;

  private final dagger.internal.Provider<SettingsHolder> providerC;

  public UseCaseProvider(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ProductState> providerB, dagger.internal.Provider<SettingsHolder> providerC) {
    this.component = component;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static UseCaseProvider create(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ProductState> providerB, dagger.internal.Provider<SettingsHolder> providerC) {
    return new UseCaseProvider(component, providerB, providerC);
  }

  /**
   * providerB is read before providerC, and both are read again on every call, so this class adds
   * no scoping of its own.
   */
  @Override
  public UseCase get() {
    return provide(component, providerB.get(), providerC.get());
  }

  /**
   * A null from createProductShareItemSource raises NullPointerException rather than reaching the
   * caller.
   */
  public static UseCase provide(AppStateInfoWrapper.AppComponent instance, ProductState arg1,
      SettingsHolder arg2) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProductShareItemSource(arg1, arg2));
  }
}
