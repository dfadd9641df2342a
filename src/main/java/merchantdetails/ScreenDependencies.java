/*
 * Assembles MerchantDetailsViewModel from 39 providers and one SavedStateHandle. The providers are
 * stored at construction and not touched until build. build resolves each provider in field order,
 * casts the result to its concrete type, and hands all 40 values to createComponent, which calls
 * the view model's constructor with them unchanged. ScreenFactory holds one instance and calls
 * build for each getViewModel request. Each request therefore yields a new view model whose
 * collaborators are whatever the providers return at that moment.
 */
package merchantdetails;

import display.MerchantDisplayTypeInteractor;
import app.callbacks4.SessionHolder;
import com.ixbevex.core.model.data.service.PayNowService;
import app.cart.usecase.CartButtonStateMapper;
import addtocart.AddToCartInteractor;
import app.async.Loader;
import app.catalog.markers.BlockLoader;
import bootstrap.BootstrapInteractor;
import cart.CartManager2;
import app.catalog3.DeliveryLocationGuard;
import app.catalog3.ProductListLoader;
import app.catalog3.ScreenActionHandler;
import app.crashreporting.Logger;
import app.data.holder.DataHolder;
import app.delivery4.DeliveryLocationMonitor;
import delivery.DeliveryLocationStore;
import app.repository3.FavoritesRepository;
import gateway.MerchantExceptionGateway;
import app.home.merchant.DeliveryUpsellViewModel;
import app.home.merchant.MerchantHomeUseCase;
import app.injection7.MerchantNavigation;
import app.dalnevo.preview.InteractionHolder;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.offline.OfflineSyncSession;
import app.order.provider.BelsaRenLoader;
import app.paynow2.PayNowPresenter;
import app.presenter.creator.PresenterCreator;
import app.route.AppScreen;
import app.search3.ContentCache;
import selection.MerchantSelectHelper;
import app.core.args.ToastPresenter;
import tracking.ItemActionTracker;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import vibration.VibrationService;
import schedule.Synchronizer;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

/**
 * Holds only final Provider references and no other state. The class does no caching, so whether
 * view models share a collaborator depends entirely on how each provider is scoped.
 */
public final class ScreenDependencies {
    /**
     * Every field has the raw Provider type, so the compiler cannot tell the 39 apart; the
     * concrete types are checked only by the casts in build.
     */
    private final Provider blockLoaderProvider;
    /**
     * Its value is cast to MerchantNavigation.Args, the same type ScreenViewModelProvider casts
     * its own provider's value to when building a MerchantDetailsViewModel2.
     */
    private final Provider argsProvider;
    /**
     * Its value is cast to LocaleManager in build.
     */
    private final Provider localeSettingsProvider;
    private final Provider presenterCreatorProvider;
    private final Provider deliveryLocationStoreProvider;
    private final Provider deliveryLocationMonitorProvider;
    private final Provider bootstrapInteractorProvider;
    private final Provider addToCartInteractorProvider;
    private final Provider favoritesRepositoryProvider;
    private final Provider merchantDisplayTypeInteractorProvider;
    private final Provider dataHolderProvider;
    private final Provider productListLoaderProvider;
    private final Provider cartButtonStateMapperProvider;
    private final Provider offlineSyncSessionProvider;
    private final Provider merchantHomeUseCaseProvider;
    private final Provider deliveryUpsellViewModelProvider;
    private final Provider errorHandlerProvider;
    private final Provider itemActionTrackerProvider;
    private final Provider merchantExceptionGatewayProvider;
    private final Provider stringResolverProvider;
    private final Provider merchantSelectHelperProvider;
    private final Provider sessionHolderProvider;
    private final Provider interactionHolderProvider;
    /**
     * ScreenViewModelProvider in this package produces this type, creating a new one from
     * MerchantNavigation.Args on every get unless a caching provider wraps it.
     */
    private final Provider merchantDetailsViewModel2Provider;
    /**
     * Its value is cast to RateOrderView; ScreenView extends RateOrderView, so a ScreenView
     * implementation passes that cast.
     */
    private final Provider rateOrderViewProvider;
    private final Provider screenBindingProvider;
    private final Provider cartManagerProvider;
    private final Provider loggerProvider;
    private final Provider payNowServiceProvider;
    private final Provider payNowPresenterProvider;
    private final Provider screenActionHandlerProvider;
    private final Provider belsaRenLoaderProvider;
    private final Provider toastPresenterProvider;
    /**
     * Supplies the AppScreen given to the view model; the fragment receives an AppScreen
     * separately through ScreenMembersInjector.setNavigator.
     */
    private final Provider appScreenProvider;
    /**
     * Resolved right after the SavedStateHandle in build's argument list. The handle is the only
     * value there that does not come from a provider.
     */
    private final Provider synchronizerProvider;
    private final Provider deliveryLocationGuardProvider;
    private final Provider loaderProvider;
    private final Provider vibrationServiceProvider;
    /**
     * Last in every ordering used here: the fields, the constructor, create, build and
     * createComponent all end with ContentCache.
     */
    private final Provider contentCacheProvider;

