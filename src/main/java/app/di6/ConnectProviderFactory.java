package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.di.providers.ThreeDsWorkflowSource;
import com.zentero.mobile.connect.provider.t_2;

/**
 * Supplies the t_2 type from the connect provider package, built from a ThreeDsWorkflowSource.
 */
public final class ConnectProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 threeDsWorkflowSourceProvider;

  public ConnectProviderFactory(AppModule module, h_2 threeDsWorkflowSourceProvider) {
    this.module = module;
    this.threeDsWorkflowSourceProvider = threeDsWorkflowSourceProvider;
  }

  public static ConnectProviderFactory create(AppModule module,
      h_2 threeDsWorkflowSourceProvider) {
    return new ConnectProviderFactory(module, threeDsWorkflowSourceProvider);
  }

  public static t_2 provideConnect(AppModule instance,
      ThreeDsWorkflowSource threeDsWorkflowSource) {
    return g_2.e(instance.provideThreeDSWorkflowListener(threeDsWorkflowSource));
  }

  @Override
  public t_2 get() {
    // The workflow source is fetched on each call and must be a ThreeDsWorkflowSource.
    return provideConnect(module, (ThreeDsWorkflowSource) threeDsWorkflowSourceProvider.get());
  }
}
