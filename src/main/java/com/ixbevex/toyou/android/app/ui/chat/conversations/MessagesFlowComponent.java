/*
 * Builds the dependency graph for the chat conversations screen. A factory creates one
 * ComponentImpl per parent component, each with a fresh CoordinatorFactory. Most getters forward
 * straight to the parent and throw a NullPointerException if the parent hands back null. The only
 * state the component owns is a memoized Cicerone provider, and every FeatureCoordinator getter
 * passes that same Cicerone, together with the module, to a resolver. A fragment is wired by
 * calling injectComponent, which copies five parent dependencies into its fields, while
 * createPresenter builds a fresh MessagesPresenter on every call.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.core.viewmodel.ClientProvider;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import com.ixbevex.toyou.android.app.presentation.chat.conversations.MessagesPresenter;

import app.callbacks4.ProviderSet;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.coordinators.FifthResolver;
import app.coordinators.SeventhResolver;
import app.coordinators.SixthResolver;

/**
 * Abstract holder with no instance state; callers reach the graph only through createFactory.
 */
public abstract class MessagesFlowComponent {
    /**
     * Returns a new, stateless FactoryImpl on each call; the factory keeps nothing between create
     * calls, so any instance of it behaves the same.
     */
    public static MessagesFlowFactory.ChatConversationsFragmentBase.PresenterComponentFactory
            createFactory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements MessagesFlowFactory.ChatConversationsFragmentBase.PresenterComponentFactory {
        @Override
        public MessagesFlowFactory.ChatConversationsFragmentBase create(
                MessagesFlowFactory.ParentComponent parent) {
            // Rejects a null parent up front, so a missing parent fails at creation rather than on
            // the first forwarded lookup.
            checkNotNull(parent);
            // Each create call builds its own CoordinatorFactory and ComponentImpl, so two
            // components never share the module or its memoizing provider.
            return new ComponentImpl(new CoordinatorFactory(), parent);
        }
    }

    private static final class ComponentImpl extends MessagesFlowFactory.ChatConversationsFragmentBase {
        /**
         * Module handed to every coordinator resolver and used to build the Cicerone provider; it
         * is fixed for the component's lifetime.
         */
        private final CoordinatorFactory module;

        /**
         * Source of every non-coordinator dependency; nothing read from it is cached here, so each
         * getter call asks the parent again.
         */
        private final MessagesFlowFactory.ParentComponent parent;

        private final ComponentImpl self = this;

        /**
         * Assigned once in initialize and wrapped in DoubleCheck, so the first get() builds the
         * Cicerone and every later get() returns that same instance, even across threads.
         */
        private Provider<ru.terrakok.cicerone.Cicerone> dependencyProvider;

        private ComponentImpl(CoordinatorFactory module,
                MessagesFlowFactory.ParentComponent parentComponentParam) {

            this.parent = parentComponentParam;
            this.module = module;

            // Must stay in the constructor after both fields are set: the coordinator getters and
            // getConsumerHandle dereference dependencyProvider, which is null until this runs.
            initialize(module, parentComponentParam);

        }

        private void initialize(final CoordinatorFactory module,
                final MessagesFlowFactory.ParentComponent parentComponentParam) {


            // ClientProvider produces the Cicerone from the module; DoubleCheck makes that happen
            // at most once per component, even when several coordinator getters run concurrently.
            this.dependencyProvider = DoubleCheck.provider(ClientProvider.of(module));

        }

        /**
         * Writes five parent dependencies into the fragment through the static injector and
         * returns the same instance. Each value passes checkNotNullFromComponent, so a null from
         * the parent throws while the fragment is being injected instead of later, when the field
         * is read.
         */
        private MessagesFlowFragment injectFragment(MessagesFlowFragment instance) {
            MessagesFlowFragmentInjector.injectPresenter(instance, checkNotNullFromComponent(parent.getSessionInteractor()));
            MessagesFlowFragmentInjector.injectAnalytics(instance, checkNotNullFromComponent(parent.getRepository()));
            MessagesFlowFragmentInjector.injectFeatureFlags(instance, checkNotNullFromComponent(parent.getDateFormatter()));
            // The router field gets the parent's FeatureCoordinator, not one of the coordinators
            // this component resolves from its own Cicerone.
            MessagesFlowFragmentInjector.injectRouter(instance, checkNotNullFromComponent(parent.getMessageFlowRouter()));
            MessagesFlowFragmentInjector.injectNavigator(instance, checkNotNullFromComponent(parent.getFavouritesFlow()));
            return instance;
        }

