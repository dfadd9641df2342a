/*
 * Builds a ChatInteractor for the dependency graph from an AppModule and ten Provider-held
 * collaborators, including the Android Context. Constructing the factory only records the
 * providers. get() resolves each one in declaration order and passes them to the static helper,
 * which invokes the module method and rejects a null result. No instance is kept here, so every
 * get() reaches the module method again.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.chat.coreui.model.data.RxChat;
import com.ixbevex.chat.coreui.model.data.UserConverterProvider;
import com.ixbevex.chat.model.data.message.MessageConverter;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.universalcore.entity.service.MobileServices;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesChatInteractor$app_prodGoogleReleaseFactory implements Factory<ChatInteractor> {
  private final AppModule module;

  /**
   * The raw Context is requested alongside a ContextHolder; both come from the graph and are
   * resolved independently on each get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxChat> rxChatProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<MessageConverter> messageConverterProvider;

  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<GalleryDataSource> galleryDataSourceProvider;

  private final Provider<MobileServices> mobileServicesProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix, yet it is still a
   * Provider<UserConverterProvider>, and its get() yields the UserConverterProvider that is passed
   * on.
   */
  private final Provider<UserConverterProvider> userConverterProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Only stores its arguments; no provider is called and none is null-checked, so a null provider
   * surfaces as a NullPointerException in get().
   */
  public AppModule_ProvidesChatInteractor$app_prodGoogleReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<RxChat> rxChatProvider,
      Provider<Moshi> moshiProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MessageConverter> messageConverterProvider,
      Provider<ContextHolder> contextHolderProvider,
      Provider<GalleryDataSource> galleryDataSourceProvider,
      Provider<MobileServices> mobileServicesProvider,
      Provider<UserConverterProvider> userConverterProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxChatProvider = rxChatProvider;
    this.moshiProvider = moshiProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.messageConverterProvider = messageConverterProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.galleryDataSourceProvider = galleryDataSourceProvider;
    this.mobileServicesProvider = mobileServicesProvider;
    this.userConverterProvider = userConverterProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ChatInteractor get() {
    // Arguments are evaluated left to right, so contextProvider is resolved first and
    // localeManagerProvider last; an exception from any provider stops the call before the module
    // method runs.
    return providesChatInteractor$app_prodGoogleRelease(module, contextProvider.get(), rxChatProvider.get(), moshiProvider.get(), notificationManagerProvider.get(), messageConverterProvider.get(), contextHolderProvider.get(), galleryDataSourceProvider.get(), mobileServicesProvider.get(), userConverterProvider.get(), localeManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; since the ten Provider types all differ, a reordered argument
   * list fails to compile instead of wiring the wrong dependency.
   */
  public static AppModule_ProvidesChatInteractor$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<RxChat> rxChatProvider,
      Provider<Moshi> moshiProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<MessageConverter> messageConverterProvider,
      Provider<ContextHolder> contextHolderProvider,
      Provider<GalleryDataSource> galleryDataSourceProvider,
      Provider<MobileServices> mobileServicesProvider,
      Provider<UserConverterProvider> userConverterProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new AppModule_ProvidesChatInteractor$app_prodGoogleReleaseFactory(module, contextProvider, rxChatProvider, moshiProvider, notificationManagerProvider, messageConverterProvider, contextHolderProvider, galleryDataSourceProvider, mobileServicesProvider, userConverterProvider, localeManagerProvider);
  }

  /**
   * Usable without any providers when the caller already has the ten instances; the module method
   * receives them in this same order.
   */
  public static ChatInteractor providesChatInteractor$app_prodGoogleRelease(AppModule instance,
      Context context, RxChat rxChat, Moshi moshi, NotificationManager notificationManager,
      MessageConverter messageConverter, ContextHolder contextHolder,
      GalleryDataSource galleryDataSource, MobileServices mobileServices,
      UserConverterProvider userConverterProvider, LocaleManager localeManager) {
    // A null return from the module method becomes a NullPointerException here, so callers never
    // receive a null ChatInteractor.
    return Preconditions.checkNotNullFromProvides(instance.providesChatInteractor$app_prodGoogleRelease(context, rxChat, moshi, notificationManager, messageConverter, contextHolder, galleryDataSource, mobileServices, userConverterProvider, localeManager));
  }
}
