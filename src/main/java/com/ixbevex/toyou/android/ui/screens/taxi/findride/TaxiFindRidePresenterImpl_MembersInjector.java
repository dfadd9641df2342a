/*
 * Fills sixteen fields of a TaxiFindRidePresenterImpl after it has been constructed. The first six
 * are the base-class fields, which injectMembers sets through
 * BaseTaxiPresenterImpl_MembersInjector's static methods with the same provider types that
 * injector uses. The remaining ten belong to the find-ride presenter and are set through this
 * class's own static methods. Providers are stored at construction and only resolved inside
 * injectMembers, one get() per field, in declaration order. Three of the providers share the type
 * UiLocalizator and differ only by the qualifier their inject method carries.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.findride;

import android.content.Context;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TaxiFindRidePresenterImpl_MembersInjector implements MembersInjector<TaxiFindRidePresenterImpl> {
  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Unqualified localizer, unlike the two named ones below; all three have the same Provider type,
   * so the compiler cannot tell them apart.
   */
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<TaxiInteractor> taxiInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<AppInfo> appInfoProvider;

  /**
   * Paired with the EnglishUiLocalizator qualifier on injectEnglishUiLocalizator.
   */
  private final Provider<UiLocalizator> englishUiLocalizatorProvider;

  private final Provider<UiLocalizator> arabicUiLocalizatorProvider;

  /**
   * Arguments are stored by position. The three UiLocalizator parameters (seventh, fifteenth and
   * sixteenth) share one type, so swapping two of them still compiles and silently gives the
   * presenter the wrong localizer; keep them in the order uiLocalizator, englishUiLocalizator,
   * arabicUiLocalizator.
   */
  public TaxiFindRidePresenterImpl_MembersInjector(Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<TaxiInteractor> taxiInteractorProvider, Provider<Context> contextProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<UiLocalizator> englishUiLocalizatorProvider,
      Provider<UiLocalizator> arabicUiLocalizatorProvider) {
    this.geoInteractorProvider = geoInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.taxiInteractorProvider = taxiInteractorProvider;
    this.contextProvider = contextProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.appInfoProvider = appInfoProvider;
    this.englishUiLocalizatorProvider = englishUiLocalizatorProvider;
    this.arabicUiLocalizatorProvider = arabicUiLocalizatorProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; the same caution about
   * the three UiLocalizator arguments applies.
   */
  public static MembersInjector<TaxiFindRidePresenterImpl> create(
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<TaxiInteractor> taxiInteractorProvider, Provider<Context> contextProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<UiLocalizator> englishUiLocalizatorProvider,
      Provider<UiLocalizator> arabicUiLocalizatorProvider) {
    return new TaxiFindRidePresenterImpl_MembersInjector(geoInteractorProvider, appSessionInteractorProvider, welleLorInteractorProvider, orderInteractorProvider, notificationManagerProvider, resourceManagerProvider, uiLocalizatorProvider, localeManagerProvider, taxiInteractorProvider, contextProvider, chatInteractorProvider, appUpdateInteractorProvider, mobileSettingsInteractorProvider, appInfoProvider, englishUiLocalizatorProvider, arabicUiLocalizatorProvider);
  }

  @Override
  public void injectMembers(TaxiFindRidePresenterImpl instance) {
    // Routed through the base injector's static methods because these six fields belong to
    // BaseTaxiPresenterImpl; this class has no inject methods of its own for them.
    BaseTaxiPresenterImpl_MembersInjector.injectGeoInteractor(instance, geoInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectWelleLorInteractor(instance, welleLorInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectTaxiInteractor(instance, taxiInteractorProvider.get());
    injectContext(instance, contextProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectAppUpdateInteractor(instance, appUpdateInteractorProvider.get());
    injectMobileSettingsInteractor(instance, mobileSettingsInteractorProvider.get());
    injectAppInfo(instance, appInfoProvider.get());
    // The two named localizers come from their own providers, separate from the one used for the
    // unqualified uiLocalizator a few lines above.
    injectEnglishUiLocalizator(instance, englishUiLocalizatorProvider.get());
    injectArabicUiLocalizator(instance, arabicUiLocalizatorProvider.get());
  }

  /**
   * Plain field write with no null check, like every static inject method in this class, so a null
   * from a provider is stored unchanged.
   */
  public static void injectUiLocalizator(TaxiFindRidePresenterImpl instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectLocaleManager(TaxiFindRidePresenterImpl instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectTaxiInteractor(TaxiFindRidePresenterImpl instance,
      TaxiInteractor taxiInteractor) {
    instance.taxiInteractor = taxiInteractor;
  }

  /**
   * Each static inject method writes one field and can be called alone on an existing presenter
   * without touching the other fifteen.
   */
  public static void injectContext(TaxiFindRidePresenterImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectChatInteractor(TaxiFindRidePresenterImpl instance,
      ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectAppUpdateInteractor(TaxiFindRidePresenterImpl instance,
      AppUpdateInteractor appUpdateInteractor) {
    instance.appUpdateInteractor = appUpdateInteractor;
  }

  public static void injectMobileSettingsInteractor(TaxiFindRidePresenterImpl instance,
      MobileSettingsInteractor mobileSettingsInteractor) {
    instance.mobileSettingsInteractor = mobileSettingsInteractor;
  }

  public static void injectAppInfo(TaxiFindRidePresenterImpl instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  /**
   * Marks this parameter as the EnglishUiLocalizator binding, separating it from the unqualified
   * and Arabic localizers of the same type.
   */
  @Named("EnglishUiLocalizator")
  public static void injectEnglishUiLocalizator(TaxiFindRidePresenterImpl instance,
      UiLocalizator englishUiLocalizator) {
    instance.englishUiLocalizator = englishUiLocalizator;
  }

  /**
   * Same scheme with the ArabicUiLocalizator qualifier; this is the last field injectMembers
   * writes.
   */
  @Named("ArabicUiLocalizator")
  public static void injectArabicUiLocalizator(TaxiFindRidePresenterImpl instance,
      UiLocalizator arabicUiLocalizator) {
    instance.arabicUiLocalizator = arabicUiLocalizator;
  }
}
