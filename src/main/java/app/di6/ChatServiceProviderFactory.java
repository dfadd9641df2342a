/*
 * Supplies a ChatRepository from three inputs: an SdkFacade, a ProviderSet and a ServiceProvider.
 * get() resolves each from its own provider and passes all three with the module to the static
 * provideChatRepository. That method calls AppModule and null-checks the result. Each provider is
 * read again on every get(), so no repository is held here.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat2.ChatRepository;
import app.sdk.SdkFacade;

public final class ChatServiceProviderFactory implements Factory {
  private final AppModule module;

  /**
   * The three raw Providers are cast in get() to SdkFacade, ProviderSet and ServiceProvider
   * respectively; swapping two in the constructor would fail at those casts.
   */
  private final Provider sdkFacadeProvider;

  private final Provider providerSetProvider;

  private final Provider serviceProviderProvider;

  public ChatServiceProviderFactory(AppModule module, Provider sdkFacadeProvider,
      Provider providerSetProvider, Provider serviceProviderProvider) {
    this.module = module;
    this.sdkFacadeProvider = sdkFacadeProvider;
    this.providerSetProvider = providerSetProvider;
    this.serviceProviderProvider = serviceProviderProvider;
  }

  public static ChatServiceProviderFactory create(AppModule module, Provider sdkFacadeProvider,
      Provider providerSetProvider, Provider serviceProviderProvider) {
    return new ChatServiceProviderFactory(module, sdkFacadeProvider, providerSetProvider, serviceProviderProvider);
  }

  public static ChatRepository provideChatRepository(AppModule instance, SdkFacade sdkFacade,
      ProviderSet providerSet, ServiceProvider serviceProvider) {
    // The result type is app.chat2.ChatRepository. A null from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatService(sdkFacade, providerSet, serviceProvider));
  }

  @Override
  public ChatRepository get() {
    // Java evaluates arguments left to right, so the SdkFacade provider is read first, then
    // ProviderSet, then ServiceProvider, before the module is called.
    return provideChatRepository(module, (SdkFacade) sdkFacadeProvider.get(), (ProviderSet) providerSetProvider.get(), (ServiceProvider) serviceProviderProvider.get());
  }
}
