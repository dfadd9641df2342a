/*
 * Wires the Dagger graph for the FAQ screen component. factory() returns a factory whose create
 * null-checks its two inputs and builds a ComponentImpl with a fresh FaqModule and FaqCicerone.
 * The constructor stores deps, cicerone and args, then initialize links the providers. Args feed
 * the action input handler, source id and order kind. The content URI handler feeds the payment
 * deeplink flow, which feeds both the remote transaction source and the view model factory. Five
 * providers feed the provider factory at the head of the presenter chain. Getters for outside
 * services read deps; the rest go through those providers.
 */
package app.confirmation;

import io.reactivex.functions.Action;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ServiceProvider;
import app.confirmation.FaqNavigation.FaqArgs;
import app.confirmation.FaqScreen.FaqComponent;
import app.confirmation.FaqScreen.FaqDependencies;
import app.confirmation.FaqNavigation.FaqModule;
import app.core.viewmodel.ClientProvider;
import app.di.factory.PresenterFactory;
import app.notification3.ViewModelFactory;
import app.factories.ProviderFactory_Factory;
import app.factory.PaymentDeeplinkFlow;
import app.factory.PaymentDeeplinkFlowFactory;
import app.identity.ContentUriHandler;
import app.input.ActionInputHandlerFactory;
import app.input.PresenterInputHandlerFactory;
import ru.terrakok.cicerone.Cicerone;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import app.ui.FaqCoordinator;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.remote.RemoteTransactionSource;
import app.wallet.service.WalletTopUpService;
import chat.media.mapper.PaymentConfirmationFragment;
import chat.media.mapper.PaymentConfirmationFragment_MembersInjector;
import app.di9.ConsumerHandleFactory;
import com.ixbevex.coreui.ui.ErrorHandler;
import images.ImageLoader;
import app.ui.SupportNavigator;
import com.ixbevex.core.model.data.service.PayNowService;
import presentation.FaqPresenterFactory;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.time.SystemTimeInteractor;

public abstract class ComponentFactory {

    /**
     * Hands out a new, stateless FactoryImpl on each call; all component state lives in the
     * ComponentImpl it creates.
     */
    public static FaqComponent.Factory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements FaqComponent.Factory {
        @Override
        public FaqComponent create(FaqArgs args, FaqDependencies deps) {
            // checkNotNull throws NullPointerException on a null args or deps, so a component is
            // never built with missing input.
            dagger.internal.Preconditions.checkNotNull(args);
            dagger.internal.Preconditions.checkNotNull(deps);
            // Each component gets its own FaqModule and FaqCicerone, so the objects cached by its
            // scoped providers and its navigation source are not shared with other components.
            return new ComponentImpl(new FaqModule(), new FaqCicerone(), deps, args);
        }
    }

    /**
     * Providers wrapped with dagger.internal.DoubleCheck.d are created once and shared; the ones left unwrapped build a
     * new value on every get.
     */
    private static final class ComponentImpl extends FaqComponent {
        private dagger.internal.Provider argsProvider;
        private dagger.internal.Provider walletTopUpServiceProvider;
        private dagger.internal.Provider actionInputHandlerProvider;
        private dagger.internal.Provider actionProvider;
        private dagger.internal.Provider consumerHandleProvider;
        private dagger.internal.Provider contentUriHandlerProvider;
        private dagger.internal.Provider paymentDeeplinkFlowProvider;
        private dagger.internal.Provider remoteTransactionSourceProvider;
        private dagger.internal.Provider sourceIdProvider;
        private dagger.internal.Provider systemTimeInteractorProvider;
        private dagger.internal.Provider orderKindProvider;
        private dagger.internal.Provider serviceProviderProvider;
        private dagger.internal.Provider providerFactoryProvider;
        private dagger.internal.Provider presenterInputHandlerProvider;
        private dagger.internal.Provider presenterFactoryProvider;
        private dagger.internal.Provider viewModelFactoryProvider;
        private final ComponentImpl componentImpl = this;
        /**
         * Also handed to the four small provider classes below, which wrap single deps getters so
         * they can feed the graph as providers.
         */
        private final FaqDependencies deps;
        /**
         * Combined with the cached consumer handle in each navigator getter; one cicerone is
         * created per component, in FactoryImpl.
         */
        private final FaqCicerone cicerone;
        /**
         * Read directly only by getFaqPresenterFactory; the graph reaches the same object through
         * argsProvider.
         */
        private final FaqArgs args;

