package com.ixbevex.toyou.android.di;

import android.content.Context;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.LocationHelper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme;
import com.ixbevex.coreimpl.di.CheckoutArgs;
import com.ixbevex.coreimpl.di.CoreModule;
import com.ixbevex.corestorageimpl.di.StorageModule;
import com.ixbevex.coreui.di.CoreUiModule;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData;
import com.ixbevex.toyou.android.di.chat.ChatModule;
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule;
import com.ixbevex.toyou.android.di.taxi.TaxiComponent;
import com.ixbevex.toyou.android.di.taxi.TaxiModule;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvideArabicUiLocalizator$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.di.taxi.TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory;
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.findride.TaxiFindRidePresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.findride.TaxiFindRidePresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterPresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterPresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.selecttype.TaxiSelectTypePresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.selecttype.TaxiSelectTypePresenterImpl_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.taxi.typeselected.TaxiSelectedTypePresenterImpl;
import com.ixbevex.toyou.android.ui.screens.taxi.typeselected.TaxiSelectedTypePresenterImpl_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * A self-reference so the nested component and builder classes reach parent providers through
   * one field name.
   */
  private final DaggerAppComponent appComponent = this;

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(
        Context context,
        String clientName,
        String clientId,
        String clientSecret,
        Scheduler mainScheduler,
        String firbaseSenderId,
        AppEnvironment environment,
        CheckoutArgs checkoutArgs,
        UriAppScheme uriAppScheme,
        AppModule appModule) {
      // Every argument is checked before anything is built, so a null input fails with a
      // NullPointerException here rather than later during injection.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(clientName);
      Preconditions.checkNotNull(clientId);
      Preconditions.checkNotNull(clientSecret);
      Preconditions.checkNotNull(mainScheduler);
      Preconditions.checkNotNull(firbaseSenderId);
      Preconditions.checkNotNull(environment);
      Preconditions.checkNotNull(checkoutArgs);
      Preconditions.checkNotNull(uriAppScheme);
      Preconditions.checkNotNull(appModule);
      // Only AppModule comes from the caller. The other modules are created fresh for every
      // component, so no module state is shared between two DaggerAppComponent instances.
      return new DaggerAppComponent(
          appModule,
          new CoreModule(),
          new CoreUiModule(),
          new MediaViewerModule(),
          new ChatModule(),
          new StorageModule(),
          context,
          clientName,
          clientId,
          clientSecret,
          mainScheduler,
          firbaseSenderId,
          environment,
          checkoutArgs,
          uriAppScheme);
    }
  }

  /**
   * Taxi-scoped subcomponent. It keeps a reference to the parent component to reach app-wide
   * providers, and it owns only the three providers declared here, whose lifetime is this
   * instance.
   */
  private static final class TaxiComponentImpl implements TaxiComponent {
    private final DaggerAppComponent appComponent;

    private Provider<TaxiRequestData> providesTaxiCache$app_prodGoogleReleaseProvider;

    private Provider<UiLocalizator> provideEnglishUiLocalizator$app_prodGoogleReleaseProvider;

    private Provider<UiLocalizator> provideArabicUiLocalizator$app_prodGoogleReleaseProvider;

    /**
     * Providers are assigned in initialize() from the constructor. They must exist before any
     * inject() call, because the inject methods call get() on them without null checks.
     */
    private TaxiComponentImpl(DaggerAppComponent appComponent, TaxiModule taxiModule) {
      this.appComponent = appComponent;
      initialize(taxiModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TaxiModule taxiModule) {
      // This provider is wrapped in DoubleCheck, so each TaxiComponentImpl creates at most one
      // TaxiRequestData and hands that same object to every presenter it injects. A new
      // TaxiComponent built from the builder starts with its own cache. The cache is built from
      // the app-level taxiRequestRepositoryProvider, which must be set up before any taxi
      // component is created.
      this.providesTaxiCache$app_prodGoogleReleaseProvider =
          DoubleCheck.provider(TaxiModule_ProvidesTaxiCache$app_prodGoogleReleaseFactory.create(
              taxiModule, appComponent.taxiRequestRepositoryProvider));
      // The English and Arabic localizators come from TaxiModule and are cached per taxi
      // component. They are separate from the parent's provideUiLocalizatorProvider, which
      // TaxiFindRidePresenterImpl also receives.
      this.provideEnglishUiLocalizator$app_prodGoogleReleaseProvider =
          DoubleCheck.provider(TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory
              .create(taxiModule));
      this.provideArabicUiLocalizator$app_prodGoogleReleaseProvider =
          DoubleCheck.provider(TaxiModule_ProvideArabicUiLocalizator$app_prodGoogleReleaseFactory
              .create(taxiModule));
    }

    /**
     * The inject methods discard the returned instance. Fields are set on the object the caller
     * passed in.
     */
    @Override
    public void inject(TaxiSelectTypePresenterImpl taxiSelectTypePresenterImpl) {
      injectTaxiSelectTypePresenterImpl(taxiSelectTypePresenterImpl);
    }

    @Override
    public void inject(TaxiSelectedTypePresenterImpl taxiSelectedTypePresenterImpl) {
      injectTaxiSelectedTypePresenterImpl(taxiSelectedTypePresenterImpl);
    }

    @Override
    public void inject(TaxiFindRidePresenterImpl taxiFindRidePresenterImpl) {
      injectTaxiFindRidePresenterImpl(taxiFindRidePresenterImpl);
    }

    @Override
    public void inject(TaxiRideLaterPresenterImpl taxiRideLaterPresenterImpl) {
      injectTaxiRideLaterPresenterImpl(taxiRideLaterPresenterImpl);
    }

    /**
     * These methods return the instance only for chaining. Injection has no effect beyond setting
     * fields through the member injectors.
     */
    private TaxiSelectTypePresenterImpl injectTaxiSelectTypePresenterImpl(
        TaxiSelectTypePresenterImpl instance) {
      // Fields declared on the shared base presenter are injected first, then the subclass fields.
      // The six base injections are identical in all four methods, so a new base dependency has to
      // be added to each of them.
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      // The filtered-locations interactor is obtained by a method call on the parent rather than
      // through a Provider field, so each injection asks the parent for it again.
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationsInteractor(instance, appComponent.getLoadFilteredLocationsInteractor());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationInteractor(instance,
              (LocationInteractor) appComponent.locationInteractorImplProvider.get());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationAllowedHelper(instance,
              (LocationAllowedHelper) appComponent.provideLocationAllowedHelperProvider.get());
      TaxiSelectTypePresenterImpl_MembersInjector
          .injectLocationHelper(instance,
              (LocationHelper) appComponent.bindContainsLocation$core_impl_googleReleaseProvider.get());
      return instance;
    }

    private TaxiSelectedTypePresenterImpl injectTaxiSelectedTypePresenterImpl(
        TaxiSelectedTypePresenterImpl instance) {
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      // The same cached TaxiRequestData is shared with any other presenter injected by this
      // component. Changes made by one presenter are visible to the others.
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectTaxiRequest(instance, providesTaxiCache$app_prodGoogleReleaseProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectUiLocalizator(instance,
              (UiLocalizator) appComponent.provideUiLocalizatorProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectLocaleManager(instance,
              (LocaleManager) appComponent.localeManagerImplProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectPaymentInteractor(instance,
              (PaymentInteractor) appComponent.paymentInteractorImplProvider.get());
      // This is the exact Context object passed to Factory.create, not one obtained from a
      // provider.
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectContext(instance, appComponent.context);
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectMobileSettingsInteractor(instance,
              (MobileSettingsInteractor) appComponent.mobileSettingsInteractorImplProvider.get());
      TaxiSelectedTypePresenterImpl_MembersInjector
          .injectNoCashPaymentAlertManager(instance,
              (NoCashPaymentAlertManager) appComponent.noCashPaymentAlertManagerProvider.get());
      return instance;
    }

    private TaxiFindRidePresenterImpl injectTaxiFindRidePresenterImpl(
        TaxiFindRidePresenterImpl instance) {
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectUiLocalizator(instance,
              (UiLocalizator) appComponent.provideUiLocalizatorProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectLocaleManager(instance,
              (LocaleManager) appComponent.localeManagerImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector.injectContext(instance, appComponent.context);
      TaxiFindRidePresenterImpl_MembersInjector
          .injectChatInteractor(instance,
              (ChatInteractor) appComponent.providesChatInteractor$app_prodGoogleReleaseProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectAppUpdateInteractor(instance,
              (AppUpdateInteractor) appComponent.appUpdateInteractorImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectMobileSettingsInteractor(instance,
              (MobileSettingsInteractor) appComponent.mobileSettingsInteractorImplProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectAppInfo(instance,
              (AppInfo) appComponent.provideAppInfo$core_impl_googleReleaseProvider.get());
      // The English and Arabic localizators are the per-component cached instances, so repeated
      // injections from one component get the same two objects.
      TaxiFindRidePresenterImpl_MembersInjector
          .injectEnglishUiLocalizator(instance, provideEnglishUiLocalizator$app_prodGoogleReleaseProvider.get());
      TaxiFindRidePresenterImpl_MembersInjector
          .injectArabicUiLocalizator(instance, provideArabicUiLocalizator$app_prodGoogleReleaseProvider.get());
      return instance;
    }

    private TaxiRideLaterPresenterImpl injectTaxiRideLaterPresenterImpl(
        TaxiRideLaterPresenterImpl instance) {
      BaseTaxiPresenterImpl_MembersInjector
          .injectGeoInteractor(instance,
              (GeoInteractor) appComponent.geoInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectAppSessionInteractor(instance,
              (AppSessionInteractor) appComponent.appSessionInteractorProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectWelleLorInteractor(instance,
              (WelleLorInteractor) appComponent.welleLorInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectOrderInteractor(instance,
              (OrderInteractor) appComponent.orderInteractorImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectNotificationManager(instance,
              (NotificationManager) appComponent.notificationManagerImplProvider.get());
      BaseTaxiPresenterImpl_MembersInjector
          .injectResourceManager(instance,
              (ResourceManager) appComponent.resourceManagerProvider.get());
      TaxiRideLaterPresenterImpl_MembersInjector
          .injectUiLocalizator(instance,
              (UiLocalizator) appComponent.provideUiLocalizatorProvider.get());
      TaxiRideLaterPresenterImpl_MembersInjector
          .injectTaxiInteractor(instance,
              (TaxiInteractor) appComponent.taxiInteractorImplProvider.get());
      TaxiRideLaterPresenterImpl_MembersInjector.injectContext(instance, appComponent.context);
      return instance;
    }
  }

  /**
   * Holds the TaxiModule until build(). One builder can call build() more than once, and each call
   * creates a separate component with its own cached TaxiRequestData.
   */
  private static final class TaxiComponentBuilder implements TaxiComponent.Builder {
    private final DaggerAppComponent appComponent;

    private TaxiModule taxiModule;

    private TaxiComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaxiComponentBuilder taxiModule(TaxiModule taxiModule) {
      // Passing null fails immediately, so a null module is never stored.
      this.taxiModule = Preconditions.checkNotNull(taxiModule);
      return this;
    }

    @Override
    public TaxiComponent build() {
      // build() throws IllegalStateException when taxiModule() was never called. There is no
      // default TaxiModule.
      Preconditions.checkBuilderRequirement(taxiModule, TaxiModule.class);
      return new TaxiComponentImpl(appComponent, taxiModule);
    }
  }
}
