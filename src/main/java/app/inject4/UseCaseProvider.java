package app.inject4;

import app.analytics7.ProductState;
import app.analytics7.SettingsHolder;
import usecase.UseCase;

/**
 * Factory for the share use case; needs both product state and settings holder.
 */
public final class UseCaseProvider implements RA.d_2<UseCase> {
  private final AppStateInfoWrapper.AppComponent component;

  private final RA.h_2<ProductState> providerB;

  private final RA.h_2<SettingsHolder> providerC;

  public UseCaseProvider(AppStateInfoWrapper.AppComponent component,
      RA.h_2<ProductState> providerB, RA.h_2<SettingsHolder> providerC) {
    this.component = component;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static UseCaseProvider create(AppStateInfoWrapper.AppComponent component,
      RA.h_2<ProductState> providerB, RA.h_2<SettingsHolder> providerC) {
    return new UseCaseProvider(component, providerB, providerC);
  }

  @Override
  public UseCase get() {
    // Argument order must match provide(): product state first, then settings holder.
    return provide(component, providerB.get(), providerC.get());
  }

  public static UseCase provide(AppStateInfoWrapper.AppComponent instance, ProductState arg1,
      SettingsHolder arg2) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.createProductShareItemSource(arg1, arg2));
  }
}
