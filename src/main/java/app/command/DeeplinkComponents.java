/*
 * Builds the dependency component for the deeplink fragment. builder() returns a factory, and its
 * create() takes a DeeplinkScope and wires up a DeeplinkComponentImpl. Most getters forward to the
 * scope getter of the same name and reject a null result. The feature getters instead pass the
 * component's FeatureCoordinators and a single memoized Cicerone to a static feature provider.
 * Only the Cicerone and CallbackProvider providers are memoized, and both are built once in the
 * constructor. Everything else is fetched from the scope again on each call, and inject() fills a
 * DeeplinkFragment from the scope.
 */
package app.command;

import app.api.callback.CallbackProvider;
import app.callbacks4.AreaValidator;
import app.callbacks4.CallbackQueue;
import app.callbacks4.CallbackRegistry;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.clipboard.ClipboardHelper;
import app.core.args.KeyboardStatusRelay;
import app.core.args.Navigator;
import app.core.args.ToastPresenter;
import app.subscription2.FeatureEntry;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.deeplink3.ActionMapper;
import app.events.InstanceProvider;
import ru.terrakok.cicerone.Cicerone;
import app.tracking2.FullScreenNotificationShower;
import app.ui.ContextProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import cart.recommendation2.CartPrefs;
import cart.recommendation2.CartRepository;
import cart.recommendation2.CartSyncInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;

import com.ixbevex.deeplink.presentation.DeeplinkPresenter;
import com.ixbevex.deeplink.ui.DeeplinkFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import deeplink3.DeeplinkFragmentInjector;

import java.util.Locale;
import chatsdk.gateway.SessionStore;
import remote.RemoteDataSource;
import tags.NotificationSettingsSource;
import com.ixbevex.core.model.data.service.PayNowService;
import app.navigation5.FeatureCoordinators;
import com.amazonaws.waf.mobilesdk.provider.TokenProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

/**
 * Abstract, so it cannot be instantiated; it only holds builder() and the nested implementation
 * classes.
 */
public abstract class DeeplinkComponents {

    /**
     * Returns a new stateless factory on every call; a separate create() call is still needed to
     * get a component.
     */
    public static DeeplinkModule.DeeplinkBaseFragment.ComponentFactory builder() {
        return new ComponentFactoryImpl();
    }

    /**
     * Each create() call yields an independent component with its own FeatureCoordinators,
     * BottomBarModule and memoized providers.
     */
    private static final class ComponentFactoryImpl
            implements DeeplinkModule.DeeplinkBaseFragment.ComponentFactory {

        @Override
        public DeeplinkModule.DeeplinkBaseFragment create(DeeplinkModule.DeeplinkScope scope) {
            // Fails fast on a null scope, because almost every getter below dereferences it later.
            Preconditions.checkNotNull(scope);
            // The modules are constructed here rather than passed in, so a caller can supply only
            // the scope.
            return new DeeplinkComponentImpl(
                    new FeatureCoordinators(),
                    new DeeplinkModule.BottomBarModule(),
                    scope);
        }
    }

    /**
     * Holds no per-call state apart from the two memoized providers. Every other dependency is
     * looked up through the scope or the coordinators when a getter runs.
     */
    private static final class DeeplinkComponentImpl extends DeeplinkModule.DeeplinkBaseFragment {

        /**
         * Assigned in wire() during construction. It backs both getConsumerHandle and every
         * feature getter, so they all see one Cicerone.
         */
        private Provider<Cicerone> consumerProvider;
        /**
         * Memoized like consumerProvider, so getCallbackProvider hands out the same instance on
         * every call.
         */
        private Provider<CallbackProvider> callbackProvider;
        private final DeeplinkComponentImpl self = this;
        /**
         * Source of nearly every dependency. Getters read it at call time, so they reflect
         * whatever the scope returns then.
         */
        private final DeeplinkModule.DeeplinkScope scope;
        /**
         * Passed, together with the memoized Cicerone, to each static feature provider in the
         * feature getters.
         */
        private final FeatureCoordinators coordinators;

