/*
 * Builds the dependency graph for the chat conversation flow screen on top of a parent
 * ChatConversationFlowFeature.Component, using Dagger's internal provider helpers. builder() hands
 * out a factory whose create() checks its two arguments and constructs ComponentImpl, whose
 * constructor fills the provider fields in two passes, initialize and then initialize2. Values
 * held in DoubleCheck or SingleCheck providers are built once per component instance and shared by
 * the getters, getPresenter and the fragment injected through bindFragment. Values forwarded from
 * the parent component are fetched again on each call, and a null from the parent is rejected with
 * a NullPointerException.
 */
package com.ixbevex.chatconversationflow.ui;

import actions.ProductListElementFactory;

import area.service.AreaService;

import availability.AvailabilityService;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.data.cache.CacheStore;

import app.cart2.CartModificationInteractorFactory;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.coreimpl.model.repository.catalog.CatalogRepository;

import chatsdk.gateway.api.ChatApi;

import chatflow.AcceptOrderCoordinatorFactory;
import chatflow.ChatGroupInfoCoordinatorFactory;
import chatflow.ChatProfileCoordinatorFactory;
import chatflow.DigitalOrderDetailsCoordinatorFactory;
import chatflow.DigitalProductPurchaseCoordinatorFactory;
import app.navigation5.FeatureCoordinators;
import app.navigation.ForceUpdateCoordinatorFactory;
import chatflow.ItemsPickerCoordinatorFactory;
import chatflow.LocationMapPickerCoordinatorFactory;
import app.navigation5.MediaActionForwarder;
import chatflow.MediaActionForwarderFactory;
import chatflow.OrderTrackingCoordinatorFactory;
import app.navigation5.PermissionRequester;
import chatflow.ProductDetailsCoordinatorFactory;

import app.chat.autosave.ChatInternalInteractor;

import tasks.CheckoutPublicKeyProvider;
import checkout.EmiSettingsService;

import clock.Clock;

import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory;
import com.ixbevex.chat.ui.newmessage.location.LocationActionElementFactory;
import com.ixbevex.chat.ui.newmessage.media.MediaActionElementFactory;
import com.ixbevex.chatconversationflow.presentation.ChatConversationFlowPresenter;

import common.ChatStateSource;
import common.DraftStore;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.StringResolver;

import consumer.ConsumerHandleFactory;

import chatsdk.gateway.cache.disk.Conversation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import autocomplete.DataSource;

import dates.ComprehensiveDateFormatter;
import app.ui.DateFormatter;

import com.ixbevex.coreimpl.model.utils.DeepLinkParser;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import app.service3.TeldaNorInteractor;

import entitlements.EntitlementsProvider;

import app.error2.ErrorCallback;

import app.media.strip.EventChannel;
import events.EventProviderFactory;
import events.MediaOptionsProviderFactory;

import app.repository3.FavoritesRepository;

import app.callbacks4.AreaValidator;
import chatsdk.entity.ConnectionState;
import app.banner.FeatureFlags;
import app.callbacks4.FlagSource;
import features.PaymentMethodService;
import app.callbacks4.ResultListener;
import features.StorageSettings;

import gallery.GalleryPageLoader;

import images.ImageLoader;

import app.core.args.KeyboardStatusRelay;
import input.MessageInputState;
import input.TypingIndicator;

import itemlist.ItemListService;

import java.util.List;

import com.ixbevex.core.model.data.locale.LocaleManager;

import com.ixbevex.chat.ui.newmessage.location.LocationStateModel;

import maps.MapProvider;

import media.MediaFileProvider;

import mediapicker.MediaFileProviderFactory;
import com.selneza.mediapicker.MediaPickerFeature;

import app.chat.ui.MessageTextFormatter;

import app.api2.Mutator;

import mycart.MyCartInteractor;

import app.provider4.NavigationSourceCache;

import app.datasource.ApiDataSource;

import notifications.NotificationsSource;

import app.offline.OfflineSyncSession;

import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.OrderCreator;
import orderflow.OrderRepository;
import orderflow.OrderValidator;
import app.api2.Submitter;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import com.ixbevex.core.model.interactor.payment.PaymentInteractor;

import com.ixbevex.core.model.data.service.PayNowService;

import app.provider2.PlacesRepository;

import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsPresenterFactory;
import app.productoptions.ProductOptionsViewModel;

import app.lookup.ResourceResolver;

import app.autosave.SettingScope;
import scope.SettingsStore;

import app.screen.ScreenComponents;

import chatsdk.gateway.SessionStore;

import app.subscriptions.SubscriptionsInteractor;

import app.autosave.SupportTopic;

import theme.ChatTheme;

import schedule.TimeSlotProvider;
import timeslots.TimeSlotRepository;

import ru.terrakok.cicerone.Cicerone;

import app.platform.Vendor;

import vibration.VibrationService;
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowFragment;

/**
 * Exposes only the static builder(), so callers get a component through builder().create(...) and
 * never touch the nested ComponentImpl directly.
 */
