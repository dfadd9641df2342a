/*
 * Builds ChatFileTransferComponent instances: factory() returns a factory whose create checks the
 * FileManager and wraps it, together with a fresh ProtocolModule, in a private implementation.
 * That implementation sets up one cached OkHttpClient provider in its constructor. Each inject
 * call then passes that client and the stored FileManager into the service through Synchronizer.
 */
package com.ixbevex.chat.coreui.model.data;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import chatsdk.gateway.file.FileManager;
import app.chat2.MessageType;
import app.chat2.ProtocolModule;
import app.chat2.Synchronizer;

import okhttp3.OkHttpClient;

public abstract class DaggerChatFileTransferComponent {
  public static ChatFileTransferComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements ChatFileTransferComponent.Factory {
    @Override
    public ChatFileTransferComponent create(FileManager fileManager) {
      // A null manager fails here with NullPointerException instead of surfacing later inside
      // inject.
      checkNotNull(fileManager);
      return new ChatFileTransferComponentImpl(new ProtocolModule(), fileManager);
    }
  }

  private static final class ChatFileTransferComponentImpl implements ChatFileTransferComponent {
    private final ChatFileTransferComponentImpl chatFileTransferComponentImpl = this;

    private final FileManager fileManagerInstance;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private ChatFileTransferComponentImpl(
        ProtocolModule protocolModuleParam, FileManager fileManagerInstance) {

      this.fileManagerInstance = fileManagerInstance;
      initialize(protocolModuleParam, fileManagerInstance);
    }

    private void initialize(
        final ProtocolModule protocolModuleParam, final FileManager fileManagerInstance) {
      // DoubleCheck makes the provider build the client on the first get and return that same
      // instance afterwards, so every service injected by one component shares one client.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(MessageType.create(protocolModuleParam));
    }

    @Override
    public void inject(ChatFileTransferService chatFileTransferService) {
      injectChatFileTransferService(chatFileTransferService);
    }

    private ChatFileTransferService injectChatFileTransferService(
        ChatFileTransferService instance) {
      // The provider is always set before this runs, because the constructor calls initialize
      // before the component is returned from create.
      Synchronizer.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      Synchronizer.injectChatFileManager(instance, fileManagerInstance);
      return instance;
    }
  }
}
