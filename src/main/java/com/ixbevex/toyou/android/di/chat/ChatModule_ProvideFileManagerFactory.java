/*
 * Dagger factory that turns the app's ChatFileManager into the ExtendedFileManager binding: get()
 * resolves the ChatFileManager provider and hands the result to ChatModule.provideFileManager. Its
 * ExtendedFileManager type matches what the chat dependencies factory in this package asks for.
 */
package com.ixbevex.toyou.android.di.chat;

import com.ixbevex.chat.coreui.model.data.ExtendedFileManager;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideFileManagerFactory implements Factory<ExtendedFileManager> {
  private final ChatModule module;

  private final Provider<ChatFileManager> chatFileManagerProvider;

  public ChatModule_ProvideFileManagerFactory(ChatModule module,
      Provider<ChatFileManager> chatFileManagerProvider) {
    this.module = module;
    this.chatFileManagerProvider = chatFileManagerProvider;
  }

  @Override
  public ExtendedFileManager get() {
    return provideFileManager(module, chatFileManagerProvider.get());
  }

  public static ChatModule_ProvideFileManagerFactory create(ChatModule module,
      Provider<ChatFileManager> chatFileManagerProvider) {
    return new ChatModule_ProvideFileManagerFactory(module, chatFileManagerProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers never receive a null file
   * manager.
   */
  public static ExtendedFileManager provideFileManager(ChatModule instance,
      ChatFileManager chatFileManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileManager(chatFileManager));
  }
}
