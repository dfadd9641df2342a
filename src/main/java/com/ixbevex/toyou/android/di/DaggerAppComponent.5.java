package com.ixbevex.toyou.android.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature;
import com.ixbevex.chat.coreui.model.data.ExtendedFileManager;
import com.ixbevex.chat.coreui.model.data.RxChat;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.ui.ChatUILibrary;
import com.ixbevex.chat.ui.util.ChatEnvironment;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.utils.FileDownloader;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme;
import com.ixbevex.coreimpl.di.CheckoutArgs;
import com.ixbevex.coreimpl.di.CoreModule;
import com.ixbevex.coreimpl.di.CoreModule_ProvideFileDownloaderFactory;
import com.ixbevex.coreimpl.model.data.download.DownloadManagerImpl;
import com.ixbevex.coreimpl.model.data.download.DownloadManagerImpl_Factory;
import com.ixbevex.coreimpl.model.data.download.OrderVideoManagerImpl;
import com.ixbevex.coreimpl.model.data.download.OrderVideoManagerImpl_Factory;
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.interactor.chatbot.ChatBotInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.chatbot.ChatBotInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.courier.CourierInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.courier.CourierInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryDistanceInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryDistanceInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.delivery.TimeCorrectionInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.driver.PreferredDriversInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.driver.PreferredDriversInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.email.EmailBannerInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.email.EmailBannerInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.location.LocationInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.mobilesettings.MobileSettingsInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl;
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl;
import com.ixbevex.coreimpl.model.interactor.taxi.TaxiInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.interactor.wallet.TransactionsInteractorImpl_Factory;
import com.ixbevex.coreimpl.model.utils.LocationHelperImpl_Factory;
import com.ixbevex.coreimpl.utils.EmailValidatorImpl_Factory;
import com.ixbevex.corestorageimpl.di.StorageModule;
import com.ixbevex.corestorageimpl.model.cashpayment.CashPaymentStorageImpl;
import com.ixbevex.corestorageimpl.model.cashpayment.CashPaymentStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.deliverydistance.DeliveryDistanceStorageImpl;
import com.ixbevex.corestorageimpl.model.deliverydistance.DeliveryDistanceStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.download.DownloadFilePathStorageImpl;
import com.ixbevex.corestorageimpl.model.download.DownloadFilePathStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.emailbanner.EmailBannerStorageImpl;
import com.ixbevex.corestorageimpl.model.emailbanner.EmailBannerStorageImpl_Factory;
import com.ixbevex.corestorageimpl.model.notification.NotificationStorageImpl;
import com.ixbevex.corestorageimpl.model.ordervideo.OrderVideoStorageImpl;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;
import com.ixbevex.coreui.di.CoreUiModule;
import com.ixbevex.coreui.di.CoreUiModule_ProvideActivityLauncherProviderFactory;
import com.ixbevex.coreui.notifications.NotificationDispatcher;
import com.ixbevex.coreui.notifications.NotificationDispatcher_Factory;
import com.ixbevex.coreui.notifications.fullscreen.FullScreenNotificationShower;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationManager;
import com.ixbevex.coreui.notifications.system.SystemNotificationStateTracker_Factory;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.utils.InitializationHelper;
import com.ixbevex.coreui.utils.InitializationHelper_Factory;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager_Factory;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager_Factory;
import com.ixbevex.mediagallery.model.data.GalleryDataSource;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.ixbevex.mediaviewer.MediaViewerFeature;
import com.ixbevex.toyou.android.AccountDeletedTaskListener;
import com.ixbevex.toyou.android.AccountDeletedTaskListener_Factory;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.AppFullScreenNotificationShower;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.AppFullScreenNotificationShower_Factory;
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager;
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager;
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager_Factory;
import com.ixbevex.toyou.android.di.chat.ChatModule;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideChaUIResourcesProviderFactory;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.chat.ChatModule_ProvideFileManagerFactory;
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule;
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;
import com.ixbevex.universalcore.entity.service.MobileServices;
import com.ixbevex.universalsmsretriever.utils.ActivityResultLauncherProvider;

