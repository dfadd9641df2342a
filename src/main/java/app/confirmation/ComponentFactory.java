package app.confirmation;

import actions.Action;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ServiceProvider;
import app.confirmation.FaqScreen.FaqArgs;
import app.confirmation.FaqScreen.FaqComponent;
import app.confirmation.FaqScreen.FaqDependencies;
import app.confirmation.FaqScreen.FaqModule;
import app.core.viewmodel.ClientProvider;
import app.di.factory.PresenterFactory;
import app.di.factory.ViewModelFactory;
import app.factories.ProviderFactory_Factory;
import app.factory.PaymentDeeplinkFlow;
import app.factory.PaymentDeeplinkFlowFactory;
import app.identity.ContentUriHandler;
import app.input.ActionInputHandlerFactory;
import app.input.PresenterInputHandlerFactory;
import app.messaging.ConsumerHandle;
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
import errors.ErrorHandler;
import images.ImageLoader;
import navigation.SupportNavigator;
import payments.PayNowService;
import presentation.FaqPresenterFactory;
import schedule.TimeSlotProvider;
import session.SessionInteractor;
import time.SystemTimeInteractor;

/**
 * Builds the FAQ component graph for the payment confirmation flow from args and external
 * dependencies.
 */
public abstract class ComponentFactory {

    public static FaqComponent.Factory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements FaqComponent.Factory {
        @Override
        public FaqComponent create(FaqArgs args, FaqDependencies deps) {
            // Args and deps are checked first, so the graph is never built around a null input.
            RA.g_2.b(args);
            RA.g_2.b(deps);
            // A new FaqModule and FaqCicerone are made per component, so components never share a
            // cicerone or the handles derived from it.
            return new ComponentImpl(new FaqModule(), new FaqCicerone(), deps, args);
        }
    }

    /**
     * Providers wrapped with RA.c_2.d are created once and shared; the ones left unwrapped build a
     * new value on every get.
     */
    private static final class ComponentImpl extends FaqComponent {
        private RA.h_2 argsProvider;
        private RA.h_2 walletTopUpServiceProvider;
        private RA.h_2 actionInputHandlerProvider;
        private RA.h_2 actionProvider;
        private RA.h_2 consumerHandleProvider;
        private RA.h_2 contentUriHandlerProvider;
        private RA.h_2 paymentDeeplinkFlowProvider;
        private RA.h_2 remoteTransactionSourceProvider;
        private RA.h_2 sourceIdProvider;
        private RA.h_2 systemTimeInteractorProvider;
        private RA.h_2 orderKindProvider;
        private RA.h_2 serviceProviderProvider;
        private RA.h_2 providerFactoryProvider;
        private RA.h_2 presenterInputHandlerProvider;
        private RA.h_2 presenterFactoryProvider;
        private RA.h_2 viewModelFactoryProvider;
        private final ComponentImpl componentImpl = this;
        private final FaqDependencies deps;
        private final FaqCicerone cicerone;
        private final FaqArgs args;

        private ComponentImpl(FaqModule faqModule, FaqCicerone cicerone, FaqDependencies deps, FaqArgs args) {
            this.deps = deps;
            this.cicerone = cicerone;
            this.args = args;
            // initialize must run in the constructor, because every getter that reads a provider
            // field needs those fields set.
            initialize(faqModule, cicerone, deps, args);
        }

