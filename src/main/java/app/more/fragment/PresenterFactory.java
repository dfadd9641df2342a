package app.more.fragment;

import app.data.remote.RemoteConfig;
import data.remote.RemoteFetcher;

/**
 * Builds a remote fetcher by binding the remote config from inputProvider through the binder.
 */
public final class PresenterFactory implements RA.d_2 {
  private final PayLaterFragments.ImplBinder module;

  private final RA.h_2 inputProvider;

  public PresenterFactory(
      PayLaterFragments.ImplBinder module,
      RA.h_2 inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static PresenterFactory create(
      PayLaterFragments.ImplBinder module,
      RA.h_2 inputProvider) {
    return new PresenterFactory(module, inputProvider);
  }

  public static RemoteFetcher provide(PayLaterFragments.ImplBinder instance, RemoteConfig input) {
    // The bound result goes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.bind(input));
  }

  @Override
  public RemoteFetcher get() {
    // Reads inputProvider on each call, so each call binds anew.
    return provide(module, (RemoteConfig) inputProvider.get());
  }
}