        private ComponentImpl(FaqModule faqModule, FaqCicerone cicerone, FaqDependencies deps, FaqArgs args) {
            this.deps = deps;
            this.cicerone = cicerone;
            this.args = args;
            // Runs after the fields are assigned; every getter that uses a provider field relies
            // on this call having set it.
            initialize(faqModule, cicerone, deps, args);
        }

        // Builds the provider graph; scoped providers are wrapped once here.
        private void initialize(FaqModule faqModule, FaqCicerone cicerone, FaqDependencies deps, FaqArgs args) {
            // InstanceFactory wraps args so factories that take a provider can read it; each get
            // returns this same object.
            this.argsProvider = dagger.internal.InstanceFactory.create(args);
            // Unscoped: every get re-reads deps and null-checks the result. Both the action input
            // handler and the provider factory draw on it.
            this.walletTopUpServiceProvider = new WalletTopUpServiceProvider(deps);
            // This handler is wrapped with dagger.internal.SingleCheck.a rather than dagger.internal.DoubleCheck.d, so it is cached
            // differently from the other scoped providers.
            this.actionInputHandlerProvider = dagger.internal.SingleCheck.provider(ActionInputHandlerFactory.create(this.argsProvider, this.walletTopUpServiceProvider));
            // Cached per component, so each getAction call returns the one Action built from the
            // action input handler.
            this.actionProvider = dagger.internal.DoubleCheck.provider(FaqModule_ProvideCoordinatorRefFactory.create(faqModule, this.actionInputHandlerProvider));
            // One consumer handle per component; all four navigator getters and getConsumerHandle
            // receive this same Cicerone.
            this.consumerHandleProvider = dagger.internal.DoubleCheck.provider(ConsumerHandleFactory.create(cicerone));
            this.contentUriHandlerProvider = new ContentUriHandlerProvider(deps);
            // One flow per component, shared by the remote transaction source, the view model
            // factory and every PaymentConfirmationFragment injected by this component.
            this.paymentDeeplinkFlowProvider = dagger.internal.DoubleCheck.provider(PaymentDeeplinkFlowFactory.create(this.contentUriHandlerProvider));
            this.remoteTransactionSourceProvider = dagger.internal.DoubleCheck.provider(FaqModule_ProvideEffectsFactory.create(faqModule, this.paymentDeeplinkFlowProvider));
            // Source id and order kind are unscoped, so each get recomputes them from args through
            // the module.
            this.sourceIdProvider = FaqModule_ProvideSourceIdFactory.create(faqModule, this.argsProvider);
            this.systemTimeInteractorProvider = new SystemTimeInteractorProvider(deps);
            this.orderKindProvider = FaqModule_ProvideOrderTypeFactory.create(faqModule, this.argsProvider);
            this.serviceProviderProvider = new ServiceProviderProvider(deps);
            // Cached provider factory fed by five providers; the DoubleCheck wrapper makes
            // ProviderFactory_Factory build at most one instance per component.
            this.providerFactoryProvider = dagger.internal.DoubleCheck.provider(ProviderFactory_Factory.create(this.sourceIdProvider, this.systemTimeInteractorProvider, this.orderKindProvider, this.walletTopUpServiceProvider, this.serviceProviderProvider));
            // The chain runs from the provider factory to the presenter input handler to the
            // presenter factory, each cached. getPresenterFactory and getFaqPresenterFactory
            // therefore share one PresenterFactory.
            this.presenterInputHandlerProvider = dagger.internal.DoubleCheck.provider(PresenterInputHandlerFactory.create(this.providerFactoryProvider));
            this.presenterFactoryProvider = dagger.internal.DoubleCheck.provider(FaqModule_ProvideStateStoreFactory.create(faqModule, this.presenterInputHandlerProvider));
            // Cached view model factory; getViewModelFactory returns the same instance on every
            // call.
            this.viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(FaqModule_ProvideViewModelFactoryFactory.create(faqModule, this.paymentDeeplinkFlowProvider));
        }

