package app.di3;

import app.analytics.di.AnalyticsComponent;
import app.auth.AuthCodeBaseViewModel;
import app.callbacks4.AccountStore;
import app.callbacks4.ErrorHandler;
import app.callbacks4.PhoneValidator;
import app.chat.state.ValueStream;
import app.core.args.SmsRetrieverActivityLauncherManager;
import app.core.coordinator.MembersInjector;
import app.meta.Environment2;
import app.messaging.ConsumerHandle;
import app.offline.OfflineSyncSession;
import app.providers.ConsumerHandleFactory;
import app.ui.StringResolver;
import app.ui.DateFormatter;
import phone.verification.PhoneVerificationBase;
import phone.verification.SendCodeFlow;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class DaggerAppComponent {
    // Entry point: every call returns a new factory, and each create builds a separate component.
    public static PhoneEditorRouter.PhoneEditorViewModel.Factory builderFactory() {
        return new ComponentBuilderFactory();
    }

    private static final class ComponentBuilderFactory implements PhoneEditorRouter.PhoneEditorViewModel.Factory {
        @Override
        public PhoneEditorRouter.PhoneEditorViewModel create(PhoneEditorRouter.Dependencies dependencies) {
            // Dependencies go through RA.g_2.b before use, because every later accessor reads them
            // without checking again.
            RA.g_2.b(dependencies);
            // Modules are built fresh per component, so values cached by one component are never
            // shared with another.
            return new AppComponentImpl(new PhoneEditorRouter.PhoneEditorProvidesModule(), new CoordinatorModule(), dependencies);
        }
    }

    private static final class AppComponentImpl extends PhoneEditorRouter.PhoneEditorViewModel {
        /**
         * Self-reference kept as a field; the shown code never reads it.
         */
        private final AppComponentImpl appComponentImpl = this;

        private RA.h_2 sendCodeFlowProvider;

        private RA.h_2 phoneVerificationBaseProvider;

        private RA.h_2 valueStreamProvider;

        private RA.h_2 consumerHandleProvider;

        private RA.h_2 authCodeBaseViewModelProvider;

        private final PhoneEditorRouter.Dependencies dependencies;

        private final CoordinatorModule coordinatorModule;

        private AppComponentImpl(PhoneEditorRouter.PhoneEditorProvidesModule phoneEditorProvidesModule,
                                 CoordinatorModule coordinatorModuleParam,
                                 PhoneEditorRouter.Dependencies dependenciesParam) {
            this.dependencies = dependenciesParam;
            this.coordinatorModule = coordinatorModuleParam;
            // Providers are set up only after dependencies and coordinatorModule are assigned.
            initialize(phoneEditorProvidesModule, coordinatorModuleParam, dependenciesParam);
        }

        private void initialize(final PhoneEditorRouter.PhoneEditorProvidesModule phoneEditorProvidesModule,
                                final CoordinatorModule coordinatorModuleParam,
                                final PhoneEditorRouter.Dependencies dependenciesParam) {
            // Not cached, so every read asks dependencies again for the interactor.
            this.sendCodeFlowProvider = new ClientProvider(dependenciesParam);
            // Wrapped by RA.c_2.d; the factory's providers share sendCodeFlowProvider, so both
            // must be created after it.
            this.phoneVerificationBaseProvider = RA.c_2.d(RepositoryFactory.create(phoneEditorProvidesModule, sendCodeFlowProvider));
            this.valueStreamProvider = RA.c_2.d(ConfigFactory.create(phoneEditorProvidesModule));
            // The consumer handle feeding both members injectors comes from this one wrapped
            // provider.
            this.consumerHandleProvider = RA.c_2.d(ConsumerHandleFactory.create(coordinatorModuleParam));
            this.authCodeBaseViewModelProvider = RA.c_2.d(ClientFactory.create(phoneEditorProvidesModule, sendCodeFlowProvider));
        }

        /**
         * Fields are set from dependencies, not from this component's providers, and each value
         * goes through RA.g_2.d first.
         */
        private PhoneEditorFragment injectPhoneEditorFragment(PhoneEditorFragment instance) {
            MemberInjector.injectSettings(instance, (MembersInjector) RA.g_2.d(dependencies.getSettings()));
            MemberInjector.injectPreferences(instance, (SmsRetrieverActivityLauncherManager) RA.g_2.d(dependencies.getSmsRetrieverActivityLauncherManager()));
            MemberInjector.injectNavigator(instance, (AnalyticsComponent) RA.g_2.d(dependencies.getSmsRetrieverLibrary()));
            return instance;
        }

        @Override
        public ValueStream getValueStream() {
            // Shares valueStreamProvider with getSettingsStore, so both accessors read from the
            // same provider.
            return (ValueStream) valueStreamProvider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) RA.g_2.d(dependencies.getFavouritesFlow());
        }

        @Override
        public PhoneVerificationBase getPhoneUtil() {
            return (PhoneVerificationBase) phoneVerificationBaseProvider.get();
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) RA.g_2.d(dependencies.getDateFormatter());
        }

        @Override
        public AccountStore getAccountStore() {
            return (AccountStore) RA.g_2.d(dependencies.getAccountStore());
        }

        @Override
        public PhoneValidator getLogger() {
            return (PhoneValidator) RA.g_2.d(dependencies.getLogger());
        }

        @Override
        public OfflineSyncSession getStorage() {
            return (OfflineSyncSession) RA.g_2.d(dependencies.getStorage());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) RA.g_2.d(dependencies.getStringResolver());
        }

        @Override
        public MembersInjector getCountryList() {
            // A new injector is built on each call, but the handle it wraps comes from the wrapped
            // provider.
            return ProvideProfileModule.providePhoneEditorMembersInjector(coordinatorModule, (ConsumerHandle) consumerHandleProvider.get());
        }

        @Override
        public ValueStream getSettingsStore() {
            return (ValueStream) valueStreamProvider.get();
        }

        @Override
        public MembersInjector getEnterAuthCodeMembersInjector(
        ) {
            // Same handle as getCountryList; only the module method applied to it differs.
            return ProvideSettingsModule.provideEnterAuthCodeMembersInjector(coordinatorModule, (ConsumerHandle) consumerHandleProvider.get());
        }

        @Override
        public Environment2 getAppEnvironment() {
            return (Environment2) RA.g_2.d(dependencies.getAppEnvironment());
        }

        @Override
        public ConsumerHandle getUserRepository2() {
            return (ConsumerHandle) consumerHandleProvider.get();
        }

        @Override
        public AuthCodeBaseViewModel getAuthCodeBaseViewModel(
        ) {
            return (AuthCodeBaseViewModel) authCodeBaseViewModelProvider.get();
        }

        @Override
        public void attach(PhoneEditorFragment fragment) {
            // Injection order has no effect, because each setter writes a different field.
            injectPhoneEditorFragment(fragment);
        }

        private static final class ClientProvider implements RA.h_2 {
            private final PhoneEditorRouter.Dependencies dependencies;

            ClientProvider(PhoneEditorRouter.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SendCodeFlow get() {
                return (SendCodeFlow) RA.g_2.d(dependencies.getChangePhoneInteractor());
            }
        }
    }
}