        /**
         * Private, so ComponentFactoryImpl.create() is the only way to build one.
         */
        private DeeplinkComponentImpl(
                FeatureCoordinators coordinators,
                DeeplinkModule.BottomBarModule bottomBarModule,
                DeeplinkModule.DeeplinkScope scope) {
            this.scope = scope;
            this.coordinators = coordinators;
            // Must run inside the constructor, so both provider fields are set before any getter
            // can be called.
            wire(coordinators, bottomBarModule, scope);
        }

        private void wire(
                FeatureCoordinators coordinators,
                DeeplinkModule.BottomBarModule bottomBarModule,
                DeeplinkModule.DeeplinkScope scope) {
            // DoubleCheck caches the first Cicerone, so every feature getter sees the same
            // handle within this component.
            consumerProvider = DoubleCheck
                    .provider(ClientProvider.of(coordinators));
            // ServiceProvider.create receives the bottom-bar module and InstanceProvider's shared
            // instance. DoubleCheck makes that chain run at most once for this component.
            callbackProvider = DoubleCheck
                    .provider(ServiceProvider.create(bottomBarModule, InstanceProvider.getInstance()));
        }

        /**
         * Fills three fragment members in this order: the injectNavigator slot from the scope's
         * ErrorHandler, the link parser from a newly built ActionMapper, and the router from the
         * scope. A null from the scope throws before later members are set, and the same instance
         * is returned.
         */
        private DeeplinkFragment injectFragment(DeeplinkFragment instance) {
            DeeplinkFragmentInjector.injectNavigator(
                    instance,
                    Preconditions.checkNotNullFromComponent(scope.getErrorHandler()));
            DeeplinkFragmentInjector.injectLinkParser(
                    instance,
                    createActionMapper());
            // The router is injected last, after the ActionMapper has been built.
            DeeplinkFragmentInjector.injectDeeplinkRouter(
                    instance,
                    Preconditions.checkNotNullFromComponent(scope.getDeeplinkRouter()));
            return instance;
        }

        /**
         * Builds a new ActionMapper on each call around the scope's MediaStorage, so each injected
         * fragment gets its own mapper.
         */
        private ActionMapper createActionMapper() {
            return new ActionMapper(
                    Preconditions.checkNotNullFromComponent(scope.getMediaStorage()));
        }

        /**
         * Written with its full package because a different PayNowService is imported by simple
         * name; switching to the simple name would change the return type.
         */
        @Override
        public app.payment.api.PayNowService getPayNowService() {
            return Preconditions.checkNotNullFromComponent(scope.getPayNowService());
        }

