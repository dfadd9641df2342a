/*
 * Builds the dependency graph for the group-conversation screen with Dagger. newBuilder hands out
 * a factory, and its create method takes the parent Component and constructs
 * ConversationComponentImpl with fresh module instances. The constructor stores those modules and
 * the parent, then initialize wires a chain of Providers. Some are wrapped in DoubleCheck, so each
 * of those is created once per component and then reused. Accessors either forward to the parent
 * Component with a null check or read a local provider, and bindScreen fills a
 * CreateGroupConversationFragment from the same sources. Small Provider classes defer parent
 * lookups until get is called.
 */
package app.conversation.injection;

import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.MessageBus;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.paynow.di.ApiModule;
import app.chat.api.ApiRepository;
import app.chat.api.ApiService;
import app.chat.autosave.ChatInternalInteractor;
import app.chat.events.EventFlow;
import app.chat4.ChatRepository;
import app.chat.navigation.CoordinatorProvider;
import app.identity.ContentUriHandler;
import app.sheet.SheetDependencies;
import app.chat.state.ChatStateHolder;
import app.conversation.injection.ConversationComponent.Component;
import app.conversation.injection.ConversationComponent.ComponentAccessors;
import app.conversation.injection.ConversationComponent.ComponentAccessors.ComponentFactory;
import app.conversation.injection.ConversationComponent.ComponentDependencies;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import chatsdk.domain.ConversationInteractor;
import app.di.modules.PresenterProvider;
import app.di.modules.RateOrderView;
import app.di.modules.ScreenBinding;
import app.error2.ErrorCallback;
import app.events4.EventBus;
import app.identity.ConfigService;
import app.interactor.ServiceInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.more.factory.BundleFactory;
import app.more.factory.ConfigFactory;
import app.more.factory.ContentHandlerFactory;
import app.more.factory.ConversationInteractorFactory;
import app.more.factory.ImageLoaderFactory;
import app.more.factory.OptionalServiceFactory;
import app.more.factory.ProfileFactory;
import app.more.factory.RepositoryFactory;
import app.more.factory.ScreenBindingFactory;
import app.more.factory.SessionClientFactory;
import app.more.factory.SourceFactory;
import app.more.factory.WidgetComponent;
import app.more.factory.WidgetTypeFactory;
import app.inject.setters.ScreenNavigator;
import app.offline.OfflineSyncSession;
import app.order.provider.OrderListMapper;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import app.data.cache.CacheStore;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.payment5.StateHolder;
import com.ixbevex.core.model.data.service.PayNowService;
import app.paynow.PayNowRepositoryFactory;
import com.ixbevex.paynow.utils.PayNowManager;
import app.route.AppScreen;
import app.screen.ScreenComponents;
import app.security.SecurityClient;
import data.provider.InfoMessageFactoryProvider;
import app.settings.SettingsComponent;
import app.subscriptions.SubscriptionsInteractor;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import app.wallet.service.WalletTopUpService;
import com.ixbevex.chat.presentation.createconversation.group.CreateGroupConversationPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.provider.LoggerBackend;
import di.provider.ModuleProvider;
import groupcreate.ui.CreateGroupConversationFragment;
import groupcreate.ui.CreateGroupConversationFragmentInjector;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import java.util.Optional;
import flow.MediaModel;

public abstract class ConversationComponents2 {

    /**
     * Each call returns a new factory that holds no state, so components built from separate
     * create calls share nothing except the static emptyOptional provider.
     */
    public static ComponentFactory newBuilder() {
        return new ComponentBuilderFactory();
    }

    // Shared provider for optional bindings that are absent.
    private static final Provider emptyOptional = InstanceFactory.create(Optional.empty());

    private static Provider getEmptyOptional() {
        return emptyOptional;
    }

    /**
     * Holds one set of module instances and one parent Component for its whole life. Every
     * provider built in initialize closes over these, so each DoubleCheck-cached object belongs to
     * exactly one instance of this class.
     */
    private static final class ConversationComponentImpl extends ComponentAccessors {
        private final WidgetComponent widgetComponent;
        private final Component component;
        private final ComponentDependencies componentDependencies;
        private final ConversationComponentImpl self = this;
        private final MediaModel mediaModel;

