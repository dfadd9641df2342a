/*
 * Builds and holds the object graph for one chat conversation flow, using Dagger's provider
 * classes. Factory.create takes a ConversationKind and a Dependencies object and creates new
 * module objects, and the constructor fills every Provider field through initialize. Most module
 * bindings are wrapped in DoubleCheck, so each is created once per component on its first get.
 * Values taken from Dependencies are read again on every call. The cached conversation id, support
 * flag, router, state models and product cache are shared by the action elements, the display
 * plugins, the fragment passed to inject and the many accessors that child features call.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.acceptorder.AcceptOrderFeature;
import com.ixbevex.addresspicker.LocationMapPickerFeature;
import com.ixbevex.chat.ChatConversationFeature;
import com.ixbevex.chat.ChatGroupConversationInfoFeature;
import com.ixbevex.chat.DamagedItemsFeature;
import com.ixbevex.chat.MeltaDexFeature;
import com.ixbevex.chat.coreui.model.TextMessageSender;
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature;
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin;
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.entity.TextFormatter;
import com.ixbevex.chat.ui.newmessage.ProductsActionElement;
import com.ixbevex.chat.ui.newmessage.ProductsActionElement_Factory;
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement;
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement_Factory;
import com.ixbevex.chat.ui.newmessage.location.LocationMessageSender;
import com.ixbevex.chat.ui.newmessage.location.LocationStateModel;
import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;
import com.ixbevex.chat.ui.newmessage.media.MediaActionElement_Factory;
import com.ixbevex.chat.ui.newmessage.media.MediaMessageSender;
import com.ixbevex.chat.ui.newmessage.media.MediaUriStateModel;
import com.ixbevex.chat.ui.newmessage.media.PermissionResolver;
import com.ixbevex.chat.ui.util.ChatEnvironment;
import com.ixbevex.chatupdate.ForceUpdateFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.chat.ConversationKind;
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.mediacapture.MediaCaptureFeature;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.ixbevex.productoptions.ProductDataCache;
import com.ixbevex.productoptions.ProductDataCache_Factory;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;
import com.ixbevex.toyou.android.app.presentation.chat.conversation.ChatConversationFlowPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Each instance belongs to one conversation flow. The Factory hands every instance its own module
 * objects, so the Cicerone, router, state models and caches built here are never shared between
 * two instances. Anything obtained from Dependencies may still be shared, depending on what that
 * object returns.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerChatConversationFlowFeature_Component extends ChatConversationFlowFeature.Component {
  // Kept after initialize because the plain accessors, getPresenter and the fragment injection
  // call it directly on each use instead of going through a cached provider.
  private final ChatConversationFlowFeature.Dependencies dependencies;

  // Kept for the coordinator accessors, which call the module's static provide methods on every
  // call rather than reading a cached Provider field.
  private final ChatConversationFlowFeatureCoordinatorModule chatConversationFlowFeatureCoordinatorModule;

  // The one Cicerone of this component. The router below is derived from it, and every coordinator
  // accessor passes this same instance in.
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  // Typed ChatPermissionResolver despite the field name. The fragment is injected with this exact
  // instance, and it is also the input to provideChatPermissionResolverProvider.
  private Provider<ChatPermissionResolver> providePermissionResolverProvider;

  // Typed PermissionResolver and built from the instance in providePermissionResolverProvider.
  // Only MediaActionElement is given this one.
  private Provider<PermissionResolver> provideChatPermissionResolverProvider;

  // Not cached: each get calls Dependencies.getChatErrorHandler again. It is passed to all three
  // action elements: media, location and products.
  private Provider<ChatErrorHandler> getChatErrorHandlerProvider;

  // Router derived from the cached Cicerone. It is the only input to the media and location
  // element coordinators, so both use routing tied to that single Cicerone.
  private Provider<Router> provideRouterProvider;

  private Provider<MediaActionElement.Coordinator> provideMediaActionElementCoordinatorProvider;

  // The picture and video state models have the same type, MediaUriStateModel, and are told apart
  // only by the module method that builds them. Swapping these two fields in the
  // MediaActionElement call or in the fragment injection would still compile.
  private Provider<MediaUriStateModel> provideTakenPictureStateModelProvider;

  private Provider<MediaUriStateModel> provideMadeVideoStateModelProvider;

  private Provider<GalleryInteractor> getGalleryInteractorProvider;

  // A Dependencies-backed provider. It is used to build the media, location and text message
  // senders and the products element.
  private Provider<ChatInteractor> getChatInteractorProvider;

  private Provider<MediaMessageSender> provideMediaMessageSenderProvider;

  // Worked out once, on first get, from the ConversationKind and the session interactor. It is
  // then reused by the presenter, the fragment, all three action elements, the support flag,
  // getConversationId and getString.
  private Provider<String> provideConversationIdProvider;

  private Provider<UiLocalizator> getUiLocalizatorProvider;

  // Built once from the UiLocalizator. It is shared by the media element, the unknown-type plugin
  // and the display plugin list.
  private Provider<TextFormatter> provideChatTextFormatterProvider;

  // Depends on the conversation id provider. The first read of this flag therefore also resolves
  // and caches the id.
  private Provider<Boolean> provideIsSupportConversationProvider;

  // Not wrapped in DoubleCheck, so each get builds a new MediaActionElement. Its only reader here
  // is the cached action list, which keeps whatever element it received on its own first get.
  private Provider<MediaActionElement> mediaActionElementProvider;

  private Provider<LocationMessageSender> provideLocationMessageSenderProvider;

  private Provider<LocationActionElement.Coordinator> provideLocationActionElementCoordinatorProvider;

  private Provider<LocationStateModel> provideLocationStateModelProvider;

  // Like the media element, this one is unscoped. Its location state model, however, is the cached
  // one the fragment also receives.
  private Provider<LocationActionElement> locationActionElementProvider;

  private Provider<ShoppingCartInteractor> getShoppingCartInteractorProvider;

  private Provider<FavoritesInteractor> getFavoritesInteractorProvider;

  private Provider<LocaleManager> getLocaleManagerProvider;

  // Unscoped as well. It is the only action element that takes the cart, favorites and locale
  // dependencies.
  private Provider<ProductsActionElement> productsActionElementProvider;

  // Cached list assembled from the media, location and products element providers.
  // getActionElementList returns this same list object on every call.
  private Provider<List<MessageEditorWidget.ActionElement>> provideActionElementsListProvider;

  // Fallback plugin built from the text formatter. The plugin list binding is not given this
  // provider.
  private Provider<MessageDisplayPlugin> provideUnknownMessageTypeDisplayPluginProvider;

  private Provider<ChatEnvironment> getChatEnvironmentProvider;

  // Cached list built from the text formatter, UiLocalizator and ChatEnvironment.
  private Provider<List<MessageDisplayPlugin>> provideMessageDisplayPluginsProvider;

  private Provider<ContextHolder> getContextHolderProvider;

  private Provider<ConversationWidgetFeature.StringsProvider> provideStringsProvider;

  private Provider<TextMessageSender> provideTextMessageSenderProvider;

  // Derived from the ConversationKind alone, unlike the conversation id, which also needs the
  // session.
  private Provider<SupportConversationTrigger> provideSupportConversationTriggerProvider;

  // Wraps the ConversationKind given to Factory.create. Every get returns that object, so the kind
  // is fixed for the life of the component.
  private Provider<ConversationKind> conversationKindProvider;

  private Provider<SessionInteractor> getSessionInteractorProvider;

  // A single cache per component. It is passed to the fragment and to the product options dialog
  // data store.
  private Provider<ProductDataCache> productDataCacheProvider;

  private Provider<ProductOptionsDialogDataStore> provideProductOptionsDialogDataStoreProvider;

  // Stores only the two objects read after construction, then wires the providers. The
  // ChatConversationFlowFeature.Module is used only inside initialize and is not kept as a field.
  private DaggerChatConversationFlowFeature_Component(ChatConversationFlowFeature.Module moduleParam,
      ChatConversationFlowFeatureCoordinatorModule moduleParam1,
      ChatConversationFlowFeature.Dependencies dependenciesParam,
      ConversationKind conversationKindParam) {

    this.dependencies = dependenciesParam;
    this.chatConversationFlowFeatureCoordinatorModule = moduleParam1;
    initialize(moduleParam, moduleParam1, dependenciesParam, conversationKindParam);
  }

  // Entry point for building a component. The returned Factory holds no state, so it can be used
  // to create any number of independent components.
  public static ChatConversationFlowFeature.Component.Factory factory() {
    return new Factory();
  }

  // Assigns every Provider field in dependency order. Each create call receives the current value
  // of the fields it is given, so a provider must be assigned before any line that passes it on.
  // Moving a line earlier would hand null to that factory. For example, conversationKindProvider
  // and getSessionInteractorProvider are set just before provideConversationIdProvider, which
  // needs both.
  @SuppressWarnings("unchecked")
  private void initialize(final ChatConversationFlowFeature.Module moduleParam,
      final ChatConversationFlowFeatureCoordinatorModule moduleParam1,
      final ChatConversationFlowFeature.Dependencies dependenciesParam,
      final ConversationKind conversationKindParam) {
    // Nothing is created yet. DoubleCheck defers the module call until the first get, then returns
    // that first result on every later get.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(moduleParam1));
    this.providePermissionResolverProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvidePermissionResolverFactory.create(moduleParam));
    this.provideChatPermissionResolverProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideChatPermissionResolverFactory.create(moduleParam, providePermissionResolverProvider));
    // Dependency-backed providers are plain wrappers, not DoubleCheck. Each get therefore uses
    // whatever Dependencies returns at that moment.
    this.getChatErrorHandlerProvider = new ChatErrorHandlerProvider(dependenciesParam);
    this.provideRouterProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideRouterFactory.create(moduleParam, provideCiceroneProvider));
    this.provideMediaActionElementCoordinatorProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideMediaActionElementCoordinatorFactory.create(moduleParam, provideRouterProvider));
    this.provideTakenPictureStateModelProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideTakenPictureStateModelFactory.create(moduleParam));
    this.provideMadeVideoStateModelProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideMadeVideoStateModelFactory.create(moduleParam));
    this.getGalleryInteractorProvider = new GalleryInteractorProvider(dependenciesParam);
    this.getChatInteractorProvider = new ChatInteractorProvider(dependenciesParam);
    this.provideMediaMessageSenderProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideMediaMessageSenderFactory.create(moduleParam, getChatInteractorProvider));
    // InstanceFactory returns the same ConversationKind on every get. Factory.create has already
    // rejected a null kind.
    this.conversationKindProvider = InstanceFactory.create(conversationKindParam);
    this.getSessionInteractorProvider = new SessionInteractorProvider(dependenciesParam);
    // Needs both the kind and the session. For a kind whose id comes from the session, the session
    // interactor is read on the first get only, because the result is cached.
    this.provideConversationIdProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideConversationIdFactory.create(moduleParam, conversationKindProvider, getSessionInteractorProvider));
    this.getUiLocalizatorProvider = new UiLocalizatorProvider(dependenciesParam);
    this.provideChatTextFormatterProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideChatTextFormatterFactory.create(moduleParam, getUiLocalizatorProvider));
    // Built from the cached conversation id and the session interactor. After its first get the
    // value does not change, even if the session later does.
    this.provideIsSupportConversationProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideIsSupportConversationFactory.create(moduleParam, provideConversationIdProvider, getSessionInteractorProvider));
    // Takes ten providers rather than values. The element therefore pulls the cached id, flag,
    // state models and coordinator when it is built, which happens on the action list's first get.
    this.mediaActionElementProvider = MediaActionElement_Factory.create(provideChatPermissionResolverProvider, getChatErrorHandlerProvider, provideMediaActionElementCoordinatorProvider, provideTakenPictureStateModelProvider, provideMadeVideoStateModelProvider, getGalleryInteractorProvider, provideMediaMessageSenderProvider, provideConversationIdProvider, provideChatTextFormatterProvider, provideIsSupportConversationProvider);
    this.provideLocationMessageSenderProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideLocationMessageSenderFactory.create(moduleParam, getChatInteractorProvider));
    this.provideLocationActionElementCoordinatorProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideLocationActionElementCoordinatorFactory.create(moduleParam, provideRouterProvider));
    this.provideLocationStateModelProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideLocationStateModelFactory.create(moduleParam));
    // Shares provideLocationStateModelProvider with the fragment injection, so the location
    // element and the fragment hold the same state model.
    this.locationActionElementProvider = LocationActionElement_Factory.create(provideLocationMessageSenderProvider, provideConversationIdProvider, provideLocationActionElementCoordinatorProvider, getChatErrorHandlerProvider, provideLocationStateModelProvider, provideIsSupportConversationProvider);
    this.getShoppingCartInteractorProvider = new ShoppingCartInteractorProvider(dependenciesParam);
    this.getFavoritesInteractorProvider = new FavoritesInteractorProvider(dependenciesParam);
    this.getLocaleManagerProvider = new LocaleManagerProvider(dependenciesParam);
    // The products element reads the conversation id and support flag from the same cached
    // providers as the other two elements, so all three agree on the conversation.
    this.productsActionElementProvider = ProductsActionElement_Factory.create(getShoppingCartInteractorProvider, getFavoritesInteractorProvider, getLocaleManagerProvider, getChatErrorHandlerProvider, getUiLocalizatorProvider, getChatInteractorProvider, provideConversationIdProvider, provideIsSupportConversationProvider);
    // Only the three element providers reach this list. The senders, coordinators and state models
    // are hidden inside those elements.
    this.provideActionElementsListProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideActionElementsListFactory.create(moduleParam, mediaActionElementProvider, locationActionElementProvider, productsActionElementProvider));
    this.provideUnknownMessageTypeDisplayPluginProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideUnknownMessageTypeDisplayPluginFactory.create(moduleParam, provideChatTextFormatterProvider));
    this.getChatEnvironmentProvider = new ChatEnvironmentProvider(dependenciesParam);
    // Built without the unknown-type plugin provider. Callers that want the fallback must use
    // getMessageDisplayPlugin separately.
    this.provideMessageDisplayPluginsProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideMessageDisplayPluginsFactory.create(moduleParam, provideChatTextFormatterProvider, getUiLocalizatorProvider, getChatEnvironmentProvider));
    this.getContextHolderProvider = new ContextHolderProvider(dependenciesParam);
    // Combines the ContextHolder and UiLocalizator from Dependencies. Both are read only on the
    // first get, because the result is cached.
    this.provideStringsProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideStringsProviderFactory.create(moduleParam, getContextHolderProvider, getUiLocalizatorProvider));
    this.provideTextMessageSenderProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideTextMessageSenderFactory.create(moduleParam, getChatInteractorProvider));
    this.provideSupportConversationTriggerProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideSupportConversationTriggerFactory.create(moduleParam, conversationKindProvider));
    // Built without inputs and cached, so the fragment and the product options dialog data store
    // receive one shared cache.
    this.productDataCacheProvider = DoubleCheck.provider(ProductDataCache_Factory.create());
    // The data store depends on the cached product cache. getProductOptionsDialogDataStore and the
    // fragment therefore end up on the same cache object.
    this.provideProductOptionsDialogDataStoreProvider = DoubleCheck.provider(ChatConversationFlowFeature_Module_ProvideProductOptionsDialogDataStoreFactory.create(moduleParam, productDataCacheProvider));
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // The first call creates the Cicerone if nothing has asked for it yet. Later calls, and every
    // coordinator accessor, get this same instance.
    return provideCiceroneProvider.get();
  }

  @Override
  public ChatConversationFlowPresenter getPresenter() {
    // Builds a new presenter on every call. The support flag and conversation id come from cached
    // providers. The other four arguments are read from Dependencies at call time, and each must
    // be non-null or checkNotNullFromComponent throws a NullPointerException.
    return new ChatConversationFlowPresenter(provideIsSupportConversationProvider.get(), provideConversationIdProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getAppInfo()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor()));
  }

  @Override
  public boolean isSupportConversation() {
    // Unboxes the cached Boolean. It returns the same value as getBoolean.
    return provideIsSupportConversationProvider.get();
  }

  @Override
  public String getConversationId() {
    return provideConversationIdProvider.get();
  }

  @Override
  public FeatureCoordinator<AcceptOrderFeature.Action> getAcceptOrderFeatureCoordinator(
      ) {
    // Calls the module's provide method on every call, so this component does not cache the
    // coordinator itself. Only the Cicerone passed in is shared.
    return ChatConversationFlowFeatureCoordinatorModule_ProvideAcceptOrderFeatureCoordinatorFactory.provideAcceptOrderFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> getMediaCaptureFeatureCoordinator(
      ) {
    // Follows the same per-call pattern as the accessor above, around the one shared Cicerone.
    return ChatConversationFlowFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory.provideMediaCaptureFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<LocationMapPickerFeature.Action> getLocationMapPickerFeatureCoordinator(
      ) {
    return ChatConversationFlowFeatureCoordinatorModule_ProvideLocationMapPickerFeatureCoordinatorFactory.provideLocationMapPickerFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<DamagedItemsFeature.Action> getDamagedItemsFeatureCoordinator(
      ) {
    return ChatConversationFlowFeatureCoordinatorModule_ProvideDamagedItemsFeatureCoordinatorFactory.provideDamagedItemsFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<MeltaDexFeature.Action> getMeltaDexCoordinator(
      ) {
    return ChatConversationFlowFeatureCoordinatorModule_ProvideMeltaDexFeatureCoordinatorFactory.provideMeltaDexFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ForceUpdateFeature.Action> getForceUpdateCoordinator(
      ) {
    return ChatConversationFlowFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory.provideForceUpdateFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ProductOptionsDialogDataStore getProductOptionsDialogDataStore(
      ) {
    // Unlike the coordinator accessors, this one returns a cached instance, the same data store
    // each time.
    return provideProductOptionsDialogDataStoreProvider.get();
  }

  @Override
  public FeatureCoordinator<ProductOptionsDialogFeature.Action> getProductOptionsDialogCoordinator(
      ) {
    // A new call to the module on every invocation. The data store it works with is cached
    // separately above.
    return ChatConversationFlowFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory.provideProductOptionsDialogFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CoreChatInteractor getCoreChatInteractor() {
    // Forwards the Dependencies getter without caching. A null return raises a
    // NullPointerException here rather than later at the caller.
    return Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor());
  }

  @Override
  public FeatureCoordinator<ChatConversationFeature.Action> getChatConversationFeatureCoordinator(
      ) {
    return ChatConversationFlowFeatureCoordinatorModule_ProvideChatConversationFeatureCoordinatorFactory.provideChatConversationFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ChatGroupConversationInfoFeature.Action> getChatGroupConversationInfoFeatureCoordinator(
      ) {
    return ChatConversationFlowFeatureCoordinatorModule_ProvideChatGroupConversationInfoFeatureCoordinatorFactory.provideChatGroupConversationInfoFeatureCoordinator(chatConversationFlowFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    // Returns what Dependencies gives at call time. The fragment injection reads the same getter
    // separately, so it sees whatever that getter returned at injection time.
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public ChatConnectionErrorHandler getChatConnectionErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatConnectionErrorHandler());
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    // This public accessor and getChatErrorHandlerProvider both call
    // Dependencies.getChatErrorHandler directly. Neither caches the result.
    return Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    // Called directly here, whereas the id and support bindings read the session through
    // getSessionInteractorProvider when they are first resolved.
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    // getPresenter and getChatInteractorProvider make the same call, so every user of the chat
    // interactor gets whatever object Dependencies returns.
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGalleryInteractor());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public ChatBotInteractor getChatBotInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatBotInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    // Forwarded unchanged from the Dependencies getter of the same name, with the usual null
    // check.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    // Read directly each call. The text formatter, strings provider and plugin list read it once
    // through their provider and then keep their own result.
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public MessageDisplayPlugin getMessageDisplayPlugin() {
    // The cached fallback plugin built from the text formatter. It reaches callers only through
    // this accessor, not through the plugin list.
    return provideUnknownMessageTypeDisplayPluginProvider.get();
  }

  @Override
  public List<MessageDisplayPlugin> getMessageDisplayPluginList() {
    // Returns the cached list. Each call returns the same list object, which holds whatever
    // plugins were built on the first call.
    return provideMessageDisplayPluginsProvider.get();
  }

  @Override
  public List<MessageEditorWidget.ActionElement> getActionElementList() {
    // The cached editor action list. Its elements were built on the first call and are not rebuilt
    // later.
    return provideActionElementsListProvider.get();
  }

  @Override
  public String getString() {
    // Returns the same cached value as getConversationId.
    return provideConversationIdProvider.get();
  }

  @Override
  public boolean getBoolean() {
    // Returns the same cached value as isSupportConversation.
    return provideIsSupportConversationProvider.get();
  }

  @Override
  public ConversationWidgetFeature.StringsProvider getStringsProvider() {
    return provideStringsProvider.get();
  }

  @Override
  public TextMessageSender getTextMessageSender() {
    // A cached sender built over the chat interactor. It is separate from the media and location
    // senders, which are built from the same interactor provider.
    return provideTextMessageSenderProvider.get();
  }

  @Override
  public SupportConversationTrigger getSupportConversationTrigger(
      ) {
    // Fixed for the component's life, since it comes from the cached binding over the
    // ConversationKind.
    return provideSupportConversationTriggerProvider.get();
  }

  @Override
  public void inject(final ChatConversationFlowFragment fragment) {
    // The returned fragment is discarded here, because the helper fills the fragment it was given.
    injectChatConversationFlowFragment(fragment);
  }

  // Sets the fragment's fields one by one and returns the same instance. The state models,
  // permission resolver, product cache, conversation id and support flag come from cached
  // providers, so the fragment shares them with the action elements. The error handler, resource
  // manager and coordinator are read from Dependencies at the moment of injection.
  private ChatConversationFlowFragment injectChatConversationFlowFragment(
      ChatConversationFlowFragment instance) {
    ChatConversationFlowFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    ChatConversationFlowFragment_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    ChatConversationFlowFragment_MembersInjector.injectProductDataCache(instance, productDataCacheProvider.get());
    // The fragment's coordinator comes from Dependencies, not from the coordinator module. It is
    // therefore separate from the per-feature coordinators built by the accessors above.
    ChatConversationFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatConversationFlowFeatureCoordinator()));
    // The same state model instance the location action element was built with, provided that
    // element has already been built or is built later from this component.
    ChatConversationFlowFragment_MembersInjector.injectLocationStateModel(instance, provideLocationStateModelProvider.get());
    ChatConversationFlowFragment_MembersInjector.injectTakenPictureStateModel(instance, provideTakenPictureStateModelProvider.get());
    ChatConversationFlowFragment_MembersInjector.injectMadeVideoStateModel(instance, provideMadeVideoStateModelProvider.get());
    // The fragment receives the ChatPermissionResolver itself. The media element receives the
    // PermissionResolver built from it.
    ChatConversationFlowFragment_MembersInjector.injectPermissionResolver(instance, providePermissionResolverProvider.get());
    ChatConversationFlowFragment_MembersInjector.injectConversationId(instance, provideConversationIdProvider.get());
    // Sets the support flag from the same cached value the presenter and action elements use.
    ChatConversationFlowFragment_MembersInjector.injectSetSupportConversation$app_prodGoogleRelease(instance, provideIsSupportConversationProvider.get());
    return instance;
  }

  // Each nested provider keeps the Dependencies reference and calls its getter anew on every get,
  // with the same null check as the accessors. This one is passed to all three action elements.
  private static final class ChatErrorHandlerProvider implements Provider<ChatErrorHandler> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    ChatErrorHandlerProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public ChatErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getChatErrorHandler());
    }
  }

  // Used only by MediaActionElement.
  private static final class GalleryInteractorProvider implements Provider<GalleryInteractor> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    GalleryInteractorProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public GalleryInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getGalleryInteractor());
    }
  }

  private static final class ChatInteractorProvider implements Provider<ChatInteractor> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    ChatInteractorProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public ChatInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getChatInteractor());
    }
  }

  // Passed only to the conversation id and support flag bindings.
  private static final class SessionInteractorProvider implements Provider<SessionInteractor> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    SessionInteractorProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public SessionInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getSessionInteractor());
    }
  }

  // Passed to the text formatter, the products element, the plugin list and the strings provider.
  private static final class UiLocalizatorProvider implements Provider<UiLocalizator> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    UiLocalizatorProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public UiLocalizator get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getUiLocalizator());
    }
  }

  // Passed only to the products element. The public getShoppingCartInteractor calls Dependencies
  // directly instead.
  private static final class ShoppingCartInteractorProvider implements Provider<ShoppingCartInteractor> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    ShoppingCartInteractorProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public ShoppingCartInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getShoppingCartInteractor());
    }
  }

  private static final class FavoritesInteractorProvider implements Provider<FavoritesInteractor> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    FavoritesInteractorProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public FavoritesInteractor get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getFavoritesInteractor());
    }
  }

  // Passed only to the products element.
  private static final class LocaleManagerProvider implements Provider<LocaleManager> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    LocaleManagerProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getLocaleManager());
    }
  }

  // Passed only to the display plugin list binding.
  private static final class ChatEnvironmentProvider implements Provider<ChatEnvironment> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    ChatEnvironmentProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public ChatEnvironment get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getChatEnvironment());
    }
  }

  // Passed only to the strings provider binding.
  private static final class ContextHolderProvider implements Provider<ContextHolder> {
    private final ChatConversationFlowFeature.Dependencies dependenciesParam;

    ContextHolderProvider(ChatConversationFlowFeature.Dependencies dependenciesParam) {
      this.dependenciesParam = dependenciesParam;
    }

    @Override
    public ContextHolder get() {
      return Preconditions.checkNotNullFromComponent(dependenciesParam.getContextHolder());
    }
  }

  // Rejects a null kind or Dependencies up front, before any provider exists. Each create then
  // builds new Module and CoordinatorModule objects, so the singletons built from modules belong
  // to one component only.
  private static final class Factory implements ChatConversationFlowFeature.Component.Factory {
    @Override
    public ChatConversationFlowFeature.Component create(
        ConversationKind kind,
        ChatConversationFlowFeature.Dependencies dependenciesParam) {
      Preconditions.checkNotNull(kind);
      Preconditions.checkNotNull(dependenciesParam);
      // The argument order differs from create: dependencies come before kind here, matching the
      // constructor's parameters.
      return new DaggerChatConversationFlowFeature_Component(new ChatConversationFlowFeature.Module(), new ChatConversationFlowFeatureCoordinatorModule(), dependenciesParam, kind);
    }
  }
}
