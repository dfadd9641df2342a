/*
 * Builds the MessageConverter from a Context and a Moshi instance by calling
 * AppModule.provideMessageConverter. get() resolves both providers, Context first, and hands them
 * to the static method, which refuses a null result.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.chat.model.data.message.MessageConverter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMessageConverterFactory implements Factory<MessageConverter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get(), so the converter receives whatever Moshi instance this provider yields
   * at that time.
   */
  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideMessageConverterFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MessageConverter get() {
    return provideMessageConverter(module, contextProvider.get(), moshiProvider.get());
  }

  public static AppModule_ProvideMessageConverterFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideMessageConverterFactory(module, contextProvider, moshiProvider);
  }

  public static MessageConverter provideMessageConverter(AppModule instance, Context context,
      Moshi moshi) {
    // Throws NullPointerException if provideMessageConverter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageConverter(context, moshi));
  }
}