    /**
     * Only stores the providers. No get is called here, so construction succeeds even if a
     * provider could not yet produce its value. Parameters match the fields one to one and in the
     * same order.
     */
    public ScreenDependencies(
            Provider blockLoaderProvider,
            Provider argsProvider,
            Provider localeSettingsProvider,
            Provider presenterCreatorProvider,
            Provider deliveryLocationStoreProvider,
            Provider deliveryLocationMonitorProvider,
            Provider bootstrapInteractorProvider,
            Provider addToCartInteractorProvider,
            Provider favoritesRepositoryProvider,
            Provider merchantDisplayTypeInteractorProvider,
            Provider dataHolderProvider,
            Provider productListLoaderProvider,
            Provider cartButtonStateMapperProvider,
            Provider offlineSyncSessionProvider,
            Provider merchantHomeUseCaseProvider,
            Provider deliveryUpsellViewModelProvider,
            Provider errorHandlerProvider,
            Provider itemActionTrackerProvider,
            Provider merchantExceptionGatewayProvider,
            Provider stringResolverProvider,
            Provider merchantSelectHelperProvider,
            Provider sessionHolderProvider,
            Provider interactionHolderProvider,
            Provider merchantDetailsViewModel2Provider,
            Provider rateOrderViewProvider,
            Provider screenBindingProvider,
            Provider cartManagerProvider,
            Provider loggerProvider,
            Provider payNowServiceProvider,
            Provider payNowPresenterProvider,
            Provider screenActionHandlerProvider,
            Provider belsaRenLoaderProvider,
            Provider toastPresenterProvider,
            Provider appScreenProvider,
            Provider synchronizerProvider,
            Provider deliveryLocationGuardProvider,
            Provider loaderProvider,
            Provider vibrationServiceProvider,
            Provider contentCacheProvider) {
        // No null check is made; a null provider shows up only as a NullPointerException when
        // build calls get on it.
        this.blockLoaderProvider = blockLoaderProvider;
        this.argsProvider = argsProvider;
        this.localeSettingsProvider = localeSettingsProvider;
        this.presenterCreatorProvider = presenterCreatorProvider;
        this.deliveryLocationStoreProvider = deliveryLocationStoreProvider;
        this.deliveryLocationMonitorProvider = deliveryLocationMonitorProvider;
        this.bootstrapInteractorProvider = bootstrapInteractorProvider;
        this.addToCartInteractorProvider = addToCartInteractorProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.merchantDisplayTypeInteractorProvider = merchantDisplayTypeInteractorProvider;
        this.dataHolderProvider = dataHolderProvider;
        this.productListLoaderProvider = productListLoaderProvider;
        this.cartButtonStateMapperProvider = cartButtonStateMapperProvider;
        this.offlineSyncSessionProvider = offlineSyncSessionProvider;
        this.merchantHomeUseCaseProvider = merchantHomeUseCaseProvider;
        this.deliveryUpsellViewModelProvider = deliveryUpsellViewModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.itemActionTrackerProvider = itemActionTrackerProvider;
        this.merchantExceptionGatewayProvider = merchantExceptionGatewayProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.merchantSelectHelperProvider = merchantSelectHelperProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.interactionHolderProvider = interactionHolderProvider;
        this.merchantDetailsViewModel2Provider = merchantDetailsViewModel2Provider;
        this.rateOrderViewProvider = rateOrderViewProvider;
        this.screenBindingProvider = screenBindingProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.loggerProvider = loggerProvider;
        this.payNowServiceProvider = payNowServiceProvider;
        this.payNowPresenterProvider = payNowPresenterProvider;
        this.screenActionHandlerProvider = screenActionHandlerProvider;
        this.belsaRenLoaderProvider = belsaRenLoaderProvider;
        this.toastPresenterProvider = toastPresenterProvider;
        this.appScreenProvider = appScreenProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.deliveryLocationGuardProvider = deliveryLocationGuardProvider;
        this.loaderProvider = loaderProvider;
        this.vibrationServiceProvider = vibrationServiceProvider;
        // All fields are final and never reassigned, so one instance can serve any number of build
        // calls.
        this.contentCacheProvider = contentCacheProvider;
    }

