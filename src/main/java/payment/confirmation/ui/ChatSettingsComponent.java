/*
 * Builds the dependency graph for the payment confirmation screen from a TaskArgs value and a
 * Dependencies object. builder() returns a factory that rejects null for either argument, and the
 * component constructor then runs initialize() once to set up its providers. bindArgs() fills
 * three fields of a PaymentConfirmationFragment through ChatSettingsInjector, and getPresenter()
 * assembles a PaymentConfirmationPresenter. Within one component the PayLaterRepository,
 * ErrorDisplayMapper and PaymentConfirmationModel are made once and reused, while the view model,
 * mapper and presenter are new on each getPresenter() call. The remaining inputs are read from
 * Dependencies when they are needed.
 */
package payment.confirmation.ui;

import dagger.internal.Preconditions;

import app.time.SystemTimeInteractor;
import com.ixbevex.core.model.data.service.PayNowService;

import app.callbacks4.PhoneValidator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.errordisplay.ErrorDisplayMapper;
import app.errordisplay.SingletonProvider;
import app.offline.OfflineSyncSession;
import app.screens.ComponentProvider;
import app.screens.PayLaterRepository;
import app.screens.ScreenFactory;
import app.screens.SuspendProvider;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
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
import payment.confirmation.ui.PaymentFragmentFactory.TaskArgs;

public abstract class ChatSettingsComponent {
    public static Component.Factory builder() {
        return new ChatSettingsComponentBuilder();
    }

    private static final class ChatSettingsComponentBuilder implements Component.Factory {
        @Override
        public Component create(TaskArgs parentComponent, Dependencies dependencies) {
            // Both checks run before any construction, so a null argument throws
            // NullPointerException and no component is made.
            Preconditions.checkNotNull(parentComponent);
            Preconditions.checkNotNull(dependencies);
            return new ChatSettingsComponentImpl(dependencies, parentComponent);
        }
    }

    private static final class ChatSettingsComponentImpl extends Component {
        /**
         * Read from their casts and constructors: parentProvider yields the TaskArgs, and
         * dependenciesProvider through dependenciesProvider5 yield ComponentProvider,
         * TimeSlotProvider, WalletTopUpService, SuspendProvider and PayNowService.
         * dependenciesProvider6 yields an ErrorDisplayMapper, dependenciesProvider7 the
         * PaymentConfirmationModel, and observableProvider the PayLaterRepository.
         */
        private dagger.internal.Provider parentProvider;
        private dagger.internal.Provider dependenciesProvider;
        private dagger.internal.Provider dependenciesProvider2;
        private dagger.internal.Provider dependenciesProvider3;
        private dagger.internal.Provider dependenciesProvider4;
        private dagger.internal.Provider dependenciesProvider5;
        private dagger.internal.Provider dependenciesProvider6;
        private dagger.internal.Provider dependenciesProvider7;
        private dagger.internal.Provider observableProvider;
        private final TaskArgs parentComponent;
        private final Dependencies dependencies;
        private final ChatSettingsComponent.ChatSettingsComponentImpl self;

        private ChatSettingsComponentImpl(Dependencies dependencies, TaskArgs parentComponent) {
            this.self = this;
            this.parentComponent = parentComponent;
            this.dependencies = dependencies;
            // initialize must run here, because getPresenter and the helper methods dereference
            // provider fields that stay null until it has run.
            this.initialize(dependencies, parentComponent);
        }

        private void initialize(Dependencies dependencies, TaskArgs parentComponent) {
            // InstanceFactory returns the same TaskArgs object on every get().
            this.parentProvider = dagger.internal.InstanceFactory.create(parentComponent);
            // These five wrappers only store dependencies and call their accessor on each get().
            // They must be assigned before observableProvider below, because ScreenFactory.create
            // takes them as arguments.
            this.dependenciesProvider = new ChatSettingsComponent.ChatSettingsComponentImpl.SettingsRepositoryProvider(dependencies);
            this.dependenciesProvider2 = new ChatSettingsComponent.ChatSettingsComponentImpl.AnalyticsProvider(dependencies);
            this.dependenciesProvider3 = new ChatSettingsComponent.ChatSettingsComponentImpl.ConfigProvider(dependencies);
            this.dependenciesProvider4 = new ChatSettingsComponent.ChatSettingsComponentImpl.ClientProvider(dependencies);
            this.dependenciesProvider5 = new ChatSettingsComponent.ChatSettingsComponentImpl.ThemeProvider(dependencies);
            // Wrapped by dagger.internal.DoubleCheck.d so every getPresenter call shares the result of ScreenFactory
            // instead of building a new one.
            this.observableProvider = dagger.internal.DoubleCheck.provider(ScreenFactory.create(this.parentProvider, this.dependenciesProvider, this.dependenciesProvider2, this.dependenciesProvider3, this.dependenciesProvider4, this.dependenciesProvider5));
            // SingleCheck caches the first value each provider returns. As a result, every
            // presenter from this component shares one ErrorDisplayMapper and one
            // PaymentConfirmationModel.
            this.dependenciesProvider6 = dagger.internal.SingleCheck.provider(SingletonProvider.getInstance());
            this.dependenciesProvider7 = dagger.internal.SingleCheck.provider(ModelProvider.getInstance());
        }