        // Builds the provider graph; scoped providers are wrapped once here.
        private void initialize(FaqModule faqModule, FaqCicerone cicerone, FaqDependencies deps, FaqArgs args) {
            // Later providers depend on earlier ones, so this order is required: moving a line
            // above a provider it reads passes null into a factory.
            this.argsProvider = RA.e_2.a(args);
            this.walletTopUpServiceProvider = new WalletTopUpServiceProvider(deps);
            // This handler is wrapped with RA.k_2.a rather than RA.c_2.d, so it is cached
            // differently from the other scoped providers.
            this.actionInputHandlerProvider = RA.k_2.a(ActionInputHandlerFactory.create(this.argsProvider, this.walletTopUpServiceProvider));
            this.actionProvider = RA.c_2.d(FaqModule_ProvideCoordinatorRefFactory.create(faqModule, this.actionInputHandlerProvider));
            this.consumerHandleProvider = RA.c_2.d(ConsumerHandleFactory.create(cicerone));
            this.contentUriHandlerProvider = new ContentUriHandlerProvider(deps);
            // One deeplink flow instance feeds the remote transaction source, the view model
            // factory and fragment injection.
            this.paymentDeeplinkFlowProvider = RA.c_2.d(PaymentDeeplinkFlowFactory.create(this.contentUriHandlerProvider));
            this.remoteTransactionSourceProvider = RA.c_2.d(FaqModule_ProvideEffectsFactory.create(faqModule, this.paymentDeeplinkFlowProvider));
            // Source id and order kind are left unscoped, so each get reads args again through the
            // module.
            this.sourceIdProvider = FaqModule_ProvideSourceIdFactory.create(faqModule, this.argsProvider);
            this.systemTimeInteractorProvider = new SystemTimeInteractorProvider(deps);
            this.orderKindProvider = FaqModule_ProvideOrderTypeFactory.create(faqModule, this.argsProvider);
            this.serviceProviderProvider = new ServiceProviderProvider(deps);
            // The provider factory needs five inputs, each of which must already exist at this
            // point.
            this.providerFactoryProvider = RA.c_2.d(ProviderFactory_Factory.create(this.sourceIdProvider, this.systemTimeInteractorProvider, this.orderKindProvider, this.walletTopUpServiceProvider, this.serviceProviderProvider));
            this.presenterInputHandlerProvider = RA.c_2.d(PresenterInputHandlerFactory.create(this.providerFactoryProvider));
            this.presenterFactoryProvider = RA.c_2.d(FaqModule_ProvideStateStoreFactory.create(faqModule, this.presenterInputHandlerProvider));
            this.viewModelFactoryProvider = RA.c_2.d(FaqModule_ProvideViewModelFactoryFactory.create(faqModule, this.paymentDeeplinkFlowProvider));
        }

        private PaymentConfirmationFragment injectPaymentConfirmationFragment(PaymentConfirmationFragment fragment) {
            // The fragment gets the shared scoped flow, the same one the view model factory holds.
            PaymentConfirmationFragment_MembersInjector.injectPaymentDeeplinkFlow(fragment, (PaymentDeeplinkFlow) this.paymentDeeplinkFlowProvider.get());
            PaymentConfirmationFragment_MembersInjector.injectFaqCoordinator(fragment, (FaqCoordinator) RA.g_2.d(this.deps.getFaqCoordinator()));
            PaymentConfirmationFragment_MembersInjector.injectSupportNavigator(fragment, (SupportNavigator) RA.g_2.d(this.deps.getSupportNavigator()));
            PaymentConfirmationFragment_MembersInjector.injectNotificationShower(fragment, (FullScreenNotificationShower) RA.g_2.d(this.deps.getNotificationShower()));
            return fragment;
        }

        @Override
        public PayNowService getPayNowService() {
            return (PayNowService) RA.g_2.d(this.deps.getPayNowService());
        }

        @Override
        public Action getAction() {
            return (Action) this.actionProvider.get();
        }