public abstract class ChatConversationFlowComponent2 {
  /**
   * Returns a new, stateless factory on each call; every create() call on it yields an independent
   * component with its own scoped instances.
   */
  public static ChatConversationFlowFeature.ChatConversationFlowViewBase.Factory builder() {
    return new BuilderFactory();
  }

  /**
   * Holds no state, so one instance can create any number of components.
   */
  private static final class BuilderFactory implements ChatConversationFlowFeature.ChatConversationFlowViewBase.Factory {
    @Override
    public ChatConversationFlowFeature.ChatConversationFlowViewBase create(SettingScope input0,
        ChatConversationFlowFeature.Component conversationComponent) {
      // Fails fast with a NullPointerException if either argument is null, before any provider is
      // wired; the SettingScope is later wrapped by InstanceFactory, and the parent component
      // backs every forwarding getter.
      Preconditions.checkNotNull(input0);
      Preconditions.checkNotNull(conversationComponent);
      // The feature module, FeatureCoordinators and media picker module are new on each call, so
      // scoped values such as the Cicerone from consumerHandleProvider are never shared between
      // two components built here.
      return new ComponentImpl(new ChatConversationFlowFeature.Module(), new FeatureCoordinators(), new MediaPickerFeature.Module(), conversationComponent, input0);
    }
  }

  /**
   * Keeps one raw-typed Provider field per binding, so every read goes through an explicit cast at
   * the point of use, and a binding of the wrong type surfaces as a ClassCastException at runtime.
   */
  private static final class ComponentImpl extends ChatConversationFlowFeature.ChatConversationFlowViewBase {
    /**
     * Scoped; built from the ChatInternalInteractor provider and read by the location action
     * element factory.
     */
    private Provider productSettingsProvider;

    private Provider locationStateModelProvider;

    /**
     * Scoped; built from the Cicerone in consumerHandleProvider and used only to build
     * locationActionProvider.
     */
    private Provider addressProvider;

    private Provider locationActionProvider;

    private Provider locationActionElementProvider;

    private Provider availabilityServiceProvider;

    private Provider itemListServiceProvider;

    private Provider apiDataSourceProvider;

    private Provider productListElementProvider;

    /**
     * Scoped list that combines the media, location and product list element factories.
     */
    private Provider actionElementFactoriesProvider;

    private Provider conversationViewProvider;

    private Provider messageFormattersProvider;

    private Provider supportTopicProvider;

    private Provider messageTextFormatterProvider;

    private Provider conversationProvider;

    private Provider settingsStoreProvider;

    private Provider mediaFileProvider;

    private Provider emiSettingsServiceProvider;

    private Provider paymentMethodServiceProvider;

    private Provider productOptionsViewModelProvider;

    private Provider productOptionsDataHolderProvider;

    /**
     * Scoped; its value goes to the fragment as a PermissionRequester and also feeds
     * checkoutProvider, so both see the same instance.
     */
    private Provider cartProvider;

    private Provider checkoutProvider;

    private Provider errorCallbackProvider;

    private Provider mediaActionForwarderProvider;

    private Provider mediaActionProvider;

    /**
     * Scoped; its value reaches the fragment as an EventChannel and also feeds the media action
     * element factory.
     */
    private Provider paymentMethodProvider;

    /**
     * Despite its name, yields the parent component's GalleryPageLoader through
     * GalleryPageLoaderProvider.
     */
    private Provider connectionStateProvider;

    /**
     * Yields the parent's ChatInternalInteractor, looked up again on each get(); it feeds the
     * shipping, product settings, Conversation and product list element bindings.
     */
    private Provider conversationIdProvider;

    private Provider shippingProvider;

    private Provider settingScopeProvider;

    /**
     * Holds a DateFormatterProvider, so it yields the parent's DateFormatter; both the label and
     * the flag providers read it.
     */
    private Provider chatStateProvider;

    /**
     * Scoped String built from the SettingScope and the date formatter; this one string becomes
     * the fragment's conversationId, is returned by getConversationId and getActiveConversationId,
     * and is passed to each new presenter.
     */
    private Provider labelProvider;

    private Provider draftStoreProvider;

    private Provider draftProvider;

    /**
     * Scoped Boolean derived from labelProvider and chatStateProvider; isEnabled, isInfoVisible,
     * the fragment's info visibility and each presenter all read this one value, so they cannot
     * disagree within one component.
     */
    private Provider flagProvider;

    private Provider profileProvider;

    private Provider mediaOptionsProvider;

    private Provider storageSettingsProvider;

    private Provider mediaStorageProvider;

    private Provider dataSourceProvider;

    /**
     * Scoped Cicerone built from coordinators; every coordinator getter and getConsumerHandle
     * share it, and it also feeds addressProvider.
     */
    private Provider consumerHandleProvider;

    private final ComponentImpl self = this;

    /**
     * Parent component that supplies every binding not built here; the forwarding getters and the
     * injection method read from it on each use.
     */
    private final ChatConversationFlowFeature.Component conversationComponent;

    /**
     * Passed to every coordinator factory together with the shared Cicerone.
     */
    private final FeatureCoordinators coordinators;

