/*
 * Builds the dependency container behind ShareFeature.ShareFeatureView from a
 * ShareFeature.ChatListener supplied by the caller. builder() returns a factory whose create call
 * places that listener and a new ContactShareCoordinators module inside ComponentImpl. Most
 * getters forward to the listener's getter of the same name and reject a null result. The five
 * FeatureCoordinator getters instead pass the module and a Cicerone to the ProvideFirst through
 * ProvideFifth dependency factories. That Cicerone comes from the DoubleCheck provider built in
 * initialize during construction, and bindCoordinator fills a SharedMessageFragment from the
 * listener.
 */
package app.chatshare;

import app.datasource.ApiDataSource;
import app.cart2.CartContentsInteractor;
import app.chat4.ChatRepository;
import app.chat.external.ChatExternalInteractor;
import tasks.CheckoutPublicKeyProvider;
import app.identity.ContentUriHandler;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import images.ImageLoader;
import app.meta.AppInfo;
import app.crashreporting.Logger;
import app.merchant4.MerchantRepository;
import ru.terrakok.cicerone.Cicerone;
import app.tracking2.FullScreenNotificationShower;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.data.service.PayNowService;
import app.screen.ScreenComponents;
import app.callbacks4.MediaStorage;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import chatsdk.gateway.SessionStore;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.settings.SettingsComponent;
import app.share.ui.SharedMessageFragment;
import app.share.ui.SharedMessageFragmentInjector;
import app.subscriptions.SubscriptionsInteractor;
import app.offline.OfflineSyncSession;
import app.time.SystemTimeInteractor;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import app.wallet.service.WalletTopUpService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Abstract and never instantiated; builder() is its only public member.
 */
public abstract class DaggerAppComponent {

    /**
     * Each call returns a new Builder, which has no fields, so one builder can create any number
     * of independent components.
     */
    public static ShareFeature.ShareFeatureView.Factory builder() {
        return new Builder();
    }

    /**
     * Implements the feature's Factory interface; the private constructor leaves builder() as the
     * only way to obtain one.
     */
    private static final class Builder implements ShareFeature.ShareFeatureView.Factory {

        private Builder() {}

        @Override
        public ShareFeature.ShareFeatureView create(ShareFeature.ChatListener parameters) {
            // Rejects a null listener with NullPointerException here, before any component exists,
            // rather than at the first getter call.
            Preconditions.checkNotNull(parameters);
            // Each component gets a new module and, through initialize, its own Cicerone provider,
            // so two components from one builder do not share either.
            return new ComponentImpl(new ContactShareCoordinators(), parameters);
        }
    }

    /**
     * Holds the listener for the pass-through getters, and the module plus the Cicerone provider
     * for the coordinator getters.
     */
    private static final class ComponentImpl extends ShareFeature.ShareFeatureView {
        private final ComponentImpl self = this;

        /**
         * A raw Provider written once by initialize. Because get() returns Object, every read
         * casts to Cicerone, and a value of any other type throws ClassCastException at that cast.
         */
        private Provider provider;

        /**
         * Read on every pass-through getter call and in injectFields; no value taken from it is
         * cached in this class.
         */
        private final ShareFeature.ChatListener parameters;
        /**
         * Given to ClientProvider.component in initialize, and again to each coordinator factory
         * call together with the cached Cicerone.
         */
        private final ContactShareCoordinators module;

        /**
         * Assigns both fields before calling initialize, which sets provider, so every getter sees
         * all three fields set once construction finishes.
         */
        private ComponentImpl(
            ContactShareCoordinators module,
            ShareFeature.ChatListener parameters
        ) {
            this.parameters = parameters;
            this.module = module;
            initialize(module, parameters);
        }

        /**
         * Called once, from the constructor. Wrapping does not call get(), so the Cicerone is
         * first built by whichever coordinator getter or getConsumerHandle runs first.
         */
        private void initialize(
            ContactShareCoordinators module,
            ShareFeature.ChatListener parameters
        ) {
            // DoubleCheck caches the first Cicerone it builds, so every coordinator in this
            // component shares one handle.
            provider = DoubleCheck.provider(
                ClientProvider.component(module)
            );
        }

        /**
         * Hands the listener's shared message coordinator to SharedMessageFragmentInjector. The
         * null check runs as an argument, so a null coordinator throws before injectCoordinator is
         * reached; the method returns the same fragment it received.
         */
        private SharedMessageFragment injectFields(
            SharedMessageFragment instance
        ) {
            SharedMessageFragmentInjector.injectCoordinator(
                instance, Preconditions.checkNotNullFromComponent(parameters.getSharedMessageCoordinator())
            );
            return instance;
        }

        /**
         * Every pass-through getter follows this pattern: it asks the listener on each call and
         * passes the result through checkNotNullFromComponent, which throws NullPointerException
         * instead of returning null.
         */
        @Override
        public PayNowService getPayNowService() {
            return Preconditions.checkNotNullFromComponent(parameters.getPayNowService());
        }

        @Override
        public CacheStore getCacheStore() {
            return Preconditions.checkNotNullFromComponent(parameters.getCacheStore());
        }

        @Override
        public Navigator getNavigator() {
            return Preconditions.checkNotNullFromComponent(parameters.getNavigator());
        }

        @Override
        public SessionStore getSessionStore() {
            return Preconditions.checkNotNullFromComponent(parameters.getSessionStore());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return Preconditions.checkNotNullFromComponent(parameters.getPaymentIconProvider());
        }