        /**
         * These providers are assigned once in initialize and never reassigned. The
         * DoubleCheck-wrapped ones keep a single value for this component, while g, k, l, n, q, r,
         * s, v, w and x are not cached by this class.
         */
        private Provider f;
        private Provider g;
        private Provider h;
        private Provider i;
        private Provider j;
        private Provider k;
        private Provider l;
        private Provider m;
        private Provider n;
        private Provider o;
        private Provider p;
        private Provider q;
        private Provider r;
        private Provider s;
        private Provider t;
        private Provider u;
        private Provider v;
        private Provider w;
        private Provider x;
        private Provider y;
        private Provider z;
        private Provider A;

        /**
         * Builds a new ContentUriHandler on every call. The widget type from WidgetTypeFactory is
         * wrapped in a present Optional and combined with freshly built SheetDependencies, so only
         * the objects cached behind z and t are shared between calls.
         */
        private ContentUriHandler buildPresenter() {
            return ContentHandlerFactory.provide(widgetComponent, Optional.of(WidgetTypeFactory.provide(widgetComponent)), createPresenterDependencies());
        }

        /**
         * Reads the cached values from z and t, so it must not run before initialize has assigned
         * them. The StringResolver comes from the parent, and a null there raises a
         * NullPointerException through checkNotNullFromComponent.
         */
        private SheetDependencies createPresenterDependencies() {
            return new SheetDependencies((ChatStateHolder) z.get(), (EventFlow) t.get(), (StringResolver) Preconditions.checkNotNullFromComponent(component.getSettings2()), createEventHandlerFactory());
        }

        /**
         * Calls createAccountModule each time, so every listener gets its own CoordinatorProvider
         * around the parent's FeatureCoordinator.
         */
        private ContentUriHandler.SettingsDialogListener createEventHandlerFactory() {
            return SettingsDialogListenerFactory.provide(componentDependencies, createAccountModule());
        }

        private CoordinatorProvider createAccountModule() {
            return new CoordinatorProvider((FeatureCoordinator) Preconditions.checkNotNullFromComponent(component.getMembersInjector()));
        }