import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Dagger component for the app graph. Every binding set up here is wrapped in
 * DoubleCheck.provider, so each resolves to one instance per component, created lazily on the
 * first get() and reused by all later callers and dependents.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<AccountDeletedTaskListener> accountDeletedTaskListenerProvider;

  private Provider<AppFullScreenNotificationShower> appFullScreenNotificationShowerProvider;

  private Provider<AppSessionInteractor> appSessionInteractorProvider;

  private Provider<AppStateInfo> appStateInfo$app_prodGoogleReleaseProvider;

  private Provider<LocationHelper> bindContainsLocation$core_impl_googleReleaseProvider;

  private Provider<EmailValidator> bindEmailValidator$core_impl_googleReleaseProvider;

  private Provider<CashPaymentStorageImpl> cashPaymentStorageImplProvider;

  private Provider<ChatBotInteractorImpl> chatBotInteractorImplProvider;

  private Provider<CourierInteractorImpl> courierInteractorImplProvider;

  private Provider<CreateOrderForbiddenAlertManager> createOrderForbiddenAlertManagerProvider;

  private Provider<DeliveryDistanceInteractorImpl> deliveryDistanceInteractorImplProvider;

  private Provider<DeliveryDistanceStorageImpl> deliveryDistanceStorageImplProvider;

  private Provider<DeliveryLocationsInteractorImpl> deliveryLocationsInteractorImplProvider;

  private Provider<DownloadFilePathStorageImpl> downloadFilePathStorageImplProvider;

  private Provider<DownloadManagerImpl> downloadManagerImplProvider;

  private Provider<EmailBannerInteractorImpl> emailBannerInteractorImplProvider;

  private Provider<EmailBannerStorageImpl> emailBannerStorageImplProvider;

  private Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  private Provider<String> googlePlaceKeyProvider;

  private Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private Provider<InitializationHelper> initializationHelperProvider;

  private Provider<LocaleManagerImpl> localeManagerImplProvider;

  private Provider<LocationInteractorImpl> locationInteractorImplProvider;

  private Provider<MobileSettingsInteractorImpl> mobileSettingsInteractorImplProvider;

  private Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider;

  private Provider<NotificationDispatcher> notificationDispatcherProvider;

  private Provider<NotificationManagerImpl> notificationManagerImplProvider;

  private Provider<NotificationStorageImpl> notificationStorageImplProvider;

  private Provider<WelleLorInteractorImpl> welleLorInteractorImplProvider;

  private Provider<OrderVideoManagerImpl> orderVideoManagerImplProvider;

  private Provider<OrderVideoStorageImpl> orderVideoStorageImplProvider;

  private Provider<PreferencesStorage> preferencesStorageProvider;

  private Provider<PreferredDriversInteractorImpl> preferredDriversInteractorImplProvider;

  private Provider<ActivityResultLauncherProvider> provideActivityLauncherProvider;

  private Provider<AppUpdateInfoWrapper> provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider;

  private Provider<IxbeVexApi> provideIxbevexApi$core_impl_googleReleaseProvider;

  private Provider<ChatUILibrary.ResourcesProvider> provideChaUIResourcesProvider;

  private Provider<ChatBackgroundServiceFeature.Dependencies> provideChatDependencies$app_prodGoogleReleaseProvider;

  private Provider<ChatEnvironment> provideChatEnvironment$app_prodGoogleReleaseProvider;

  private Provider<ChatErrorHandler> provideChatErrorHandler$app_prodGoogleReleaseProvider;

  private Provider<ChatFileManager> provideChatFileManager$app_prodGoogleReleaseProvider;

  private Provider<ContextHolder> provideContextHolderProvider;

  private Provider<CoreChatInteractor> provideCoreChatInteractor$app_prodGoogleReleaseProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  private Provider<FileHelper> provideFileHelper$app_prodGoogleReleaseProvider;

  private Provider<ExtendedFileManager> provideFileManagerProvider;

  private Provider<FullScreenNotificationShower> provideFullScreenNotificationShowerProvider;

  private Provider<GalleryDataSource> provideGalleyDataSourceProvider;

  private Provider<GalleryInteractor> provideGalleyInteractorProvider;

  private Provider<HostRouter> provideHostRouter$app_prodGoogleReleaseProvider;

  private Provider<MediaViewerFeature.Dependencies> provideMediaViewerDependencies$app_prodGoogleReleaseProvider;

  private Provider<MobileServices> provideMobileServiceProvider;

  private Provider<NavigatorHolder> provideNavigatorHolder$app_prodGoogleReleaseProvider;

  private Provider<NotificationManagerCompat> provideNotificationMangerCompatProvider;

  private Provider<Router> provideRouter$app_prodGoogleReleaseProvider;

  /**
   * Third stage of provider setup. It reads provider fields that earlier stages must already have
   * assigned. A field still null at this point is captured as null by the factories below and only
   * fails later, on the first get() that needs it, so the stages must run in order and all of them
   * before any getter.
   */
  private void initialize3(
      AppModule appModuleParam,
      CoreModule coreModuleParam,
      CoreUiModule coreUiModuleParam,
      MediaViewerModule mediaViewerModuleParam,
      ChatModule chatModuleParam,
      StorageModule storageModuleParam,
      Context contextParam,
      String checkoutSuccessCallbackUrlParam,
      String checkoutCancelCallbackUrlParam,
      String checkoutNotificationUrlParam,
      Scheduler uiSchedulerParam,
      String googlePlaceKeyParam,
      AppEnvironment appEnvironmentParam,
      CheckoutArgs checkOutArgsParam,
      UriAppScheme uriAppSchemeParam) {
    // The factories here hold Provider references, not instances. That makes construction order
    // within this method matter only for fields read as arguments, and keeps every dependency lazy
    // until a getter pulls it.
    this.preferredDriversInteractorImplProvider =
        DoubleCheck.provider(
            PreferredDriversInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));

    // The raw (Provider) casts pass an implementation-typed provider where the factory expects the
    // interface type. This works only while the implementation class keeps implementing that
    // interface; the unchecked cast hides a mismatch from the compiler.
    this.courierInteractorImplProvider =
        DoubleCheck.provider(
            CourierInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                (Provider) welleLorInteractorImplProvider,
                provideFileHelper$app_prodGoogleReleaseProvider,
                provideSchedulerProvider$core_impl_googleReleaseProvider));

    // Reuses the same single operation-area instance as the courier interactor, so both see one
    // shared state.
    this.taxiInteractorImplProvider =
        DoubleCheck.provider(
            TaxiInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                (Provider) welleLorInteractorImplProvider,
                resultSchedulerProvider));

    this.chatBotInteractorImplProvider =
        DoubleCheck.provider(
            ChatBotInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                provideSchedulerProvider$core_impl_googleReleaseProvider));

    this.transactionsInteractorImplProvider =
        DoubleCheck.provider(
            TransactionsInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider,
                provideSchedulerProvider$core_impl_googleReleaseProvider));

    // The downloader must be assigned before the download manager below, which captures this
    // field's current value.
    this.provideFileDownloaderProvider =
        DoubleCheck.provider(
            CoreModule_ProvideFileDownloaderFactory.create(
                coreModuleParam, provideFileHelper$app_prodGoogleReleaseProvider));

    this.downloadFilePathStorageImplProvider =
        DoubleCheck.provider(
            DownloadFilePathStorageImpl_Factory.create(provideFileHelper$app_prodGoogleReleaseProvider));

    // Depends on the downloader and path storage assigned just above; moving this block ahead of
    // them would capture null providers.
    this.downloadManagerImplProvider =
        DoubleCheck.provider(
            DownloadManagerImpl_Factory.create(
                provideFileDownloaderProvider,
                (Provider) downloadFilePathStorageImplProvider,
                providesCrashTracker$app_prodGoogleReleaseProvider,
                resultSchedulerProvider));

    // Reads downloadManagerImplProvider, assigned in the previous step, so this block has to stay
    // after it.
    this.orderVideoManagerImplProvider =
        DoubleCheck.provider(
            OrderVideoManagerImpl_Factory.create(
                downloadManagerImplProvider,
                (Provider) orderVideoStorageImplProvider,
                providesCrashTracker$app_prodGoogleReleaseProvider,
                resultSchedulerProvider));

    this.bindContainsLocation$core_impl_googleReleaseProvider =
        DoubleCheck.provider(LocationHelperImpl_Factory.create());

    // Assigned before provideActivityLauncherProvider, which wraps this manager through the core
    // UI module.
    this.smsRetrieverActivityLauncherManagerProvider =
        DoubleCheck.provider(SmsRetrieverActivityLauncherManager_Factory.create());

    this.provideActivityLauncherProvider =
        DoubleCheck.provider(
            CoreUiModule_ProvideActivityLauncherProviderFactory.create(
                coreUiModuleParam, smsRetrieverActivityLauncherManagerProvider));

    // Assigned before the alert manager below, which takes it as its only dependency.
    this.cashPaymentStorageImplProvider =
        DoubleCheck.provider(CashPaymentStorageImpl_Factory.create(preferencesStorageProvider));

    this.noCashPaymentAlertManagerProvider =
        DoubleCheck.provider(
            NoCashPaymentAlertManager_Factory.create(
                cashPaymentStorageImplProvider));

    // The concrete shower is built first, then exposed as FullScreenNotificationShower through the
    // app module, so callers of either type share one object.
    this.appFullScreenNotificationShowerProvider =
        DoubleCheck.provider(
            AppFullScreenNotificationShower_Factory.create(fullScreenNotificationManagerProvider));

    this.provideFullScreenNotificationShowerProvider =
        DoubleCheck.provider(
            AppModule_ProvideFullScreenNotificationShowerFactory.create(
                appModuleParam, appFullScreenNotificationShowerProvider));

    // Must precede notificationDispatcherProvider, which passes this tracker as its last argument.
    this.systemNotificationStateTrackerProvider =
        DoubleCheck.provider(
            SystemNotificationStateTracker_Factory.create(
                (Provider) notificationManagerImplProvider,
                provideNotificationMangerCompatProvider,
                (Provider) notificationStorageImplProvider));

    // Joins the full-screen, system and in-app notification paths with app state. All of its
    // inputs must already be assigned, which is why it comes late in this stage.
    this.notificationDispatcherProvider =
        DoubleCheck.provider(
            NotificationDispatcher_Factory.create(
                provideFullScreenNotificationShowerProvider,
                systemNotificationManagerProvider,
                inAppNotificationManagerProvider,
                appStateInfo$app_prodGoogleReleaseProvider,
                (Provider) notificationManagerImplProvider,
                (Provider) systemNotificationStateTrackerProvider));

    // Assigned after the dispatcher, which it receives as its single dependency.
    this.initializationHelperProvider =
        DoubleCheck.provider(InitializationHelper_Factory.create(notificationDispatcherProvider));

    // The router, host router and navigator holder each get a single instance from the app module,
    // so every screen that injects them shares the same navigation objects.
    this.provideRouter$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideRouter$app_prodGoogleReleaseFactory.create(appModuleParam));

    this.provideHostRouter$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideHostRouter$app_prodGoogleReleaseFactory.create(appModuleParam));

    this.provideNavigatorHolder$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideNavigatorHolder$app_prodGoogleReleaseFactory.create(appModuleParam));

    // Built from the mobile services, the locale manager and the Google Places key passed in when
    // the component was built; later changes to that key are not seen, because the instance is
    // cached.
    this.provideChatEnvironment$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatEnvironment$app_prodGoogleReleaseFactory.create(
                appModuleParam,
                provideMobileServiceProvider,
                (Provider) localeManagerImplProvider,
                googlePlaceKeyProvider));

    this.provideAppUpdateInfoWrapper$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(AppModule_ProvideAppUpdateInfoWrapper$app_prodGoogleReleaseFactory.create(appModuleParam));

    // The gallery data source is supplied by an earlier stage; only the interactor that wraps it
    // is created here.
    this.provideGalleyInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideGalleyInteractorFactory.create(
                appModuleParam, provideGalleyDataSourceProvider));

    // Shares the notification manager and error handler singletons with the rest of the app rather
    // than creating copies for the media viewer.
    this.provideMediaViewerDependencies$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            MediaViewerModule_ProvideMediaViewerDependencies$app_prodGoogleReleaseFactory.create(
                mediaViewerModuleParam,
                provideContextHolderProvider,
                (Provider) notificationManagerImplProvider,
                provideErrorHandlerProvider));

    // The chat file manager is adapted to ExtendedFileManager first, and the chat dependencies
    // below are built from that adapted provider, so this order is fixed.
    this.provideFileManagerProvider =
        DoubleCheck.provider(
            ChatModule_ProvideFileManagerFactory.create(
                chatModuleParam, provideChatFileManager$app_prodGoogleReleaseProvider));

    this.provideChatDependencies$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory.create(
                chatModuleParam, provideFileManagerProvider));

    // Exposes the chat interactor from an earlier stage as CoreChatInteractor; both types return
    // the same instance.
    this.provideCoreChatInteractor$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoreChatInteractor$app_prodGoogleReleaseFactory.create(
                appModuleParam, providesChatInteractor$app_prodGoogleReleaseProvider));

    this.provideChatErrorHandler$app_prodGoogleReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatErrorHandler$app_prodGoogleReleaseFactory.create(
                appModuleParam, provideErrorHandlerProvider));

    // No dependencies, yet it is still scoped, so every user of delivery distance reads and writes
    // the same storage.
    this.deliveryDistanceStorageImplProvider =
        DoubleCheck.provider(DeliveryDistanceStorageImpl_Factory.create());

    // Combines mobile settings, delivery locations and the location interactor with the result
    // scheduler. Those providers come from earlier stages and must not be null here.
    this.deliveryDistanceInteractorImplProvider =
        DoubleCheck.provider(
            DeliveryDistanceInteractorImpl_Factory.create(
                deliveryDistanceStorageImplProvider,
                (Provider) mobileSettingsInteractorImplProvider,
                (Provider) deliveryLocationsInteractorImplProvider,
                (Provider) locationInteractorImplProvider,
                resultSchedulerProvider));

    // Pulls in push token, session and task notification state. One instance per component means
    // its reaction to a deleted account runs against the same shared interactors as the rest of
    // the app.
    this.accountDeletedTaskListenerProvider =
        DoubleCheck.provider(
            AccountDeletedTaskListener_Factory.create(
                (Provider) notificationManagerImplProvider,
                (Provider) pushTokenInteractorImplProvider,
                (Provider) sessionInteractorImplProvider,
                appSessionInteractorProvider,
                (Provider) taskNotificationServiceImplProvider,
                appStateInfo$app_prodGoogleReleaseProvider));

    this.provideChaUIResourcesProvider =
        DoubleCheck.provider(ChatModule_ProvideChaUIResourcesProviderFactory.create(chatModuleParam));

    // Uses the API provider and result scheduler already assigned before this stage.
    this.timeCorrectionInteractorImplProvider =
        DoubleCheck.provider(
            TimeCorrectionInteractorImpl_Factory.create(
                provideIxbevexApi$core_impl_googleReleaseProvider, resultSchedulerProvider));

    // Assigned only after the operation-area provider it reads; it also depends on app state.
    this.createOrderForbiddenAlertManagerProvider =
        DoubleCheck.provider(
            CreateOrderForbiddenAlertManager_Factory.create(
                appStateInfo$app_prodGoogleReleaseProvider,
                (Provider) welleLorInteractorImplProvider));

    // Storage comes before its interactor below, which captures it.
    this.emailBannerStorageImplProvider =
        DoubleCheck.provider(EmailBannerStorageImpl_Factory.create());

    this.emailBannerInteractorImplProvider =
        DoubleCheck.provider(
            EmailBannerInteractorImpl_Factory.create(emailBannerStorageImplProvider));

    // No dependencies. It is cached anyway, so every caller gets the same validator instance.
    this.bindEmailValidator$core_impl_googleReleaseProvider =
        DoubleCheck.provider(EmailValidatorImpl_Factory.create());
  }

  /**
   * Returns the single cached RxChat. The first call creates it together with its dependencies, so
   * that call may cost more than later ones.
   */
  @Override
  public RxChat getRxChat() {
    return provideRxChat$app_prodGoogleReleaseProvider.get();
  }
}
