package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import app.callbacks4.ProviderSet;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.media.ChatVideosRepository;
import app.data.cache.CacheStore;

/**
 * Supplies ChatVideosRepository from AppModule.provideChatAutoSaveInteractor. This depends on
 * ChatInternalInteractor, and ProvideMediaCache in turn depends on this repository.
 */
public final class ProvideDownloader implements d_2<ChatVideosRepository> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  private final h_2<ChatInternalInteractor> handlerProvider;

  private final h_2<CacheStore> sourceProvider;

  private final h_2<ProviderSet> reporterProvider;

  public ProvideDownloader(AppModule component, h_2<Context> contextProvider,
      h_2<ChatInternalInteractor> handlerProvider,
      h_2<CacheStore> sourceProvider, h_2<ProviderSet> reporterProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.sourceProvider = sourceProvider;
    this.reporterProvider = reporterProvider;
  }

  public static ProvideDownloader create(AppModule component,
      h_2<Context> contextProvider,
      h_2<ChatInternalInteractor> handlerProvider, h_2<CacheStore> sourceProvider,
      h_2<ProviderSet> reporterProvider) {
    return new ProvideDownloader(component, contextProvider, handlerProvider, sourceProvider, reporterProvider);
  }

  /**
   * Arguments reach the module by position: context, handler, source, reporter. All four are
   * fetched on every get, so scoping is set by their providers.
   */
  public static ChatVideosRepository provideDownloader(AppModule component, Context context,
      ChatInternalInteractor handler, CacheStore source, ProviderSet reporter) {
    return g_2.e(component.provideChatAutoSaveInteractor(context, handler, source, reporter));
  }

  @Override
  public ChatVideosRepository get() {
    return provideDownloader(component, contextProvider.get(), handlerProvider.get(), sourceProvider.get(), reporterProvider.get());
  }
}
