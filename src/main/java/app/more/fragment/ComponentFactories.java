package app.more.fragment;

import app.inject.providers.ClientFactory;
import app.inject.providers.InstanceProvider;
import app.inject.providers.PayLaterViewModel;
import app.inject.providers.PayLaterViewModelFactory;
import app.core.coordinator.MembersInjector;
import app.ui.ErrorHandler;

import data.remote.TaskProviderFactory;

import app.identity.ContentUriHandler;

import app.coroutine.SuspendAction;

import app.wallet.service.WalletTopUpService;

public abstract class ComponentFactories {

    /**
     * Each call returns a new stateless factory.
     */
    public static PayLaterFragments.PayLaterRouter.Factory createFactory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements PayLaterFragments.PayLaterRouter.Factory {

        @Override
        public PayLaterFragments.PayLaterRouter create(PayLaterFragments.PayLaterArgs config, PayLaterFragments.PayLaterDependencies deeplinkProcessor) {
            // Both inputs go through RA.g_2.b before any provider is built.
            RA.g_2.b(config);
            RA.g_2.b(deeplinkProcessor);
            // A fresh binder per component, used only by the presenter provider.
            PayLaterFragments.ImplBinder implBinder = new PayLaterFragments.ImplBinder();
            return new ComponentImpl(implBinder, deeplinkProcessor, config);
        }
    }

    private static final class ComponentImpl extends PayLaterFragments.PayLaterRouter {

        /**
         * Providers are all set in initialize and read later through get.
         */
        private RA.h_2 configProvider;
        private RA.h_2 clientProvider;
        private RA.h_2 settingsProvider;
        private RA.h_2 sessionProvider;
        private RA.h_2 modelProvider;
        private RA.h_2 presenterProvider;
        private RA.h_2 storageProvider;
        private RA.h_2 accountProvider;
        private RA.h_2 localeProvider;
        private RA.h_2 fragmentProvider;

        private final ComponentImpl self = this;

        private final PayLaterFragments.PayLaterDependencies dependencies;

        private ComponentImpl(PayLaterFragments.ImplBinder implBinder, PayLaterFragments.PayLaterDependencies deeplinkProcessor, PayLaterFragments.PayLaterArgs config) {
            // dependencies must be set before initialize, as injectFields and get read it later.
            this.dependencies = deeplinkProcessor;
            this.initialize(implBinder, deeplinkProcessor, config);
        }

        private void initialize(PayLaterFragments.ImplBinder implBinder, PayLaterFragments.PayLaterDependencies deeplinkProcessor, PayLaterFragments.PayLaterArgs config) {
            // Order matters: configProvider and sessionProvider feed modelProvider, modelProvider
            // feeds presenterProvider, and all of them feed fragmentProvider, so each must exist
            // before use.
            this.configProvider = RA.e_2.a(config);
            // Wrapped with RA.c_2.d, as fragmentProvider is; the other providers here are plain.
            this.clientProvider = RA.c_2.d(ClientFactory.instance());
            this.settingsProvider = new SettingsProvider(deeplinkProcessor);
            this.sessionProvider = new SessionProvider(deeplinkProcessor);
            this.modelProvider = TaskProviderFactory.create(this.configProvider, this.sessionProvider);
            // The presenter factory is wrapped with RA.k_2.a rather than RA.c_2.d.
            this.presenterProvider = RA.k_2.a(PresenterFactory.create(implBinder, this.modelProvider));
            this.storageProvider = new StorageProvider(deeplinkProcessor);
            this.accountProvider = new AccountProvider(deeplinkProcessor);
            this.localeProvider = new LocaleProvider(deeplinkProcessor);

            // Takes eight providers in this order; the third comes from InstanceProvider instead
            // of a field.
            this.fragmentProvider = RA.c_2.d(PayLaterViewModelFactory.create(this.configProvider, this.clientProvider, InstanceProvider.instance(), this.settingsProvider, this.presenterProvider, this.storageProvider, this.accountProvider, this.localeProvider));
        }

        /**
         * deeplinkProcessor is filled from getNavigationParams and viewModelFactory from
         * getImageLoader.
         */
        private PayLaterPaymentFragment injectFields(PayLaterPaymentFragment instance) {
            FragmentInjector.injectCache(
                    instance, (ContentUriHandler) RA.g_2.d(dependencies.getNavigationParams()));
            FragmentInjector.injectLocale(
                    instance, (MembersInjector) RA.g_2.d(dependencies.getImageLoader()));

            return instance;
        }

        @Override
        public PayLaterViewModel getInteractor() {
            // Reads through the RA.c_2.d-wrapped provider and casts to the view model type.
            return (PayLaterViewModel) this.fragmentProvider.get();
        }

        @Override
        public void attachListener(PayLaterPaymentFragment instance) {
            injectFields(instance);
        }

        /**
         * Each nested provider reads its dependency on every get call, not at construction.
         */
        private static final class SettingsProvider implements RA.h_2 {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            SettingsProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SuspendAction get() {
                return (SuspendAction) RA.g_2.d(dependencies.getAnalytics2());
            }
        }

        /**
         * Reads getFavouritesFlow but returns it as the wallet top-up service.
         */
        private static final class SessionProvider implements RA.h_2 {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            SessionProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public WalletTopUpService get() {
                return (WalletTopUpService) RA.g_2.d(dependencies.getFavouritesFlow());
            }
        }

        /**
         * Shares getNavigationParams with injectFields.
         */
        private static final class StorageProvider implements RA.h_2 {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            StorageProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentUriHandler get() {
                return (ContentUriHandler) RA.g_2.d(dependencies.getNavigationParams());
            }
        }

        /**
         * Reads getErrorReporter on each call.
         */
        private static final class AccountProvider implements RA.h_2 {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            AccountProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) RA.g_2.d(dependencies.getErrorReporter());
            }
        }

        /**
         * Shares getImageLoader with injectFields.
         */
        private static final class LocaleProvider implements RA.h_2 {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            LocaleProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MembersInjector get() {
                return (MembersInjector) RA.g_2.d(dependencies.getImageLoader());
            }
        }
    }
}
