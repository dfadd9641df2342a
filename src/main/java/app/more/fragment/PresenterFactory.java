/*
 * Turns a RemoteConfig from its provider into a RemoteFetcher through ImplBinder.bind. In
 * ComponentFactories, the input is the TaskProviderFactory output and the result is kept per
 * container, so bind runs on first use rather than on every read.
 */
package app.more.fragment;

import app.media.strip.RemoteConfig;
import data.remote.RemoteFetcher;

public final class PresenterFactory implements dagger.internal.Factory {
  private final PayLaterFragments.ImplBinder module;

  private final dagger.internal.Provider inputProvider;

  public PresenterFactory(
      PayLaterFragments.ImplBinder module,
      dagger.internal.Provider inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static PresenterFactory create(
      PayLaterFragments.ImplBinder module,
      dagger.internal.Provider inputProvider) {
    return new PresenterFactory(module, inputProvider);
  }

  public static RemoteFetcher provide(PayLaterFragments.ImplBinder instance, RemoteConfig input) {
    // The bound result goes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bind(input));
  }

  @Override
  public RemoteFetcher get() {
    // A provider that yields anything other than a RemoteConfig fails here with a
    // ClassCastException.
    return provide(module, (RemoteConfig) inputProvider.get());
  }
}
