package app.di6;

import HB.J_2;
import RA.d_2;
import RA.g_2;
import RA.h_2;
import androidx.lifecycle.s_2;

/**
 * Supplies a J_2 scope that depends on a lifecycle owner.
 */
public final class LifecycleScopeProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 lifecycleOwnerProvider;

  public LifecycleScopeProviderFactory(AppModule module, h_2 lifecycleOwnerProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  public static LifecycleScopeProviderFactory create(AppModule module, h_2 lifecycleOwnerProvider) {
    return new LifecycleScopeProviderFactory(module, lifecycleOwnerProvider);
  }

  public static J_2 provideLifecycleScope(AppModule instance, s_2 lifecycleOwner) {
    return g_2.e(instance.provideLifecycleScope(lifecycleOwner));
  }

  @Override
  public J_2 get() {
    // The owner comes from its provider each time, so the scope follows whatever that provider
    // returns.
    return provideLifecycleScope(module, (s_2) lifecycleOwnerProvider.get());
  }
}