        @Override
        public MessagesPresenter createPresenter() {
            // Not memoized: each call builds a new MessagesPresenter from six parent dependencies,
            // so the caller must keep the instance it means to reuse.
            return new MessagesPresenter(checkNotNullFromComponent(parent.getSessionInteractor()), checkNotNullFromComponent(parent.getChatMapper()), checkNotNullFromComponent(parent.getCartViewModel()), checkNotNullFromComponent(parent.getDispatcher()), checkNotNullFromComponent(parent.getRemoteConfiguration()), checkNotNullFromComponent(parent.getFavouritesFlow()));
        }

        @Override
        public void injectComponent(MessagesFlowFragment fragment) {
            // The return value of injectFragment is dropped because the fragment is changed in
            // place.
            injectFragment(fragment);
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            // This getter and the other forwarding getters add no caching, so whether repeated
            // calls return one object depends on the parent.
            return checkNotNullFromComponent(parent.getFavouritesFlow());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return checkNotNullFromComponent(parent.getDateFormatter());
        }

        @Override
        public order.AppStateProvider getPermissionChecker() {
            return checkNotNullFromComponent(parent.getPermissionChecker());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return checkNotNullFromComponent(parent.getPaymentPartFormatter());
        }

        @Override
        public app.crashreporting.Logger getLoggerBridge() {
            return checkNotNullFromComponent(parent.getLoggerBridge());
        }

        @Override
        public StringResolver getStringResolver() {
            return checkNotNullFromComponent(parent.getStringResolver());
        }

        @Override
        public app.subscriptions.SubscriptionsInteractor getSubscriptionsInteractor() {
            return checkNotNullFromComponent(parent.getSubscriptionsInteractor());
        }

        @Override
        public app.offline.OfflineSyncSession getAnalytics() {
            return checkNotNullFromComponent(parent.getAnalytics());
        }

        @Override
        public app.wallet.service.WalletTopUpService getWalletTopUpService() {
            return checkNotNullFromComponent(parent.getWalletTopUpService());
        }

        @Override
        public app.time.SystemTimeInteractor getTimeProvider() {
            return checkNotNullFromComponent(parent.getTimeProvider());
        }

        @Override
        public app.error2.ErrorCallback getWebBridge() {
            return checkNotNullFromComponent(parent.getWebBridge());
        }

        @Override
        public checkout.CheckoutPublicKeyProvider getCrashReporter() {
            return checkNotNullFromComponent(parent.getCrashReporter());
        }

        @Override
        public session.SessionInteractor getSessionInteractor() {
            return checkNotNullFromComponent(parent.getSessionInteractor());
        }

        @Override
        public interactor.SessionRevampInteractor getClock() {
            return checkNotNullFromComponent(parent.getClock());
        }

        @Override
        public app.api2.Fetcher getPlayerSettings() {
            return checkNotNullFromComponent(parent.getPlayerSettings());
        }

        @Override
        public FeatureCoordinator coordinator() {
            // Resolved on each call; only the ConsumerHandle argument is shared, so whether the
            // FeatureCoordinator is new each time depends on SixthResolver.
            return SixthResolver.resolve(module, dependencyProvider.get());
        }

        @Override
        public app.api2.OrderCreator getCacheFactory() {
            return checkNotNullFromComponent(parent.getCacheFactory());
        }

        @Override
        public app.datasource.ApiDataSource getFeatureFlags() {
            return checkNotNullFromComponent(parent.getFeatureFlags());
        }

        @Override
        public Navigator getPlaybackController() {
            return checkNotNullFromComponent(parent.getPlaybackController());
        }

        @Override
        public app.api2.Lookup getSyncFactory() {
            return checkNotNullFromComponent(parent.getSyncFactory());
        }

        @Override
        public FeatureCoordinator getFifthCoordinator() {
            // Same pattern as coordinator(), but through FifthResolver; the Cicerone argument is
            // the one shared memoized instance.
            return FifthResolver.resolve(module, dependencyProvider.get());
        }

