/*
 * Wires the phone editor's objects for one component instance. The factory returned by
 * builderFactory rejects null Dependencies and builds an AppComponentImpl with fresh module
 * instances. The constructor stores the dependencies and the coordinator module, then initialize
 * creates the providers: first an unscoped SendCodeFlow reader, then memoizing DoubleCheck
 * providers for PhoneVerificationBase, ValueStream, Cicerone and AuthCodeBaseViewModel. Getters
 * either return those providers' values or pass a Dependencies value through a null check. The
 * attach method writes three fields of a PhoneEditorFragment.
 */
package app.di3;

import app.analytics.di.AnalyticsComponent;
import app.auth.AuthCodeBaseViewModel;
import app.callbacks4.AccountStore;
import app.callbacks4.ErrorHandler;
import app.callbacks4.PhoneValidator;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.meta.Environment2;
import ru.terrakok.cicerone.Cicerone;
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
    public static PhoneEditorRouter.PhoneEditorViewModel.Factory builderFactory() {
        return new ComponentBuilderFactory();
    }

    // Has no state. Each create call returns a new component, so two calls share no memoized
    // instances even when given the same Dependencies.
    private static final class ComponentBuilderFactory implements PhoneEditorRouter.PhoneEditorViewModel.Factory {
        @Override
        public PhoneEditorRouter.PhoneEditorViewModel create(PhoneEditorRouter.Dependencies dependencies) {
            // Dependencies go through dagger.internal.Preconditions.b before use, because every later accessor reads them
            // without checking again.
            dagger.internal.Preconditions.checkNotNull(dependencies);
            return new AppComponentImpl(new PhoneEditorRouter.PhoneEditorProvidesModule(), new CoordinatorModule(), dependencies);
        }
    }

    // Each instance holds its own providers. A DoubleCheck provider creates its value on first
    // request and reuses it for the life of this object.
    private static final class AppComponentImpl extends PhoneEditorRouter.PhoneEditorViewModel {
        private final AppComponentImpl appComponentImpl = this;

        private dagger.internal.Provider sendCodeFlowProvider;

        private dagger.internal.Provider phoneVerificationBaseProvider;

        private dagger.internal.Provider valueStreamProvider;

        private dagger.internal.Provider consumerHandleProvider;

        private dagger.internal.Provider authCodeBaseViewModelProvider;

        /**
         * Read by every pass-through getter and by injectPhoneEditorFragment. Nothing here caches
         * those values, so the Dependencies object decides whether repeated calls return the same
         * object.
         */
        private final PhoneEditorRouter.Dependencies dependencies;

        /**
         * Kept as a field beyond its use in initialize because getCountryList and
         * getEnterAuthCodeMembersInjector pass it to the coordinator helpers on every call.
         */
        private final CoordinatorModule coordinatorModule;

        private AppComponentImpl(PhoneEditorRouter.PhoneEditorProvidesModule phoneEditorProvidesModule,
                                 CoordinatorModule coordinatorModuleParam,
                                 PhoneEditorRouter.Dependencies dependenciesParam) {
            this.dependencies = dependenciesParam;
            this.coordinatorModule = coordinatorModuleParam;
            initialize(phoneEditorProvidesModule, coordinatorModuleParam, dependenciesParam);
        }

        private void initialize(final PhoneEditorRouter.PhoneEditorProvidesModule phoneEditorProvidesModule,
                                final CoordinatorModule coordinatorModuleParam,
                                final PhoneEditorRouter.Dependencies dependenciesParam) {
            // ClientProvider does not memoize. The two factories built on it each read it only at
            // their first successful get, because DoubleCheck keeps their results.
            this.sendCodeFlowProvider = new ClientProvider(dependenciesParam);
            // Wrapped by dagger.internal.DoubleCheck.d; the factory's providers share sendCodeFlowProvider, so both
            // must be created after it.
            this.phoneVerificationBaseProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(phoneEditorProvidesModule, sendCodeFlowProvider));
            this.valueStreamProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(phoneEditorProvidesModule));
            // getUserRepository2 and both coordinator getters use this provider, so all three see
            // the same Cicerone within one component.
            this.consumerHandleProvider = dagger.internal.DoubleCheck.provider(ConsumerHandleFactory.create(coordinatorModuleParam));
            this.authCodeBaseViewModelProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(phoneEditorProvidesModule, sendCodeFlowProvider));
        }

        /**
         * Fields are set from dependencies, not from this component's providers, and each value
         * goes through dagger.internal.Preconditions.d first.
         */
        private PhoneEditorFragment injectPhoneEditorFragment(PhoneEditorFragment instance) {
            MemberInjector.injectSettings(instance, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSettings()));
            MemberInjector.injectPreferences(instance, (SmsRetrieverActivityLauncherManager) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSmsRetrieverActivityLauncherManager()));
            // Each check runs just before its write, so a null from a later getter throws after
            // the earlier fields are already set, leaving the fragment partly injected.
            MemberInjector.injectNavigator(instance, (AnalyticsComponent) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSmsRetrieverLibrary()));
            return instance;
        }

        @Override
        public ValueStream getValueStream() {
            return (ValueStream) valueStreamProvider.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
        }

        @Override
        public PhoneVerificationBase getPhoneUtil() {
            return (PhoneVerificationBase) phoneVerificationBaseProvider.get();
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
        }

        @Override
        public AccountStore getAccountStore() {
            return (AccountStore) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAccountStore());
        }

        @Override
        public PhoneValidator getLogger() {
            return (PhoneValidator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getLogger());
        }

        @Override
        public OfflineSyncSession getStorage() {
            return (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getStorage());
        }

        @Override
        public StringResolver getStringResolver() {
            return (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getStringResolver());
        }

        /**
         * The Cicerone is memoized but the coordinator is not: each call goes back to
         * CoordinatorModule through ProvideProfileModule, and the component keeps nothing between
         * calls.
         */
        @Override
        public FeatureCoordinator getCountryList() {
            return ProvideProfileModule.providePhoneEditorMembersInjector(coordinatorModule, (Cicerone) consumerHandleProvider.get());
        }

        /**
         * Uses the same provider as getValueStream, so both getters return the one ValueStream of
         * this component.
         */
        @Override
        public ValueStream getSettingsStore() {
            return (ValueStream) valueStreamProvider.get();
        }

        /**
         * Follows the same pattern as getCountryList, but goes through ProvideSettingsModule and
         * the module's provideEnterAuthCodeCoordinator.
         */
        @Override
        public FeatureCoordinator getEnterAuthCodeMembersInjector(
        ) {
            return ProvideSettingsModule.provideEnterAuthCodeMembersInjector(coordinatorModule, (Cicerone) consumerHandleProvider.get());
        }

        @Override
        public Environment2 getAppEnvironment() {
            return (Environment2) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment());
        }

        @Override
        public Cicerone getUserRepository2() {
            return (Cicerone) consumerHandleProvider.get();
        }

        @Override
        public AuthCodeBaseViewModel getAuthCodeBaseViewModel(
        ) {
            return (AuthCodeBaseViewModel) authCodeBaseViewModelProvider.get();
        }

        /**
         * The returned instance is ignored because the fragment passed in is modified in place.
         */
        @Override
        public void attach(PhoneEditorFragment fragment) {
            injectPhoneEditorFragment(fragment);
        }

        /**
         * Reads getChangePhoneInteractor from dependencies on every get, with no caching. A null
         * result makes checkNotNullFromComponent throw NullPointerException.
         */
        private static final class ClientProvider implements dagger.internal.Provider {
            private final PhoneEditorRouter.Dependencies dependencies;

            ClientProvider(PhoneEditorRouter.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SendCodeFlow get() {
                return (SendCodeFlow) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getChangePhoneInteractor());
            }
        }
    }
}
