/*
 * Builds the per-dialog dependency component for the announcements bottom sheet. A factory checks
 * that the announcement rule, display mode and parent component are non-null, and ComponentImpl
 * then wires a graph of providers. Small handle classes forward to parent getters, bound instances
 * wrap the rule and the mode, and factory providers combine them. Some providers are wrapped in
 * DoubleCheck so that one component hands out a single shared instance. The component offers the
 * ParamsActionSheetViewModel through getHandle and fills two fields of the dialog fragment through
 * inject.
 */
package app.injection9;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import interactors.AnnouncementsShowLimitsInteractor;
import interactors.PromocodeCountdownInteractor;
import announcement3.AnnouncementRule;
import announcements.ui.AnnouncementsBottomSheetDialogFragment;
import announcements.ui.FieldInjector;
import announcements.ui.ParamsActionSheetViewModel;
import announcements.ui.ServiceFactory;
import app.callbacks4.LifecycleHandler;
import app.core.args.ToastPresenter;
import app.identity.ContentUriHandler;
import app.lifecycle.LifecycleContract;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.payment.api.CheckoutRepository;
import app.promocode.ContentMapperFactory;
import app.promocode.RuleMapperFactory;
import app.rules2.AppStateFactory;
import app.rules2.DeeplinkNavigator;
import app.rules2.DisplayMode;
import app.checkout2.SessionFactory;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import ticker.CountDownTickerFactory;

public abstract class ComponentFactories {
    /**
     * Each call returns a new factory that holds no state, and every component it creates is
     * independent of the others.
     */
    public static DialogLauncher.DialogComponent.Factory newComponentFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements DialogLauncher.DialogComponent.Factory {
        @Override
        public DialogLauncher.DialogComponent createComponent(AnnouncementRule announcementRule, DisplayMode displayMode, DialogLauncher.ParentComponent parentComponent) {
            // A null argument fails here with a NullPointerException, before any provider is
            // built, rather than later inside a get call.
            Preconditions.checkNotNull(announcementRule);
            Preconditions.checkNotNull(displayMode);
            Preconditions.checkNotNull(parentComponent);
            return new ComponentImpl(parentComponent, announcementRule, displayMode);
        }
    }

    /**
     * Provider fields are assigned once in wireDependencies and are only read after that; several
     * are kept only so that later providers in the same method can capture them.
     */
    private static final class ComponentImpl extends DialogLauncher.DialogComponent {
        private dagger.internal.Provider accountHandle;
        private dagger.internal.Provider analyticsHandle;
        private dagger.internal.Provider appHandle;
        private dagger.internal.Provider cacheHandle;
        private dagger.internal.Provider clipboardHandle;
        private dagger.internal.Provider contextHandle;
        private dagger.internal.Provider controllerHandle;
        private dagger.internal.Provider databaseHandle;
        private dagger.internal.Provider dispatcherHandle;
        private dagger.internal.Provider loggerHandle;
        private dagger.internal.Provider navigatorHandle;
        private dagger.internal.Provider networkHandle;
        private dagger.internal.Provider preferencesHandle;
        private dagger.internal.Provider presenterHandle;
        private dagger.internal.Provider repositoryHandle;
        private dagger.internal.Provider rootHandle;
        private dagger.internal.Provider serviceHandle;
        private dagger.internal.Provider sessionHandle;
        private dagger.internal.Provider settingsHandle;
        private dagger.internal.Provider sharedHandle;
        private final ComponentImpl self = this;
        private dagger.internal.Provider storageHandle;
        private dagger.internal.Provider viewModelHandle;

