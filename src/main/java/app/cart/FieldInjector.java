/*
 * Static setters that write dependencies directly into ShoppingCartFragment fields, one field per
 * method, with no checks, so each call overwrites any earlier value. The fragment's fields must be
 * visible to this class's package. Each method matches a field by parameter type, not by its own
 * name; for example, injectCoordinator writes a LocaleManager into catalogNavigator, and
 * injectViewModel writes a FeatureCoordinator into coordinator.
 */
package app.cart;

import app.callbacks2.Listener;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.orders.listener.SettingsDialogView;
import app.productoptions.ProductOptionsViewModel;
import app.route.AppScreen;
import app.ui.DateFormatter;
import app.ui.StringResolver;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

/**
 * Declared abstract and holding only static methods, so it is used without creating an instance.
 */
public abstract class FieldInjector {
    public static void injectState(ShoppingCartFragment fragment, AppScreen appScreen) {
        fragment.appScreen = appScreen;
    }

    public static void injectViewModel(ShoppingCartFragment fragment, FeatureCoordinator membersInjector) {
        fragment.coordinator = membersInjector;
    }

    public static void injectRepository(ShoppingCartFragment fragment, DeliveryLocationsInteractor deliveryLocationsInteractor) {
        fragment.getComponentHolder = deliveryLocationsInteractor;
    }

    public static void injectCoordinator(ShoppingCartFragment fragment, LocaleManager localeSettings) {
        fragment.catalogNavigator = localeSettings;
    }

    public static void injectRouter(ShoppingCartFragment fragment, SettingsDialogView settingsDialogView) {
        fragment.payNowActionHandler = settingsDialogView;
    }

    public static void injectScheduler(ShoppingCartFragment fragment, ProductOptionsViewModel productOptionsViewModel) {
        fragment.productOptionsDialogDataCache = productOptionsViewModel;
    }

    public static void injectFormatter(ShoppingCartFragment fragment, StringResolver stringResolver) {
        fragment.resourceManager = stringResolver;
    }

    public static void injectController(ShoppingCartFragment fragment, Listener listener) {
        fragment.shoppingCartAnalytics = listener;
    }

    public static void injectValidator(ShoppingCartFragment fragment, DateFormatter dateFormatter) {
        fragment.onProductOptionsReady = dateFormatter;
    }
}