        @Override
        public user.UserInteractor getLocationProvider() {
            return checkNotNullFromComponent(parent.getLocationProvider());
        }

        @Override
        public app.api2.Mutator getWorkQueue() {
            return checkNotNullFromComponent(parent.getWorkQueue());
        }

        @Override
        public payment.PayNowService getPayNowService() {
            return checkNotNullFromComponent(parent.getPayNowService());
        }

        @Override
        public com.ixbevex.core.model.data.locale.LocaleManager getRepository() {
            return checkNotNullFromComponent(parent.getRepository());
        }

        @Override
        public order.OrderInteractor getOrderInteractor() {
            return checkNotNullFromComponent(parent.getOrderInteractor());
        }

        @Override
        public app.chat4.ChatRepository getChatRepository() {
            return checkNotNullFromComponent(parent.getChatRepository());
        }

        @Override
        public RingtonePlayer getPlayerState() {
            return checkNotNullFromComponent(parent.getPlayerState());
        }

        @Override
        public app.screen.ScreenComponents getScreenComponents() {
            return checkNotNullFromComponent(parent.getScreenComponents());
        }

        @Override
        public ProviderSet getDispatcher() {
            return checkNotNullFromComponent(parent.getDispatcher());
        }

        @Override
        public data.provider.InfoMessageFactoryProvider getNetworkMonitor() {
            return checkNotNullFromComponent(parent.getNetworkMonitor());
        }

        @Override
        public app.chat.autosave.ChatInternalInteractor getOverlayController() {
            return checkNotNullFromComponent(parent.getOverlayController());
        }

        @Override
        public app.tracking2.FullScreenNotificationShower getRemoteConfig() {
            return checkNotNullFromComponent(parent.getRemoteConfig());
        }

        @Override
        public app.callbacks4.ServiceProvider getServiceProvider() {
            return checkNotNullFromComponent(parent.getServiceProvider());
        }

        @Override
        public FeatureCoordinator getMessageRepository() {
            // Goes through MessagesFlowBindings, so a null result is rejected by the
            // provides-method check rather than by the component check that the forwarding getters
            // use.
            return MessagesFlowBindings.provideRepository(module, dependencyProvider.get());
        }

        @Override
        public images.ImageLoader getImageLoader() {
            return checkNotNullFromComponent(parent.getImageLoader());
        }

        @Override
        public app.settings.SettingsComponent getHttpClient() {
            return checkNotNullFromComponent(parent.getHttpClient());
        }

        @Override
        public app.api2.Loader getResourceLoader() {
            return checkNotNullFromComponent(parent.getResourceLoader());
        }

        @Override
        public schedule.TimeSlotProvider getTimeSlotProvider() {
            return checkNotNullFromComponent(parent.getTimeSlotProvider());
        }

        @Override
        public schedule.Synchronizer getUserSession() {
            return checkNotNullFromComponent(parent.getUserSession());
        }

        @Override
        public PaymentIconProvider getPaymentIconProvider() {
            return checkNotNullFromComponent(parent.getPaymentIconProvider());
        }

        @Override
        public FeatureCoordinator getSeventhCoordinator() {
            // Uses SeventhResolver with the same module and shared Cicerone as the other
            // coordinator getters.
            return SeventhResolver.resolve(module, dependencyProvider.get());
        }

        @Override
        public app.identity.ContentUriHandler getContentUriHandler() {
            return checkNotNullFromComponent(parent.getContentUriHandler());
        }

        @Override
        public app.api2.Submitter getTrackerFactory() {
            return checkNotNullFromComponent(parent.getTrackerFactory());
        }

        @Override
        public app.paylater.banner.CacheStore getCacheStore() {
            return checkNotNullFromComponent(parent.getCacheStore());
        }

        @Override
        public cart.CartContentsInteractor getCartContentsInteractor() {
            return checkNotNullFromComponent(parent.getCartContentsInteractor());
        }

        @Override
        public ru.terrakok.cicerone.Cicerone getConsumerHandle() {
            // Hands out the memoized Cicerone directly, the same instance passed to all four
            // coordinator resolvers; no null check is applied here.
            return dependencyProvider.get();
        }

        @Override
        public app.callbacks4.PhoneValidator getPhoneValidator() {
            return checkNotNullFromComponent(parent.getPhoneValidator());
        }
    }
}