        /**
         * Order matters because each provider is assigned before any later line passes it on. For
         * example, f, g and h are set before i is built from them, m and o before p, and t before
         * u. Moving a line above the fields it reads would hand a null provider to the factory.
         * The wrappers capture the method's parameters, not the instance fields.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ComponentDependencies componentDependencies, final ApiModule apiModule, final WidgetComponent widgetComponent, final MediaModel mediaModel, final Component component) {
            // f is cached, so getAccountStore and the ApiRepository built in i see the same
            // instance.
            f = DoubleCheck.provider(ApiService.create(apiModule, ModuleProvider.create()));
            g = new SchedulerServiceProvider(component);
            h = DoubleCheck.provider(RecommendationType.create(componentDependencies));
            i = DoubleCheck.provider(ApiRepository.create(apiModule, f, g, h));
            // j caches one Cicerone per component, and every FeatureCoordinator accessor passes it
            // to its injector factory.
            j = DoubleCheck.provider(ClientProvider.create(mediaModel));
            k = new AccountProvider(component);
            l = PayNowRepositoryFactory.create(k);
            m = DoubleCheck.provider(ConfigFactory.create(widgetComponent, l));
            // n is the shared empty-Optional provider, so o always receives Optional.empty as its
            // second input.
            n = ConversationComponents2.getEmptyOptional();
            o = DoubleCheck.provider(OptionalServiceFactory.create(widgetComponent, n));
            p = DoubleCheck.provider(BundleFactory.create(widgetComponent, m, h, o, g));
            q = new EventBusProvider(component);
            r = new ReceiverProvider(component);
            s = new AppProvider(component);
            t = DoubleCheck.provider(SourceFactory.create(widgetComponent));
            u = DoubleCheck.provider(RepositoryFactory.create(widgetComponent, t));
            v = WidgetTypeFactory.create(widgetComponent);
            // w wraps each value from v in Optional.of, so x receives a present Optional, and a
            // null widget type would throw instead.
            w = OptionalProvider.create(v);
            x = ProfileFactory.create(widgetComponent, j, w);
            // y is the single RateOrderView that getConversationManager and
            // getConversationInteractor both wrap. It combines the cached p, m, u and o with the
            // parent lookups in q, r and s.
            y = DoubleCheck.provider(PresenterProvider.create(p, q, r, m, s, u, o, (ProfileFactory) x));
            z = DoubleCheck.provider(SessionClientFactory.create(widgetComponent));
            // A is built over p, so the PayNowManager handed to every presenter from getPresenter
            // is tied to p's cached instance.
            A = DoubleCheck.provider(ImageLoaderFactory.create(widgetComponent, p));
        }

        @Override
        public PayNowService getRecaptchaClient() {
            // Like the other forwarding accessors, this reads the parent on every call and caches
            // nothing here. checkNotNullFromComponent turns a null from the parent into a
            // NullPointerException instead of returning null.
            return (PayNowService) Preconditions.checkNotNullFromComponent(component.getRecaptchaClient());
        }

        @Override
        public SecurityClient getSecurityClient() {
            return (SecurityClient) Preconditions.checkNotNullFromComponent(component.getSecurityClient());
        }

        @Override
        public Navigator getProductOptions() {
            return (Navigator) Preconditions.checkNotNullFromComponent(component.getProductOptions());
        }

        @Override
        public InfoMessageFactoryProvider getSessionStore() {
            return (InfoMessageFactoryProvider) Preconditions.checkNotNullFromComponent(component.getSessionStore());
        }

        @Override
        public PaymentIconProvider getCommonService() {
            return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(component.getCommonService());
        }

        @Override
        public ServiceInteractor getInteractor() {
            // Returns the instance cached in o, built with an empty Optional from n, so repeated
            // calls give the same object.
            return (ServiceInteractor) o.get();
        }

        @Override
        public OrderInteractor getMediaService() {
            return (OrderInteractor) Preconditions.checkNotNullFromComponent(component.getMediaService());
        }

        @Override
        public Fetcher getContactService() {
            return (Fetcher) Preconditions.checkNotNullFromComponent(component.getContactService());
        }

        @Override
        public Submitter getGroupService() {
            return (Submitter) Preconditions.checkNotNullFromComponent(component.getGroupService());
        }

        @Override
        public DateFormatter getSettings() {
            // Reads the same parent getter as getDateFormatter, so both accessors return the one
            // DateFormatter binding the parent provides.
            return (DateFormatter) Preconditions.checkNotNullFromComponent(component.getDateFormatter());
        }

        @Override
        public OrderCreator getMessageService() {
            return (OrderCreator) Preconditions.checkNotNullFromComponent(component.getMessageService());
        }

        @Override
        public Lookup getReceiptService() {
            return (Lookup) Preconditions.checkNotNullFromComponent(component.getReceiptService());
        }

        @Override
        public SubscriptionsInteractor getLocationService() {
            return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(component.getLocationService());
        }

        @Override
        public PayNowInteractor getAccountStore() {
            // Returns the value cached in f, which is the same object passed into ApiRepository
            // when i was built.
            return (PayNowInteractor) f.get();
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(component.getFavouritesFlow());
        }

        @Override
        public ScreenBinding getConversationManager() {
            // Builds a new ScreenBinding per call, but each one wraps the single RateOrderView
            // cached in y.
            return ScreenBindingFactory.provide(widgetComponent, (RateOrderView) y.get());
        }

        @Override
        public DateFormatter getDateFormatter() {
            return (DateFormatter) Preconditions.checkNotNullFromComponent(component.getDateFormatter());
        }

        @Override
        public ChatStateHolder getDataStore() {
            // Returns the same cached instance that createPresenterDependencies places into each
            // SheetDependencies.
            return (ChatStateHolder) z.get();
        }

        @Override
        public FeatureCoordinator getInjectionBinding() {
            // Returns a new injector per call around the shared cached handle in j. The other
            // FeatureCoordinator accessors built from mediaModel follow the same pattern.
            return BindingMembersInjector.provide(mediaModel, (Cicerone) j.get());
        }

        @Override
        public ConversationInteractor getConversationInteractor() {
            return ConversationInteractorFactory.provide(widgetComponent, (RateOrderView) y.get());
        }

        @Override
        public StringResolver getSettings2() {
            return (StringResolver) Preconditions.checkNotNullFromComponent(component.getSettings2());
        }

        @Override
        public OfflineSyncSession getAnalytics() {
            return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(component.getAnalytics());
        }

        @Override
        public SessionInteractor getSessionInteractor() {
            return (SessionInteractor) Preconditions.checkNotNullFromComponent(component.getSessionInteractor());
        }

        @Override
        public TimeSlotProvider getAnalyticsClient() {
            return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(component.getAnalyticsClient());
        }

        @Override
        public FeatureCoordinator getContactRepository() {
            return ContactMembersInjector.provide(mediaModel, (Cicerone) j.get());
        }

        @Override
        public LocaleManager getRepository() {
            return (LocaleManager) Preconditions.checkNotNullFromComponent(component.getRepository());
        }

        @Override
        public ProviderSet getUserStore() {
            return (ProviderSet) Preconditions.checkNotNullFromComponent(component.getUserStore());
        }

        @Override
        public PhoneValidator getCacheStore() {
            return (PhoneValidator) Preconditions.checkNotNullFromComponent(component.getCacheStore());
        }

        @Override
        public Logger getTrackingService() {
            return (Logger) Preconditions.checkNotNullFromComponent(component.getTrackingService());
        }

        @Override
        public WalletTopUpService getWalletService() {
            return (WalletTopUpService) Preconditions.checkNotNullFromComponent(component.getWalletService());
        }

        @Override
        public Synchronizer getOrderService() {
            return (Synchronizer) Preconditions.checkNotNullFromComponent(component.getOrderService());
        }

        @Override
        public ChatInternalInteractor getLoggerService() {
            return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(component.getLoggerService());
        }

        @Override
        public SettingsComponent getAuthService() {
            return (SettingsComponent) Preconditions.checkNotNullFromComponent(component.getAuthService());
        }

        @Override
        public ServiceProvider getServiceProvider() {
            return (ServiceProvider) Preconditions.checkNotNullFromComponent(component.getServiceProvider());
        }

        @Override
        public ConfigService getConfigService() {
            return (ConfigService) Preconditions.checkNotNullFromComponent(component.getConfigService());
        }

        @Override
        public StateHolder getFeatureFlags() {
            return (StateHolder) Preconditions.checkNotNullFromComponent(component.getFeatureFlags());
        }

        @Override
        public PaymentPartFormatter getResourceProvider() {
            return (PaymentPartFormatter) Preconditions.checkNotNullFromComponent(component.getResourceProvider());
        }

        @Override
        public CacheStore getImageLoader() {
            return (CacheStore) Preconditions.checkNotNullFromComponent(component.getImageLoader());
        }

        @Override
        public AppScreen getRouterService() {
            return (AppScreen) Preconditions.checkNotNullFromComponent(component.getRouterService());
        }

        @Override
        public Cicerone getUserRepository2() {
            // Returns the same cached Cicerone that the FeatureCoordinator accessors pass to their
            // injector factories.
            return (Cicerone) j.get();
        }

        @Override
        public OrderListMapper getDeviceService() {
            return (OrderListMapper) Preconditions.checkNotNullFromComponent(component.getDeviceService());
        }

        @Override
        public CreateGroupConversationPresenter getPresenter() {
            // Creates a new presenter per call. Only the PayNowManager from A is cached; every
            // other argument is read from the parent each time, and any null among them throws
            // before the constructor runs.
            return new CreateGroupConversationPresenter((ScreenComponents) Preconditions.checkNotNullFromComponent(component.getScreenComponents()), (ChatRepository) Preconditions.checkNotNullFromComponent(component.getChatRepository()), Preconditions.checkNotNullFromComponent(component.getUserInteractor()), (ErrorCallback) Preconditions.checkNotNullFromComponent(component.getErrorCallback()), (PayNowManager) A.get(), (PayNowService) Preconditions.checkNotNullFromComponent(component.getRecaptchaClient()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(component.getMembersInjector()));
        }

        @Override
        public FullScreenNotificationShower getSchedulerService() {
            return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(component.getSchedulerService());
        }

        @Override
        public FeatureCoordinator getHttpClient() {
            return TextFormatter.provide(mediaModel, (Cicerone) j.get());
        }

        @Override
        public void bindScreen(final CreateGroupConversationFragment fragment) {
            // The return value of injectFields is discarded because the fragment passed in is
            // modified in place.
            injectFields(fragment);
        }

        @Override
        public RingtonePlayer getMapService() {
            return (RingtonePlayer) Preconditions.checkNotNullFromComponent(component.getMapService());
        }

        @Override
        public LoggerBackend getNetworkComponent() {
            // Returns i's cached value, which was built from f, g and h.
            return (LoggerBackend) i.get();
        }

        @Override
        public MessageBus getMessageBus() {
            return (MessageBus) Preconditions.checkNotNullFromComponent(component.getMessageBus());
        }

        @Override
        public FeatureCoordinator getAvatarRepository() {
            return AvatarMembersInjector.provide(mediaModel, (Cicerone) j.get());
        }

        @Override
        public EventBus getEventBus() {
            return (EventBus) Preconditions.checkNotNullFromComponent(component.getEventBus());
        }

        @Override
        public Mutator getBroadcastService() {
            return (Mutator) Preconditions.checkNotNullFromComponent(component.getBroadcastService());
        }

        /**
         * The fields are stored before initialize so that accessors and buildPresenter can read
         * them later. initialize itself works only from its parameters.
         */
        private ConversationComponentImpl(final ComponentDependencies componentDependencies, final ApiModule apiModule, final WidgetComponent widgetComponent, final MediaModel mediaModel, final Component component) {
            this.component = component;
            this.mediaModel = mediaModel;
            this.widgetComponent = widgetComponent;
            this.componentDependencies = componentDependencies;
            initialize(componentDependencies, apiModule, widgetComponent, mediaModel, component);
        }

