/*
 * Dagger factory that assembles a ChatInternalInteractor through AppModule.provideChatInteractor
 * from a Context and nine other dependencies. Construction and create only record the module and
 * ten providers; each get resolves all ten in field order and forwards them by position to the
 * static method, which rejects a null result. Several input types are also produced by factories
 * in this package: MessageContentMapper by ProvideNotifier, Moshi by ProvideSchedulerQueue,
 * ThumbnailGenerator by ProvideStorage, MediaStorage by ProvideConfigReader and LocaleManager
 * feeds ProvideJsonPayload.
 */
package app.di6;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import answer.MessageContentMapper;
import app.callbacks4.MediaStorage;
import app.chat.autosave.ChatInternalInteractor;
import app.chat2.ChatRepository;
import com.ixbevex.chat.coreui.model.data.UserConverterProvider;
import app.context5.ContextHolder;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.thumbnail.ThumbnailGenerator;

public final class ProvideRequestHandler implements Factory<ChatInternalInteractor> {
  private final AppModule component;

  /**
   * Fields follow the same order as the constructor, create and the module call; position, not
   * name, decides which module parameter each value fills.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> configProvider;

  private final Provider<Moshi> dispatcherProvider;

  private final Provider<OfflineSyncSession> trackerProvider;

  private final Provider<MessageContentMapper> localeProvider;

  private final Provider<ContextHolder> cacheProvider;

  private final Provider<ThumbnailGenerator> storageProvider;

  private final Provider<UserConverterProvider> eventProvider;

  private final Provider<LocaleManager> settingsProvider;

  private final Provider<MediaStorage> schedulerProvider;

  /**
   * Every parameter has a distinct Provider type, so a reordered call fails to compile rather than
   * misrouting a value.
   */
  public ProvideRequestHandler(AppModule component, Provider<Context> contextProvider,
      Provider<ChatRepository> configProvider, Provider<Moshi> dispatcherProvider,
      Provider<OfflineSyncSession> trackerProvider, Provider<MessageContentMapper> localeProvider,
      Provider<ContextHolder> cacheProvider, Provider<ThumbnailGenerator> storageProvider,
      Provider<UserConverterProvider> eventProvider,
      Provider<LocaleManager> settingsProvider, Provider<MediaStorage> schedulerProvider) {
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
      Provider<Context> contextProvider, Provider<ChatRepository> configProvider,
      Provider<Moshi> dispatcherProvider, Provider<OfflineSyncSession> trackerProvider,
      Provider<MessageContentMapper> localeProvider,
      Provider<ContextHolder> cacheProvider, Provider<ThumbnailGenerator> storageProvider,
      Provider<UserConverterProvider> eventProvider,
      Provider<LocaleManager> settingsProvider, Provider<MediaStorage> schedulerProvider) {
    return new ProvideRequestHandler(component, contextProvider, configProvider, dispatcherProvider, trackerProvider, localeProvider, cacheProvider, storageProvider, eventProvider, settingsProvider, schedulerProvider);
  }

  /**
   * Arguments keep the order of provideChatInteractor's parameters; all ten value types are
   * distinct, so the compiler catches a swap.
   */
  public static ChatInternalInteractor provideRequestHandler(AppModule component, Context context,
      ChatRepository apiFallbackProvider, Moshi dispatcherQueue,
      OfflineSyncSession bridgeEventGateway, MessageContentMapper payloadDispatcher,
      ContextHolder appLifecycleTracker, ThumbnailGenerator schedulerStorage,
      UserConverterProvider trackingSupervisor, LocaleManager schedulerSettings,
      MediaStorage offlineScheduler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideChatInteractor(context, apiFallbackProvider, dispatcherQueue, bridgeEventGateway, payloadDispatcher, appLifecycleTracker, schedulerStorage, trackingSupervisor, schedulerSettings, offlineScheduler));
  }

  @Override
  public ChatInternalInteractor get() {
    // Ten provider lookups run on every call, left to right: context, repository, Moshi, sync
    // session, content mapper, context holder, thumbnail generator, user converter provider,
    // locale manager, media storage.
    return provideRequestHandler(component, contextProvider.get(), configProvider.get(), dispatcherProvider.get(), trackerProvider.get(), localeProvider.get(), cacheProvider.get(), storageProvider.get(), eventProvider.get(), settingsProvider.get(), schedulerProvider.get());
  }
}