        /**
         * Sets four fragment members: the cached deeplink flow plus three services read from deps
         * at this moment. Each service is checked with checkNotNullFromComponent, which throws
         * NullPointerException if deps returns null.
         */
        private PaymentConfirmationFragment injectPaymentConfirmationFragment(PaymentConfirmationFragment fragment) {
            PaymentConfirmationFragment_MembersInjector.injectPaymentDeeplinkFlow(fragment, (PaymentDeeplinkFlow) this.paymentDeeplinkFlowProvider.get());
            PaymentConfirmationFragment_MembersInjector.injectFaqCoordinator(fragment, (FaqCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getFaqCoordinator()));
            PaymentConfirmationFragment_MembersInjector.injectSupportNavigator(fragment, (SupportNavigator) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getSupportNavigator()));
            PaymentConfirmationFragment_MembersInjector.injectNotificationShower(fragment, (FullScreenNotificationShower) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getNotificationShower()));
            return fragment;
        }

        @Override
        public PayNowService getPayNowService() {
            return (PayNowService) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getPayNowService());
        }

        @Override
        public Action getAction() {
            return (Action) this.actionProvider.get();
        }

        @Override
        public SupportNavigator getPaymentConfirmationNavigator() {
            // The navigator is not cached here. Each call asks the cicerone again, passing the
            // shared consumer handle, so whether repeated calls yield the same navigator depends
            // on FaqCicerone.
            return FaqCicerone_ProvidePaymentConfirmationCoordinatorFactory.provide(this.cicerone, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public ViewModelFactory getViewModelFactory() {
            return (ViewModelFactory) this.viewModelFactoryProvider.get();
        }

        @Override
        public SupportNavigator getFaqNavigator() {
            return FaqCicerone_ProvideFaqCoordinatorFactory.provide(this.cicerone, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public RemoteTransactionSource getWallet() {
            // Returns the cached remote transaction source, built by FaqModule.provideEffects from
            // the shared deeplink flow.
            return (RemoteTransactionSource) this.remoteTransactionSourceProvider.get();
        }

        @Override
        public FaqCoordinator getFaqCoordinator() {
            // Values from deps are fetched on every call and passed through dagger.internal.Preconditions.d; they are not
            // cached here.
            return (FaqCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getFaqCoordinator());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getStringResolver());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getErrorHandler());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getTimeSlotProvider());
        }

        @Override
        public PresenterFactory getPresenterFactory() {
            return (PresenterFactory) this.presenterFactoryProvider.get();
        }

        @Override
        public SupportNavigator getWeb3DsNavigator() {
            return FaqCicerone_ProvideWeb3DsCoordinatorFactory.provide(this.cicerone, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getPhoneValidator());
        }

        @Override
        public SupportNavigator getPayLaterNavigator() {
            return FaqCicerone_ProvidePayLaterCoordinatorFactory.provide(this.cicerone, (Cicerone) this.consumerHandleProvider.get());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getWalletTopUpService());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getContentUriHandler());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getImageLoader());
        }

        @Override
        public Cicerone getConsumerHandle() {
            // Returns the cached handle the navigator getters use, so outside code and the
            // navigators work with the same Cicerone.
            return (Cicerone) this.consumerHandleProvider.get();
        }

        @Override
        public FaqPresenterFactory getFaqPresenterFactory() {
            // Builds a new FaqPresenterFactory on each call around the shared PresenterFactory,
            // with args and five services read from deps at that moment. A null from any of those
            // services throws NullPointerException.
            return new FaqPresenterFactory(this.args, (PresenterFactory) this.presenterFactoryProvider.get(), (ClientProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getClientProvider()), (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getStringResolver()),
                    (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getErrorHandler()), (FaqCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getFaqCoordinator()), (SupportNavigator) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getSupportNavigator()));
        }

        @Override
        public void inject(PaymentConfirmationFragment fragment) {
            // Returns nothing, so the fragment passed in is filled in place.
            injectPaymentConfirmationFragment(fragment);
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            // Reads deps directly, while the provider factory gets this service through
            // SystemTimeInteractorProvider; both paths call the same deps getter.
            return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getSystemTimeInteractor());
        }

        /**
         * Unscoped adapter over one deps getter, so the graph can take it as a provider; each get
         * re-reads deps and throws NullPointerException on null. The three classes below follow
         * the same pattern.
         */
        private static final class WalletTopUpServiceProvider implements dagger.internal.Provider {
            private final FaqDependencies deps;

            WalletTopUpServiceProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public WalletTopUpService get() {
                return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getWalletTopUpService());
            }
        }

        private static final class ContentUriHandlerProvider implements dagger.internal.Provider {
            private final FaqDependencies deps;

            ContentUriHandlerProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public ContentUriHandler get() {
                return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getContentUriHandler());
            }
        }

        private static final class SystemTimeInteractorProvider implements dagger.internal.Provider {
            private final FaqDependencies deps;

            SystemTimeInteractorProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public SystemTimeInteractor get() {
                return (SystemTimeInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getSystemTimeInteractor());
            }
        }

        private static final class ServiceProviderProvider implements dagger.internal.Provider {
            private final FaqDependencies deps;

            ServiceProviderProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public ServiceProvider get() {
                return (ServiceProvider) dagger.internal.Preconditions.checkNotNullFromComponent(this.deps.getServiceProvider());
            }
        }
    }
}
