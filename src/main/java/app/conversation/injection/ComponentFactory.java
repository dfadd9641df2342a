/*
 * Builds a dependency-injection component that hands out services taken from a caller-supplied
 * GroupMembersDependencies object and injects two of them into a ConversationDetailsFragment.
 * factory() returns a factory whose create method checks the dependencies for null and then builds
 * the component with a new ContactPermissionCoordinators module. Almost every accessor forwards
 * one call to the dependencies object and rejects a null result, so no forwarded value is stored
 * here. The one cached value is a Cicerone, built once from the module and shared by
 * consumerHandle and the four altLookup accessors.
 */
package app.conversation.injection;

import app.datasource.ApiDataSource;
import app.api2.Fetcher;
import app.api2.Loader;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.callbacks4.PhoneValidator;
import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.chat.autosave.ChatInternalInteractor;
import app.core.args.Navigator;
import app.core.args.RingtonePlayer;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.crashreporting.Logger;
import app.error2.ErrorCallback;
import app.identity.ContentUriHandler;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.data.cache.CacheStore;
import app.screen.ScreenComponents;
import app.settings.SettingsComponent;
import app.tracking2.FullScreenNotificationShower;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;
import app.wallet.service.WalletTopUpService;
import app.cart2.CartContentsInteractor;
import conversation.ConversationDetailsFragment;
import conversation.ConversationDetailsInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import data.provider.InfoMessageFactoryProvider;
import images.ImageLoader;
import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.data.service.PayNowService;
import schedule.Synchronizer;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import app.subscriptions.SubscriptionsInteractor;
import app.time.SystemTimeInteractor;
import tasks.CheckoutPublicKeyProvider;

/**
 * Dagger component implementation for the group members screen, backed by
 * {@link GroupMembersDependencies} and the {@link ContactPermissionCoordinators} module.
 */
public abstract class ComponentFactory {
  /** Creates the factory for the component. */
  public static GroupMembersScreenBase.Factory factory() {
    // FactoryImpl has no fields, so creating a new one on each call behaves the same as sharing
    // one instance.
    return new FactoryImpl();
  }

  /**
   * ComponentImpl's constructor is private, and this factory is the only code in this file that
   * calls it, so every component is built through create.
   */
  private static final class FactoryImpl implements GroupMembersScreenBase.Factory {
    @Override
    public GroupMembersScreenBase create(GroupMembersDependencies dependencies) {
      // Fails fast with a NullPointerException when dependencies is null, so no component is built
      // around a missing source that every forwarding accessor would later dereference.
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own module instance and therefore its own lazily built Cicerone,
      // so two components made from the same dependencies object do not share one.
      return new ComponentImpl(new ContactPermissionCoordinators(), dependencies);
    }
  }

  /**
   * Keeps the dependencies object and the module for its whole life and reads from them on every
   * accessor call rather than copying values at construction.
   */
  private static final class ComponentImpl extends GroupMembersScreenBase {
    /**
     * Source of all forwarded services, called again on every request, so whether a caller gets a
     * shared or a fresh object depends on this object, not on the component.
     */
    private final GroupMembersDependencies dependencies;

    /**
     * Passed to each of the four altLookup helpers and used once in initialize to build the
     * Cicerone provider.
     */
    private final ContactPermissionCoordinators contactPermissionCoordinators;

    private final ComponentImpl self = this;

    /**
     * Assigned only in initialize, which the constructor calls, so it is already set whenever any
     * accessor can be reached.
     */
    private Provider<Cicerone> consumerHandleProvider;

    private ComponentImpl(ContactPermissionCoordinators contactPermissionCoordinators, GroupMembersDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.contactPermissionCoordinators = contactPermissionCoordinators;

      // Both fields are assigned first, although initialize works from its parameters rather than
      // from the fields.
      initialize(contactPermissionCoordinators, dependenciesParam);
    }

    /**
     * Runs once, from the constructor, and only wires the Cicerone provider; no Cicerone exists
     * until something first calls get on it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContactPermissionCoordinators contactPermissionCoordinators, final GroupMembersDependencies dependenciesParam) {
      // DoubleCheck builds the Cicerone lazily on the first get and returns that same
      // instance for the life of this component.
      this.consumerHandleProvider = DoubleCheck.provider(ClientProvider.of(contactPermissionCoordinators));
    }

    @Override
    public void bindArguments(ConversationDetailsFragment target) {
      // The fragment that injectFragment returns is dropped, because injection works by setting
      // fields on target in place.
      injectFragment(target);
    }

    /**
     * Sets two fields on target through the static setters of ConversationDetailsInjector and
     * returns that same target.
     */
    private ConversationDetailsFragment injectFragment(ConversationDetailsFragment target) {
      // A null coordinator throws NullPointerException before anything is set, while a null from
      // the next step leaves the coordinator already injected and the session interactor not.
      ConversationDetailsInjector.injectCoordinator(target, Preconditions.checkNotNullFromComponent(dependencies.coordinatorInjector()));
      // Reads the same dependency method as the sessionInteractor() accessor, so the fragment gets
      // whatever that method returns at the moment of injection.
      ConversationDetailsInjector.injectSessionInteractor(target, Preconditions.checkNotNullFromComponent(dependencies.sessionInteractor()));
      return target;
    }

    @Override
    public FeatureCoordinator altLookupC() {
      // The four altLookup accessors all share the single cached Cicerone. Only the lookup
      // class they call differs.
      return AltLookupC.lookup(contactPermissionCoordinators, consumerHandleProvider.get());
    }

    @Override
    public FeatureCoordinator altLookupD() {
      return AltLookupD.lookup(contactPermissionCoordinators, consumerHandleProvider.get());
    }

