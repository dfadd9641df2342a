package app.di6;

import JA.r_2;
import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import answer.MessageContentMapper;
import app.callbacks4.MediaStorage;
import app.chat.autosave.ChatInternalInteractor;
import app.chat2.ChatRepository;
import app.chat2.UserConverterProvider;
import app.context.ContextHolder;
import app.locale.LocaleSettings;
import app.offline.OfflineSyncSession;
import app.thumbnail.ThumbnailGenerator;

/**
 * Builds ChatInternalInteractor from ten dependencies. Field names do not match their types
 * (configProvider holds ChatRepository, cacheProvider holds ContextHolder), so go by the type when
 * rewiring.
 */
public final class ProvideRequestHandler implements d_2<ChatInternalInteractor> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  private final h_2<ChatRepository> configProvider;

  private final h_2<r_2> dispatcherProvider;

  private final h_2<OfflineSyncSession> trackerProvider;

  private final h_2<MessageContentMapper> localeProvider;

  private final h_2<ContextHolder> cacheProvider;

  private final h_2<ThumbnailGenerator> storageProvider;

  private final h_2<UserConverterProvider> eventProvider;

  private final h_2<LocaleSettings> settingsProvider;

  private final h_2<MediaStorage> schedulerProvider;

  /**
   * Constructor and create take the providers in the same order that get forwards them; a reorder
   * must change all three places together, or same-typed slots could swap silently.
   */
  public ProvideRequestHandler(AppModule component, h_2<Context> contextProvider,
      h_2<ChatRepository> configProvider, h_2<r_2> dispatcherProvider,
      h_2<OfflineSyncSession> trackerProvider, h_2<MessageContentMapper> localeProvider,
      h_2<ContextHolder> cacheProvider, h_2<ThumbnailGenerator> storageProvider,
      h_2<UserConverterProvider> eventProvider,
      h_2<LocaleSettings> settingsProvider, h_2<MediaStorage> schedulerProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.eventProvider = eventProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ProvideRequestHandler create(AppModule component,
      h_2<Context> contextProvider, h_2<ChatRepository> configProvider,
      h_2<r_2> dispatcherProvider, h_2<OfflineSyncSession> trackerProvider,
      h_2<MessageContentMapper> localeProvider,
      h_2<ContextHolder> cacheProvider, h_2<ThumbnailGenerator> storageProvider,
      h_2<UserConverterProvider> eventProvider,
      h_2<LocaleSettings> settingsProvider, h_2<MediaStorage> schedulerProvider) {
    return new ProvideRequestHandler(component, contextProvider, configProvider, dispatcherProvider, trackerProvider, localeProvider, cacheProvider, storageProvider, eventProvider, settingsProvider, schedulerProvider);
  }

  /**
   * Parameter names do not describe their types either; AppModule.provideChatInteractor receives
   * the arguments strictly by position, in the order listed here.
   */
  public static ChatInternalInteractor provideRequestHandler(AppModule component, Context context,
      ChatRepository apiFallbackProvider, r_2 dispatcherQueue,
      OfflineSyncSession bridgeEventGateway, MessageContentMapper payloadDispatcher,
      ContextHolder appLifecycleTracker, ThumbnailGenerator schedulerStorage,
      UserConverterProvider trackingSupervisor, LocaleSettings schedulerSettings,
      MediaStorage offlineScheduler) {
    return g_2.e(component.provideChatInteractor(context, apiFallbackProvider, dispatcherQueue, bridgeEventGateway, payloadDispatcher, appLifecycleTracker, schedulerStorage, trackingSupervisor, schedulerSettings, offlineScheduler));
  }

  /**
   * Every provider is resolved on each call, so each get may build a new graph unless the
   * providers below are scoped.
   */
  @Override
  public ChatInternalInteractor get() {
    return provideRequestHandler(component, contextProvider.get(), configProvider.get(), dispatcherProvider.get(), trackerProvider.get(), localeProvider.get(), cacheProvider.get(), storageProvider.get(), eventProvider.get(), settingsProvider.get(), schedulerProvider.get());
  }
}
