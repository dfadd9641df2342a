/*
 * Builds a CatalogViewModel by pulling one value from each of fourteen injected providers and
 * passing them, in order, to the view model's constructor. The provider fields are named after
 * unrelated services, so the fields and the arguments they feed are linked only by position. get()
 * fills the arguments through newInstance, and newInstance can also be called directly with
 * ready-made dependencies.
 */
package app.catalog.viewmodel;

import javax.inject.Provider;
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
 * Factory for CatalogViewModel. Each dependency comes from its own javax.inject.Provider and is resolved again
 * on every call to get().
 */
public final class ConversationPresenterProvider implements Provider {

    /**
     * Despite its name, this supplies the Navigation.Args, the first constructor argument; every
     * provider field below is likewise tied to an argument by position, not by name.
     */
    private final javax.inject.Provider conversationsProvider;
    /**
     * Supplies the ContentCache, the second argument.
     */
    private final javax.inject.Provider userProvider;
    /**
     * Supplies the CartModificationInteractorFactory, the third argument.
     */
    private final javax.inject.Provider apiClientProvider;
    /**
     * Supplies the FavoritesRepository, the fourth argument.
     */
    private final javax.inject.Provider storageProvider;
    /**
     * Supplies the MerchantDisplayTypeInteractor, the fifth argument.
     */
    private final javax.inject.Provider analyticsProvider;
    /**
     * Supplies the StreamProvider passed as messageMapper, the sixth argument.
     */
    private final javax.inject.Provider messageMapperProvider;
    /**
     * Supplies the AddToCartDelegate, the seventh argument.
     */
    private final javax.inject.Provider paymentProvider;
    /**
     * Supplies the ItemDisplayedListener, the eighth argument.
     */
    private final javax.inject.Provider dispatcherProvider;
    /**
     * Supplies the CatalogBlockMapper, the ninth argument.
     */
    private final javax.inject.Provider schedulerProvider;
    /**
     * Supplies the ErrorHandler, the tenth argument.
     */
    private final javax.inject.Provider resourcesProvider;
    /**
     * Supplies the AppScreen passed as source, the eleventh argument.
     */
    private final javax.inject.Provider navigatorProvider;
    /**
     * Supplies the ScreenActionHandler, the twelfth argument.
     */
    private final javax.inject.Provider settingsProvider;
    /**
     * Supplies the FeatureCoordinator passed as configRepository, the thirteenth argument.
     */
    private final javax.inject.Provider subscriptionProvider;
    /**
     * Supplies the VibrationService, the fourteenth and last argument.
     */
    private final javax.inject.Provider eventBusProvider;

    /**
     * Only stores the providers, without calling them or checking them for null, so a null
     * provider shows up as a NullPointerException only when get() runs.
     */
    public ConversationPresenterProvider(javax.inject.Provider conversationsProvider, javax.inject.Provider userProvider, javax.inject.Provider apiClientProvider, javax.inject.Provider storageProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider messageMapperProvider, javax.inject.Provider paymentProvider, javax.inject.Provider dispatcherProvider, javax.inject.Provider schedulerProvider, javax.inject.Provider resourcesProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider settingsProvider, javax.inject.Provider subscriptionProvider, javax.inject.Provider eventBusProvider) {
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
     * Static factory with the same parameter order as the constructor; swapping two providers here
     * compiles, but it fails with a ClassCastException at get().
     */
    public static ConversationPresenterProvider create(javax.inject.Provider conversationsProvider, javax.inject.Provider userProvider, javax.inject.Provider apiClientProvider, javax.inject.Provider storageProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider messageMapperProvider, javax.inject.Provider paymentProvider, javax.inject.Provider dispatcherProvider, javax.inject.Provider schedulerProvider, javax.inject.Provider resourcesProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider settingsProvider, javax.inject.Provider subscriptionProvider, javax.inject.Provider eventBusProvider) {
        return new ConversationPresenterProvider(conversationsProvider, userProvider, apiClientProvider, storageProvider, analyticsProvider, messageMapperProvider, paymentProvider, dispatcherProvider, schedulerProvider, resourcesProvider, navigatorProvider, settingsProvider, subscriptionProvider, eventBusProvider);
    }

    /**
     * Builds the view model from already-resolved dependencies, with no providers involved.
     */
    public static CatalogViewModel newInstance(Navigation.Args args, ContentCache cache, CartModificationInteractorFactory cartModificationInteractorFactory, FavoritesRepository favoritesRepository, MerchantDisplayTypeInteractor merchantDisplayTypeInteractor, StreamProvider messageMapper, AddToCartDelegate addToCartDelegate, ItemDisplayedListener itemDisplayedListener, CatalogBlockMapper blockMapper, ErrorHandler errorHandler, AppScreen source, ScreenActionHandler actionHandler, FeatureCoordinator configRepository, VibrationService vibrator) {
        return new CatalogViewModel(args, cache, cartModificationInteractorFactory, favoritesRepository, merchantDisplayTypeInteractor, messageMapper, addToCartDelegate, itemDisplayedListener, blockMapper, errorHandler, source, actionHandler, configRepository, vibrator);
    }

    @Override // javax.inject.Provider
    public CatalogViewModel get() {
        // Java evaluates the arguments left to right, so the providers are queried in field order.
        // Each cast is checked only at run time, so a provider returning the wrong type throws
        // ClassCastException, and any failure stops the providers after it from being queried.
        return newInstance((Navigation.Args) conversationsProvider.get(), (ContentCache) userProvider.get(), (CartModificationInteractorFactory) apiClientProvider.get(), (FavoritesRepository) storageProvider.get(), (MerchantDisplayTypeInteractor) analyticsProvider.get(), (StreamProvider) messageMapperProvider.get(), (AddToCartDelegate) paymentProvider.get(), (ItemDisplayedListener) dispatcherProvider.get(), (CatalogBlockMapper) schedulerProvider.get(), (ErrorHandler) resourcesProvider.get(), (AppScreen) navigatorProvider.get(), (ScreenActionHandler) settingsProvider.get(), (FeatureCoordinator) subscriptionProvider.get(), (VibrationService) eventBusProvider.get());
    }
}
