package merchantdetails;

import display.MerchantDisplayTypeInteractor;
import session.SessionHolder;
import payment.PayNowService;
import cartstate.CartButtonStateMapper;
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
import app.locale.LocaleSettings;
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
import app.ui.bottombar.ErrorHandler;
import app.ui.StringResolver;
import vibration.VibrationService;
import schedule.Synchronizer;
import RA.h_2;

import androidx.lifecycle.K;

/**
 * Holds one provider per dependency and builds a new MerchantDetailsViewModel on each build call.
 * Three lists must stay in the same order: the constructor, create, and the arguments of
 * createComponent. The providers are all of the same type, so swapping two of them still compiles
 * and only fails at run time, when a cast in build throws.
 */
public final class ScreenDependencies {
    private final h_2 blockLoaderProvider;
    private final h_2 argsProvider;
    private final h_2 localeSettingsProvider;
    private final h_2 presenterCreatorProvider;
    private final h_2 deliveryLocationStoreProvider;
    private final h_2 deliveryLocationMonitorProvider;
    private final h_2 bootstrapInteractorProvider;
    private final h_2 addToCartInteractorProvider;
    private final h_2 favoritesRepositoryProvider;
    private final h_2 merchantDisplayTypeInteractorProvider;
    private final h_2 dataHolderProvider;
    private final h_2 productListLoaderProvider;
    private final h_2 cartButtonStateMapperProvider;
    private final h_2 offlineSyncSessionProvider;
    private final h_2 merchantHomeUseCaseProvider;
    private final h_2 deliveryUpsellViewModelProvider;
    private final h_2 errorHandlerProvider;
    private final h_2 itemActionTrackerProvider;
    private final h_2 merchantExceptionGatewayProvider;
    private final h_2 stringResolverProvider;
    private final h_2 merchantSelectHelperProvider;
    private final h_2 sessionHolderProvider;
    private final h_2 interactionHolderProvider;
    private final h_2 merchantDetailsViewModel2Provider;
    private final h_2 rateOrderViewProvider;
    private final h_2 screenBindingProvider;
    private final h_2 cartManagerProvider;
    private final h_2 loggerProvider;
    private final h_2 payNowServiceProvider;
    private final h_2 payNowPresenterProvider;
    private final h_2 screenActionHandlerProvider;
    private final h_2 belsaRenLoaderProvider;
    private final h_2 toastPresenterProvider;
    private final h_2 appScreenProvider;
    private final h_2 synchronizerProvider;
    private final h_2 deliveryLocationGuardProvider;
    private final h_2 loaderProvider;
    private final h_2 vibrationServiceProvider;
    private final h_2 contentCacheProvider;

    public ScreenDependencies(
            h_2 blockLoaderProvider,
            h_2 argsProvider,
            h_2 localeSettingsProvider,
            h_2 presenterCreatorProvider,
            h_2 deliveryLocationStoreProvider,
            h_2 deliveryLocationMonitorProvider,
            h_2 bootstrapInteractorProvider,
            h_2 addToCartInteractorProvider,
            h_2 favoritesRepositoryProvider,
            h_2 merchantDisplayTypeInteractorProvider,
            h_2 dataHolderProvider,
            h_2 productListLoaderProvider,
            h_2 cartButtonStateMapperProvider,
            h_2 offlineSyncSessionProvider,
            h_2 merchantHomeUseCaseProvider,
            h_2 deliveryUpsellViewModelProvider,
            h_2 errorHandlerProvider,
            h_2 itemActionTrackerProvider,
            h_2 merchantExceptionGatewayProvider,
            h_2 stringResolverProvider,
            h_2 merchantSelectHelperProvider,
            h_2 sessionHolderProvider,
            h_2 interactionHolderProvider,
            h_2 merchantDetailsViewModel2Provider,
            h_2 rateOrderViewProvider,
            h_2 screenBindingProvider,
            h_2 cartManagerProvider,
            h_2 loggerProvider,
            h_2 payNowServiceProvider,
            h_2 payNowPresenterProvider,
            h_2 screenActionHandlerProvider,
            h_2 belsaRenLoaderProvider,
            h_2 toastPresenterProvider,
            h_2 appScreenProvider,
            h_2 synchronizerProvider,
            h_2 deliveryLocationGuardProvider,
            h_2 loaderProvider,
            h_2 vibrationServiceProvider,
            h_2 contentCacheProvider) {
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
        this.contentCacheProvider = contentCacheProvider;
    }

    /**
     * Each dependency is fetched from its provider on every call. The lifecycle owner is the only
     * value supplied by the caller, and it goes in as the 35th argument, between appScreen and
     * synchronizer.
     */
    public MerchantDetailsViewModel build(K lifecycleOwner) {
        // Each cast must match the type that the same-position provider returns; a mismatch throws
        // ClassCastException here rather than at compile time.
        return createComponent(
                (BlockLoader) blockLoaderProvider.get(),
                (MerchantNavigation.Args) argsProvider.get(),
                (LocaleSettings) localeSettingsProvider.get(),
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
     * A static entry point that mirrors the constructor, parameter for parameter and in the same
     * order.
     */
    public static ScreenDependencies create(
            h_2 blockLoaderProvider,
            h_2 argsProvider,
            h_2 localeSettingsProvider,
            h_2 presenterCreatorProvider,
            h_2 deliveryLocationStoreProvider,
            h_2 deliveryLocationMonitorProvider,
            h_2 bootstrapInteractorProvider,
            h_2 addToCartInteractorProvider,
            h_2 favoritesRepositoryProvider,
            h_2 merchantDisplayTypeInteractorProvider,
            h_2 dataHolderProvider,
            h_2 productListLoaderProvider,
            h_2 cartButtonStateMapperProvider,
            h_2 offlineSyncSessionProvider,
            h_2 merchantHomeUseCaseProvider,
            h_2 deliveryUpsellViewModelProvider,
            h_2 errorHandlerProvider,
            h_2 itemActionTrackerProvider,
            h_2 merchantExceptionGatewayProvider,
            h_2 stringResolverProvider,
            h_2 merchantSelectHelperProvider,
            h_2 sessionHolderProvider,
            h_2 interactionHolderProvider,
            h_2 merchantDetailsViewModel2Provider,
            h_2 rateOrderViewProvider,
            h_2 screenBindingProvider,
            h_2 cartManagerProvider,
            h_2 loggerProvider,
            h_2 payNowServiceProvider,
            h_2 payNowPresenterProvider,
            h_2 screenActionHandlerProvider,
            h_2 belsaRenLoaderProvider,
            h_2 toastPresenterProvider,
            h_2 appScreenProvider,
            h_2 synchronizerProvider,
            h_2 deliveryLocationGuardProvider,
            h_2 loaderProvider,
            h_2 vibrationServiceProvider,
            h_2 contentCacheProvider) {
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
     * Builds the view model from dependencies that are already resolved. The argument order here
     * must match the MerchantDetailsViewModel constructor exactly.
     */
    public static MerchantDetailsViewModel createComponent(
            BlockLoader blockLoader,
            MerchantNavigation.Args args,
            LocaleSettings localeSettings,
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
            K lifecycleOwner,
            Synchronizer synchronizer,
            DeliveryLocationGuard deliveryLocationGuard,
            Loader loader,
            VibrationService vibrationService,
            ContentCache contentCache) {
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
