package payment.confirmation.ui;

import RA.g_2;

import app.time.SystemTimeInteractor;
import app.paynow.PayNowService;

import app.callbacks4.PhoneValidator;
import app.core.coordinator.Coordinator;
import app.errordisplay.ErrorDisplayMapper;
import app.errordisplay.SingletonProvider;
import app.offline.OfflineSyncSession;
import app.screens.ComponentProvider;
import app.screens.PayLaterRepository;
import app.screens.ScreenFactory;
import app.screens.SuspendProvider;
import app.ui.DateFormatter;
import app.ui.ErrorHandler;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import schedule.TimeSlotProvider;

import payment.confirmation.ModelProvider;
import payment.confirmation.PaymentConfirmationMapper;
import payment.confirmation.PaymentConfirmationModel;
import payment.confirmation.PaymentConfirmationPresenter;
import payment.confirmation.PaymentConfirmationViewModel;
import payment.confirmation.ui.PaymentConfirmationInjection.Component;
import payment.confirmation.ui.PaymentConfirmationInjection.Dependencies;
import payment.confirmation.ui.PaymentConfirmationInjection.TaskArgs;

/**
 * Hand-built component wiring the payment confirmation fragment and presenter from TaskArgs and
 * Dependencies.
 */
public abstract class ChatSettingsComponent {
    public static Component.Factory builder() {
        return new ChatSettingsComponentBuilder();
    }

    private static final class ChatSettingsComponentBuilder implements Component.Factory {
        @Override
        public Component create(TaskArgs parentComponent, Dependencies dependencies) {
            // Both inputs are checked before any provider is built, so a missing one fails at
            // creation.
            g_2.b(parentComponent);
            g_2.b(dependencies);
            return new ChatSettingsComponentImpl(dependencies, parentComponent);
        }
    }

    private static final class ChatSettingsComponentImpl extends Component {
        private RA.h_2 parentProvider;
        private RA.h_2 dependenciesProvider;
        private RA.h_2 dependenciesProvider2;
        private RA.h_2 dependenciesProvider3;
        private RA.h_2 dependenciesProvider4;
        private RA.h_2 dependenciesProvider5;
        private RA.h_2 dependenciesProvider6;
        private RA.h_2 dependenciesProvider7;
        private RA.h_2 observableProvider;
        private final TaskArgs parentComponent;
        private final Dependencies dependencies;
        private final ChatSettingsComponent.ChatSettingsComponentImpl self;

        private ChatSettingsComponentImpl(Dependencies dependencies, TaskArgs parentComponent) {
            this.self = this;
            this.parentComponent = parentComponent;
            this.dependencies = dependencies;
            this.initialize(dependencies, parentComponent);
        }

        /**
         * Providers are built once per component; their order matters because observableProvider
         * is made from the six before it.
         */
        private void initialize(Dependencies dependencies, TaskArgs parentComponent) {
            this.parentProvider = RA.e_2.a(parentComponent);
            this.dependenciesProvider = new ChatSettingsComponent.ChatSettingsComponentImpl.SettingsRepositoryProvider(dependencies);
            this.dependenciesProvider2 = new ChatSettingsComponent.ChatSettingsComponentImpl.AnalyticsProvider(dependencies);
            this.dependenciesProvider3 = new ChatSettingsComponent.ChatSettingsComponentImpl.ConfigProvider(dependencies);
            this.dependenciesProvider4 = new ChatSettingsComponent.ChatSettingsComponentImpl.ClientProvider(dependencies);
            this.dependenciesProvider5 = new ChatSettingsComponent.ChatSettingsComponentImpl.ThemeProvider(dependencies);
            // Wrapped by RA.c_2.d so every getPresenter call shares the result of ScreenFactory
            // instead of building a new one.
            this.observableProvider = RA.c_2.d(ScreenFactory.create(this.parentProvider, this.dependenciesProvider, this.dependenciesProvider2, this.dependenciesProvider3, this.dependenciesProvider4, this.dependenciesProvider5));
            // These two wrap the shared SingletonProvider and ModelProvider instances.
            this.dependenciesProvider6 = RA.k_2.a(SingletonProvider.getInstance());
            this.dependenciesProvider7 = RA.k_2.a(ModelProvider.getInstance());
        }