    private ComponentImpl(ChatConversationFlowFeature.Module module, FeatureCoordinators coordinators,
        MediaPickerFeature.Module mediaPickerModule,
        ChatConversationFlowFeature.Component conversationComponent, SettingScope input0) {
      this.conversationComponent = conversationComponent;
      this.coordinators = coordinators;
      // initialize must run before initialize2, because the second pass reads fields the first
      // pass sets (labelProvider, flagProvider, errorCallbackProvider, draftStoreProvider,
      // conversationIdProvider, dataSourceProvider and others); swapping the calls would hand
      // those factories null in place of providers.
      initialize(module, coordinators, mediaPickerModule, conversationComponent, input0);
      initialize2(module, coordinators, mediaPickerModule, conversationComponent, input0);
    }

    /**
     * First wiring pass, covering the checkout, media action, label, flag, draft and location
     * chains. Each statement may only use fields assigned above it, which is why several providers
     * are assigned inline inside the argument that needs them.
     */
    private void initialize(ChatConversationFlowFeature.Module module,
        FeatureCoordinators coordinators, MediaPickerFeature.Module mediaPickerModule,
        ChatConversationFlowFeature.Component conversationComponent, SettingScope input0) {
      // cartProvider is assigned inside the call so that checkoutProvider wraps the same scoped
      // cart instance that the fragment later receives.
      checkoutProvider = DoubleCheck.provider(CheckoutProviderFactory.create(module, cartProvider = DoubleCheck.provider(CartProviderFactory.create(module))));
      // Not cached: each get() asks the parent for its ErrorCallback again.
      errorCallbackProvider = new ErrorCallbackProvider(conversationComponent);
      // The forwarder is scoped, so the fragment's scroll controller and the media action binding
      // share one MediaActionForwarder; the media action provider built on top of it is not
      // wrapped in DoubleCheck here.
      mediaActionProvider = MediaActionProviderFactory.create(module, mediaActionForwarderProvider = DoubleCheck.provider(MediaActionForwarderFactory.create()));
      paymentMethodProvider = DoubleCheck.provider(PaymentMethodProviderFactory.create(module));
      connectionStateProvider = new GalleryPageLoaderProvider(conversationComponent);
      // conversationIdProvider is created here and first used by shipping; product settings, the
      // Conversation and the product list element factory reuse it later.
      shippingProvider = DoubleCheck.provider(ShippingProviderFactory.create(module, conversationIdProvider = new ChatInternalInteractorProvider(conversationComponent)));
      // Wraps the SettingScope passed to create() as a provider that returns that same instance on
      // every get().
      settingScopeProvider = InstanceFactory.create(input0);
      // The cast recovers the concrete DateFormatterProvider from the field just assigned, so it
      // can be passed to the label factory as a typed dependency.
      DateFormatterProvider dateFormatterDependency = (DateFormatterProvider) (chatStateProvider = new DateFormatterProvider(conversationComponent));
      // Needs both settingScopeProvider and the date formatter, so it must come after both
      // assignments above.
      labelProvider = DoubleCheck.provider(LabelProviderFactory.create(module, settingScopeProvider, dateFormatterDependency));
      draftProvider = DoubleCheck.provider(DraftProviderFactory.create(module, draftStoreProvider = new DraftStoreProvider(conversationComponent)));
      // Depends on labelProvider, so the flag is computed only after the label exists; both are
      // scoped, so the pair stays fixed for the life of the component.
      flagProvider = DoubleCheck.provider(FlagProviderFactory.create(module, labelProvider, chatStateProvider));
      profileProvider = DoubleCheck.provider(ProfileProviderFactory.create(module));
      // Built on draftProvider and not wrapped in a caching provider here.
      mediaOptionsProvider = MediaOptionsProviderFactory.create(draftProvider);
      // SingleCheck caches the first value as DoubleCheck does but without locking, so if several
      // threads ask first at the same time the factory may run more than once.
      mediaStorageProvider = SingleCheck.provider(MediaStorageProviderFactory.create(module, storageSettingsProvider = new StorageSettingsProvider(conversationComponent)));
      // Feeds thirteen inputs into the media action element factory; EventProviderFactory.create()
      // is the only one not held in a field. Every other argument must already be assigned, which
      // this position after all of them guarantees.
      dataSourceProvider = MediaActionElementFactory.create(checkoutProvider, errorCallbackProvider, mediaActionProvider, paymentMethodProvider, connectionStateProvider, shippingProvider, labelProvider, draftProvider, flagProvider, profileProvider, mediaOptionsProvider, EventProviderFactory.create(), mediaStorageProvider);
      productSettingsProvider = DoubleCheck.provider(ProductSettingsProviderFactory.create(module, conversationIdProvider));
      // The nested assignments build the Cicerone provider first, then the address provider from
      // it, then the location action provider from that, so consumerHandleProvider is set before
      // any coordinator getter can run.
      locationActionProvider = DoubleCheck.provider(LocationActionProviderFactory.create(module,
          addressProvider = DoubleCheck.provider(AddressProviderFactory.create(module, consumerHandleProvider = DoubleCheck.provider(ConsumerHandleFactory.create(coordinators))))));
      locationStateModelProvider = DoubleCheck.provider(LocationStateModelFactory.create(module));
    }

