/*
 * Supplies the dependencies of the chat conversation flow screen by forwarding each request to an
 * AppComponent held for the component's lifetime. A caller gets a Factory from factory(), passes
 * it the AppComponent and the screen's feature coordinator, and then either calls inject on the
 * activity or asks for single dependencies through the getters. The coordinator is the only
 * dependency stored here, so every caller of its getter receives that same object. Every other
 * getter asks the AppComponent again on each call, and getChatConnectionErrorHandler builds a new
 * object each time.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.util.ChatEnvironment;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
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
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.ixbevex.toyou.android.di.AppComponent;

import dagger.internal.Preconditions;

/**
 * Implements the activity's Component contract. The constructor is private, so instances come only
 * from the nested Factory, which rejects null arguments before anything is stored.
 */
@SuppressWarnings("unchecked")
public final class DaggerChatConversationFlowActivity_Component implements ChatConversationFlowActivity.Component {
  private final DaggerChatConversationFlowActivity_Component component = this;

  /**
   * Source of every binding except the coordinator. It is set once in the constructor, and the
   * getters below delegate to it on every call rather than caching results, so each getter returns
   * whatever the AppComponent hands out at that moment.
   */
  private final AppComponent appComponent;

  /**
   * Handed in at creation and returned unchanged by getChatConversationFlowFeatureCoordinator. It
   * is not checked again when read because Factory.create has already rejected null.
   */
  private final FeatureCoordinator<ChatConversationFlowFeature.Action>
      chatConversationFlowFeatureCoordinator;

  /**
   * Does no validation of its own and relies on Factory.create to pass non-null arguments.
   */
  private DaggerChatConversationFlowActivity_Component(AppComponent appComponentParam,
      FeatureCoordinator<ChatConversationFlowFeature.Action>
          chatConversationFlowFeatureCoordinatorParam) {
    this.appComponent = appComponentParam;
    this.chatConversationFlowFeatureCoordinator = chatConversationFlowFeatureCoordinatorParam;
  }

  /**
   * Returns a new Factory on each call. Factory has no fields, so any instance builds components
   * the same way.
   */
  public static ChatConversationFlowActivity.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChatConversationFlowActivity.Component.Factory {
    @Override
    public ChatConversationFlowActivity.Component create(AppComponent appComponent,
        FeatureCoordinator<ChatConversationFlowFeature.Action>
            chatConversationFlowFeatureCoordinator) {
      // Both checks throw NullPointerException before construction, so a component never holds a
      // null AppComponent or coordinator. The checks run in order, so a null appComponent is
      // reported even if the coordinator is also null.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(chatConversationFlowFeatureCoordinator);
      return new DaggerChatConversationFlowActivity_Component(
          appComponent, chatConversationFlowFeatureCoordinator);
    }
  }

  /**
   * Each getter of this shape wraps the AppComponent result in checkNotNullFromComponent, which
   * throws NullPointerException if the upstream binding returns null. The failure is then raised
   * at this call instead of later, when the screen first uses the value. The getters that follow
   * keep the same rule.
   */
  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCatalogInteractor());
  }

  @Override
  public ChatBotInteractor getChatBotInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChatBotInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContactInteractor());
  }

  @Override
  public CoreChatInteractor getCoreChatInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCoreChatInteractor());
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeliveryLocationsInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFaqInteractor());
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGalleryInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGeoInteractor());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getMobileSettingsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWelleLorInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPaymentInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSessionInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFeatureTogglesManager());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPayNowService());
  }

  /**
   * The method name here differs from the AppComponent method it reads,
   * getAddCheckoutCard3dsResultObservableValue. Renaming either side requires keeping the mapping
   * in step, because the two are tied only by this line. The return value is the ObservableValue
   * of 3DS card results exactly as the AppComponent provides it.
   */
  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(appComponent.getAddCheckoutCard3dsResultObservableValue());
  }

  /**
   * Unlike the other getters, this builds a new ChatConnectionErrorHandler on every call from the
   * core chat interactor and the chat error handler, with each checked for null first. Calling it
   * twice gives two distinct handlers that use the same upstream collaborators as long as the
   * AppComponent returns the same objects. If either collaborator is null, no handler is built.
   */
  @Override
  public ChatConnectionErrorHandler getChatConnectionErrorHandler() {
    return new ChatConnectionErrorHandler(Preconditions.checkNotNullFromComponent(appComponent.getCoreChatInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getChatErrorHandler()));
  }

  @Override
  public ChatErrorHandler getChatErrorHandler() {
    // Returns the error handler that getChatConnectionErrorHandler also passes into each handler
    // it builds.
    return Preconditions.checkNotNullFromComponent(appComponent.getChatErrorHandler());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getErrorHandler());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFileHelper());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(appComponent.getKeyboardStatusRelay());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationAllowedHelper());
  }

  @Override
  public LocationHelper getLocationHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getLocationHelper());
  }

  @Override
  public PaymentDeeplinkHelper getPaymentDeeplinkHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPaymentDeeplinkHelper());
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPhoneFormatter());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUiLocalizator());
  }

  /**
   * The only getter that does not consult the AppComponent. It returns the coordinator supplied to
   * Factory.create.
   */
  @Override
  public FeatureCoordinator<ChatConversationFlowFeature.Action>
      getChatConversationFlowFeatureCoordinator() {
    return chatConversationFlowFeatureCoordinator;
  }

  @Override
  public ChatEnvironment getChatEnvironment() {
    return Preconditions.checkNotNullFromComponent(appComponent.getChatEnvironment());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFavoritesInteractor());
  }

  @Override
  public ContextHolder getContextHolder() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContextHolder());
  }

  @Override
  public AppUpdateInteractor getAppUpdateInteractor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppUpdateInteractor());
  }

  @Override
  public AppInfo getAppInfo() {
    // Returned as the AppComponent provides it, with the same null check as the other getters.
    return Preconditions.checkNotNullFromComponent(appComponent.getAppInfo());
  }

  @Override
  public void inject(ChatConversationFlowActivity activity) {
    injectChatConversationFlowActivity(activity);
  }

  /**
   * Fills the activity's fields through the members injector in a fixed order: navigator holder,
   * router, then locale manager. Each value is null-checked just before it is set, so a null
   * router throws after the navigator holder is already set and before the locale manager is set,
   * which leaves the activity partly filled. The locale manager is read from the AppComponent
   * again here rather than through getLocaleManager, with the same check. The same instance that
   * was passed in is returned.
   */
  private ChatConversationFlowActivity injectChatConversationFlowActivity(
      ChatConversationFlowActivity instance) {
    ChatConversationFlowActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigatorHolder()));
    ChatConversationFlowActivity_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appComponent.getRouter()));
    ChatConversationFlowActivity_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getLocaleManager()));
    return instance;
  }
}