        @Override
        public OrderInteractor getOrderInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getOrderInteractor());
        }

        @Override
        public Fetcher getFetcher() {
            return Preconditions.checkNotNullFromComponent(parameters.getFetcher());
        }

        @Override
        public Submitter getSubmitter() {
            return Preconditions.checkNotNullFromComponent(parameters.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return Preconditions.checkNotNullFromComponent(parameters.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return Preconditions.checkNotNullFromComponent(parameters.getLookup());
        }

        /**
         * Coordinator getters cache nothing in this class. Each call runs
         * ProvideThirdDependencyFactory, which calls the module's provideForceUpdateCoordinator
         * with the shared Cicerone and throws if that returns null. Calling this getter twice
         * makes two module calls but builds the Cicerone at most once.
         */
        @Override
        public FeatureCoordinator getForceUpdateCoordinator() {
            return ProvideThirdDependencyFactory
                .provide(module, (Cicerone) provider.get());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getSubscriptionsInteractor());
        }

        @Override
        public AppStateProvider getAppStateProvider() {
            return Preconditions.checkNotNullFromComponent(parameters.getAppStateProvider());
        }

        @Override
        public ScreenComponents getScreenComponents() {
            return Preconditions.checkNotNullFromComponent(parameters.getScreenComponents());
        }

        /**
         * Same pattern through ProvideSecondDependencyFactory and provideChatShareListCoordinator;
         * this is the one coordinator getter that SubComponent also declares.
         */
        @Override
        public FeatureCoordinator getChatShareListCoordinator() {
            return ProvideSecondDependencyFactory
                .provide(module, (Cicerone) provider.get());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return Preconditions.checkNotNullFromComponent(parameters.getErrorHandler());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return Preconditions.checkNotNullFromComponent(parameters.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return Preconditions.checkNotNullFromComponent(parameters.getStringResolver());
        }

        @Override
        public ChatRepository getChatRepository() {
            return Preconditions.checkNotNullFromComponent(parameters.getChatRepository());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return Preconditions.checkNotNullFromComponent(parameters.getOfflineSyncSession());
        }

        @Override
        public MerchantRepository getMerchantRepository() {
            return Preconditions.checkNotNullFromComponent(parameters.getMerchantRepository());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getSessionInteractor());
        }

        @Override
        public MediaStorage getMediaStorage() {
            return Preconditions.checkNotNullFromComponent(parameters.getMediaStorage());
        }

        /**
         * Goes through ProvideFirstDependencyFactory and provideAllowContactCoordinator, using the
         * same Cicerone as the other coordinator getters.
         */
        @Override
        public FeatureCoordinator getAllowContactCoordinator() {
            return ProvideFirstDependencyFactory
                .provide(module, (Cicerone) provider.get());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return Preconditions.checkNotNullFromComponent(parameters.getTimeSlotProvider());
        }

        @Override
        public LocaleManager getLocaleSettings() {
            return Preconditions.checkNotNullFromComponent(parameters.getLocaleSettings());
        }

        @Override
        public AppInfo getAppInfo() {
            return Preconditions.checkNotNullFromComponent(parameters.getAppInfo());
        }

        @Override
        public ProviderSet getProviderSet() {
            return Preconditions.checkNotNullFromComponent(parameters.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return Preconditions.checkNotNullFromComponent(parameters.getPhoneValidator());
        }

        @Override
        public Logger getLogger() {
            return Preconditions.checkNotNullFromComponent(parameters.getLogger());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return Preconditions.checkNotNullFromComponent(parameters.getWalletTopUpService());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return Preconditions.checkNotNullFromComponent(parameters.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getCartContentsInteractor());
        }

        @Override
        public ChatExternalInteractor getChatExternalInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getChatExternalInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return Preconditions.checkNotNullFromComponent(parameters.getSettingsComponent());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return Preconditions.checkNotNullFromComponent(parameters.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return Preconditions.checkNotNullFromComponent(parameters.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return Preconditions.checkNotNullFromComponent(parameters.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return Preconditions.checkNotNullFromComponent(parameters.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return Preconditions.checkNotNullFromComponent(parameters.getCheckoutPublicKeyProvider());
        }

        @Override
        public AppUpdateInteractor getAppUpdateInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getAppUpdateInteractor());
        }

        /**
         * Returns the Cicerone that every coordinator getter receives; the first call of any of
         * them builds it, and later calls get the cached instance.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return (Cicerone) provider.get();
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return Preconditions.checkNotNullFromComponent(parameters.getApiDataSource());
        }

        /**
         * Fills the fragment through injectFields; the returned reference is the same fragment, so
         * it is not kept.
         */
        @Override
        public void bindCoordinator(SharedMessageFragment fragment) {
            injectFields(fragment);
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return Preconditions.checkNotNullFromComponent(parameters.getFullScreenNotificationShower());
        }

        /**
         * Goes through ProvideFourthDependencyFactory and provideGuestModeCoordinator, with the
         * shared Cicerone.
         */
        @Override
        public FeatureCoordinator getGuestModeCoordinator() {
            return ProvideFourthDependencyFactory
                .provide(module, (Cicerone) provider.get());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return Preconditions.checkNotNullFromComponent(parameters.getRingtonePlayer());
        }

        @Override
        public Mutator getMutator() {
            return Preconditions.checkNotNullFromComponent(parameters.getMutator());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return Preconditions.checkNotNullFromComponent(parameters.getSystemTimeInteractor());
        }

        /**
         * Goes through ProvideFifthDependencyFactory and providePermissionDeniedCoordinator, with
         * the shared Cicerone.
         */
        @Override
        public FeatureCoordinator getPermissionDeniedCoordinator() {
            return ProvideFifthDependencyFactory
                .provide(module, (Cicerone) provider.get());
        }

        @Override
        public Loader getLoader() {
            return Preconditions.checkNotNullFromComponent(parameters.getLoader());
        }
    }
}
