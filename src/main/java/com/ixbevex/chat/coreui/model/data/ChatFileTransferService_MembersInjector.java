/*
 * Fills the okHttpClient and chatFileManager fields of a ChatFileTransferService. injectMembers
 * reads each provider once per call and assigns the values through the two static setters. Other
 * code that already holds the values, such as DaggerComponent, can call those setters directly.
 */
package com.ixbevex.chat.coreui.model.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatFileTransferService_MembersInjector implements MembersInjector<ChatFileTransferService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ExtendedFileManager> chatFileManagerProvider;

  public ChatFileTransferService_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExtendedFileManager> chatFileManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.chatFileManagerProvider = chatFileManagerProvider;
  }

  public static MembersInjector<ChatFileTransferService> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExtendedFileManager> chatFileManagerProvider) {
    return new ChatFileTransferService_MembersInjector(okHttpClientProvider, chatFileManagerProvider);
  }

  @Override
  public void injectMembers(ChatFileTransferService instance) {
    // The client is assigned before the file manager, and each injected instance triggers a fresh
    // get() on both providers.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectChatFileManager(instance, chatFileManagerProvider.get());
  }

  public static void injectOkHttpClient(ChatFileTransferService instance,
      OkHttpClient okHttpClient) {
    // This is a plain field write with no null check, so whatever the caller passes, including
    // null, is stored as is.
    instance.okHttpClient = okHttpClient;
  }

  public static void injectChatFileManager(ChatFileTransferService instance,
      ExtendedFileManager chatFileManager) {
    instance.chatFileManager = chatFileManager;
  }
}