        /**
         * Sets five fields in a fixed order. buildPresenter runs here, so each fragment gets its
         * own ContentUriHandler, while h supplies the component-wide cached ScreenNavigator. If a
         * parent getter returns null, the exception leaves any fields injected before it already
         * set.
         */
        private CreateGroupConversationFragment injectFields(CreateGroupConversationFragment instance) {
            CreateGroupConversationFragmentInjector.injectDateFormatter(instance, (DateFormatter) Preconditions.checkNotNullFromComponent(component.getDateFormatter()));
            CreateGroupConversationFragmentInjector.injectPhoneValidator(instance, (PhoneValidator) Preconditions.checkNotNullFromComponent(component.getCacheStore()));
            CreateGroupConversationFragmentInjector.injectContentUriHandler(instance, buildPresenter());
            CreateGroupConversationFragmentInjector.injectMembersInjector(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(component.getMembersInjector()));
            CreateGroupConversationFragmentInjector.injectScreenNavigator(instance, (ScreenNavigator) h.get());
            return instance;
        }

        /**
         * Reads the parent on each get rather than at construction, so initialize can pass it to
         * ApiRepository and BundleFactory without touching the parent yet.
         */
        private static final class SchedulerServiceProvider implements Provider {
            private final Component component;

            SchedulerServiceProvider(final Component component) {
                this.component = component;
            }