    /**
     * Second wiring pass; it depends on the fields the first pass assigned.
     */
    private void initialize2(ChatConversationFlowFeature.Module module,
        FeatureCoordinators coordinators, MediaPickerFeature.Module mediaPickerModule,
        ChatConversationFlowFeature.Component conversationComponent, SettingScope input0) {
      // Not wrapped in a caching provider here; actionElementFactoriesProvider below consumes it.
      locationActionElementProvider = LocationActionElementFactory.create(productSettingsProvider, labelProvider, locationActionProvider, errorCallbackProvider, locationStateModelProvider, flagProvider);
      availabilityServiceProvider = new AvailabilityServiceProvider(conversationComponent);
      itemListServiceProvider = new ItemListServiceProvider(conversationComponent);
      // The cast recovers the concrete type of the field just assigned for the product list
      // factory call.
      ApiDataSourceProvider apiDataSourceDependency = (ApiDataSourceProvider) (apiDataSourceProvider = new ApiDataSourceProvider(conversationComponent));
      // The cast recovers the concrete factory type, so the action element list receives the same
      // factory object stored in productListElementProvider.
      ProductListElementFactory productListElementFactory = (ProductListElementFactory) (productListElementProvider = ProductListElementFactory.create(availabilityServiceProvider, itemListServiceProvider, apiDataSourceDependency, errorCallbackProvider, draftStoreProvider, conversationIdProvider, labelProvider, flagProvider));
      // Must follow dataSourceProvider, locationActionElementProvider and
      // productListElementProvider, because all three are inputs to the list.
      actionElementFactoriesProvider = DoubleCheck.provider(ActionElementListFactory.create(module, dataSourceProvider, locationActionElementProvider, productListElementFactory));
      // draftProvider's value goes to ConversationViewFactory, which casts it to TextFormatter, so
      // the draft binding must produce a TextFormatter or getConversationWidgetFactory fails with
      // a ClassCastException.
      conversationViewProvider = DoubleCheck.provider(ConversationViewFactory.create(module, draftProvider));
      messageFormattersProvider = DoubleCheck.provider(MessageFormattersFactory.create(module, draftProvider, draftStoreProvider));
      // supportTopicProvider is assigned inline, and this text formatter is its only consumer.
      messageTextFormatterProvider = DoubleCheck.provider(MessageTextFormatterFactory.create(module, supportTopicProvider = new SupportTopicProvider(conversationComponent), draftStoreProvider));
      // ConversationProviderFactory casts conversationIdProvider's value to
      // ChatInternalInteractor, which is the type ChatInternalInteractorProvider returns.
      conversationProvider = DoubleCheck.provider(ConversationProviderFactory.create(module, conversationIdProvider));
      // Reuses the same SettingScope wrapper that the label provider reads.
      settingsStoreProvider = DoubleCheck.provider(SettingsStoreFactory.create(module, settingScopeProvider));
      // Scoped, so getMediaFileProvider and every presenter built by getPresenter share one
      // MediaFileProvider.
      mediaFileProvider = DoubleCheck.provider(MediaFileProviderFactory.create(mediaPickerModule));
      emiSettingsServiceProvider = new EmiSettingsServiceProvider(conversationComponent);
      PaymentMethodServiceProvider paymentMethodServiceDependency = (PaymentMethodServiceProvider) (paymentMethodServiceProvider = new PaymentMethodServiceProvider(conversationComponent));
      // The view model is assigned inline and scoped, so the data holder wraps the same
      // ProductOptionsViewModel instance that injection gives the fragment.
      productOptionsDataHolderProvider = DoubleCheck.provider(ProductOptionsDataHolderFactory.create(module,
          productOptionsViewModelProvider = DoubleCheck.provider(ProductOptionsPresenterFactory.create(emiSettingsServiceProvider, paymentMethodServiceDependency))));
    }

