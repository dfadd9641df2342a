/*
 * Wires the More feature's objects. The factory takes an avatar relay and the outer Dependencies,
 * builds fresh module instances and passes them to the constructor, which sets up one memoized
 * Cicerone provider. Most getters forward to dependencies with a null check. Coordinator getters
 * pass the coordinator module and the shared Cicerone to per-screen static provider methods.
 * getAvatarObservable is derived from the relay, and inject fills four fields of MoreFlowFragment.
 * Because the Cicerone provider is memoized, getCicerone and every coordinator getter in one
 * component instance share one Cicerone.
 */
package com.ixbevex.more;

import android.net.Uri;

import com.ixbevex.addresspicker.AddressListFeature;
import com.ixbevex.catalog.FavoriteMerchantsFeature;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor;
import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.core.utils.PaymentDeeplinkHelper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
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
import com.ixbevex.more.ui.MoreFlowFragment;
import com.ixbevex.more.ui.MoreFlowFragment_MembersInjector;
import com.ixbevex.more.ui.about.AboutFeature;
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature;
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature;
import com.ixbevex.more.ui.chatsettings.videos.JalsaRenFeature;
import com.ixbevex.more.ui.editprofile.EditProfileFeature;
import com.ixbevex.more.ui.more.MoreListFeature;
import com.ixbevex.more.ui.preferreddrivers.PreferredDriversFeature;
import com.ixbevex.paymentmethods.PaymentMethodsFeature;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jakewharton.rxrelay2.Relay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerMoreFeature_Component extends MoreFeature.Component {
  /**
   * This field is not final because it is assigned in initialize. The constructor calls
   * initialize, so the field is set before any getter can run.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final DaggerMoreFeature_Component component = this;

  /**
   * Every non-coordinator service and the flow fragment's own coordinator come from here. The
   * factory guarantees this field is not null.
   */
  private final MoreFeature.Dependencies dependencies;

  /**
   * The same module instance feeds both the Cicerone provider and every coordinator factory call.
   */
  private final MoreFeatureCoordinatorModule moreFeatureCoordinatorModule;

  /**
   * Only getAvatarObservable reads this field.
   */
  private final MoreFeature.Module module;

  /**
   * One relay instance is used both to derive getAvatarObservable and as the value injected into
   * MoreFlowFragment.
   */
  private final Relay<Uri> avatarRelay;

  private DaggerMoreFeature_Component(MoreFeature.Module moduleParam,
      MoreFeatureCoordinatorModule moreFeatureCoordinatorModuleParam,
      MoreFeature.Dependencies dependenciesParam, Relay<Uri> avatarRelayParam) {
    this.dependencies = dependenciesParam;
    this.moreFeatureCoordinatorModule = moreFeatureCoordinatorModuleParam;
    this.module = moduleParam;
    this.avatarRelay = avatarRelayParam;
    // initialize works from the parameters rather than the fields, so its position after the field
    // assignments is not what makes it work.
    initialize(moduleParam, moreFeatureCoordinatorModuleParam, dependenciesParam, avatarRelayParam);
  }

  public static MoreFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MoreFeature.Module moduleParam,
      final MoreFeatureCoordinatorModule moreFeatureCoordinatorModuleParam,
      final MoreFeature.Dependencies dependenciesParam,
      final Relay<Uri> avatarRelayParam) {
    // DoubleCheck caches the first Cicerone built from the coordinator module and returns it on
    // every later get(). Its locking keeps concurrent first calls from creating two instances.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(moreFeatureCoordinatorModuleParam));
  }

  @Override
  public DeliveryLocationsInteractor getDeliveryLocationsInteractor() {
    // The forwarding pattern used by most getters works like this: the value is fetched from
    // dependencies on each call, never cached, and checkNotNullFromComponent throws
    // NullPointerException if dependencies returns null.
    return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public FeatureCoordinator<AddressListFeature.Action> getAddressListCoordinator() {
    // The coordinator pattern works like this: the module's provider method receives the memoized
    // Cicerone, so every coordinator built here shares it. Whether a new coordinator is created on
    // each call depends on the module method.
    return MoreFeatureCoordinatorModule_ProvideAddressListFeatureCoordinatorFactory.provideAddressListFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public MediaAutoSaveInteractor getMediaAutoSaveInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMediaAutoSaveInteractor());
  }

  @Override
  public FeatureCoordinator<ChatMediaSettingsFeature.Action> getChatMediaSettingsCoordinator() {
    // This has the same shape as the address-list coordinator above and differs only in the
    // per-screen factory class.
    return MoreFeatureCoordinatorModule_ProvideChatMediaSettingsFeatureCoordinatorFactory.provideChatMediaSettingsFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ChatPhotosSettingsFeature.Action> getChatPhotosSettingsCoordinator() {
    return MoreFeatureCoordinatorModule_ProvideChatPhotosSettingsFeatureCoordinatorFactory.provideChatPhotosSettingsFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<JalsaRenFeature.Action> getJalsaRenCoordinator() {
    return MoreFeatureCoordinatorModule_ProvideJalsaRenFeatureCoordinatorFactory.provideJalsaRenFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<ChooseCityFeature.Action> getChooseCityCoordinator() {
    // This component builds the ChooseCity coordinator from its own Cicerone. A choose-city
    // component that receives these dependencies would get this coordinator from its
    // getChooseCityCoordinator.
    return MoreFeatureCoordinatorModule_ProvideChooseCityFeatureCoordinatorFactory.provideChooseCityFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Observable<Uri> getAvatarObservable() {
    // The module method receives the relay itself. No caching happens at this level, so each call
    // asks the module again.
    return MoreFeature_Module_ProvideAvatarObservableFactory.provideAvatarObservable(module, avatarRelay);
  }

  @Override
  public UserInteractor getUserInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public PushTokenInteractor getPushTokenInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenInteractor());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public FeatureCoordinator<EditProfileFeature.Action> getEditProfileCoordinator() {
    // The edit-profile coordinator shares the same Cicerone as the other screens in this flow.
    return MoreFeatureCoordinatorModule_ProvideEditProfileFeatureCoordinatorFactory.provideEditProfileFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public ChatInteractor getChatInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor());
  }

  @Override
  public ContactInteractor getContactInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor());
  }

  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public FavoritesInteractor getFavoritesInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public OrderInteractor getOrderInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor());
  }

  @Override
  public PaymentInteractor getPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public WalletInteractor getWalletInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor());
  }

  @Override
  public WalletSubscriptionCheckoutInteractor getWalletSubscriptionCheckoutInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor());
  }

  @Override
  public WalletSubscriptionInteractor getWalletSubscriptionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor());
  }

  @Override
  public WalletSubscriptionPaymentInteractor getWalletSubscriptionPaymentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor());
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractor getWalletSubscriptionPaymentStatusInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentStatusInteractor());
  }

  @Override
  public WalletTopUpInteractor getWalletTopUpInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor());
  }

  @Override
  public FeatureTogglesManager getFeatureTogglesManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager());
  }

  @Override
  public PayNowService getPayNowService() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPayNowService());
  }

  /**
   * This getter reads the same dependency method as getAddCreditCard3dsResultObservableValue
   * further down, so the two accessors differ only in name.
   */
  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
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
  public FeatureCoordinator<FavoriteMerchantsFeature.Action> getFavoriteMerchantsFeatureCoordinator(
      ) {
    // This coordinator is built from the local module and Cicerone, like the per-screen
    // coordinators above, not taken from dependencies.
    return MoreFeatureCoordinatorModule_ProvideFavoriteMerchantsFeatureCoordinatorFactory.provideFavoriteMerchantsFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> getMediaCaptureFeatureCoordinator() {
    // The media-capture coordinator also uses the shared Cicerone, so its navigation goes through
    // the same instance as this flow's other screens.
    return MoreFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory.provideMediaCaptureFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<MoreListFeature.Action> getMoreListCoordinator() {
    // The coordinator for the list screen is built the same way as the other per-screen
    // coordinators.
    return MoreFeatureCoordinatorModule_ProvideMoreListFeatureCoordinatorFactory.provideMoreListFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public PreferredDriversInteractor getPreferredDriversInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPreferredDriversInteractor());
  }

  @Override
  public FeatureCoordinator<PreferredDriversFeature.Action> getPreferredDriversCoordinator() {
    // The preferred-drivers coordinator pairs with getPreferredDriversInteractor above, which
    // comes from dependencies instead.
    return MoreFeatureCoordinatorModule_ProvidePreferredDriversFeatureCoordinatorFactory.providePreferredDriversFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<PaymentMethodsFeature.Action> getPaymentMethodsFeatureCoordinator() {
    // The payment-methods coordinator is created through the module with the memoized Cicerone.
    return MoreFeatureCoordinatorModule_ProvidePaymentMethodsFeatureCoordinatorFactory.providePaymentMethodsFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ObservableValue<AddCreditCard3dsResult> getAddCreditCard3dsResultObservableValue() {
    // The long-named dependency method is called here too, as in the getter with the long name
    // above.
    return Preconditions.checkNotNullFromComponent(dependencies.getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue());
  }

  @Override
  public AppInfo getAppInfo() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppInfo());
  }

  @Override
  public AppEnvironment getAppEnvironment() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment());
  }

  @Override
  public FeatureCoordinator<AboutFeature.Action> getAboutCoordinator() {
    // The component calls the static provider method directly with the memoized Cicerone instead
    // of creating a factory object.
    return MoreFeatureCoordinatorModule_ProvideAboutFeatureCoordinatorFactory.provideAboutFeatureCoordinator(moreFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // This returns the same cached instance that every coordinator getter in this component passes
    // on.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(MoreFlowFragment fragment) {
    // The helper's return value is discarded, which CanIgnoreReturnValue allows.
    injectMoreFlowFragment(fragment);
  }

  @CanIgnoreReturnValue
  private MoreFlowFragment injectMoreFlowFragment(MoreFlowFragment instance) {
    // The flow fragment's coordinator comes from dependencies, not from
    // moreFeatureCoordinatorModule. Its source therefore differs from the per-screen coordinators
    // above.
    MoreFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getMoreFeatureCoordinator()));
    // The locale manager and error handler are fetched fresh from dependencies and null-checked,
    // just as the public getters do.
    MoreFlowFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    MoreFlowFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    // The relay is injected without another check because the factory already rejected null.
    MoreFlowFragment_MembersInjector.injectAvatarRelay(instance, avatarRelay);
    return instance;
  }

  private static final class Factory implements MoreFeature.Component.Factory {
    @Override
    public MoreFeature.Component create(Relay<Uri> avatarRelay,
        MoreFeature.Dependencies dependencies) {
      // Both arguments are checked before the component exists. The modules are created here for
      // each component, so each component gets its own Cicerone.
      Preconditions.checkNotNull(avatarRelay);
      Preconditions.checkNotNull(dependencies);
      // The constructor takes its arguments in a different order from create: module, coordinator
      // module, dependencies, then relay.
      return new DaggerMoreFeature_Component(new MoreFeature.Module(), new MoreFeatureCoordinatorModule(), dependencies, avatarRelay);
    }
  }
}