            @Override
            public FullScreenNotificationShower get() {
                return (FullScreenNotificationShower) Preconditions.checkNotNullFromComponent(component.getSchedulerService());
            }
        }

        /**
         * Reads the parent's getRecaptchaClient lazily on each get, and l is built on top of this
         * provider.
         */
        private static final class AccountProvider implements Provider {
            private final Component component;

            AccountProvider(final Component component) {
                this.component = component;
            }

            @Override
            public PayNowService get() {
                return (PayNowService) Preconditions.checkNotNullFromComponent(component.getRecaptchaClient());
            }
        }

        /**
         * Returns the parent's OfflineSyncSession from getAnalytics on each get. It is the q input
         * of y.
         */
        private static final class EventBusProvider implements Provider {
            private final Component component;

            EventBusProvider(final Component component) {
                this.component = component;
            }

            @Override
            public OfflineSyncSession get() {
                return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(component.getAnalytics());
            }
        }

        /**
         * Supplies y with the parent's AppStateProvider, read again on each get.
         */
        private static final class ReceiverProvider implements Provider {
            private final Component component;

            ReceiverProvider(final Component component) {
                this.component = component;
            }

            @Override
            public AppStateProvider get() {
                return (AppStateProvider) Preconditions.checkNotNullFromComponent(component.getAppStateProvider());
            }
        }

        /**
         * Supplies y with the parent's ErrorHandler, the same binding that getFavouritesFlow
         * exposes.
         */
        private static final class AppProvider implements Provider {
            private final Component component;

            AppProvider(final Component component) {
                this.component = component;
            }

            @Override
            public ErrorHandler get() {
                return (ErrorHandler) Preconditions.checkNotNullFromComponent(component.getFavouritesFlow());
            }
        }

    }

    private static final class ComponentBuilderFactory implements ComponentFactory {

        @Override
        public ComponentAccessors create(Component component) {
            Preconditions.checkNotNull(component);
            return new ConversationComponentImpl(new ComponentDependencies(), new ApiModule(), new WidgetComponent(), new MediaModel(), component);
        }
    }

    /**
     * Adapts a provider of T into a provider of Optional of T. The delegate is checked for null at
     * construction, and get calls the delegate every time, so any caching depends on the delegate.
     */
    private static final class OptionalProvider implements Provider {
        private final Provider delegate;

        private OptionalProvider(Provider delegate) {
            this.delegate = (Provider) Preconditions.checkNotNull(delegate);
        }

        private static Provider create(Provider delegate) {
            return new OptionalProvider(delegate);
        }

        @Override
        public Optional get() {
            // Optional.of throws a NullPointerException if the delegate returns null, so a missing
            // value surfaces here rather than as an empty Optional.
            return Optional.of(delegate.get());
        }
    }
}