    @Override
    public FeatureCoordinator altLookupE() {
      return AltLookupE.lookup(contactPermissionCoordinators, consumerHandleProvider.get());
    }

    @Override
    public FeatureCoordinator altLookupF() {
      return AltLookupF.lookup(contactPermissionCoordinators, consumerHandleProvider.get());
    }

    @Override
    public ApiDataSource apiDataSource() {
      // Like every forwarding accessor below, this adds only a null check:
      // checkNotNullFromComponent throws NullPointerException when the dependency method returns
      // null and otherwise passes the value through unchanged.
      return Preconditions.checkNotNullFromComponent(dependencies.apiDataSource());
    }

    @Override
    public AppStateProvider appStateProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.appStateProvider());
    }

    @Override
    public Lookup apiLookup() {
      return Preconditions.checkNotNullFromComponent(dependencies.apiLookup());
    }

    @Override
    public CacheStore cacheStore() {
      return Preconditions.checkNotNullFromComponent(dependencies.cacheStore());
    }

    @Override
    public CartContentsInteractor cartContentsInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.cartContentsInteractor());
    }

    @Override
    public CheckoutPublicKeyProvider checkoutPublicKeyProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.checkoutPublicKeyProvider());
    }

    @Override
    public ChatInternalInteractor chatInternalInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.chatInternalInteractor());
    }

    @Override
    public Cicerone consumerHandle() {
      // Unlike the forwarding accessors, this returns the component's cached Cicerone with no null
      // check, because the value comes from the DoubleCheck provider rather than from
      // dependencies.
      return consumerHandleProvider.get();
    }

    @Override
    public ContentUriHandler contentUriHandler() {
      return Preconditions.checkNotNullFromComponent(dependencies.contentUriHandler());
    }

    @Override
    public DateFormatter dateFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.dateFormatter());
    }

    @Override
    public ErrorCallback errorCallback() {
      return Preconditions.checkNotNullFromComponent(dependencies.errorCallback());
    }

    @Override
    public ErrorHandler errorHandler() {
      return Preconditions.checkNotNullFromComponent(dependencies.errorHandler());
    }

    @Override
    public Fetcher fetcher() {
      return Preconditions.checkNotNullFromComponent(dependencies.fetcher());
    }

    @Override
    public FullScreenNotificationShower fullScreenNotificationShower() {
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenNotificationShower());
    }

    @Override
    public ImageLoader imageLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.imageLoader());
    }

    @Override
    public InfoMessageFactoryProvider infoMessageFactoryProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.infoMessageFactoryProvider());
    }

    @Override
    public LocaleManager localeSettings() {
      return Preconditions.checkNotNullFromComponent(dependencies.localeSettings());
    }

    @Override
    public Loader loader() {
      return Preconditions.checkNotNullFromComponent(dependencies.loader());
    }

    @Override
    public Logger logger() {
      return Preconditions.checkNotNullFromComponent(dependencies.logger());
    }

    @Override
    public Mutator mutator() {
      return Preconditions.checkNotNullFromComponent(dependencies.mutator());
    }

    @Override
    public Navigator navigator() {
      return Preconditions.checkNotNullFromComponent(dependencies.navigator());
    }

    @Override
    public OfflineSyncSession offlineSyncSession() {
      return Preconditions.checkNotNullFromComponent(dependencies.offlineSyncSession());
    }

    @Override
    public OrderCreator orderCreator() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderCreator());
    }

    @Override
    public OrderInteractor orderInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderInteractor());
    }

    @Override
    public PaymentIconProvider paymentIconProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentIconProvider());
    }

    @Override
    public PaymentPartFormatter paymentPartFormatter() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentPartFormatter());
    }

    @Override
    public PayNowService payNowService() {
      return Preconditions.checkNotNullFromComponent(dependencies.payNowService());
    }

    @Override
    public PhoneValidator phoneValidator() {
      return Preconditions.checkNotNullFromComponent(dependencies.phoneValidator());
    }

    @Override
    public ProviderSet providerSet() {
      return Preconditions.checkNotNullFromComponent(dependencies.providerSet());
    }

    @Override
    public RingtonePlayer ringtonePlayer() {
      return Preconditions.checkNotNullFromComponent(dependencies.ringtonePlayer());
    }

    @Override
    public ScreenComponents screenComponents() {
      return Preconditions.checkNotNullFromComponent(dependencies.screenComponents());
    }

    @Override
    public ServiceProvider serviceProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.serviceProvider());
    }

    @Override
    public SessionInteractor sessionInteractor() {
      // Calls the same dependency method that injectFragment uses for the fragment's session
      // interactor, so both see the same source.
      return Preconditions.checkNotNullFromComponent(dependencies.sessionInteractor());
    }

    @Override
    public SessionRevampInteractor sessionRevampInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.sessionRevampInteractor());
    }

    @Override
    public SettingsComponent settingsComponent() {
      return Preconditions.checkNotNullFromComponent(dependencies.settingsComponent());
    }

    @Override
    public StringResolver stringResolver() {
      return Preconditions.checkNotNullFromComponent(dependencies.stringResolver());
    }

    @Override
    public Submitter submitter() {
      return Preconditions.checkNotNullFromComponent(dependencies.submitter());
    }

    @Override
    public SubscriptionsInteractor subscriptionsInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.subscriptionsInteractor());
    }

    @Override
    public Synchronizer synchronizer() {
      return Preconditions.checkNotNullFromComponent(dependencies.synchronizer());
    }

    @Override
    public SystemTimeInteractor systemTimeInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.systemTimeInteractor());
    }

    @Override
    public TimeSlotProvider timeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.timeSlotProvider());
    }

    @Override
    public WalletTopUpService walletTopUpService() {
      return Preconditions.checkNotNullFromComponent(dependencies.walletTopUpService());
    }
  }
}
