/*
 * Wires the tag item list feature's object graph: outside services come from
 * CatalogTagItemListFeature.Dependencies, feature-scoped objects come from two modules, and Args
 * comes from the caller. Factory.create checks its inputs and builds the component, whose
 * constructor stores them and then runs initialize to set up the cached providers. After that, the
 * getters do one of three things: forward to Dependencies with a null check, read a cached
 * provider, or call a module or constructor anew, as for the presenter and the dialog coordinator.
 * One Cicerone and one ProductDataCache are shared by everything taken from a single component.
 */
package com.ixbevex.catalog.ui.details.tags.products;

import com.ixbevex.catalog.presentation.details.tags.products.CatalogTagItemListPresenter;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.productoptions.ProductDataCache;
import com.ixbevex.productoptions.ProductDataCache_Factory;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;
import com.ixbevex.productoptions.ProductOptionsDialogFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerCatalogTagItemListFeature_Component extends CatalogTagItemListFeature.Component {
  /**
   * Scoped with DoubleCheck, so the fragment and the dialog data store see one cache per
   * component.
   */
  private Provider<ProductDataCache> productDataCacheProvider;

  /**
   * One Cicerone per component, shared by getCicerone and the dialog coordinator.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<ProductOptionsDialogDataStore> provideProductOptionsDialogDataStoreProvider;

  private final DaggerCatalogTagItemListFeature_Component component = this;

  private final CatalogTagItemListFeature.Dependencies dependencies;

  private final CatalogTagItemListFeatureCoordinatorModule catalogTagItemListFeatureCoordinatorModule;

  private final CatalogTagItemListFeature.Args args;

  private DaggerCatalogTagItemListFeature_Component(CatalogTagItemListFeature.CatalogTagItemListModule catalogTagItemListModule,
      CatalogTagItemListFeatureCoordinatorModule catalogTagItemListFeatureCoordinatorModule,
      CatalogTagItemListFeature.Dependencies dependenciesParam, CatalogTagItemListFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    this.catalogTagItemListFeatureCoordinatorModule = catalogTagItemListFeatureCoordinatorModule;
    this.args = argsParam;
    // The providers stay null until initialize runs, so no getter may be used before the
    // constructor finishes.
    initialize(catalogTagItemListModule, catalogTagItemListFeatureCoordinatorModule, dependenciesParam, argsParam);

  }

  public static CatalogTagItemListFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final CatalogTagItemListFeature.CatalogTagItemListModule catalogTagItemListModule,
      final CatalogTagItemListFeatureCoordinatorModule catalogTagItemListFeatureCoordinatorModule,
      CatalogTagItemListFeature.Dependencies dependenciesParam, CatalogTagItemListFeature.Args argsParam) {
    // The coordinator module is passed as the HostModule instance, so the Cicerone comes from it,
    // and DoubleCheck keeps the first one made.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(catalogTagItemListFeatureCoordinatorModule));
    this.productDataCacheProvider = DoubleCheck.provider(ProductDataCache_Factory.create());
    // This must follow the cache assignment, because create captures productDataCacheProvider as
    // it stands at that moment. Done earlier, it would capture null.
    this.provideProductOptionsDialogDataStoreProvider = DoubleCheck.provider(CatalogTagItemListFeature_CatalogTagItemListModule_ProvideProductOptionsDialogDataStoreFactory.create(catalogTagItemListModule, productDataCacheProvider));
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    // Each forwarding getter throws NullPointerException if Dependencies returns null, rather than
    // handing the null on.
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public CatalogInteractor getCatalogInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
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
  public FeatureCoordinator<ProductOptionsDialogFeature.Action> getProductOptionsDialogCoordinator() {
    // Not cached: each call runs the module method again, though always with the component's
    // single Cicerone.
    return CatalogTagItemListFeatureCoordinatorModule_ProvideProductOptionsDialogFeatureCoordinatorFactory.provideProductOptionsDialogFeatureCoordinator(catalogTagItemListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public ProductOptionsDialogDataStore getProductOptionsDialogDataStore() {
    // Returns the same store on each call; it is created on the first request.
    return provideProductOptionsDialogDataStoreProvider.get();
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(CatalogTagItemListFragment catalogTagItemListFragment) {
    // Only the two fields are injected here; the presenter is obtained separately through
    // getPresenter.
    injectCatalogTagItemListFragment(catalogTagItemListFragment);
  }

  @Override
  public CatalogTagItemListPresenter getPresenter() {
    // A new presenter is built on every call, and each dependency is looked up again. The feature
    // coordinator it receives comes from Dependencies, not from the coordinator module.
    return new CatalogTagItemListPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFavoritesInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTagSelector()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogTagItemListFeatureCoordinator()));
  }

  private CatalogTagItemListFragment injectCatalogTagItemListFragment(
      CatalogTagItemListFragment instance) {
    CatalogTagItemListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    // The localizator comes straight from Dependencies, while the cache comes from the component's
    // scoped provider.
    CatalogTagItemListFragment_MembersInjector.injectProductDataCache(instance, productDataCacheProvider.get());
    return instance;
  }

  private static final class Factory implements CatalogTagItemListFeature.Component.Factory {
    @Override
    public CatalogTagItemListFeature.Component create(CatalogTagItemListFeature.Args args,
        CatalogTagItemListFeature.Dependencies dependencies) {
      // A null args or dependencies fails here with NullPointerException, before any module is
      // created.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      // Each component gets fresh module instances, so nothing scoped in the modules is shared
      // between components.
      return new DaggerCatalogTagItemListFeature_Component(new CatalogTagItemListFeature.CatalogTagItemListModule(), new CatalogTagItemListFeatureCoordinatorModule(), dependencies, args);
    }
  }
}