        /**
         * Like every scope-backed getter, this throws NullPointerException through
         * checkNotNullFromComponent when the scope returns null, instead of passing the null on.
         */
        @Override
        public CartSyncInteractor getCartSyncInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getCartSyncInteractor());
        }

        @Override
        public app.paylater.banner.CacheStore getCacheStore() {
            return Preconditions.checkNotNullFromComponent(scope.getCacheStore());
        }

        @Override
        public app.chat.state.ValueStream getValueStream() {
            return Preconditions.checkNotNullFromComponent(scope.getValueStream());
        }

        @Override
        public app.flow.Flow3 getFlow3() {
            return Preconditions.checkNotNullFromComponent(scope.getFlow3());
        }

        @Override
        public Navigator getNavigator() {
            return Preconditions.checkNotNullFromComponent(scope.getNavigator());
        }

        @Override
        public app.platform.PackageNameSource getPackageNameSource() {
            return Preconditions.checkNotNullFromComponent(scope.getPackageNameSource());
        }

        /**
         * Fully qualified because the com.amazonaws TokenProvider is the one imported by simple
         * name.
         */
        @Override
        public app.payment.api.TokenProvider getTokenProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getTokenProvider());
        }

        @Override
        public data.provider.InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getInfoMessageFactoryProvider());
        }

        @Override
        public app.loyalty.mapping.LoyaltyLevelToButtonTierConverter getLoyaltyLevelToButtonTierConverter() {
            return Preconditions.checkNotNullFromComponent(scope.getLoyaltyLevelToButtonTierConverter());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getPaymentIconProvider());
        }

        /**
         * Nothing is cached, so a second call asks the scope again; whether two calls return the
         * same object depends only on the scope.
         */
        @Override
        public app.driver.DriverLocationService getDriverLocationService() {
            return Preconditions.checkNotNullFromComponent(scope.getDriverLocationService());
        }

        @Override
        public app.order.OrderInteractor getOrderInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getOrderInteractor());
        }

        @Override
        public CartPrefs getCartPrefs() {
            return Preconditions.checkNotNullFromComponent(scope.getCartPrefs());
        }

        @Override
        public app.presenter.creator.PresenterCreator getPresenterCreator() {
            return Preconditions.checkNotNullFromComponent(scope.getPresenterCreator());
        }

        @Override
        public app.api2.Fetcher getFetcher() {
            return Preconditions.checkNotNullFromComponent(scope.getFetcher());
        }

        @Override
        public TimeCorrectionInteractor getTimeCorrectionInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getTimeCorrectionInteractor());
        }

        @Override
        public app.api2.Submitter getSubmitter() {
            return Preconditions.checkNotNullFromComponent(scope.getSubmitter());
        }

        @Override
        public CartRepository getCartRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getCartRepository());
        }

        @Override
        public app.api2.OrderCreator getOrderCreator() {
            return Preconditions.checkNotNullFromComponent(scope.getOrderCreator());
        }

        /**
         * The scope's Locale is returned as is. No default locale is substituted, so a null from
         * the scope throws.
         */
        @Override
        public Locale getLocale() {
            return Preconditions.checkNotNullFromComponent(scope.getLocale());
        }

        @Override
        public app.api2.Lookup getLookup() {
            return Preconditions.checkNotNullFromComponent(scope.getLookup());
        }

        @Override
        public app.loyalty.LoyaltyInteractor getLoyaltyInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getLoyaltyInteractor());
        }

        @Override
        public app.subscriptions.SubscriptionsInteractor getSubscriptionsInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getSubscriptionsInteractor());
        }

        @Override
        public app.catalog.mapper.CatalogBlockMapper getCatalogBlockMapper() {
            return Preconditions.checkNotNullFromComponent(scope.getCatalogBlockMapper());
        }

        @Override
        public app.order.AppStateProvider getAppStateProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getAppStateProvider());
        }

        @Override
        public app.loyalty.mapping.LoyaltyRewardItemFactory getLoyaltyRewardItemFactory() {
            return Preconditions.checkNotNullFromComponent(scope.getLoyaltyRewardItemFactory());
        }

        @Override
        public app.order.OrderSession getOrderSession() {
            return Preconditions.checkNotNullFromComponent(scope.getOrderSession());
        }

        /**
         * Each call asks the coordinators for a fresh feature entry and passes the memoized
         * Cicerone; only the Cicerone is cached here.
         */
        @Override
        public FeatureEntry getOrdersFeature() {
            return OrdersFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        @Override
        public app.screen.ScreenComponents getScreenComponents() {
            return Preconditions.checkNotNullFromComponent(scope.getScreenComponents());
        }

        /**
         * Returns the memoized instance set up in wire(), so repeated calls give the same object.
         * There is no scope lookup or null check on this path.
         */
        @Override
        public CallbackProvider getCallbackProvider() {
            return callbackProvider.get();
        }

        @Override
        public FeatureEntry getCartFeature() {
            return CartFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        @Override
        public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getDeliveryLocationsInteractor());
        }

        @Override
        public app.recommendations.RecommendationsService getRecommendationsService() {
            return Preconditions.checkNotNullFromComponent(scope.getRecommendationsService());
        }

        @Override
        public app.meta.AppStatus getAppStatus() {
            return Preconditions.checkNotNullFromComponent(scope.getAppStatus());
        }

        @Override
        public app.referral.ReferralRepository getReferralRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getReferralRepository());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return Preconditions.checkNotNullFromComponent(scope.getPhoneValidator());
        }

        @Override
        public images.ImageLoader getImageLoader() {
            return Preconditions.checkNotNullFromComponent(scope.getImageLoader());
        }

        @Override
        public schedule.TimeSlotProvider getTimeSlotProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getTimeSlotProvider());
        }

        @Override
        public app.resources.ResourceProvider getResourceProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getResourceProvider());
        }

        /**
         * Fully qualified because a NotificationSettingsSource from the tags package is imported
         * under the same simple name.
         */
        @Override
        public app.notifications.NotificationSettingsSource getNotificationSettingsSource() {
            return Preconditions.checkNotNullFromComponent(scope.getNotificationSettingsSource());
        }

        /**
         * Follows the same pattern as the other feature getters: the coordinators are called with
         * the shared Cicerone every time.
         */
        @Override
        public FeatureEntry getProfileFeature() {
            return ProfileFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        @Override
        public app.promo.PromoRepository getPromoRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getPromoRepository());
        }

        @Override
        public app.metrics.MetricsCollector getMetricsCollector() {
            return Preconditions.checkNotNullFromComponent(scope.getMetricsCollector());
        }

        @Override
        public ResultListener getResultListener() {
            return Preconditions.checkNotNullFromComponent(scope.getResultListener());
        }

        @Override
        public app.search.SearchInteractor getSearchInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getSearchInteractor());
        }

        @Override
        public ProviderSet getProviderSet() {
            return Preconditions.checkNotNullFromComponent(scope.getProviderSet());
        }

        @Override
        public app.network.IdempotencyHandler getIdempotencyHandler() {
            return Preconditions.checkNotNullFromComponent(scope.getIdempotencyHandler());
        }

        /**
         * Fully qualified because the RemoteDataSource from the remote package is imported under
         * the same simple name.
         */
        @Override
        public app.data.RemoteDataSource getRemoteDataSource() {
            return Preconditions.checkNotNullFromComponent(scope.getRemoteDataSource());
        }

        @Override
        public app.platform.Vendor getVendor() {
            return Preconditions.checkNotNullFromComponent(scope.getVendor());
        }

        /**
         * TeldaNorNotificationFeatureProvider throws through checkNotNullFromProvides if the
         * coordinator yields null for this Cicerone.
         */
        @Override
        public FeatureEntry getTeldaNorNotificationFeature() {
            return TeldaNorNotificationFeatureProvider.provide(
                    coordinators, consumerProvider.get());
        }

        @Override
        public app.places.PlacesRepository getPlacesRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getPlacesRepository());
        }

        @Override
        public app.video.OrderVideoManager getOrderVideoManager() {
            return Preconditions.checkNotNullFromComponent(scope.getOrderVideoManager());
        }

        @Override
        public KeyboardStatusRelay getKeyboardStatusRelay() {
            return Preconditions.checkNotNullFromComponent(scope.getKeyboardStatusRelay());
        }

        @Override
        public app.api2.Sender getSender() {
            return Preconditions.checkNotNullFromComponent(scope.getSender());
        }

        @Override
        public app.vibration.VibrationService getVibrationService() {
            return Preconditions.checkNotNullFromComponent(scope.getVibrationService());
        }

        @Override
        public app.time.TimeSource getTimeSource() {
            return Preconditions.checkNotNullFromComponent(scope.getTimeSource());
        }

        @Override
        public app.digital.TeldaNorInteractor getTeldaNorInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getTeldaNorInteractor());
        }

        @Override
        public app.announcements.AnnouncementFilterRegistryApi getAnnouncementFilterRegistryApi() {
            return Preconditions.checkNotNullFromComponent(scope.getAnnouncementFilterRegistryApi());
        }

        /**
         * No entry is stored, so two calls may yield different objects, depending on the
         * coordinators.
         */
        @Override
        public FeatureEntry getChatFeature() {
            return ChatFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        /**
         * injectFragment calls the same scope getter to fill the fragment's injectNavigator slot.
         */
        @Override
        public ErrorHandler getErrorHandler() {
            return Preconditions.checkNotNullFromComponent(scope.getErrorHandler());
        }

        @Override
        public app.payment.api.GeoLocationProvider getGeoLocationProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getGeoLocationProvider());
        }

        @Override
        public app.push.PushSettings getPushSettings() {
            return Preconditions.checkNotNullFromComponent(scope.getPushSettings());
        }

        @Override
        public FeatureEntry getLoyaltyFeature() {
            return LoyaltyFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        @Override
        public StringResolver getStringResolver() {
            return Preconditions.checkNotNullFromComponent(scope.getStringResolver());
        }

        @Override
        public app.log.EventLogger getEventLogger() {
            return Preconditions.checkNotNullFromComponent(scope.getEventLogger());
        }

        @Override
        public FeatureEntry getSearchFeature() {
            return SearchFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        @Override
        public ContextProvider getContextProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getContextProvider());
        }

        @Override
        public app.chat4.ChatRepository getChatRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getChatRepository());
        }

        @Override
        public app.chat.autosave.ChatInternalInteractor getChatInternalInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getChatInternalInteractor());
        }

        @Override
        public app.merchant4.MerchantRepository getMerchantRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getMerchantRepository());
        }

        @Override
        public app.context.ContextHolder getContextHolder() {
            return Preconditions.checkNotNullFromComponent(scope.getContextHolder());
        }

        /**
         * Fully qualified because the com.ixbevex SessionInteractor is the one imported by simple
         * name.
         */
        @Override
        public app.session.SessionInteractor getSessionInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getSessionInteractor());
        }

        /**
         * createActionMapper calls the same scope getter, so this getter and the fragment's mapper
         * share a MediaStorage whenever the scope returns a stable one.
         */
        @Override
        public MediaStorage getMediaStorage() {
            return Preconditions.checkNotNullFromComponent(scope.getMediaStorage());
        }

        @Override
        public area.service.AreaService getAreaService() {
            return Preconditions.checkNotNullFromComponent(scope.getAreaService());
        }

        @Override
        public app.thumbnail.ThumbnailGenerator getThumbnailGenerator() {
            return Preconditions.checkNotNullFromComponent(scope.getThumbnailGenerator());
        }

        /**
         * DeeplinkProcessFeatureProvider rejects a null entry from the coordinators with
         * NullPointerException.
         */
        @Override
        public FeatureEntry getDeeplinkProcessFeature() {
            return DeeplinkProcessFeatureProvider.provide(
                    coordinators, consumerProvider.get());
        }

        @Override
        public app.encoding.Encoder getEncoder() {
            return Preconditions.checkNotNullFromComponent(scope.getEncoder());
        }

        @Override
        public app.schedule.Synchronizer getSynchronizer() {
            return Preconditions.checkNotNullFromComponent(scope.getSynchronizer());
        }

        @Override
        public app.fullscreen.FullscreenPresenter getFullscreenPresenter() {
            return Preconditions.checkNotNullFromComponent(scope.getFullscreenPresenter());
        }

        @Override
        public ClipboardHelper getClipboardManager() {
            return Preconditions.checkNotNullFromComponent(scope.getClipboardManager());
        }

        @Override
        public CallbackQueue getCallbackQueue() {
            return Preconditions.checkNotNullFromComponent(scope.getCallbackQueue());
        }

        @Override
        public app.merchant4.MerchantApi getMerchantApi() {
            return Preconditions.checkNotNullFromComponent(scope.getMerchantApi());
        }

        @Override
        public CallbackRegistry getCallbackRegistry() {
            return Preconditions.checkNotNullFromComponent(scope.getCallbackRegistry());
        }

        @Override
        public app.offline.OfflineSyncSession getOfflineSyncSession() {
            return Preconditions.checkNotNullFromComponent(scope.getOfflineSyncSession());
        }

        @Override
        public Logger getLogger() {
            return Preconditions.checkNotNullFromComponent(scope.getLogger());
        }

        @Override
        public app.dispatch.BaseDispatchedUseCase getBaseDispatchedUseCase() {
            return Preconditions.checkNotNullFromComponent(scope.getBaseDispatchedUseCase());
        }

        @Override
        public app.core.args.RingtonePlayer getRingtonePlayer() {
            return Preconditions.checkNotNullFromComponent(scope.getRingtonePlayer());
        }

        /**
         * CatalogNewFeatureProvider asks the coordinators for the entry on each call and rejects
         * null.
         */
        @Override
        public FeatureEntry getCatalogNewFeature() {
            return CatalogNewFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        @Override
        public app.keystore.SecureStore getSecureStore() {
            return Preconditions.checkNotNullFromComponent(scope.getSecureStore());
        }

        @Override
        public app.loyalty.cache.LoyaltyInfoCache getLoyaltyInfoCache() {
            return Preconditions.checkNotNullFromComponent(scope.getLoyaltyInfoCache());
        }

        @Override
        public app.cache.LocalCache getLocalCache() {
            return Preconditions.checkNotNullFromComponent(scope.getLocalCache());
        }

        @Override
        public app.areas.AreaRepository getAreaRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getAreaRepository());
        }

        @Override
        public app.loyalty.mapping.SarStringHandler getSarStringHandler() {
            return Preconditions.checkNotNullFromComponent(scope.getSarStringHandler());
        }

        @Override
        public app.recommendations.CartContentsInteractor getCartContentsInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getCartContentsInteractor());
        }

        @Override
        public app.analytics.AnalyticsCollector getAnalyticsCollector() {
            return Preconditions.checkNotNullFromComponent(scope.getAnalyticsCollector());
        }

        @Override
        public app.results.ResultHandler getResultHandler() {
            return Preconditions.checkNotNullFromComponent(scope.getResultHandler());
        }

        @Override
        public app.meta.AppInfo getAppInfo() {
            return Preconditions.checkNotNullFromComponent(scope.getAppInfo());
        }

        @Override
        public AreaValidator getAreaValidator() {
            return Preconditions.checkNotNullFromComponent(scope.getAreaValidator());
        }

        @Override
        public app.callbackbridge.CallbackBridge getCallbackBridge() {
            return Preconditions.checkNotNullFromComponent(scope.getCallbackBridge());
        }

        @Override
        public app.callbacks4.FlagSource getFlagSource() {
            return Preconditions.checkNotNullFromComponent(scope.getFlagSource());
        }

        @Override
        public app.promocode.PromocodeCountdownInteractor getPromocodeCountdownInteractor() {
            return Preconditions.checkNotNullFromComponent(scope.getPromocodeCountdownInteractor());
        }

        /**
         * Fully qualified because the chatsdk.gateway SessionStore is imported by simple name.
         */
        @Override
        public app.session.SessionStore getSessionStore() {
            return Preconditions.checkNotNullFromComponent(scope.getSessionStore());
        }

        @Override
        public app.flow.adapter.FlowAdapterFactory getFlowAdapterFactory() {
            return Preconditions.checkNotNullFromComponent(scope.getFlowAdapterFactory());
        }

        @Override
        public app.cache.CacheCleaner getCacheCleaner() {
            return Preconditions.checkNotNullFromComponent(scope.getCacheCleaner());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return Preconditions.checkNotNullFromComponent(scope.getDateFormatter());
        }

        @Override
        public app.tracking.Analytics getAnalytics() {
            return Preconditions.checkNotNullFromComponent(scope.getAnalytics());
        }

        @Override
        public app.api2.RangeFetcher getRangeFetcher() {
            return Preconditions.checkNotNullFromComponent(scope.getRangeFetcher());
        }

        @Override
        public app.promocode.PromocodeRepository getPromocodeRepository() {
            return Preconditions.checkNotNullFromComponent(scope.getPromocodeRepository());
        }

        @Override
        public app.pushhandler.NotificationHandler getNotificationHandler() {
            return Preconditions.checkNotNullFromComponent(scope.getNotificationHandler());
        }

        @Override
        public app.publickey.PublicKeyProvider getPublicKeyProvider() {
            return Preconditions.checkNotNullFromComponent(scope.getPublicKeyProvider());
        }

        @Override
        public app.cache.CacheWriter getCacheWriter() {
            return Preconditions.checkNotNullFromComponent(scope.getCacheWriter());
        }

        /**
         * Returns the same Cicerone the feature getters receive, because all of them read
         * consumerProvider. The first access triggers its creation from
         * ClientProvider.of(coordinators).
         */
        @Override
        public Cicerone getConsumerHandle() {
            return consumerProvider.get();
        }

        @Override
        public app.datasource.ApiDataSource getApiDataSource() {
            return Preconditions.checkNotNullFromComponent(scope.getApiDataSource());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return Preconditions.checkNotNullFromComponent(scope.getPaymentPartFormatter());
        }

        @Override
        public app.video.registry.VideoRegistry getVideoRegistry() {
            return Preconditions.checkNotNullFromComponent(scope.getVideoRegistry());
        }

        /**
         * Creates a new DeeplinkPresenter on every call from the scope's session interactor; a
         * caller that needs one presenter must keep the result.
         */
        @Override
        public DeeplinkPresenter providePresenter() {
            return new DeeplinkPresenter(Preconditions.checkNotNullFromComponent(scope.getSessionInteractor()));
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return Preconditions.checkNotNullFromComponent(scope.getFullScreenNotificationShower());
        }

        @Override
        public app.subscriber.EventSubscriber getEventSubscriber() {
            return Preconditions.checkNotNullFromComponent(scope.getEventSubscriber());
        }

        /**
         * Delegates to injectFragment and discards its return value; the fragment is changed in
         * place.
         */
        @Override
        public void inject(DeeplinkFragment target) {
            injectFragment(target);
        }

        @Override
        public ToastPresenter getToastPresenter() {
            return Preconditions.checkNotNullFromComponent(scope.getToastPresenter());
        }

        @Override
        public app.pushfactory.PushNotificationFactory getPushNotificationFactory() {
            return Preconditions.checkNotNullFromComponent(scope.getPushNotificationFactory());
        }

        /**
         * Built like the other feature getters, from the coordinators and the memoized Cicerone,
         * with nothing cached.
         */
        @Override
        public FeatureEntry getPaymentFeature() {
            return PaymentFeatureProvider.provide(coordinators, consumerProvider.get());
        }

        @Override
        public app.api2.Refresher getRefresher() {
            return Preconditions.checkNotNullFromComponent(scope.getRefresher());
        }

        @Override
        public app.notificationfactory.AppNotificationFactory getAppNotificationFactory() {
            return Preconditions.checkNotNullFromComponent(scope.getAppNotificationFactory());
        }

        @Override
        public app.schedule.DeliveryScheduler getDeliveryScheduler() {
            return Preconditions.checkNotNullFromComponent(scope.getDeliveryScheduler());
        }

        @Override
        public app.notifications.compat.NotificationManagerCompatWrapper getNotificationManagerCompatWrapper() {
            return Preconditions.checkNotNullFromComponent(scope.getNotificationManagerCompatWrapper());
        }

        @Override
        public app.loyalty.cache.LoyaltyInfoLoader getLoyaltyInfoLoader() {
            return Preconditions.checkNotNullFromComponent(scope.getLoyaltyInfoLoader());
        }

        @Override
        public app.api2.Poller getPoller() {
            return Preconditions.checkNotNullFromComponent(scope.getPoller());
        }

        /**
         * This is the last scope-backed getter. Adding a dependency to DeeplinkBaseFragment means
         * adding a forwarding override in the same style.
         */
        @Override
        public app.currency.CurrencyConverter getCurrencyConverter() {
            return Preconditions.checkNotNullFromComponent(scope.getCurrencyConverter());
        }
    }
}
