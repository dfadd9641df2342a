/*
 * Builds the dependency graph for the merchant selection screen of the pick-up flow.
 * builderFactory hands out a factory whose create wraps a parent SelectMerchantComponent in a
 * ComponentImpl with its own CoordinatorProvider module. ComponentImpl answers its plain accessors
 * from the parent with null checks, builds two coordinators from that module around a single
 * lazily created Cicerone, and injects SelectMerchantFragment through ComponentInjector.
 */
package app.di.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;

import app.crashreporting.Logger;

import app.keystore.KeyStore2;

import com.ixbevex.core.model.data.locale.LocaleManager;

import app.merchant4.MerchantRepository;

import ru.terrakok.cicerone.Cicerone;

import app.offline.OfflineSyncSession;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import area.service.AreaService;

import autocomplete.DataSource;

import schedule.TimeSlotProvider;

import app.provider2.PlacesRepository;

import com.ixbevex.core.model.interactor.location.LocationInteractor;

public abstract class ComponentFactory {
  /**
   * Returns a new stateless factory on each call; the factories are interchangeable.
   */
  public static PickUpFlow.SelectMerchantCoordinator.Factory builderFactory() {
    return new BuilderFactory();
  }

  private static final class BuilderFactory implements PickUpFlow.SelectMerchantCoordinator.Factory {
    @Override
    public PickUpFlow.SelectMerchantCoordinator create(
        PickUpFlow.SelectMerchantComponent component) {
      // A null parent fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(component);
      // A fresh CoordinatorProvider per component means modules are never shared across component
      // instances.
      return new ComponentImpl(new CoordinatorProvider(), component);
    }
  }

  /**
   * Subcomponent that forwards most bindings to the parent and owns one scoped Cicerone.
   */
  private static final class ComponentImpl extends PickUpFlow.SelectMerchantCoordinator {
    private final ComponentImpl self;

    /**
     * Raw provider; callers cast its result to Cicerone.
     */
    private Provider provider;

    /**
     * Source of every forwarded binding and of the coordinator injected into the fragment.
     */
    private final PickUpFlow.SelectMerchantComponent parent;

    /**
     * Module passed to both coordinator factories together with the shared Cicerone.
     */
    private final CoordinatorProvider module;

    private ComponentImpl(CoordinatorProvider module,
        PickUpFlow.SelectMerchantComponent parent) {
      this.self = this;
      this.parent = parent;
      this.module = module;
      // initialize must run inside the constructor, since every Cicerone accessor dereferences
      // provider and would fail while it is still null.
      initialize(module, parent);
    }

    private void initialize(final CoordinatorProvider module,
        final PickUpFlow.SelectMerchantComponent parent) {
      // DoubleCheck makes the Cicerone scoped: the first get calls ClientProvider.of(module),
      // later gets return that same object, under a lock for concurrent first calls.
      this.provider = DoubleCheck.provider(ClientProvider.of(module));
    }

    private SelectMerchantFragment injectSelectMerchantFragment(
        SelectMerchantFragment instance) {
      // The fragment receives the parent's getComponentModule coordinator, not one of the
      // coordinators built from this component's module; a null from the parent throws instead of
      // being injected.
      ComponentInjector.inject(instance, Preconditions.checkNotNullFromComponent(parent.getComponentModule()));
      return instance;
    }

    @Override
    public AreaService getCartFeatures() {
      // Each forwarding accessor maps to a parent method with a different name, matched by return
      // type, so renaming a method on either side means checking this mapping.
      return Preconditions.checkNotNullFromComponent(parent.getSettings4());
    }

    @Override
    public FlagSource getNotificationManagerCompat() {
      return Preconditions.checkNotNullFromComponent(parent.getSession());
    }

    @Override
    public KeyStore2 getDeepLinks() {
      return Preconditions.checkNotNullFromComponent(parent.getPreferences2());
    }

    @Override
    public LocationInteractor getLocationInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.getLocationInteractor());
    }

    @Override
    public ResultListener getCart() {
      return Preconditions.checkNotNullFromComponent(parent.getCart());
    }

    @Override
    public AreaValidator getMerchantRepository() {
      return Preconditions.checkNotNullFromComponent(parent.getOrders());
    }

    @Override
    public DataSource getSchedulers() {
      return Preconditions.checkNotNullFromComponent(parent.getNotifications());
    }

    @Override
    public PlacesRepository getTrackingService() {
      return Preconditions.checkNotNullFromComponent(parent.getAnalytics12());
    }

    @Override
    public ErrorHandler getAuthService() {
      return Preconditions.checkNotNullFromComponent(parent.getFavouritesFlow());
    }

    @Override
    public DateFormatter getCartRepository() {
      return Preconditions.checkNotNullFromComponent(parent.getDateFormatter());
    }

    @Override
    public StringResolver getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(parent.getSettings2());
    }

    @Override
    public OfflineSyncSession getNotificationHub() {
      return Preconditions.checkNotNullFromComponent(parent.getAnalytics());
    }

    @Override
    public MerchantRepository getConfigService() {
      return Preconditions.checkNotNullFromComponent(parent.getPayments());
    }

    @Override
    public TimeSlotProvider getPreferences() {
      return Preconditions.checkNotNullFromComponent(parent.getTimeSlotProvider());
    }

    @Override
    public LocaleManager getNetworkClient() {
      return Preconditions.checkNotNullFromComponent(parent.getRepository());
    }

    @Override
    public ProviderSet getImageLoader() {
      return Preconditions.checkNotNullFromComponent(parent.getProviderSet());
    }

    @Override
    public Logger getCrypto() {
      return Preconditions.checkNotNullFromComponent(parent.getImageCache());
    }

    @Override
    public FeatureCoordinator provideComponent() {
      // Each call builds a new coordinator via LegacyComponentFactory, but all of them share the
      // single scoped Cicerone.
      return LegacyComponentFactory.create(module, (Cicerone) provider.get());
    }

    @Override
    public FeatureCoordinator getLocaleProvider() {
      // Same as provideComponent but through ModernComponentFactory, again bound to the shared
      // Cicerone.
      return ModernComponentFactory.create(module, (Cicerone) provider.get());
    }

    /**
     * Exposes the scoped Cicerone itself, the same object the two coordinators receive.
     */
    @Override
    public Cicerone getUserRepository2() {
      return (Cicerone) provider.get();
    }

    @Override
    public void attach(SelectMerchantFragment fragment) {
      // Attaching only sets the fragment's coordinator field; it does not touch the Cicerone or
      // any coordinator built here.
      injectSelectMerchantFragment(fragment);
    }
  }
}
