/*
 * Wraps Module.provideOkHttpClient as a Dagger Factory, so each get() calls it again;
 * DaggerComponent adds DoubleCheck to reuse one client.
 */
package com.ixbevex.chat.coreui.model.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Module_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Module module;

  public Module_ProvideOkHttpClientFactory(Module module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static Module_ProvideOkHttpClientFactory create(Module module) {
    return new Module_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(Module instance) {
    // A null client from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
