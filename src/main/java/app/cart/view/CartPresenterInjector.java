/*
 * Gives dependency-injection setup a way to fill fields of a ProductDetailsFragment. Each static
 * method takes the fragment and one dependency and writes it straight into one field, with no
 * check and no return value. The methods share no state and can run in any order, but a field
 * stays empty until its method has run, and a later call replaces the earlier value.
 */
package app.cart.view;

import app.pelsara.GlideFlyAnimation;
import app.productoptions.ProductOptionsViewModel;
import app.presenter.creator.NavigationSourceStateHolder;
import app.core.args.KeyboardStatusRelay;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.orders.listener.SettingsDialogView;
import app.route.AppScreen;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import di.provider.LoggerBackend;
import flows.MerchantFlow;
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFragment;

/**
 * Abstract and holding only static methods, so it is used without an instance; the fields it
 * writes must be reachable from this package.
 */
public abstract class CartPresenterInjector {
    /**
     * Each setter is identified by the type of its second argument, not by its name: this one
     * stores the GlideFlyAnimation in animationHelper.
     */
    public static void setDispatcher(ProductDetailsFragment fragment, GlideFlyAnimation animationHelper) {
        fragment.animationHelper = animationHelper;
    }

    public static void setRouter(ProductDetailsFragment fragment, AppScreen appScreen) {
        fragment.appScreen = appScreen;
    }

    public static void setCartRepository(ProductDetailsFragment fragment, FeatureCoordinator coordinator) {
        fragment.coordinator = coordinator;
    }

    public static void setCatalog(ProductDetailsFragment fragment, ErrorHandler errorHandler) {
        fragment.errorHandler = errorHandler;
    }

    public static void setClock(ProductDetailsFragment fragment, KeyboardStatusRelay keyboardStatusRelay) {
        fragment.keyboardStatusRelay = keyboardStatusRelay;
    }

    public static void setTracker(ProductDetailsFragment fragment, LocaleManager localeManager) {
        fragment.localeManager = localeManager;
    }

    /**
     * Stores the holder in navigationSourceStateLegacyDelegate; a null argument is stored as
     * given.
     */
    public static void setErrorHandler(ProductDetailsFragment fragment, NavigationSourceStateHolder delegate) {
        fragment.navigationSourceStateLegacyDelegate = delegate;
    }

    public static void setAnalytics(ProductDetailsFragment fragment, OfflineSyncSession notificationManager) {
        fragment.notificationManager = notificationManager;
    }

    public static void setLogger(ProductDetailsFragment fragment, SettingsDialogView payNowActionHandler) {
        fragment.payNowActionHandler = payNowActionHandler;
    }

    public static void setLocationSource(ProductDetailsFragment fragment, LoggerBackend payNowManager) {
        fragment.payNowManager = payNowManager;
    }

    /**
     * The ProductOptionsViewModel goes into productOptionsDialogDataCache, so the fragment reads
     * it under that field name.
     */
    public static void setPlatform(ProductDetailsFragment fragment, ProductOptionsViewModel dataCache) {
        fragment.productOptionsDialogDataCache = dataCache;
    }

    public static void setCurrency(ProductDetailsFragment fragment, StringResolver resourceManager) {
        fragment.resourceManager = resourceManager;
    }

    public static void setStore(ProductDetailsFragment fragment, DateFormatter uiLocalizator) {
        fragment.uiLocalizator = uiLocalizator;
    }

    public static void setNavigator(ProductDetailsFragment fragment, MerchantFlow alsalorMerchantFlow) {
        fragment.alsalorMerchantFlow = alsalorMerchantFlow;
    }
}