        @Override
        public SupportNavigator getPaymentConfirmationNavigator() {
            // Each navigator getter asks the cicerone again, but all of them use the one shared
            // consumer handle.
            return FaqCicerone_ProvidePaymentConfirmationCoordinatorFactory.provide(this.cicerone, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public ViewModelFactory getViewModelFactory() {
            return (ViewModelFactory) this.viewModelFactoryProvider.get();
        }

        @Override
        public SupportNavigator getFaqNavigator() {
            return FaqCicerone_ProvideFaqCoordinatorFactory.provide(this.cicerone, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public RemoteTransactionSource getWallet() {
            return (RemoteTransactionSource) this.remoteTransactionSourceProvider.get();
        }

        @Override
        public FaqCoordinator getFaqCoordinator() {
            // Values from deps are fetched on every call and passed through RA.g_2.d; they are not
            // cached here.
            return (FaqCoordinator) RA.g_2.d(this.deps.getFaqCoordinator());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) RA.g_2.d(this.deps.getDateFormatter());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) RA.g_2.d(this.deps.getStringResolver());
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return (ErrorHandler) RA.g_2.d(this.deps.getErrorHandler());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) RA.g_2.d(this.deps.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getTimeSlotProvider() {
            return (TimeSlotProvider) RA.g_2.d(this.deps.getTimeSlotProvider());
        }

        @Override
        public PresenterFactory getPresenterFactory() {
            return (PresenterFactory) this.presenterFactoryProvider.get();
        }

        @Override
        public SupportNavigator getWeb3DsNavigator() {
            return FaqCicerone_ProvideWeb3DsCoordinatorFactory.provide(this.cicerone, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public PhoneValidator getPhoneValidator() {
            return (PhoneValidator) RA.g_2.d(this.deps.getPhoneValidator());
        }

        @Override
        public SupportNavigator getPayLaterNavigator() {
            return FaqCicerone_ProvidePayLaterCoordinatorFactory.provide(this.cicerone, (ConsumerHandle) this.consumerHandleProvider.get());
        }

        @Override
        public WalletTopUpService getWalletTopUpService() {
            return (WalletTopUpService) RA.g_2.d(this.deps.getWalletTopUpService());
        }

        @Override
        public ContentUriHandler getContentUriHandler() {
            return (ContentUriHandler) RA.g_2.d(this.deps.getContentUriHandler());
        }

        @Override
        public PaymentPartFormatter getPaymentPartFormatter() {
            return (PaymentPartFormatter) RA.g_2.d(this.deps.getPaymentPartFormatter());
        }

        @Override
        public ImageLoader getImageLoader() {
            return (ImageLoader) RA.g_2.d(this.deps.getImageLoader());
        }

        @Override
        public ConsumerHandle getConsumerHandle() {
            return (ConsumerHandle) this.consumerHandleProvider.get();
        }

        @Override
        public FaqPresenterFactory getFaqPresenterFactory() {
            return new FaqPresenterFactory(this.args, (PresenterFactory) this.presenterFactoryProvider.get(), (ClientProvider) RA.g_2.d(this.deps.getClientProvider()), (StringResolver) RA.g_2.d(this.deps.getStringResolver()),
                    (ErrorHandler) RA.g_2.d(this.deps.getErrorHandler()), (FaqCoordinator) RA.g_2.d(this.deps.getFaqCoordinator()), (SupportNavigator) RA.g_2.d(this.deps.getSupportNavigator()));
        }

        @Override
        public void inject(PaymentConfirmationFragment fragment) {
            injectPaymentConfirmationFragment(fragment);
        }

        @Override
        public SystemTimeInteractor getSystemTimeInteractor() {
            return (SystemTimeInteractor) RA.g_2.d(this.deps.getSystemTimeInteractor());
        }

        /**
         * Adapts a deps getter into a provider so it can take part in the graph; each get reads
         * deps again.
         */
        private static final class WalletTopUpServiceProvider implements RA.h_2 {
            private final FaqDependencies deps;

            WalletTopUpServiceProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public WalletTopUpService get() {
                return (WalletTopUpService) RA.g_2.d(this.deps.getWalletTopUpService());
            }
        }

        private static final class ContentUriHandlerProvider implements RA.h_2 {
            private final FaqDependencies deps;

            ContentUriHandlerProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public ContentUriHandler get() {
                return (ContentUriHandler) RA.g_2.d(this.deps.getContentUriHandler());
            }
        }

        private static final class SystemTimeInteractorProvider implements RA.h_2 {
            private final FaqDependencies deps;

            SystemTimeInteractorProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public SystemTimeInteractor get() {
                return (SystemTimeInteractor) RA.g_2.d(this.deps.getSystemTimeInteractor());
            }
        }

        private static final class ServiceProviderProvider implements RA.h_2 {
            private final FaqDependencies deps;

            ServiceProviderProvider(FaqDependencies deps) {
                this.deps = deps;
            }

            @Override
            public ServiceProvider get() {
                return (ServiceProvider) RA.g_2.d(this.deps.getServiceProvider());
            }
        }
    }
}
