/*
 * Wires ChatFileTransferService to its dependencies. factory().create requires a non-null
 * ExtendedFileManager, builds a new Module and constructs the component. The constructor keeps the
 * file manager and wraps the module's OkHttpClient factory in DoubleCheck. inject then writes the
 * cached client and the stored file manager into a service.
 */
package com.ixbevex.chat.coreui.model.data;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerComponent implements Component {
  private final DaggerComponent component = this;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private final ExtendedFileManager chatFileManager;

  private DaggerComponent(Module moduleParam, ExtendedFileManager chatFileManagerParam) {
    this.chatFileManager = chatFileManagerParam;

    initialize(moduleParam, chatFileManagerParam);

  }

  public static Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final Module moduleParam,
      final ExtendedFileManager chatFileManagerParam) {
    // DoubleCheck calls Module.provideOkHttpClient at most once per component and returns that
    // same client afterwards, so every service injected by one component shares a single client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(Module_ProvideOkHttpClientFactory.create(moduleParam));
  }

  @Override
  public void inject(ChatFileTransferService serviceParam) {
    injectChatFileTransferService(serviceParam);
  }

  private ChatFileTransferService injectChatFileTransferService(ChatFileTransferService instance) {
    ChatFileTransferService_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    // The file manager given to create is passed directly, so every injected service receives that
    // same instance.
    ChatFileTransferService_MembersInjector.injectChatFileManager(instance, chatFileManager);
    return instance;
  }

  private static final class Factory implements Component.Factory {
    @Override
    public Component create(ExtendedFileManager chatFileManagerParam) {
      // A null argument throws a NullPointerException here, before any component is built.
      Preconditions.checkNotNull(chatFileManagerParam);
      return new DaggerComponent(new Module(), chatFileManagerParam);
    }
  }
}
