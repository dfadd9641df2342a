/*
 * Declares the set of application services a component can hand out, each through a no-argument
 * accessor that returns one service type. ChatComponentImpl in this package overrides methods with
 * these same names and return types. Most of its overrides forward the call to its dependencies
 * object and null-check the result on every call, so an implementation may return a shared object
 * or a fresh one per call.
 */
package app.conversation.injection;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.cart2.CartContentsInteractor;
import app.chat.autosave.ChatInternalInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.datasource.ApiDataSource;
import app.error2.ErrorCallback;
import app.identity.ContentUriHandler;
import images.ImageLoader;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

/**
 * Declares no state and no default methods, so every value comes from the implementing class;
 * nothing here fixes the order in which the accessors are called.
 */
public interface AppServices {
    PayNowService payNowService();
    CacheStore cacheStore();
    Navigator navigator();
    InfoMessageFactoryProvider infoMessageFactoryProvider();
    PaymentIconProvider paymentIconProvider();
    /**
     * OrderInteractor, SessionInteractor and UserInteractor come from the com.ixbevex.core model
     * packages. The other interactors here come from app packages.
     */
    OrderInteractor orderInteractor();
    Fetcher fetcher();
    Submitter submitter();
    OrderCreator orderCreator();
    Lookup lookup();
    SubscriptionsInteractor subscriptionsInteractor();
    AppStateProvider appStateProvider();
    ScreenComponents screenComponents();
    ErrorHandler errorHandler();
    /**
     * ChatComponentImpl also has dateFormatterAlt, which reads the same dependency as its
     * dateFormatter override. The two methods therefore agree whenever the dependency returns one
     * instance.
     */
    DateFormatter dateFormatter();
    StringResolver stringResolver();
    OfflineSyncSession offlineSyncSession();
    SessionInteractor sessionInteractor();
    TimeSlotProvider timeSlotProvider();
    ErrorCallback errorCallback();
    /**
     * Typed as FeatureCoordinator, the same type the component uses for its chat coordinator values.
     */
    FeatureCoordinator membersInjector();
    /**
     * Returns a LocaleManager despite the accessor name. A caller should rely on the return type,
     * not on the name.
     */
    LocaleManager localeSettings();
    ProviderSet providerSet();
    PhoneValidator phoneValidator();
    Logger logger();
    ChatInternalInteractor chatInternalInteractor();
    WalletTopUpService walletTopUpService();
    Synchronizer synchronizer();
    CartContentsInteractor cartContentsInteractor();
    SettingsComponent settingsComponent();
    ServiceProvider serviceProvider();
    ContentUriHandler contentUriHandler();
    SessionRevampInteractor sessionRevampInteractor();
    UserInteractor userInteractor();
    PaymentPartFormatter paymentPartFormatter();
    ImageLoader imageLoader();
    CheckoutPublicKeyProvider checkoutPublicKeyProvider();
    ApiDataSource apiDataSource();
    FullScreenNotificationShower fullScreenNotificationShower();
    RingtonePlayer ringtonePlayer();
    Mutator mutator();
    SystemTimeInteractor systemTimeInteractor();
    /**
     * Together with fetcher, submitter, orderCreator, lookup and mutator, this is one of the six
     * app.api2 accessors declared here.
     */
    Loader loader();
}
