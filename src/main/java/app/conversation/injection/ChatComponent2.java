/*
 * Declares what a chat-level component must expose. It lists the same 38 types as
 * ApplicationComponent2 in a different order, plus PhoneValidator. Each method takes no arguments
 * and returns the graph's binding for its type. The interface keeps no state and imposes no call
 * order.
 */
package app.conversation.injection;

import com.ixbevex.core.model.data.service.PayNowService;
import app.data.cache.CacheStore;
import app.core.args.Navigator;
import data.provider.InfoMessageFactoryProvider;
import app.ui.PaymentIconProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.api2.Fetcher;
import app.api2.Submitter;
import app.api2.OrderCreator;
import app.api2.Lookup;
import app.subscriptions.SubscriptionsInteractor;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ResourceManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import schedule.TimeSlotProvider;
import schedule.Synchronizer;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.callbacks4.ProviderSet;
import app.callbacks4.PhoneValidator;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import app.settings.SettingsComponent;
import app.callbacks4.ServiceProvider;
import app.identity.ContentUriHandler;
import interactor.SessionRevampInteractor;
import app.ui.PaymentPartFormatter;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.datasource.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import app.core.args.RingtonePlayer;
import app.api2.Mutator;
import app.time.SystemTimeInteractor;
import app.api2.Loader;

/**
 * As in the application interface, no method has a qualifier, so each listed type needs exactly
 * one unqualified binding in the graph behind this component.
 */
public interface ChatComponent2 {

    /**
     * This is app.settings.SettingsComponent, not the SettingsComponent2 interface declared in
     * this package.
     */
    SettingsComponent provideSettingsComponent();

    OrderCreator provideOrderCreator();

    Loader provideLoader();

    CacheStore provideCacheStore();

    Navigator provideNavigator();

    ImageLoader provideImageLoader();

    /**
     * The name says settings but the type is LocaleManager; go by the type when picking a method.
     */
    LocaleManager provideLocaleSettings();

    DateFormatter provideDateFormatter();

    Fetcher provideFetcher();

    PayNowService providePayNowService();

    OrderInteractor provideOrderInteractor();

    ContentUriHandler provideContentUriHandler();

    RingtonePlayer provideRingtonePlayer();

    Lookup provideLookup();

    Mutator provideMutator();

    Logger provideLogger();

    ApiDataSource provideApiDataSource();

    AppStateProvider provideAppStateProvider();

    WalletTopUpService provideWalletTopUpService();

    Submitter provideSubmitter();

    /**
     * PhoneValidator is the only type here that ApplicationComponent2 lacks, so a graph that
     * satisfies only that interface still needs a PhoneValidator binding before it can satisfy
     * this one.
     */
    PhoneValidator providePhoneValidator();

    CheckoutPublicKeyProvider provideCheckoutPublicKeyProvider();

    ErrorHandler provideErrorHandler();

    InfoMessageFactoryProvider provideInfoMessageFactoryProvider();

    ProviderSet provideProviderSet();

    ResourceManager provideResourceManager();

    PaymentIconProvider providePaymentIconProvider();

    Synchronizer provideSynchronizer();

    /**
     * FeatureCoordinator is exposed at component level. The coordinator factories return the same
     * type, so any binding that pulls a FeatureCoordinator must say which one it means.
     */
    FeatureCoordinator provideMembersInjector();

    SubscriptionsInteractor provideSubscriptionsInteractor();

    CartContentsInteractor provideCartContentsInteractor();

    FullScreenNotificationShower provideFullScreenNotificationShower();

    SessionRevampInteractor provideSessionRevampInteractor();

    SystemTimeInteractor provideSystemTimeInteractor();

    OfflineSyncSession provideOfflineSyncSession();

    ServiceProvider provideServiceProvider();

    TimeSlotProvider provideTimeSlotProvider();

    SessionInteractor provideSessionInteractor();

    PaymentPartFormatter providePaymentPartFormatter();
}
