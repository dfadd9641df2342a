package app.catalog.viewmodel;

import javax.inject.Provider;
import inject.Provider2;
import merchant.MerchantDisplayTypeInteractor;
import app.addtocart.AddToCartDelegate;
import app.cart2.CartModificationInteractorFactory;
import app.catalog.mapper.CatalogBlockMapper;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di8.Navigation;
import app.repository3.FavoritesRepository;
import app.route.AppScreen;
import app.search3.ContentCache;
import app.tracking3.ItemDisplayedListener;
import app.catalog3.ScreenActionHandler;
import com.ixbevex.coreui.ui.ErrorHandler;
import area.service.StreamProvider;
import vibration.VibrationService;

/**
 * Factory for CatalogViewModel. Each dependency comes from its own Provider2 and is resolved again
 * on every call to get().
 */
public final class ConversationPresenterProvider implements Provider {

    /**
     * Each field supplies the newInstance argument at the same position, whatever its name. The
     * first yields Navigation.Args, the second ContentCache, and the eleventh the AppScreen
     * source.
     */
    private final Provider2 conversationsProvider;
    private final Provider2 userProvider;
    private final Provider2 apiClientProvider;
    private final Provider2 storageProvider;
    private final Provider2 analyticsProvider;
    private final Provider2 messageMapperProvider;
    private final Provider2 paymentProvider;
    private final Provider2 dispatcherProvider;
    private final Provider2 schedulerProvider;
    private final Provider2 resourcesProvider;
    private final Provider2 navigatorProvider;
    private final Provider2 settingsProvider;
    private final Provider2 subscriptionProvider;
    private final Provider2 eventBusProvider;

    /**
     * Arguments are stored in the order given. Swapping two of them can make get() fail with
     * ClassCastException when it casts them.
     */
    public ConversationPresenterProvider(Provider2 conversationsProvider, Provider2 userProvider, Provider2 apiClientProvider, Provider2 storageProvider, Provider2 analyticsProvider, Provider2 messageMapperProvider, Provider2 paymentProvider, Provider2 dispatcherProvider, Provider2 schedulerProvider, Provider2 resourcesProvider, Provider2 navigatorProvider, Provider2 settingsProvider, Provider2 subscriptionProvider, Provider2 eventBusProvider) {
        this.conversationsProvider = conversationsProvider;
        this.userProvider = userProvider;
        this.apiClientProvider = apiClientProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.paymentProvider = paymentProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.settingsProvider = settingsProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Takes the same argument order as the constructor.
     */
    public static ConversationPresenterProvider create(Provider2 conversationsProvider, Provider2 userProvider, Provider2 apiClientProvider, Provider2 storageProvider, Provider2 analyticsProvider, Provider2 messageMapperProvider, Provider2 paymentProvider, Provider2 dispatcherProvider, Provider2 schedulerProvider, Provider2 resourcesProvider, Provider2 navigatorProvider, Provider2 settingsProvider, Provider2 subscriptionProvider, Provider2 eventBusProvider) {
        return new ConversationPresenterProvider(conversationsProvider, userProvider, apiClientProvider, storageProvider, analyticsProvider, messageMapperProvider, paymentProvider, dispatcherProvider, schedulerProvider, resourcesProvider, navigatorProvider, settingsProvider, subscriptionProvider, eventBusProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, without going
     * through the providers.
     */
    public static CatalogViewModel newInstance(Navigation.Args args, ContentCache cache, CartModificationInteractorFactory cartModificationInteractorFactory, FavoritesRepository favoritesRepository, MerchantDisplayTypeInteractor merchantDisplayTypeInteractor, StreamProvider messageMapper, AddToCartDelegate addToCartDelegate, ItemDisplayedListener itemDisplayedListener, CatalogBlockMapper blockMapper, ErrorHandler errorHandler, AppScreen source, ScreenActionHandler actionHandler, FeatureCoordinator configRepository, VibrationService vibrator) {
        return new CatalogViewModel(args, cache, cartModificationInteractorFactory, favoritesRepository, merchantDisplayTypeInteractor, messageMapper, addToCartDelegate, itemDisplayedListener, blockMapper, errorHandler, source, actionHandler, configRepository, vibrator);
    }

    @Override // inject.Provider
    public CatalogViewModel get() {
        // Each cast must match what its provider yields, or ClassCastException is thrown before
        // construction starts.
        return newInstance((Navigation.Args) conversationsProvider.get(), (ContentCache) userProvider.get(), (CartModificationInteractorFactory) apiClientProvider.get(), (FavoritesRepository) storageProvider.get(), (MerchantDisplayTypeInteractor) analyticsProvider.get(), (StreamProvider) messageMapperProvider.get(), (AddToCartDelegate) paymentProvider.get(), (ItemDisplayedListener) dispatcherProvider.get(), (CatalogBlockMapper) schedulerProvider.get(), (ErrorHandler) resourcesProvider.get(), (AppScreen) navigatorProvider.get(), (ScreenActionHandler) settingsProvider.get(), (FeatureCoordinator) subscriptionProvider.get(), (VibrationService) eventBusProvider.get());
    }
}