        /**
         * Writes the string resolver, date formatter and phone validator into the fragment in that
         * order. Each accessor is checked, so a null result throws after the earlier fields were
         * already set.
         */
        private PaymentConfirmationFragment injectSettingsScreen(PaymentConfirmationFragment instance) {
            ChatSettingsInjector.injectStateHolder(instance, (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.stringResolver()));
            ChatSettingsInjector.injectEventSink(instance, (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.dateFormatter()));
            ChatSettingsInjector.injectPreferences(instance, (PhoneValidator) Preconditions.checkNotNullFromComponent(this.dependencies.phoneValidator()));
            return instance;
        }

        @Override
        public void bindArgs(PaymentConfirmationFragment instance) {
            // The returned instance is discarded because injection happens in place on the
            // fragment passed in.
            this.injectSettingsScreen(instance);
        }

        @Override
        public PaymentConfirmationPresenter getPresenter() {
            // Only the PayLaterRepository and PaymentConfirmationModel come from caching
            // providers. The view model and mapper come from fresh helper calls, and the other
            // arguments are re-read from Dependencies on each call.
            return new PaymentConfirmationPresenter(this.parentComponent, (ErrorHandler) Preconditions.checkNotNullFromComponent(this.dependencies.errorHandler()), (PayLaterRepository) this.observableProvider.get(), this.createSettingsStore(), this.createSettingsUseCases(), (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.dependencies.offlineSyncSession()), (SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.systemTimeInteractor()), (StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.stringResolver()), (PaymentConfirmationModel) this.dependenciesProvider7.get(), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.dependencies.coordinator()));
        }

        private PaymentConfirmationViewModel createSettingsStore() {
            // A new view model is built per call from the time interactor and phone validator
            // supplied by Dependencies.
            return new PaymentConfirmationViewModel((SystemTimeInteractor) Preconditions.checkNotNullFromComponent(this.dependencies.systemTimeInteractor()), (PhoneValidator) Preconditions.checkNotNullFromComponent(this.dependencies.phoneValidator()));
        }

        private PaymentConfirmationMapper createSettingsUseCases() {
            // The mapper is new per call, but its ErrorDisplayMapper comes from the single-check
            // provider and is the same object every time.
            return new PaymentConfirmationMapper((StringResolver) Preconditions.checkNotNullFromComponent(this.dependencies.stringResolver()), (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.paymentPartFormatter()), (DateFormatter) Preconditions.checkNotNullFromComponent(this.dependencies.dateFormatter()), (PhoneValidator) Preconditions.checkNotNullFromComponent(this.dependencies.phoneValidator()), (ErrorDisplayMapper) this.dependenciesProvider6.get());
        }

        /**
         * Like the other nested providers, it wraps one Dependencies accessor and calls it anew on
         * each get() without caching. It throws if the accessor returns null. Go by each get()
         * return type rather than the class name; this one backs dependenciesProvider5.
         */
        private static final class ThemeProvider implements dagger.internal.Provider {
            private final Dependencies component;

            ThemeProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(this.component.payNowService());
            }
        }

        /**
         * Backs dependenciesProvider4, one of the ScreenFactory inputs.
         */
        private static final class ClientProvider implements dagger.internal.Provider {
            private final Dependencies component;

            ClientProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public SuspendProvider get() {
                return (SuspendProvider) Preconditions.checkNotNullFromComponent(this.component.suspendProvider());
            }
        }

        /**
         * Backs dependenciesProvider3, one of the ScreenFactory inputs.
         */
        private static final class ConfigProvider implements dagger.internal.Provider {
            private final Dependencies component;

            ConfigProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public WalletTopUpService get() {
                return (WalletTopUpService) Preconditions.checkNotNullFromComponent(this.component.walletTopUpService());
            }
        }

        /**
         * Backs dependenciesProvider2, one of the ScreenFactory inputs.
         */
        private static final class AnalyticsProvider implements dagger.internal.Provider {
            private final Dependencies component;

            AnalyticsProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public TimeSlotProvider get() {
                return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(this.component.timeSlotProvider());
            }
        }

        /**
         * Backs dependenciesProvider, one of the ScreenFactory inputs.
         */
        private static final class SettingsRepositoryProvider implements dagger.internal.Provider {
            private final Dependencies component;

            SettingsRepositoryProvider(Dependencies component) {
                this.component = component;
            }

            @Override
            public ComponentProvider get() {
                return (ComponentProvider) Preconditions.checkNotNullFromComponent(this.component.componentProvider());
            }
        }
    }
}
