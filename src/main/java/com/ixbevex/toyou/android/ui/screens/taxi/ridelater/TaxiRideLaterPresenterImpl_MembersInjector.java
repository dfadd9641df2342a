/*
 * Fills the dependency fields of a TaxiRideLaterPresenterImpl that already exists, following
 * Dagger's MembersInjector contract. Nine javax.inject Providers are captured once at
 * construction, and each injectMembers call pulls one value from every provider and writes it into
 * the presenter. The six dependencies declared on the shared taxi presenter base are routed
 * through BaseTaxiPresenterImpl_MembersInjector. The three declared on the ride-later presenter
 * itself (localizer, taxi interactor, Context) are set by this class's own static helpers.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.ridelater;

import android.content.Context;

import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiRideLaterPresenterImpl_MembersInjector implements MembersInjector<TaxiRideLaterPresenterImpl> {
  /**
   * Providers are held rather than values, so every injectMembers call asks each provider again;
   * whether that yields a shared or a new object depends on the provider's binding.
   */
  private final Provider<GeoInteractor> geoInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<TaxiInteractor> taxiInteractorProvider;

  private final Provider<Context> contextProvider;

  public TaxiRideLaterPresenterImpl_MembersInjector(Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<TaxiInteractor> taxiInteractorProvider, Provider<Context> contextProvider) {
    // Stored without null checks, so a null provider only shows up as a NullPointerException when
    // injectMembers calls get() on it.
    this.geoInteractorProvider = geoInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.taxiInteractorProvider = taxiInteractorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory equivalent to the constructor. The nine parameters all have different types, so
   * passing them out of order fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<TaxiRideLaterPresenterImpl> create(
      Provider<GeoInteractor> geoInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<TaxiInteractor> taxiInteractorProvider, Provider<Context> contextProvider) {
    return new TaxiRideLaterPresenterImpl_MembersInjector(geoInteractorProvider,
        appSessionInteractorProvider, welleLorInteractorProvider, orderInteractorProvider,
        notificationManagerProvider, resourceManagerProvider, uiLocalizatorProvider,
        taxiInteractorProvider, contextProvider);
  }

  @Override
  public void injectMembers(TaxiRideLaterPresenterImpl instance) {
    // Base-class fields are set first, then the subclass's own. Calling injectMembers again on the
    // same instance overwrites all nine fields with fresh get() results.
    BaseTaxiPresenterImpl_MembersInjector.injectGeoInteractor(instance, geoInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectWelleLorInteractor(instance, welleLorInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseTaxiPresenterImpl_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    // These three targets are fields declared on TaxiRideLaterPresenterImpl itself and are
    // assigned directly, so they must stay visible to this package (not private) or this class
    // stops compiling.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectTaxiInteractor(instance, taxiInteractorProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectUiLocalizator(TaxiRideLaterPresenterImpl instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectTaxiInteractor(TaxiRideLaterPresenterImpl instance,
      TaxiInteractor taxiInteractor) {
    instance.taxiInteractor = taxiInteractor;
  }

  /**
   * Stores whatever Context the provider hands over; nothing here checks which kind of Context it
   * is.
   */
  public static void injectContext(TaxiRideLaterPresenterImpl instance, Context context) {
    instance.context = context;
  }
}