    /**
     * Fills the fragment's dependencies through ChatConversationFlowFragmentInjector and returns
     * the same instance. Scoped values come from the cached providers, so the fragment shares them
     * with the getters; parent values are fetched now, and a null throws. The setter names do not
     * match the types they receive (setNavigator takes the ErrorHandler), so match by type when
     * changing a line.
     */
    private ChatConversationFlowFragment injectChatConversationFlowFragment(
        ChatConversationFlowFragment instance) {
      ChatConversationFlowFragmentInjector.setNavigator(instance, (ErrorHandler) Preconditions.checkNotNullFromComponent(conversationComponent.getErrorHandler()));
      ChatConversationFlowFragmentInjector.setRouter(instance, (StringResolver) Preconditions.checkNotNullFromComponent(conversationComponent.getStringResolver()));
      // The same scoped view model that productOptionsDataHolderProvider wraps.
      ChatConversationFlowFragmentInjector.setTypingPresenter(instance, (ProductOptionsViewModel) productOptionsViewModelProvider.get());
      ChatConversationFlowFragmentInjector.setDeleteHandler(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(conversationComponent.getCoordinator()));
      ChatConversationFlowFragmentInjector.setMessageActions(instance, (LocationStateModel) locationStateModelProvider.get());
      // Casts the scoped payment method value to EventChannel, so that binding must produce this
      // type.
      ChatConversationFlowFragmentInjector.setAttachmentPresenter(instance, (EventChannel) paymentMethodProvider.get());
      // Casts the scoped cart value to PermissionRequester.
      ChatConversationFlowFragmentInjector.setInputPresenter(instance, (PermissionRequester) cartProvider.get());
      // The same scoped string that getConversationId and getActiveConversationId return.
      ChatConversationFlowFragmentInjector.setConversationId(instance, (String) labelProvider.get());
      ChatConversationFlowFragmentInjector.setImageLoader(instance, (Vendor) Preconditions.checkNotNullFromComponent(conversationComponent.getVendor()));
      ChatConversationFlowFragmentInjector.setDialogHelper(instance, (CatalogInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getCatalogInteractor()));
      ChatConversationFlowFragmentInjector.setScrollController(instance, (MediaActionForwarder) mediaActionForwarderProvider.get());
      ChatConversationFlowFragmentInjector.setAnalytics(instance, (NavigationSourceCache) Preconditions.checkNotNullFromComponent(conversationComponent.getNavigationSourceCache()));
      // The Boolean is unboxed into the setter's boolean parameter, so a null flag value would
      // throw a NullPointerException here.
      ChatConversationFlowFragmentInjector.setEditMode(instance, (Boolean) flagProvider.get());
      return instance;
    }

    @Override
    public ChatApi getChatApi() {
      // Like each parent-backed getter below, it fetches from the parent on every call without
      // caching and throws a NullPointerException if the parent returns null.
      return (ChatApi) Preconditions.checkNotNullFromComponent(conversationComponent.getChatApi());
    }

