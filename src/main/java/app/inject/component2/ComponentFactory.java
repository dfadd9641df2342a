/*
 * Creates the PayNowSubscriptionComponent: create() hands out a builder whose create(parent)
 * null-checks the parent and wraps it, together with a new CoordinatorProvider, in ComponentImpl.
 * Plain dependencies are read from the parent on every call, while the CoordinatorProvider feeds
 * both the Cicerone and, through FirstBindingResolver and SecondBindingResolver, the two
 * coordinators built on demand. inject fills the fragment's coordinator field through
 * TargetInjector, taking the value from the parent rather than from the locally built
 * coordinators.
 */
package app.inject.component2;

import dagger.internal.Preconditions;
import app.di9.ScopedProvider;
import app.di9.ValueProvider;

import com.ixbevex.core.model.data.service.PayNowService;

import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import images.ImageLoader;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import app.datasource.ApiDataSource;

public abstract class ComponentFactory {

  /**
   * Each call returns a new, stateless builder; nothing is cached between calls.
   */
  public static PayNowSubscriptionFeature.PayNowSubscriptionComponent.Factory create() {
    return new ComponentBuilder();
  }

  /**
   * Holds no state, so every create call yields an independent ComponentImpl with its own
   * CoordinatorProvider.
   */
  private static final class ComponentBuilder implements PayNowSubscriptionFeature.PayNowSubscriptionComponent.Factory {
    @Override
    public PayNowSubscriptionFeature.PayNowSubscriptionComponent create(PayNowSubscriptionFeature.ParentComponent parentComponent) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null parent fails at
      // creation instead of at the first forwarded getter.
      Preconditions.checkNotNull(parentComponent);
        return new ComponentImpl(new CoordinatorProvider(), parentComponent);
    }
  }

    /**
     * Component implementation: most getters forward to the parent and check the result, and only
     * the Cicerone and the two coordinators are resolved here.
     */
    private static final class ComponentImpl extends PayNowSubscriptionFeature.PayNowSubscriptionComponent {
        /**
         * Parent component; the forwarding getters and injectTarget query it on every call and
         * keep no copy of the results.
         */
        private final PayNowSubscriptionFeature.ParentComponent args;

        private final ComponentImpl self = this;

        /**
         * Assigned in initialize, which the constructor always calls, so it is non-null once
         * construction ends; a final field could not be assigned inside that method.
         */
        private ValueProvider<Cicerone> holderProvider;
        /**
         * The same CoordinatorProvider feeds the Cicerone source and both coordinator getters, so
         * all three come from one object.
         */
        private final CoordinatorProvider component;

        /**
         * Receives the CoordinatorProvider created by ComponentBuilder and the parent that already
         * passed its null check.
         */
        private ComponentImpl(CoordinatorProvider coordinatorProviderParam, PayNowSubscriptionFeature.ParentComponent parentComponentParam) {

            this.args = parentComponentParam;
            this.component = coordinatorProviderParam;
            // Runs after both fields are set, although initialize reads only its parameters, not
            // the fields.
            initialize(coordinatorProviderParam, parentComponentParam);

        }

        private void initialize(final CoordinatorProvider coordinatorProviderParam, final PayNowSubscriptionFeature.ParentComponent parentComponentParam) {


            // Scoped wrapping gives one Cicerone per component instance, shared by
            // getConsumerHandle and both coordinator getters.
            this.holderProvider = ScopedProvider.wrap(ClientProvider.of(coordinatorProviderParam));

        }

        /**
         * The coordinator written into the fragment comes from the parent's getInjectionBinding,
         * not from getFirstBinding or getSecondBinding; a null there throws NullPointerException
         * before the field is touched.
         */
        private PayNowSubscriptionFragment injectTarget(PayNowSubscriptionFragment target) {

            TargetInjector.setBinding(target, Preconditions.checkNotNullFromComponent(args.getInjectionBinding()));
            return target;
        }

        /**
         * This and the other forwarding getters go to the parent on every call and pass the result
         * through checkNotNullFromComponent, which throws NullPointerException on null; whether
         * repeated calls see one instance depends on the parent.
         */
        @Override
        public PayNowService getPayNowService() {
            return Preconditions.checkNotNullFromComponent(args.getPayNowService());
        }

        @Override
        public CacheStore getCacheStore() {
            return Preconditions.checkNotNullFromComponent(args.getCacheStore());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return Preconditions.checkNotNullFromComponent(args.getInfoMessageFactoryProvider());
        }

        @Override
        public Fetcher getFetcher() {
            return Preconditions.checkNotNullFromComponent(args.getFetcher());
        }

        @Override
        public Submitter getSubmitter() {
            return Preconditions.checkNotNullFromComponent(args.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return Preconditions.checkNotNullFromComponent(args.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return Preconditions.checkNotNullFromComponent(args.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return Preconditions.checkNotNullFromComponent(args.getSubscriptionsInteractor());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return Preconditions.checkNotNullFromComponent(args.getErrorHandler());
        }

        /**
         * Each call resolves again through CoordinatorProvider.getWalletSubscriptionsCoordinator
         * with the Cicerone from holderProvider; this class keeps no reference to the result.
         */
        @Override
        public FeatureCoordinator getSecondBinding() {
            return SecondBindingResolver.resolve(component, holderProvider.get());
        }

        /**
         * Like getSecondBinding, but resolves through getFaqCoordinator; every call asks the
         * CoordinatorProvider again.
         */
        @Override
        public FeatureCoordinator getFirstBinding() {
            return FirstBindingResolver.resolve(component, holderProvider.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return Preconditions.checkNotNullFromComponent(args.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return Preconditions.checkNotNullFromComponent(args.getStringResolver());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return Preconditions.checkNotNullFromComponent(args.getOfflineSyncSession());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return Preconditions.checkNotNullFromComponent(args.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return Preconditions.checkNotNullFromComponent(args.getTimeSlotProvider());
        }

        @Override
        public LocaleManager getLocaleSettings() {
            return Preconditions.checkNotNullFromComponent(args.getLocaleSettings());
        }

        @Override
        public ProviderSet getProviderSet() {
            return Preconditions.checkNotNullFromComponent(args.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return Preconditions.checkNotNullFromComponent(args.getPhoneValidator());
        }

        @Override
        public Logger getLogger() {
            return Preconditions.checkNotNullFromComponent(args.getLogger());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return Preconditions.checkNotNullFromComponent(args.getWalletTopUpService());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return Preconditions.checkNotNullFromComponent(args.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return Preconditions.checkNotNullFromComponent(args.getCartContentsInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return Preconditions.checkNotNullFromComponent(args.getSettingsComponent());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return Preconditions.checkNotNullFromComponent(args.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return Preconditions.checkNotNullFromComponent(args.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return Preconditions.checkNotNullFromComponent(args.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return Preconditions.checkNotNullFromComponent(args.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return Preconditions.checkNotNullFromComponent(args.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return Preconditions.checkNotNullFromComponent(args.getCheckoutPublicKeyProvider());
        }

        /**
         * Hands out the Cicerone from the same holderProvider the coordinator getters use, with no
         * not-null check, unlike the forwarded getters.
         */
        @Override
        public Cicerone getConsumerHandle() {
            return holderProvider.get();
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return Preconditions.checkNotNullFromComponent(args.getApiDataSource());
        }

        /**
         * The fragment returned by injectTarget is discarded; injection works by mutating the
         * instance passed in.
         */
        @Override
        public void inject(PayNowSubscriptionFragment target) {
            injectTarget(target);
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return Preconditions.checkNotNullFromComponent(args.getFullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return Preconditions.checkNotNullFromComponent(args.getRingtonePlayer());
        }

        @Override
        public Mutator getMutator() {
            return Preconditions.checkNotNullFromComponent(args.getMutator());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return Preconditions.checkNotNullFromComponent(args.getSystemTimeInteractor());
        }

        @Override
        public Loader getLoader() {
            return Preconditions.checkNotNullFromComponent(args.getLoader());
        }

    }
}
