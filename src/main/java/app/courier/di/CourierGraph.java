/*
 * Contract of parameterless accessors, one per shared dependency, for a parent graph. Its method
 * names match the ones CourierComponent reads from its navigation parent and PrivoTraComponent
 * reads from its listener. In both places a null result fails fast through
 * checkNotNullFromComponent.
 */
package app.courier.di;

import app.api2.Loader;
import app.api2.Mutator;
import app.core.args.Navigator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.screen.ScreenComponents;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.checkout.model2.OrderType;
import app.ui.PaymentMethodUi;
import com.ixbevex.coreui.ui.ResourceManager;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.services.GeoLocationProvider;
import com.ixbevex.core.model.data.service.PayNowService;
import images.ImageLoader;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;
import app.cart2.CartContentsInteractor;

public interface CourierGraph {
    /**
     * Returns a PayNowService, whatever the name suggests. CourierComponent's accessor of the same
     * name forwards exactly this type.
     */
    PayNowService getAnalytics4();

    CacheStore getBillingClient2();

    /**
     * Typed as a Navigator, which is the type CourierComponent's getPlaybackController casts its
     * result to.
     */
    Navigator getPlaybackController();

    InfoMessageFactoryProvider getNetworkMonitor();

    PaymentMethodUi getPaymentMethodUi();

    OrderInteractor getOrderInteractor();

    PaymentInteractor getPaymentInteractor();

    ScreenComponents getScreenComponents();

    /**
     * Supplies the FeatureCoordinator that CourierComponent injects into its fragment, and that
     * PrivoTraComponent hands to each new PrivoTraPresenter, through methods of the same name.
     */
    FeatureCoordinator getMembersInjector();

    ErrorHandler getErrorHandler();

    GeoLocationProvider getGeoLocationProvider();

    DateFormatter getDateFormatter();

    ResourceManager getResourceManager();

    OfflineSyncSession getOfflineSyncSession();

    /**
     * PrivoTraComponent reads a same-named method from its listener for every presenter it
     * creates.
     */
    SessionInteractor getSessionInteractor();

    TimeSlotProvider getTimeSlotProvider();

    LocaleManager getLocaleSettings();

    ProviderSet getProviderSet();

    PhoneValidator getPhoneValidator();

    Logger getLogger();

    WalletTopUpService getWalletTopUpService();

    Synchronizer getSynchronizer();

    CartContentsInteractor getCartContentsInteractor();

    SettingsComponent getSettingsComponent();

    ServiceProvider getServiceProvider();

    ContentUriHandler getContentUriHandler();

    SessionRevampInteractor getSessionRevampInteractor();

    OrderType getOrderType();

    ImageLoader getImageLoader();

    CheckoutPublicKeyProvider getCheckoutPublicKeyProvider();

    ApiDataSource getApiDataSource();

    FullScreenNotificationShower getFullScreenNotificationShower();

    Mutator getMutator();

    SystemTimeInteractor getSystemTimeInteractor();

    Loader getLoader();
}