    /**
     * Builds a new view model on each call. Java evaluates arguments left to right, so the get
     * methods run in field order, from blockLoaderProvider to contentCacheProvider, and any side
     * effects happen in that order. Example: two calls make 78 get calls and produce two separate
     * MerchantDetailsViewModel objects. Whether the two share a collaborator depends on whether
     * that provider returns the same object. A provider returning null passes null through.
     */
    public MerchantDetailsViewModel build(SavedStateHandle lifecycleOwner) {
        // The handle is the 35th of 40 arguments, between AppScreen and Synchronizer. A provider
        // whose value is not of the cast type fails here with ClassCastException before the view
        // model is constructed.
        return createComponent(
                (BlockLoader) blockLoaderProvider.get(),
                (MerchantNavigation.Args) argsProvider.get(),
                (LocaleManager) localeSettingsProvider.get(),
                (PresenterCreator) presenterCreatorProvider.get(),
                (DeliveryLocationStore) deliveryLocationStoreProvider.get(),
                (DeliveryLocationMonitor) deliveryLocationMonitorProvider.get(),
                (BootstrapInteractor) bootstrapInteractorProvider.get(),
                (AddToCartInteractor) addToCartInteractorProvider.get(),
                (FavoritesRepository) favoritesRepositoryProvider.get(),
                (MerchantDisplayTypeInteractor) merchantDisplayTypeInteractorProvider.get(),
                (DataHolder) dataHolderProvider.get(),
                (ProductListLoader) productListLoaderProvider.get(),
                (CartButtonStateMapper) cartButtonStateMapperProvider.get(),
                (OfflineSyncSession) offlineSyncSessionProvider.get(),
                (MerchantHomeUseCase) merchantHomeUseCaseProvider.get(),
                (DeliveryUpsellViewModel) deliveryUpsellViewModelProvider.get(),
                (ErrorHandler) errorHandlerProvider.get(),
                (ItemActionTracker) itemActionTrackerProvider.get(),
                (MerchantExceptionGateway) merchantExceptionGatewayProvider.get(),
                (StringResolver) stringResolverProvider.get(),
                (MerchantSelectHelper) merchantSelectHelperProvider.get(),
                (SessionHolder) sessionHolderProvider.get(),
                (InteractionHolder) interactionHolderProvider.get(),
                (MerchantDetailsViewModel2) merchantDetailsViewModel2Provider.get(),
                (RateOrderView) rateOrderViewProvider.get(),
                (ScreenBinding) screenBindingProvider.get(),
                (CartManager2) cartManagerProvider.get(),
                (Logger) loggerProvider.get(),
                (PayNowService) payNowServiceProvider.get(),
                (PayNowPresenter) payNowPresenterProvider.get(),
                (ScreenActionHandler) screenActionHandlerProvider.get(),
                (BelsaRenLoader) belsaRenLoaderProvider.get(),
                (ToastPresenter) toastPresenterProvider.get(),
                (AppScreen) appScreenProvider.get(),
                lifecycleOwner,
                (Synchronizer) synchronizerProvider.get(),
                (DeliveryLocationGuard) deliveryLocationGuardProvider.get(),
                (Loader) loaderProvider.get(),
                (VibrationService) vibrationServiceProvider.get(),
                (ContentCache) contentCacheProvider.get());
    }

    /**
     * Static entry point with the same 39 parameters, in the same order, as the constructor. It
     * does nothing beyond calling the constructor, and ScreenFactory.create accepts the result.
     */
    public static ScreenDependencies create(
            Provider blockLoaderProvider,
            Provider argsProvider,
            Provider localeSettingsProvider,
            Provider presenterCreatorProvider,
            Provider deliveryLocationStoreProvider,
            Provider deliveryLocationMonitorProvider,
            Provider bootstrapInteractorProvider,
            Provider addToCartInteractorProvider,
            Provider favoritesRepositoryProvider,
            Provider merchantDisplayTypeInteractorProvider,
            Provider dataHolderProvider,
            Provider productListLoaderProvider,
            Provider cartButtonStateMapperProvider,
            Provider offlineSyncSessionProvider,
            Provider merchantHomeUseCaseProvider,
            Provider deliveryUpsellViewModelProvider,
            Provider errorHandlerProvider,
            Provider itemActionTrackerProvider,
            Provider merchantExceptionGatewayProvider,
            Provider stringResolverProvider,
            Provider merchantSelectHelperProvider,
            Provider sessionHolderProvider,
            Provider interactionHolderProvider,
            Provider merchantDetailsViewModel2Provider,
            Provider rateOrderViewProvider,
            Provider screenBindingProvider,
            Provider cartManagerProvider,
            Provider loggerProvider,
            Provider payNowServiceProvider,
            Provider payNowPresenterProvider,
            Provider screenActionHandlerProvider,
            Provider belsaRenLoaderProvider,
            Provider toastPresenterProvider,
            Provider appScreenProvider,
            Provider synchronizerProvider,
            Provider deliveryLocationGuardProvider,
            Provider loaderProvider,
            Provider vibrationServiceProvider,
            Provider contentCacheProvider) {
        // Creates a new holder on each call. Passing the same providers to two create calls gives
        // two holders that share those providers, and so share any objects the providers cache.
        return new ScreenDependencies(
                blockLoaderProvider,
                argsProvider,
                localeSettingsProvider,
                presenterCreatorProvider,
                deliveryLocationStoreProvider,
                deliveryLocationMonitorProvider,
                bootstrapInteractorProvider,
                addToCartInteractorProvider,
                favoritesRepositoryProvider,
                merchantDisplayTypeInteractorProvider,
                dataHolderProvider,
                productListLoaderProvider,
                cartButtonStateMapperProvider,
                offlineSyncSessionProvider,
                merchantHomeUseCaseProvider,
                deliveryUpsellViewModelProvider,
                errorHandlerProvider,
                itemActionTrackerProvider,
                merchantExceptionGatewayProvider,
                stringResolverProvider,
                merchantSelectHelperProvider,
                sessionHolderProvider,
                interactionHolderProvider,
                merchantDetailsViewModel2Provider,
                rateOrderViewProvider,
                screenBindingProvider,
                cartManagerProvider,
                loggerProvider,
                payNowServiceProvider,
                payNowPresenterProvider,
                screenActionHandlerProvider,
                belsaRenLoaderProvider,
                toastPresenterProvider,
                appScreenProvider,
                synchronizerProvider,
                deliveryLocationGuardProvider,
                loaderProvider,
                vibrationServiceProvider,
                contentCacheProvider);
    }