        /**
         * Fills the fragment's three injected fields; bindArgs must run before the fragment reads
         * them.
         */
        private PaymentConfirmationFragment injectSettingsScreen(PaymentConfirmationFragment instance) {
            ChatSettingsInjector.injectStateHolder(instance, (StringResolver) g_2.d(this.dependencies.stringResolver()));
            ChatSettingsInjector.injectEventSink(instance, (DateFormatter) g_2.d(this.dependencies.dateFormatter()));
            ChatSettingsInjector.injectPreferences(instance, (PhoneValidator) g_2.d(this.dependencies.phoneValidator()));
            return instance;
        }

        @Override
        public void bindArgs(PaymentConfirmationFragment instance) {
            this.injectSettingsScreen(instance);
        }

        /**
         * Each call builds a new presenter, view model and mapper; only the repository and the
         * model come from stored providers.
         */
        @Override
        public PaymentConfirmationPresenter getPresenter() {
            // The ScreenFactory result is cast to PayLaterRepository, so it must produce that
            // type.
            return new PaymentConfirmationPresenter(this.parentComponent, (ErrorHandler) g_2.d(this.dependencies.errorHandler()), (PayLaterRepository) this.observableProvider.get(), this.createSettingsStore(), this.createSettingsUseCases(), (OfflineSyncSession) g_2.d(this.dependencies.offlineSyncSession()), (SystemTimeInteractor) g_2.d(this.dependencies.systemTimeInteractor()), (StringResolver) g_2.d(this.dependencies.stringResolver()), (PaymentConfirmationModel) this.dependenciesProvider7.get(), (Coordinator) g_2.d(this.dependencies.coordinator()));
        }

        private PaymentConfirmationViewModel createSettingsStore() {
            return new PaymentConfirmationViewModel((SystemTimeInteractor) g_2.d(this.dependencies.systemTimeInteractor()), (PhoneValidator) g_2.d(this.dependencies.phoneValidator()));
        }

        private PaymentConfirmationMapper createSettingsUseCases() {
            return new PaymentConfirmationMapper((StringResolver) g_2.d(this.dependencies.stringResolver()), (PaymentPartFormatter) g_2.d(this.dependencies.paymentPartFormatter()), (DateFormatter) g_2.d(this.dependencies.dateFormatter()), (PhoneValidator) g_2.d(this.dependencies.phoneValidator()), (ErrorDisplayMapper) this.dependenciesProvider6.get());
        }

        /**
         * Each provider reads its dependency on every get, so nothing is cached at this level.
         */
        private static final class ThemeProvider implements RA.h_2 {
            private final Dependencies component;

            ThemeProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) g_2.d(this.component.payNowService());
            }
        }

        private static final class ClientProvider implements RA.h_2 {
            private final Dependencies component;

            ClientProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public SuspendProvider get() {
                return (SuspendProvider) g_2.d(this.component.suspendProvider());
            }
        }

        private static final class ConfigProvider implements RA.h_2 {
            private final Dependencies component;

            ConfigProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public WalletTopUpService get() {
                return (WalletTopUpService) g_2.d(this.component.walletTopUpService());
            }
        }

        private static final class AnalyticsProvider implements RA.h_2 {
            private final Dependencies component;

            AnalyticsProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public TimeSlotProvider get() {
                return (TimeSlotProvider) g_2.d(this.component.timeSlotProvider());
            }
        }

        private static final class SettingsRepositoryProvider implements RA.h_2 {
            private final Dependencies component;

            SettingsRepositoryProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public ComponentProvider get() {
                return (ComponentProvider) g_2.d(this.component.componentProvider());
            }
        }
    }
}
