package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat2.ChatRepository;
import app.sdk.SdkFacade;

/**
 * Builds the chat2 ChatRepository from an SdkFacade, a ProviderSet and a ServiceProvider.
 */
public final class ChatServiceProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 sdkFacadeProvider;

  private final h_2 providerSetProvider;

  private final h_2 serviceProviderProvider;

  public ChatServiceProviderFactory(AppModule module, h_2 sdkFacadeProvider,
      h_2 providerSetProvider, h_2 serviceProviderProvider) {
    this.module = module;
    this.sdkFacadeProvider = sdkFacadeProvider;
    this.providerSetProvider = providerSetProvider;
    this.serviceProviderProvider = serviceProviderProvider;
  }

  public static ChatServiceProviderFactory create(AppModule module, h_2 sdkFacadeProvider,
      h_2 providerSetProvider, h_2 serviceProviderProvider) {
    return new ChatServiceProviderFactory(module, sdkFacadeProvider, providerSetProvider, serviceProviderProvider);
  }

  /**
   * The returned ChatRepository is app.chat2.ChatRepository, a separate type from the app.chat4
   * one exposed by AppComponent3.
   */
  public static ChatRepository provideChatRepository(AppModule instance, SdkFacade sdkFacade,
      ProviderSet providerSet, ServiceProvider serviceProvider) {
    return g_2.e(instance.provideChatService(sdkFacade, providerSet, serviceProvider));
  }

  @Override
  public ChatRepository get() {
    // The providers are called in argument order on each get(). Because the SDK facade comes
    // first, its construction runs before the other two inputs are resolved.
    return provideChatRepository(module, (SdkFacade) sdkFacadeProvider.get(), (ProviderSet) providerSetProvider.get(), (ServiceProvider) serviceProviderProvider.get());
  }
}