        /**
         * Each handle class below forwards get to one parent component getter through
         * checkNotNullFromComponent, so a null from the parent throws a NullPointerException
         * instead of spreading. This one returns the parent's ErrorHandler and is stored in
         * accountHandle.
         */
        private static final class AccountHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            AccountHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.parent.getErrorHandler());
            }
        }

        /**
         * Returns the parent's LifecycleContract, stored in analyticsHandle, which
         * CompletionProvider turns into a LifecycleHandler.
         */
        private static final class ApiHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ApiHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public LifecycleContract get() {
                return (LifecycleContract) Preconditions.checkNotNullFromComponent(this.parent.getLifecycle());
            }
        }

        /**
         * Returns the parent's AnnouncementsShowLimitsInteractor, stored in databaseHandle and fed
         * into both the content mapper and the view model factory.
         */
        private static final class ClientHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ClientHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public AnnouncementsShowLimitsInteractor get() {
                return (AnnouncementsShowLimitsInteractor) Preconditions.checkNotNullFromComponent(this.parent.getAnnouncementsShowLimitsInteractor());
            }
        }

        /**
         * Returns a ToastPresenter obtained from the parent's getClipboardManager getter, stored
         * in presenterHandle.
         */
        private static final class ClipboardHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ClipboardHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public ToastPresenter get() {
                return (ToastPresenter) Preconditions.checkNotNullFromComponent(this.parent.getClipboardManager());
            }
        }

        /**
         * Returns the parent's PromocodeCountdownInteractor, stored in networkHandle.
         */
        private static final class ClockHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ClockHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public PromocodeCountdownInteractor get() {
                return (PromocodeCountdownInteractor) Preconditions.checkNotNullFromComponent(this.parent.getPromocodeCountdownInteractor());
            }
        }

        /**
         * Returns the parent's StringResolver, stored in storageHandle and shared by the content
         * mapper and the view model factory.
         */
        private static final class ConfigHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ConfigHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public StringResolver get() {
                return (StringResolver) Preconditions.checkNotNullFromComponent(this.parent.getStringResolver());
            }
        }

        /**
         * Returns the parent's ContentUriHandler, stored in viewModelHandle, which SessionFactory
         * consumes.
         */
        private static final class ContextHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ContextHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public ContentUriHandler get() {
                return (ContentUriHandler) Preconditions.checkNotNullFromComponent(this.parent.getContentUriHandler());
            }
        }

        /**
         * Returns the parent's DateFormatter, stored in loggerHandle.
         */
        private static final class DaoHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            DaoHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public DateFormatter get() {
                return (DateFormatter) Preconditions.checkNotNullFromComponent(this.parent.getDateFormatter());
            }
        }

        /**
         * Returns the parent's CheckoutRepository, stored in preferencesHandle.
         */
        private static final class LoggerHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            LoggerHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public CheckoutRepository get() {
                return (CheckoutRepository) Preconditions.checkNotNullFromComponent(this.parent.getCheckoutRepository());
            }
        }

        /**
         * Returns the parent's LocaleManager from getLocaleSettings, stored in navigatorHandle.
         */
        private static final class ResourceHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ResourceHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public LocaleManager get() {
                return (LocaleManager) Preconditions.checkNotNullFromComponent(this.parent.getLocaleSettings());
            }
        }

        /**
         * Returns the parent's OfflineSyncSession, stored in controllerHandle.
         */
        private static final class ScopeHandle implements dagger.internal.Provider {
            private final DialogLauncher.ParentComponent parent;

            ScopeHandle(DialogLauncher.ParentComponent component) {
                this.parent = component;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(this.parent.getOfflineSyncSession());
            }
        }

        /**
         * All wiring happens in the constructor, so the component is complete before
         * createComponent returns it.
         */
        private ComponentImpl(DialogLauncher.ParentComponent parentComponent, AnnouncementRule announcementRule, DisplayMode displayMode) {
            wireDependencies(parentComponent, announcementRule, displayMode);
        }

        /**
         * Both dependencies come from DoubleCheck providers, so repeated injections within one
         * component set the same two instances; each cast throws ClassCastException if its
         * underlying factory produces another type.
         */
        private AnnouncementsBottomSheetDialogFragment injectFields(AnnouncementsBottomSheetDialogFragment fragment) {
            FieldInjector.setFirstDependency(fragment, (DeeplinkNavigator) this.settingsHandle.get());
            FieldInjector.setSecondDependency(fragment, (LifecycleHandler) this.clipboardHandle.get());
            return fragment;
        }

        /**
         * Order matters here: each factory call captures the current value of the fields passed to
         * it. A provider must therefore be assigned before any line that passes it on; moving a
         * line below its first use would hand a null provider to that factory.
         */
        private void wireDependencies(DialogLauncher.ParentComponent parentComponent, AnnouncementRule announcementRule, DisplayMode displayMode) {
            this.viewModelHandle = new ContextHandle(parentComponent);
            this.accountHandle = new AccountHandle(parentComponent);
            // SessionFactory combines the ContentUriHandler and ErrorHandler providers. The
            // DoubleCheck on the next line makes its result, which is injected into the fragment
            // as a DeeplinkNavigator, a single instance per component.
            this.sessionHandle = SessionFactory.create(this.viewModelHandle, this.accountHandle);
            this.settingsHandle = DoubleCheck.provider(this.sessionHandle);
            this.analyticsHandle = new ApiHandle(parentComponent);
            // Through DoubleCheck, the LifecycleHandler is likewise created at most once per
            // component, on first use.
            this.clipboardHandle = DoubleCheck.provider(CompletionProvider.create(this.analyticsHandle));
            // InstanceFactory turns the already-checked announcement rule into a provider that
            // returns that same object each time, so the mappers can depend on it like any other
            // provider.
            this.dispatcherHandle = InstanceFactory.create(announcementRule);
            // RuleMapperFactory depends only on the bound rule.
            this.repositoryHandle = RuleMapperFactory.create(this.dispatcherHandle);
            this.navigatorHandle = new ResourceHandle(parentComponent);
            this.loggerHandle = new DaoHandle(parentComponent);
            this.storageHandle = new ConfigHandle(parentComponent);
            this.networkHandle = new ClockHandle(parentComponent);
            this.databaseHandle = new ClientHandle(parentComponent);
            // ContentMapperFactory receives the locale, date formatter, strings, promocode
            // countdown and show-limit providers in that order, and its parameter order must match
            // these arguments.
            this.serviceHandle = ContentMapperFactory.create(this.navigatorHandle, this.loggerHandle, this.storageHandle, this.networkHandle, this.databaseHandle);
            this.presenterHandle = new ClipboardHandle(parentComponent);
            this.controllerHandle = new ScopeHandle(parentComponent);
            // One countdown ticker is created per component and shared by every request for the
            // view model.
            this.cacheHandle = DoubleCheck.provider(CountDownTickerFactory.create());
            this.preferencesHandle = new LoggerHandle(parentComponent);
            // The display mode is bound in the same way as the rule, and the DoubleCheck below
            // turns it into a single app state object.
            this.contextHandle = InstanceFactory.create(displayMode);
            this.appHandle = AppStateFactory.create(this.contextHandle);
            this.sharedHandle = DoubleCheck.provider(this.appHandle);
            // The view model factory takes eleven providers. Wrapping it in DoubleCheck means
            // getHandle returns the same ParamsActionSheetViewModel on every call for this
            // component.
            this.rootHandle = DoubleCheck.provider(ServiceFactory.create(this.dispatcherHandle, this.repositoryHandle, this.serviceHandle, this.presenterHandle, this.controllerHandle, this.storageHandle, this.cacheHandle, this.databaseHandle, this.preferencesHandle, this.networkHandle, this.sharedHandle));
        }

        @Override
        public ParamsActionSheetViewModel getHandle() {
            // The first call builds the view model and its dependencies, and later calls return
            // the cached instance.
            return (ParamsActionSheetViewModel) this.rootHandle.get();
        }

        @Override
        public void inject(AnnouncementsBottomSheetDialogFragment fragment) {
            // The return value of injectFields is discarded because injection works by changing
            // the fragment that was passed in.
            injectFields(fragment);
        }
    }
}
