/*
 * Produces a t_2 value from a ThreeDsWorkflowSource. get() fetches the source from its provider,
 * then the static provideConnect hands it to AppModule and rejects a null result. Each call
 * resolves the source and calls the module again.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.providers.ThreeDsWorkflowSource;
import com.zentero.mobile.connect.provider.t_2;

public final class ConnectProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider whose value is cast to ThreeDsWorkflowSource in get().
   */
  private final Provider threeDsWorkflowSourceProvider;

  public ConnectProviderFactory(AppModule module, Provider threeDsWorkflowSourceProvider) {
    this.module = module;
    this.threeDsWorkflowSourceProvider = threeDsWorkflowSourceProvider;
  }

  public static ConnectProviderFactory create(AppModule module,
      Provider threeDsWorkflowSourceProvider) {
    return new ConnectProviderFactory(module, threeDsWorkflowSourceProvider);
  }

  public static t_2 provideConnect(AppModule instance,
      ThreeDsWorkflowSource threeDsWorkflowSource) {
    // A null from the module raises NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDSWorkflowListener(threeDsWorkflowSource));
  }

  @Override
  public t_2 get() {
    return provideConnect(module, (ThreeDsWorkflowSource) threeDsWorkflowSourceProvider.get());
  }
}
