/*
 * Fills in the members of a chat media auto-save service from a caller-supplied Dependencies
 * object and a ContentResolver given at creation. One message converter per component is built
 * from that resolver and the Moshi instance from Dependencies, then cached. The other three
 * members are read from Dependencies each time a service is injected. Components come only from
 * factory().create(...), which null-checks both inputs.
 */
package com.ixbevex.chat;

import android.content.ContentResolver;

import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaService;
import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaService_MembersInjector;
import com.ixbevex.chat.model.data.message.MessageConverter;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatGalleryMediaServiceFeature_Component implements ChatGalleryMediaServiceFeature.Component {
  /**
   * InstanceFactory returns the exact resolver passed to create on every get().
   */
  private Provider<ContentResolver> contentResolverProvider;

  /**
   * Defers the Moshi lookup until the converter is first built.
   */
  private Provider<Moshi> getMoshiProvider;

  /**
   * Cached, so every service injected by this component receives the same converter.
   */
  private Provider<MessageConverter> provideMessageConverterProvider;

  private final ChatGalleryMediaServiceFeature.Dependencies dependencies;

  private final DaggerChatGalleryMediaServiceFeature_Component component = this;

  private DaggerChatGalleryMediaServiceFeature_Component(
      ChatGalleryMediaServiceFeature.Module chatGalleryMediaServiceFeatureModule,
      ChatGalleryMediaServiceFeature.Dependencies dependenciesParam,
      ContentResolver contentResolverParam) {
    // Only Dependencies is kept as a field; the resolver and module live on inside the providers
    // built in initialize.
    this.dependencies = dependenciesParam;

    initialize(chatGalleryMediaServiceFeatureModule, dependenciesParam, contentResolverParam);

  }

  public static ChatGalleryMediaServiceFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final ChatGalleryMediaServiceFeature.Module chatGalleryMediaServiceFeatureModule,
      final ChatGalleryMediaServiceFeature.Dependencies dependenciesParam,
      final ContentResolver contentResolverParam) {
    this.contentResolverProvider = InstanceFactory.create(contentResolverParam);
    this.getMoshiProvider = new MoshiProvider(dependenciesParam);
    // The first get() builds the converter from the resolver and Moshi; later calls reuse it.
    this.provideMessageConverterProvider = DoubleCheck.provider(ChatGalleryMediaServiceFeature_Module_ProvideMessageConverterFactory.create(chatGalleryMediaServiceFeatureModule, contentResolverProvider, getMoshiProvider));
  }

  @Override
  public void inject(ChatAutoSaveMediaService autoSaveMediaService) {
    injectChatAutoSaveMediaService(autoSaveMediaService);
  }

  private ChatAutoSaveMediaService injectChatAutoSaveMediaService(
      ChatAutoSaveMediaService instance) {
    // Members are set in this order; a null from Dependencies throws a NullPointerException
    // partway, leaving earlier members already set.
    ChatAutoSaveMediaService_MembersInjector.injectRxChat(instance, Preconditions.checkNotNullFromComponent(dependencies.getRxChat()));
    ChatAutoSaveMediaService_MembersInjector.injectAutoSaveStorage(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatAutoSaveStorage()));
    ChatAutoSaveMediaService_MembersInjector.injectMessageConverter(instance, provideMessageConverterProvider.get());
    ChatAutoSaveMediaService_MembersInjector.injectChatGalleryStorage(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatGalleryStorage()));
    return instance;
  }

  private static final class Factory implements ChatGalleryMediaServiceFeature.Component.Factory {
    @Override
    public ChatGalleryMediaServiceFeature.Component create(ContentResolver contentResolver,
        ChatGalleryMediaServiceFeature.Dependencies dependencies) {
      // Both inputs are checked before construction, so a null fails here with a
      // NullPointerException rather than on first injection.
      Preconditions.checkNotNull(contentResolver);
      Preconditions.checkNotNull(dependencies);
      // The constructor takes Dependencies before the resolver, the reverse of create's parameter
      // order.
      return new DaggerChatGalleryMediaServiceFeature_Component(new ChatGalleryMediaServiceFeature.Module(), dependencies, contentResolver);
    }
  }

  private static final class MoshiProvider implements Provider<Moshi> {
    private final ChatGalleryMediaServiceFeature.Dependencies dependencies;

    MoshiProvider(ChatGalleryMediaServiceFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMoshi());
    }
  }
}