    /**
     * Public and static, so a view model can be made from already resolved values without
     * providers. All 40 arguments, including null ones, go to the MerchantDetailsViewModel
     * constructor unchanged and in this order.
     */
    public static MerchantDetailsViewModel createComponent(
            BlockLoader blockLoader,
            MerchantNavigation.Args args,
            LocaleManager localeSettings,
            PresenterCreator presenterCreator,
            DeliveryLocationStore deliveryLocationStore,
            DeliveryLocationMonitor deliveryLocationMonitor,
            BootstrapInteractor bootstrapInteractor,
            AddToCartInteractor addToCartInteractor,
            FavoritesRepository favoritesRepository,
            MerchantDisplayTypeInteractor merchantDisplayTypeInteractor,
            DataHolder dataHolder,
            ProductListLoader productListLoader,
            CartButtonStateMapper cartButtonStateMapper,
            OfflineSyncSession offlineSyncSession,
            MerchantHomeUseCase merchantHomeUseCase,
            DeliveryUpsellViewModel deliveryUpsellViewModel,
            ErrorHandler errorHandler,
            ItemActionTracker itemActionTracker,
            MerchantExceptionGateway merchantExceptionGateway,
            StringResolver stringResolver,
            MerchantSelectHelper merchantSelectHelper,
            SessionHolder sessionHolder,
            InteractionHolder interactionHolder,
            MerchantDetailsViewModel2 merchantDetailsViewModel2,
            RateOrderView rateOrderView,
            ScreenBinding screenBinding,
            CartManager2 cartManager,
            Logger logger,
            PayNowService payNowService,
            PayNowPresenter payNowPresenter,
            ScreenActionHandler screenActionHandler,
            BelsaRenLoader belsaRenLoader,
            ToastPresenter toastPresenter,
            AppScreen appScreen,
            SavedStateHandle lifecycleOwner,
            Synchronizer synchronizer,
            DeliveryLocationGuard deliveryLocationGuard,
            Loader loader,
            VibrationService vibrationService,
            ContentCache contentCache) {
        // A new instance is returned on every call; this class keeps no reference to it.
        return new MerchantDetailsViewModel(
                blockLoader,
                args,
                localeSettings,
                presenterCreator,
                deliveryLocationStore,
                deliveryLocationMonitor,
                bootstrapInteractor,
                addToCartInteractor,
                favoritesRepository,
                merchantDisplayTypeInteractor,
                dataHolder,
                productListLoader,
                cartButtonStateMapper,
                offlineSyncSession,
                merchantHomeUseCase,
                deliveryUpsellViewModel,
                errorHandler,
                itemActionTracker,
                merchantExceptionGateway,
                stringResolver,
                merchantSelectHelper,
                sessionHolder,
                interactionHolder,
                merchantDetailsViewModel2,
                rateOrderView,
                screenBinding,
                cartManager,
                logger,
                payNowService,
                payNowPresenter,
                screenActionHandler,
                belsaRenLoader,
                toastPresenter,
                appScreen,
                lifecycleOwner,
                synchronizer,
                deliveryLocationGuard,
                loader,
                vibrationService,
                contentCache);
    }
}
