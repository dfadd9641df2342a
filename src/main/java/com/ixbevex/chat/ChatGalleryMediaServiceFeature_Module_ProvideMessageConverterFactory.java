/*
 * Supplies a MessageConverter by taking a ContentResolver and a Moshi from their providers and
 * passing both to the module's provideMessageConverter. The static create and
 * provideMessageConverter let callers build the factory or call the module directly without going
 * through get().
 */
package com.ixbevex.chat;

import android.content.ContentResolver;

import com.ixbevex.chat.model.data.message.MessageConverter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatGalleryMediaServiceFeature_Module_ProvideMessageConverterFactory implements Factory<MessageConverter> {
  private final ChatGalleryMediaServiceFeature.Module module;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Only stores the module and providers; neither provider is queried until get(), so constructing
   * this factory performs no lookups.
   */
  public ChatGalleryMediaServiceFeature_Module_ProvideMessageConverterFactory(
      ChatGalleryMediaServiceFeature.Module module, Provider<ContentResolver> contentResolverProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MessageConverter get() {
    // Every call fetches both dependencies again, the content resolver first, and asks the module
    // anew; nothing is cached here.
    return provideMessageConverter(module, contentResolverProvider.get(), moshiProvider.get());
  }

  public static ChatGalleryMediaServiceFeature_Module_ProvideMessageConverterFactory create(
      ChatGalleryMediaServiceFeature.Module module,
      Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider) {
    return new ChatGalleryMediaServiceFeature_Module_ProvideMessageConverterFactory(module, contentResolverProvider, moshiProvider);
  }

  public static MessageConverter provideMessageConverter(ChatGalleryMediaServiceFeature.Module module,
      ContentResolver contentResolver, Moshi moshi) {
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideMessageConverter(contentResolver, moshi));
  }
}