    @Override
    public LocaleManager getLocaleSettings() {
      return (LocaleManager) Preconditions.checkNotNullFromComponent(conversationComponent.getLocaleSettings());
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      return (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(conversationComponent.getKeyboardStatusRelay());
    }

    @Override
    public boolean isEnabled() {
      // Unboxes the scoped flag; this is the same value as isInfoVisible and the fragment's info
      // visibility.
      return (Boolean) flagProvider.get();
    }

    @Override
    public SessionStore getSessionStore() {
      return (SessionStore) Preconditions.checkNotNullFromComponent(conversationComponent.getSessionStore());
    }

    @Override
    public PaymentIconProvider getPaymentIconProvider() {
      return (PaymentIconProvider) Preconditions.checkNotNullFromComponent(conversationComponent.getPaymentIconProvider());
    }

    @Override
    public ConversationWidgetFactory getConversationWidgetFactory() {
      // Scoped widget factory, built from the draft binding the first time any caller asks for it.
      return (ConversationWidgetFactory) conversationViewProvider.get();
    }

    @Override
    public OrderInteractor getOrderInteractor() {
      return (OrderInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getOrderInteractor());
    }

    @Override
    public Fetcher getFetcher() {
      return (Fetcher) Preconditions.checkNotNullFromComponent(conversationComponent.getFetcher());
    }

    @Override
    public Submitter getSubmitter() {
      return (Submitter) Preconditions.checkNotNullFromComponent(conversationComponent.getSubmitter());
    }

    @Override
    public FeatureCoordinator getAcceptOrderCoordinator() {
      // FeatureCoordinator getters are unscoped, so each call builds a new coordinator around the single
      // scoped Cicerone.
      return AcceptOrderCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public OrderCreator getOrderCreator() {
      return (OrderCreator) Preconditions.checkNotNullFromComponent(conversationComponent.getOrderCreator());
    }

    @Override
    public Lookup getLookup() {
      return (Lookup) Preconditions.checkNotNullFromComponent(conversationComponent.getLookup());
    }

    @Override
    public FeatureCoordinator getForceUpdateCoordinator() {
      return ForceUpdateCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public FavoritesRepository getFavoritesRepository() {
      return (FavoritesRepository) Preconditions.checkNotNullFromComponent(conversationComponent.getFavoritesRepository());
    }

    @Override
    public ProductOptionsDataHolder getProductOptionsComponent() {
      // Scoped holder that wraps the view model also injected into the fragment.
      return (ProductOptionsDataHolder) productOptionsDataHolderProvider.get();
    }

    @Override
    public AppStateProvider getAppStateProvider() {
      return (AppStateProvider) Preconditions.checkNotNullFromComponent(conversationComponent.getAppStateProvider());
    }

    @Override
    public boolean isInfoVisible() {
      // Returns the same scoped flag as isEnabled.
      return (Boolean) flagProvider.get();
    }

    @Override
    public ScreenComponents getScreenComponents() {
      return (ScreenComponents) Preconditions.checkNotNullFromComponent(conversationComponent.getScreenComponents());
    }

    @Override
    public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
      return (DeliveryLocationsInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getDeliveryLocationsInteractor());
    }

    @Override
    public AreaService getAreaService() {
      return (AreaService) Preconditions.checkNotNullFromComponent(conversationComponent.getAreaService());
    }

    @Override
    public MediaFileProvider getMediaFileProvider() {
      // Scoped; the same instance goes into each presenter from getPresenter.
      return (MediaFileProvider) mediaFileProvider.get();
    }

    @Override
    public FeatureCoordinator getLocationMapPickerCoordinator() {
      return LocationMapPickerCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public FlagSource getFlagSource() {
      return (FlagSource) Preconditions.checkNotNullFromComponent(conversationComponent.getFlagSource());
    }

    @Override
    public MessageTextFormatter getMessageTextFormatter() {
      return (MessageTextFormatter) messageTextFormatterProvider.get();
    }

    @Override
    public TeldaNorInteractor getTeldaNorInteractor() {
      return (TeldaNorInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getTeldaNorInteractor());
    }

    @Override
    public List getActionElementFactories() {
      // Returns the same scoped list instance on every call.
      return (List) actionElementFactoriesProvider.get();
    }

    @Override
    public SettingsStore getSettingsStore() {
      return (SettingsStore) settingsStoreProvider.get();
    }

    @Override
    public SubscriptionsInteractor getSubscriptionsInteractor() {
      return (SubscriptionsInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getSubscriptionsInteractor());
    }

    @Override
    public ResultListener getResultListener() {
      return (ResultListener) Preconditions.checkNotNullFromComponent(conversationComponent.getResultListener());
    }

    @Override
    public FeatureCoordinator getTeldaNorDetailsCoordinator() {
      // Built by DigitalOrderDetailsCoordinatorFactory around the shared Cicerone.
      return DigitalOrderDetailsCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public AreaValidator getAreaValidator() {
      return (AreaValidator) Preconditions.checkNotNullFromComponent(conversationComponent.getAreaValidator());
    }

    @Override
    public DataSource getDataSource() {
      return (DataSource) Preconditions.checkNotNullFromComponent(conversationComponent.getDataSource());
    }

    @Override
    public PlacesRepository getPlacesRepository() {
      return (PlacesRepository) Preconditions.checkNotNullFromComponent(conversationComponent.getPlacesRepository());
    }

    @Override
    public MessageInputState getMessageInputState() {
      return (MessageInputState) Preconditions.checkNotNullFromComponent(conversationComponent.getMessageInputState());
    }

    @Override
    public VibrationService getVibrationService() {
      return (VibrationService) Preconditions.checkNotNullFromComponent(conversationComponent.getVibrationService());
    }

    @Override
    public FeatureCoordinator getNormeLixCoordinator() {
      // Built by ItemsPickerCoordinatorFactory around the shared Cicerone.
      return ItemsPickerCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public CartModificationInteractorFactory getCartModificationInteractorFactory() {
      return (CartModificationInteractorFactory) Preconditions.checkNotNullFromComponent(conversationComponent.getCartModificationInteractorFactory());
    }

    @Override
    public PaymentInteractor getPaymentInteractor() {
      return (PaymentInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getPaymentInteractor());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return (ErrorHandler) Preconditions.checkNotNullFromComponent(conversationComponent.getErrorHandler());
    }

    @Override
    public String getActiveConversationId() {
      // The same scoped string as getConversationId and the fragment's conversationId.
      return (String) labelProvider.get();
    }

    @Override
    public DraftStore getDraftStore() {
      return (DraftStore) Preconditions.checkNotNullFromComponent(conversationComponent.getDraftStore());
    }

    @Override
    public FeatureCoordinator getChatGroupInfoCoordinator() {
      return ChatGroupInfoCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public StringResolver getStringResolver() {
      return (StringResolver) Preconditions.checkNotNullFromComponent(conversationComponent.getStringResolver());
    }

    @Override
    public Clock getClock() {
      return (Clock) Preconditions.checkNotNullFromComponent(conversationComponent.getClock());
    }

    @Override
    public CacheStore getCacheStore() {
      return (CacheStore) Preconditions.checkNotNullFromComponent(conversationComponent.getCacheStore());
    }

    @Override
    public CheckoutPublicKeyProvider getCheckoutPublicKeyProvider() {
      return (CheckoutPublicKeyProvider) Preconditions.checkNotNullFromComponent(conversationComponent.getCheckoutPublicKeyProvider());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return (DateFormatter) Preconditions.checkNotNullFromComponent(conversationComponent.getDateFormatter());
    }

    @Override
    public StorageSettings getStorageSettings() {
      return (StorageSettings) Preconditions.checkNotNullFromComponent(conversationComponent.getStorageSettings());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(conversationComponent.getTimeSlotProvider());
    }

    @Override
    public ErrorCallback getErrorCallback() {
      return (ErrorCallback) Preconditions.checkNotNullFromComponent(conversationComponent.getErrorCallback());
    }

    @Override
    public ApiDataSource getApiDataSource() {
      return (ApiDataSource) Preconditions.checkNotNullFromComponent(conversationComponent.getApiDataSource());
    }

    @Override
    public String getConversationId() {
      // Returns the same scoped string as getActiveConversationId.
      return (String) labelProvider.get();
    }

    @Override
    public FeatureFlags getFeatureFlags() {
      return (FeatureFlags) Preconditions.checkNotNullFromComponent(conversationComponent.getFeatureFlags());
    }

    @Override
    public ConnectionState getConnectionState() {
      return (ConnectionState) Preconditions.checkNotNullFromComponent(conversationComponent.getConnectionState());
    }

    @Override
    public DeepLinkParser getDeepLinkParser() {
      return (DeepLinkParser) Preconditions.checkNotNullFromComponent(conversationComponent.getDeepLinkParser());
    }

    @Override
    public ChatInternalInteractor getChatInternalInteractor() {
      return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getChatInternalInteractor());
    }

    @Override
    public FeatureCoordinator getDigitalProductPurchaseCoordinator() {
      return DigitalProductPurchaseCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public NotificationsSource getNotificationsSource() {
      return (NotificationsSource) Preconditions.checkNotNullFromComponent(conversationComponent.getNotificationsSource());
    }

    @Override
    public TimeSlotRepository getTimeSlotRepository() {
      return (TimeSlotRepository) Preconditions.checkNotNullFromComponent(conversationComponent.getTimeSlotRepository());
    }

    @Override
    public AvailabilityService getAvailabilityService() {
      // Reads the parent directly rather than through availabilityServiceProvider; both call the
      // same parent getter without caching.
      return (AvailabilityService) Preconditions.checkNotNullFromComponent(conversationComponent.getAvailabilityService());
    }

    @Override
    public ResourceResolver getResourceResolver() {
      return (ResourceResolver) Preconditions.checkNotNullFromComponent(conversationComponent.getResourceResolver());
    }

    @Override
    public List getMessageFormatters() {
      // Scoped list built from the draft and DraftStore bindings.
      return (List) messageFormattersProvider.get();
    }

    @Override
    public PaymentMethodService getPaymentMethodService() {
      return (PaymentMethodService) Preconditions.checkNotNullFromComponent(conversationComponent.getPaymentMethodService());
    }

    @Override
    public BitmapPool getBitmapPool() {
      return (BitmapPool) Preconditions.checkNotNullFromComponent(conversationComponent.getBitmapPool());
    }

    @Override
    public ComprehensiveDateFormatter getComprehensiveDateFormatter() {
      return (ComprehensiveDateFormatter) Preconditions.checkNotNullFromComponent(conversationComponent.getComprehensiveDateFormatter());
    }

    @Override
    public ChatStateSource getChatStateSource() {
      return (ChatStateSource) Preconditions.checkNotNullFromComponent(conversationComponent.getChatStateSource());
    }

    @Override
    public ImageLoader getImageLoader() {
      return (ImageLoader) Preconditions.checkNotNullFromComponent(conversationComponent.getImageLoader());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(conversationComponent.getOfflineSyncSession());
    }

    @Override
    public Cicerone getConsumerHandle() {
      // The scoped Cicerone that every coordinator getter also uses.
      return (Cicerone) consumerHandleProvider.get();
    }

    @Override
    public Mutator getMutator() {
      return (Mutator) Preconditions.checkNotNullFromComponent(conversationComponent.getMutator());
    }

    @Override
    public ChatConversationFlowPresenter getPresenter() {
      // Builds a new presenter on each call. Only the flag, the conversation id string and the
      // MediaFileProvider come from scoped providers; the other five arguments are fetched from
      // the parent now, and a null from any of them throws before construction.
      return new ChatConversationFlowPresenter((Boolean) flagProvider.get(), (String) labelProvider.get(), (CatalogRepository) Preconditions.checkNotNullFromComponent(conversationComponent.getCatalogRepository()),
          (CacheStore) Preconditions.checkNotNullFromComponent(conversationComponent.getCacheStore()), (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getChatInternalInteractor()), (MyCartInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getMyCartInteractor()), (MediaFileProvider) mediaFileProvider.get(),
          (PayNowService) Preconditions.checkNotNullFromComponent(conversationComponent.getPayNowService()));
    }

    @Override
    public ChatTheme getChatTheme() {
      return (ChatTheme) Preconditions.checkNotNullFromComponent(conversationComponent.getChatTheme());
    }

    @Override
    public void bindFragment(ChatConversationFlowFragment fragment) {
      // Injects in place; the fragment's injected fields stay unset until this runs.
      injectChatConversationFlowFragment(fragment);
    }

    @Override
    public TypingIndicator getTypingIndicator() {
      return (TypingIndicator) Preconditions.checkNotNullFromComponent(conversationComponent.getTypingIndicator());
    }

    @Override
    public MapProvider getMapProvider() {
      return (MapProvider) Preconditions.checkNotNullFromComponent(conversationComponent.getMapProvider());
    }

    @Override
    public FeatureCoordinator getOrderTrackingCoordinator() {
      return OrderTrackingCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public OrderValidator getOrderValidator() {
      return (OrderValidator) Preconditions.checkNotNullFromComponent(conversationComponent.getOrderValidator());
    }

    @Override
    public FeatureCoordinator getProductDetailsCoordinator() {
      return ProductDetailsCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    @Override
    public EntitlementsProvider getEntitlementsProvider() {
      return (EntitlementsProvider) Preconditions.checkNotNullFromComponent(conversationComponent.getEntitlementsProvider());
    }

    @Override
    public Conversation getConversation() {
      // Scoped Conversation, built from the parent's ChatInternalInteractor on first request.
      return (Conversation) conversationProvider.get();
    }

    @Override
    public OrderRepository getOrderRepository() {
      return (OrderRepository) Preconditions.checkNotNullFromComponent(conversationComponent.getOrderRepository());
    }

    @Override
    public FeatureCoordinator getChatProfileCoordinator() {
      return ChatProfileCoordinatorFactory.create(coordinators, (Cicerone) consumerHandleProvider.get());
    }

    /**
     * Adapts the parent's getErrorCallback to a Provider without caching, so every get() calls the
     * parent again.
     */
    private static final class ErrorCallbackProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      ErrorCallbackProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public ErrorCallback get() {
        return (ErrorCallback) Preconditions.checkNotNullFromComponent(conversationComponent.getErrorCallback());
      }
    }

    /**
     * Uncached forwarder for GalleryPageLoader; stored in connectionStateProvider and used only by
     * the media action element factory.
     */
    private static final class GalleryPageLoaderProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      GalleryPageLoaderProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public GalleryPageLoader get() {
        return (GalleryPageLoader) Preconditions.checkNotNullFromComponent(conversationComponent.getGalleryPageLoader());
      }
    }

    /**
     * Uncached forwarder for ChatInternalInteractor; stored in conversationIdProvider.
     */
    private static final class ChatInternalInteractorProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      ChatInternalInteractorProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public ChatInternalInteractor get() {
        return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(conversationComponent.getChatInternalInteractor());
      }
    }

    /**
     * Uncached forwarder for DateFormatter; stored in chatStateProvider and read by the label and
     * flag factories.
     */
    private static final class DateFormatterProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      DateFormatterProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public DateFormatter get() {
        return (DateFormatter) Preconditions.checkNotNullFromComponent(conversationComponent.getDateFormatter());
      }
    }

    /**
     * Uncached forwarder for DraftStore; it feeds draftProvider, the product list element factory,
     * the message formatters and the message text formatter.
     */
    private static final class DraftStoreProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      DraftStoreProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public DraftStore get() {
        return (DraftStore) Preconditions.checkNotNullFromComponent(conversationComponent.getDraftStore());
      }
    }

    /**
     * Uncached forwarder for StorageSettings; its only consumer is the SingleCheck media storage
     * provider.
     */
    private static final class StorageSettingsProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      StorageSettingsProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public StorageSettings get() {
        return (StorageSettings) Preconditions.checkNotNullFromComponent(conversationComponent.getStorageSettings());
      }
    }

    /**
     * Uncached forwarder whose only consumer is the product list element factory.
     */
    private static final class AvailabilityServiceProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      AvailabilityServiceProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public AvailabilityService get() {
        return (AvailabilityService) Preconditions.checkNotNullFromComponent(conversationComponent.getAvailabilityService());
      }
    }

    /**
     * Uncached forwarder whose only consumer is the product list element factory.
     */
    private static final class ItemListServiceProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      ItemListServiceProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public ItemListService get() {
        return (ItemListService) Preconditions.checkNotNullFromComponent(conversationComponent.getItemListService());
      }
    }

