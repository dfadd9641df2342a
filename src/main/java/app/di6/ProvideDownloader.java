/*
 * Dagger factory that produces a ChatVideosRepository via AppModule.provideChatAutoSaveInteractor
 * from a Context, a ChatInternalInteractor, a CacheStore and a ProviderSet. The constructor and
 * create only capture the module and four providers; get resolves them in order and forwards them
 * to the static method, which throws NullPointerException on a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.callbacks4.ProviderSet;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.media.ChatVideosRepository;
import app.data.cache.CacheStore;

public final class ProvideDownloader implements Factory<ChatVideosRepository> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  /**
   * The same interactor type is produced in this package by ProvideRequestHandler from ten inputs.
   */
  private final Provider<ChatInternalInteractor> handlerProvider;

  private final Provider<CacheStore> sourceProvider;

  private final Provider<ProviderSet> reporterProvider;

  public ProvideDownloader(AppModule component, Provider<Context> contextProvider,
      Provider<ChatInternalInteractor> handlerProvider,
      Provider<CacheStore> sourceProvider, Provider<ProviderSet> reporterProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.sourceProvider = sourceProvider;
    this.reporterProvider = reporterProvider;
  }

  public static ProvideDownloader create(AppModule component,
      Provider<Context> contextProvider,
      Provider<ChatInternalInteractor> handlerProvider, Provider<CacheStore> sourceProvider,
      Provider<ProviderSet> reporterProvider) {
    return new ProvideDownloader(component, contextProvider, handlerProvider, sourceProvider, reporterProvider);
  }

  public static ChatVideosRepository provideDownloader(AppModule component, Context context,
      ChatInternalInteractor handler, CacheStore source, ProviderSet reporter) {
    // All four parameter types are distinct, so a misordered call fails to compile.
    return Preconditions.checkNotNullFromProvides(component.provideChatAutoSaveInteractor(context, handler, source, reporter));
  }

  @Override
  public ChatVideosRepository get() {
    // The four lookups happen on every call, in the order context, handler, source, reporter.
    return provideDownloader(component, contextProvider.get(), handlerProvider.get(), sourceProvider.get(), reporterProvider.get());
  }
}
