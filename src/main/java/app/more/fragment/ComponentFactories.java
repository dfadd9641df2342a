/*
 * Builds the PayLater payment container from PayLaterArgs and PayLaterDependencies. The factory
 * rejects null inputs, creates a new ImplBinder and constructs the implementation, whose
 * initialize method wires a chain of providers. The args and the WalletTopUpService feed
 * TaskProviderFactory, its output feeds PresenterFactory, and that output plus the other
 * dependency-backed providers feed PayLaterViewModelFactory. getInteractor hands out the
 * PayLaterViewModel from that chain, which is built once and then reused. attachListener skips the
 * providers and writes a ContentUriHandler and a FeatureCoordinator into a
 * PayLaterPaymentFragment.
 */
package app.more.fragment;

import analytics.events2.ClientFactory;
import app.inject.providers.InstanceProvider;
import app.inject.providers.PayLaterViewModel;
import app.inject.providers.PayLaterViewModelFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import data.remote.TaskProviderFactory;

import app.identity.ContentUriHandler;

import app.coroutine.SuspendAction;

import app.wallet.service.WalletTopUpService;

public abstract class ComponentFactories {

    public static PayLaterFragments.PayLaterRouter.Factory createFactory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements PayLaterFragments.PayLaterRouter.Factory {

        @Override
        public PayLaterFragments.PayLaterRouter create(PayLaterFragments.PayLaterArgs config, PayLaterFragments.PayLaterDependencies deeplinkProcessor) {
            // Both inputs go through dagger.internal.Preconditions.b before any provider is built.
            dagger.internal.Preconditions.checkNotNull(config);
            dagger.internal.Preconditions.checkNotNull(deeplinkProcessor);
            // Each container gets its own ImplBinder, and only this container's PresenterFactory
            // uses it.
            PayLaterFragments.ImplBinder implBinder = new PayLaterFragments.ImplBinder();
            return new ComponentImpl(implBinder, deeplinkProcessor, config);
        }
    }

    private static final class ComponentImpl extends PayLaterFragments.PayLaterRouter {

        /**
         * These fields stay null until initialize runs from the constructor, and nothing assigns
         * them after that.
         */
        private dagger.internal.Provider configProvider;
        private dagger.internal.Provider clientProvider;
        private dagger.internal.Provider settingsProvider;
        private dagger.internal.Provider sessionProvider;
        private dagger.internal.Provider modelProvider;
        private dagger.internal.Provider presenterProvider;
        private dagger.internal.Provider storageProvider;
        private dagger.internal.Provider accountProvider;
        private dagger.internal.Provider localeProvider;
        private dagger.internal.Provider fragmentProvider;

        private final ComponentImpl self = this;

        private final PayLaterFragments.PayLaterDependencies dependencies;

        private ComponentImpl(PayLaterFragments.ImplBinder implBinder, PayLaterFragments.PayLaterDependencies deeplinkProcessor, PayLaterFragments.PayLaterArgs config) {
            this.dependencies = deeplinkProcessor;
            this.initialize(implBinder, deeplinkProcessor, config);
        }

        private void initialize(PayLaterFragments.ImplBinder implBinder, PayLaterFragments.PayLaterDependencies deeplinkProcessor, PayLaterFragments.PayLaterArgs config) {
            // Wraps the already-checked args so they can go where a provider is expected. Every
            // get returns the same args object.
            this.configProvider = dagger.internal.InstanceFactory.create(config);
            // Wrapped with dagger.internal.DoubleCheck.d, as fragmentProvider is; the other providers here are plain.
            this.clientProvider = dagger.internal.DoubleCheck.provider(ClientFactory.instance());
            this.settingsProvider = new SettingsProvider(deeplinkProcessor);
            this.sessionProvider = new SessionProvider(deeplinkProcessor);
            // This line must come after configProvider and sessionProvider are set. Java passes
            // the fields' current values, so a field not yet assigned would be passed as null.
            this.modelProvider = TaskProviderFactory.create(this.configProvider, this.sessionProvider);
            // The presenter factory is wrapped with dagger.internal.SingleCheck.a rather than dagger.internal.DoubleCheck.d.
            this.presenterProvider = dagger.internal.SingleCheck.provider(PresenterFactory.create(implBinder, this.modelProvider));
            this.storageProvider = new StorageProvider(deeplinkProcessor);
            this.accountProvider = new AccountProvider(deeplinkProcessor);
            this.localeProvider = new LocaleProvider(deeplinkProcessor);

            // This comes last because it captures eight providers, and all of them must already be
            // assigned. The view model is therefore built under a lock on the first get and kept
            // for the life of this container.
            this.fragmentProvider = dagger.internal.DoubleCheck.provider(PayLaterViewModelFactory.create(this.configProvider, this.clientProvider, InstanceProvider.instance(), this.settingsProvider, this.presenterProvider, this.storageProvider, this.accountProvider, this.localeProvider));
        }

        /**
         * Reads the dependencies directly rather than through storageProvider and localeProvider,
         * although it calls the same getters. deeplinkProcessor is written before
         * viewModelFactory, so a null from getImageLoader leaves the first field already set.
         */
        private PayLaterPaymentFragment injectFields(PayLaterPaymentFragment instance) {
            FragmentInjector.injectCache(
                    instance, (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getNavigationParams()));
            FragmentInjector.injectLocale(
                    instance, (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getImageLoader()));

            return instance;
        }

        /**
         * Repeated calls on one container return the same PayLaterViewModel. Separate containers
         * each build their own.
         */
        @Override
        public PayLaterViewModel getInteractor() {
            // Reads through the dagger.internal.DoubleCheck.d-wrapped provider and casts to the view model type.
            return (PayLaterViewModel) this.fragmentProvider.get();
        }

        /**
         * The fragment is changed in place, and the value returned by injectFields is dropped.
         */
        @Override
        public void attachListener(PayLaterPaymentFragment instance) {
            injectFields(instance);
        }

        /**
         * This provider and the four below it call their dependency getter on every get with no
         * caching. Each throws a NullPointerException if the getter returns null.
         */
        private static final class SettingsProvider implements dagger.internal.Provider {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            SettingsProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SuspendAction get() {
                return (SuspendAction) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAnalytics2());
            }
        }

        /**
         * Supplies the WalletTopUpService that TaskProviderFactory combines with the args.
         */
        private static final class SessionProvider implements dagger.internal.Provider {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            SessionProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public WalletTopUpService get() {
                return (WalletTopUpService) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
            }
        }

        /**
         * Reads the same getter that injectFields uses to fill the fragment's deeplinkProcessor
         * field.
         */
        private static final class StorageProvider implements dagger.internal.Provider {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            StorageProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ContentUriHandler get() {
                return (ContentUriHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getNavigationParams());
            }
        }

        /**
         * Supplies the ErrorHandler passed to PayLaterViewModelFactory. getErrorReporter is read
         * only here.
         */
        private static final class AccountProvider implements dagger.internal.Provider {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            AccountProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getErrorReporter());
            }
        }

        /**
         * Shares getImageLoader with injectFields, so the view model and the fragment both get
         * their FeatureCoordinator from the same getter.
         */
        private static final class LocaleProvider implements dagger.internal.Provider {
            private final PayLaterFragments.PayLaterDependencies dependencies;

            LocaleProvider(PayLaterFragments.PayLaterDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureCoordinator get() {
                return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
            }
        }
    }
}