    /**
     * Uncached forwarder; the cast copy of it is passed to the product list element factory.
     */
    private static final class ApiDataSourceProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      ApiDataSourceProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public ApiDataSource get() {
        return (ApiDataSource) Preconditions.checkNotNullFromComponent(conversationComponent.getApiDataSource());
      }
    }

    /**
     * Uncached forwarder whose only consumer is the message text formatter.
     */
    private static final class SupportTopicProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      SupportTopicProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public SupportTopic get() {
        return (SupportTopic) Preconditions.checkNotNullFromComponent(conversationComponent.getSupportTopic());
      }
    }

    /**
     * Uncached forwarder that feeds the product options view model.
     */
    private static final class EmiSettingsServiceProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      EmiSettingsServiceProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public EmiSettingsService get() {
        return (EmiSettingsService) Preconditions.checkNotNullFromComponent(conversationComponent.getEmiSettingsService());
      }
    }

    /**
     * Uncached forwarder that feeds the product options view model together with the EMI settings
     * forwarder.
     */
    private static final class PaymentMethodServiceProvider implements Provider {
      private final ChatConversationFlowFeature.Component conversationComponent;

      PaymentMethodServiceProvider(ChatConversationFlowFeature.Component conversationComponent) {
        this.conversationComponent = conversationComponent;
      }

      @Override
      public PaymentMethodService get() {
        return (PaymentMethodService) Preconditions.checkNotNullFromComponent(conversationComponent.getPaymentMethodService());
      }
    }
  }
}
