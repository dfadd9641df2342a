/*
 * Declares the application-level services that an implementing component must hand out, with one
 * provision method for each type, so that downstream screens can pull a shared service without
 * knowing how it is built. The interface holds no state and needs no call order; each method
 * returns whatever the graph binds for its return type. ChatComponent2 repeats this whole set of
 * types and adds one more.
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
import com.ixbevex.coreui.presentation.FeatureCoordinator;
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
import app.callbacks4.ServiceProvider;
import app.crashreporting.Logger;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import app.settings.SettingsComponent;
import app.identity.ContentUriHandler;
import interactor.SessionRevampInteractor;
import app.ui.PaymentPartFormatter;
import images.ImageLoader;
import tasks.CheckoutPublicKeyProvider;
import app.datasource.ApiDataSource;
import app.tracking2.FullScreenNotificationShower;
import app.core.args.RingtonePlayer;
import app.api2.Mutator;
import app.time.SystemTimeInteractor;
import app.api2.Loader;

/**
 * Every method takes no arguments and carries no qualifier, so its return type alone picks the
 * binding, and the graph behind the component must hold exactly one unqualified binding for each
 * type listed.
 */
public interface ApplicationComponent2 {

    CacheStore provideCacheStore();

    Navigator provideNavigator();

    PaymentIconProvider providePaymentIconProvider();

    AppStateProvider provideAppStateProvider();

    Lookup provideLookup();

    InfoMessageFactoryProvider provideInfoMessageFactoryProvider();

    OrderInteractor provideOrderInteractor();

    Fetcher provideFetcher();

    Submitter provideSubmitter();

    OrderCreator provideOrderCreator();

    /**
     * The name speaks of settings but the type is LocaleManager, so callers get whatever
     * LocaleManager the graph binds.
     */
    LocaleManager provideLocaleSettings();

    CartContentsInteractor provideCartContentsInteractor();

    Loader provideLoader();

    /**
     * This returns app.settings.SettingsComponent, which is a separate type from the
     * SettingsComponent2 interface in this package.
     */
    SettingsComponent provideSettingsComponent();

    PaymentPartFormatter providePaymentPartFormatter();

    SubscriptionsInteractor provideSubscriptionsInteractor();

    ContentUriHandler provideContentUriHandler();

    ImageLoader provideImageLoader();

    Logger provideLogger();

    SessionRevampInteractor provideSessionRevampInteractor();

    Synchronizer provideSynchronizer();

    RingtonePlayer provideRingtonePlayer();

    /**
     * ProviderSet and ServiceProvider, further down, both come from app.callbacks4 but are
     * separate types, so each needs its own binding.
     */
    ProviderSet provideProviderSet();

    /**
     * FeatureCoordinator is exposed here as well as by the per-screen coordinator lookups, so two
     * bindings of one type reach the graph. Keeping them apart relies on the surrounding graph,
     * not on anything in this interface.
     */
    FeatureCoordinator provideMembersInjector();

    TimeSlotProvider provideTimeSlotProvider();

    WalletTopUpService provideWalletTopUpService();

    OfflineSyncSession provideOfflineSyncSession();

    SystemTimeInteractor provideSystemTimeInteractor();

    ErrorHandler provideErrorHandler();

    SessionInteractor provideSessionInteractor();

    DateFormatter provideDateFormatter();

    PayNowService providePayNowService();

    ApiDataSource provideApiDataSource();

    ResourceManager provideResourceManager();

    ServiceProvider provideServiceProvider();

    CheckoutPublicKeyProvider provideCheckoutPublicKeyProvider();

    Mutator provideMutator();

    FullScreenNotificationShower provideFullScreenNotificationShower();
}
