package app.inject.component2;

import app.di9.Checks;
import app.di9.ScopedProvider;
import app.di9.ValueProvider;

import paynow.PayNowService;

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
import app.core.coordinator.Coordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.identity.ContentUriHandler;
import app.locale.LocaleSettings;
import app.messaging.ConsumerHandle;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import data.provider.InfoMessageFactoryProvider;
import app.cart2.CartContentsInteractor;
import tasks.CheckoutPublicKeyProvider;
import imaging.ImageLoader;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import session.SessionRevampInteractor;
import subscriptions.SubscriptionsInteractor;
import systemtime.SystemTimeInteractor;
import apidata.ApiDataSource;

/**
 * Entry point for the PayNow subscription component; create returns a builder that needs only the
 * parent component.
 */
public abstract class ComponentFactory {

  public static PayNowSubscriptionFeature.PayNowSubscriptionComponent.Factory create() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements PayNowSubscriptionFeature.PayNowSubscriptionComponent.Factory {
    @Override
    public PayNowSubscriptionFeature.PayNowSubscriptionComponent create(PayNowSubscriptionFeature.ParentComponent parentComponent) {
      // Rejects a missing parent up front, since every pass-through getter below reads from it.
      Checks.requireArgument(parentComponent);
        // A fresh CoordinatorProvider is made per component, so coordinators are not shared across
        // components.
        return new ComponentImpl(new CoordinatorProvider(), parentComponent);
    }
  }

    /**
     * Component implementation: most getters forward to the parent and check the result, and only
     * the ConsumerHandle and the two coordinators are resolved here.
     */
    private static final class ComponentImpl extends PayNowSubscriptionFeature.PayNowSubscriptionComponent {
        private final PayNowSubscriptionFeature.ParentComponent args;

        /**
         * Self-reference kept alongside the instance; nothing here reads it.
         */
        private final ComponentImpl self = this;

        private ValueProvider<ConsumerHandle> holderProvider;
        private final CoordinatorProvider component;

        private ComponentImpl(CoordinatorProvider coordinatorProviderParam, PayNowSubscriptionFeature.ParentComponent parentComponentParam) {

            this.args = parentComponentParam;
            this.component = coordinatorProviderParam;
            // Must run after args and component are assigned, because holderProvider is built from
            // the coordinator provider.
            initialize(coordinatorProviderParam, parentComponentParam);

        }

        private void initialize(final CoordinatorProvider coordinatorProviderParam, final PayNowSubscriptionFeature.ParentComponent parentComponentParam) {


            // Scoped wrapping gives one ConsumerHandle per component instance, shared by
            // getConsumerHandle and both coordinator getters.
            this.holderProvider = ScopedProvider.wrap(ClientProvider.of(coordinatorProviderParam));

        }

        private PayNowSubscriptionFragment injectTarget(PayNowSubscriptionFragment target) {

            // The fragment's coordinator comes from the parent's injection binding, not from the
            // locally resolved coordinators.
            TargetInjector.setBinding(target, Checks.requireFromParent(args.getInjectionBinding()));
            return target;
        }

        @Override
        public PayNowService getPayNowService() {
            // Each pass-through getter re-queries the parent on every call and fails if the parent
            // returns nothing.
            return Checks.requireFromParent(args.getPayNowService());
        }

        @Override
        public CacheStore getCacheStore() {
            return Checks.requireFromParent(args.getCacheStore());
        }

        @Override
        public InfoMessageFactoryProvider getInfoMessageFactoryProvider() {
            return Checks.requireFromParent(args.getInfoMessageFactoryProvider());
        }

        @Override
        public Fetcher getFetcher() {
            return Checks.requireFromParent(args.getFetcher());
        }

        @Override
        public Submitter getSubmitter() {
            return Checks.requireFromParent(args.getSubmitter());
        }

        @Override
        public OrderCreator getOrderCreator() {
            return Checks.requireFromParent(args.getOrderCreator());
        }

        @Override
        public Lookup getLookup() {
            return Checks.requireFromParent(args.getLookup());
        }

        @Override
        public SubscriptionsInteractor getSubscriptionsInteractor() {
            return Checks.requireFromParent(args.getSubscriptionsInteractor());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return Checks.requireFromParent(args.getErrorHandler());
        }

        @Override
        public Coordinator getSecondBinding() {
            // Resolved fresh on each call from the same scoped handle; whether the coordinator is
            // reused depends on the CoordinatorProvider.
            return SecondBindingResolver.resolve(component, holderProvider.get());
        }

        @Override
        public Coordinator getFirstBinding() {
            return FirstBindingResolver.resolve(component, holderProvider.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return Checks.requireFromParent(args.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return Checks.requireFromParent(args.getStringResolver());
        }

        @Override
        public OfflineSyncSession getOfflineSyncSession() {
            return Checks.requireFromParent(args.getOfflineSyncSession());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return Checks.requireFromParent(args.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return Checks.requireFromParent(args.getTimeSlotProvider());
        }

        @Override
        public LocaleSettings getLocaleSettings() {
            return Checks.requireFromParent(args.getLocaleSettings());
        }

        @Override
        public ProviderSet getProviderSet() {
            return Checks.requireFromParent(args.getProviderSet());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return Checks.requireFromParent(args.getPhoneValidator());
        }

        @Override
        public Logger getLogger() {
            return Checks.requireFromParent(args.getLogger());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return Checks.requireFromParent(args.getWalletTopUpService());
        }

        @Override
        public Synchronizer getSynchronizer() {
            return Checks.requireFromParent(args.getSynchronizer());
        }

        @Override
        public CartContentsInteractor getCartContentsInteractor() {
            return Checks.requireFromParent(args.getCartContentsInteractor());
        }

        @Override
        public SettingsComponent getSettingsComponent() {
            return Checks.requireFromParent(args.getSettingsComponent());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return Checks.requireFromParent(args.getServiceProvider());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return Checks.requireFromParent(args.getContentUriHandler());
        }

        @Override
        public SessionRevampInteractor getSessionRevampInteractor() {
            return Checks.requireFromParent(args.getSessionRevampInteractor());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return Checks.requireFromParent(args.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return Checks.requireFromParent(args.getImageLoader());
        }

        @Override
        public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
            return Checks.requireFromParent(args.getCheckoutPublicKeyProvider());
        }

        @Override
        public ConsumerHandle getConsumerHandle() {
            // Returns the scoped handle, the same instance for the component's lifetime.
            return holderProvider.get();
        }

        @Override
        public ApiDataSource getApiDataSource() {
            return Checks.requireFromParent(args.getApiDataSource());
        }

        @Override
        public void inject(PayNowSubscriptionFragment target) {
            injectTarget(target);
        }

        @Override
        public FullScreenNotificationShower getFullScreenNotificationShower() {
            return Checks.requireFromParent(args.getFullScreenNotificationShower());
        }

        @Override
        public RingtonePlayer getRingtonePlayer() {
            return Checks.requireFromParent(args.getRingtonePlayer());
        }

        @Override
        public Mutator getMutator() {
            return Checks.requireFromParent(args.getMutator());
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return Checks.requireFromParent(args.getSystemTimeInteractor());
        }

        @Override
        public Loader getLoader() {
            return Checks.requireFromParent(args.getLoader());
        }

    }
}
