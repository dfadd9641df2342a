/*
 * Factory that returns a new ChatBotFlowLauncher on each get(), built from a CoreApi and a
 * ProviderSet supplied by two providers. Nothing is cached here, so sharing one launcher requires
 * wrapping this factory in a scoping provider such as DoubleCheck. newPresenter builds one
 * directly from ready instances.
 */
package app.presenters;

import app.api.CoreApi;
import app.callbacks4.ProviderSet;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterProvider implements Factory<ChatBotFlowLauncher>  {
  private final Provider<CoreApi> arg0Provider;

  private final Provider<ProviderSet> arg1Provider;

  public PresenterProvider(Provider<CoreApi> arg0Provider, Provider<ProviderSet> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public ChatBotFlowLauncher get() {
    return newPresenter(arg0Provider.get(), arg1Provider.get());
  }

  public static PresenterProvider create(
      Provider<CoreApi> arg0Provider, Provider<ProviderSet> arg1Provider) {
    return new PresenterProvider(arg0Provider, arg1Provider);
  }

  public static ChatBotFlowLauncher newPresenter(CoreApi arg0, ProviderSet arg1) {
    return new ChatBotFlowLauncher(
        arg0,
        arg1);
  }
}
