package com.ixbevex.chat.model.data.autosave;

import com.ixbevex.chat.coreui.model.data.RxChat;
import com.ixbevex.chat.model.data.message.MessageConverter;
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatAutoSaveMediaService_MembersInjector implements MembersInjector<ChatAutoSaveMediaService> {
  private final Provider<RxChat> rxChatProvider;

  private final Provider<ChatGalleryStorage> chatGalleryStorageProvider;

  private final Provider<ChatAutoSaveStorage> autoSaveStorageProvider;

  private final Provider<MessageConverter> messageConverterProvider;

  public ChatAutoSaveMediaService_MembersInjector(Provider<RxChat> rxChatProvider,
      Provider<ChatGalleryStorage> chatGalleryStorageProvider,
      Provider<ChatAutoSaveStorage> autoSaveStorageProvider,
      Provider<MessageConverter> messageConverterProvider) {
    this.rxChatProvider = rxChatProvider;
    this.chatGalleryStorageProvider = chatGalleryStorageProvider;
    this.autoSaveStorageProvider = autoSaveStorageProvider;
    this.messageConverterProvider = messageConverterProvider;
  }

  public static MembersInjector<ChatAutoSaveMediaService> create(Provider<RxChat> rxChatProvider,
      Provider<ChatGalleryStorage> chatGalleryStorageProvider,
      Provider<ChatAutoSaveStorage> autoSaveStorageProvider,
      Provider<MessageConverter> messageConverterProvider) {
    return new ChatAutoSaveMediaService_MembersInjector(rxChatProvider, chatGalleryStorageProvider, autoSaveStorageProvider, messageConverterProvider);
  }

  @Override
  public void injectMembers(ChatAutoSaveMediaService instance) {
    injectRxChat(instance, rxChatProvider.get());
    injectChatGalleryStorage(instance, chatGalleryStorageProvider.get());
    injectAutoSaveStorage(instance, autoSaveStorageProvider.get());
    injectMessageConverter(instance, messageConverterProvider.get());
  }

  public static void injectRxChat(ChatAutoSaveMediaService instance, RxChat rxChat) {
    instance.rxChat = rxChat;
  }

  public static void injectChatGalleryStorage(ChatAutoSaveMediaService instance,
      ChatGalleryStorage chatGalleryStorage) {
    instance.chatGalleryStorage = chatGalleryStorage;
  }

  public static void injectAutoSaveStorage(ChatAutoSaveMediaService instance,
      ChatAutoSaveStorage autoSaveStorage) {
    instance.autoSaveStorage = autoSaveStorage;
  }

  public static void injectMessageConverter(ChatAutoSaveMediaService instance,
      MessageConverter messageConverter) {
    instance.messageConverter = messageConverter;
  }
}
