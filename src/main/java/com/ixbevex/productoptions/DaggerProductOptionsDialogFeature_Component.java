/*
 * Builds the product options dialog's objects from one Dependencies object supplied through the
 * nested factory. getPresenter builds a ProductOptionsDialogPresenter from eight dependency
 * getters, and inject fills four fields of a ProductOptionsDialogFragment from the same
 * Dependencies. Each value read goes through checkNotNullFromComponent, so a getter that returns
 * null fails here with a NullPointerException instead of later inside the presenter or fragment.
 */
package com.ixbevex.productoptions;

import com.ixbevex.productoptions.presentation.dialog.ProductOptionsDialogPresenter;
import com.ixbevex.productoptions.ui.dialog.ProductOptionsDialogFragment;
import com.ixbevex.productoptions.ui.dialog.ProductOptionsDialogFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerProductOptionsDialogFeature_Component extends ProductOptionsDialogFeature.Component {
  private final ProductOptionsDialogFeature.Dependencies dependencies;

  private final DaggerProductOptionsDialogFeature_Component component = this;

  /**
   * Private, so instances come only from factory(), whose Factory rejects a null Dependencies
   * before this runs.
   */
  private DaggerProductOptionsDialogFeature_Component(ProductOptionsDialogFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ProductOptionsDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ProductOptionsDialogFragment fragment) {
    injectProductOptionsDialogFragment(fragment);
  }

  @Override
  public ProductOptionsDialogPresenter getPresenter() {
    // No caching: each call re-reads every getter and builds a new presenter, so two calls yield
    // two presenters.
    return new ProductOptionsDialogPresenter(Preconditions.checkNotNullFromComponent(dependencies.getProductOptionsDialogDataStore()), Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getProductOptionsDialogCoordinator()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
  }

  private ProductOptionsDialogFragment injectProductOptionsDialogFragment(
      ProductOptionsDialogFragment instance) {
    ProductOptionsDialogFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    // The notification manager and error handler are also read for the presenter; each read is a
    // separate getter call, so whether fragment and presenter share them depends on what
    // Dependencies returns.
    ProductOptionsDialogFragment_MembersInjector.injectNotificationManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()));
    ProductOptionsDialogFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    ProductOptionsDialogFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    return instance;
  }

  private static final class Factory implements ProductOptionsDialogFeature.Component.Factory {
    @Override
    public ProductOptionsDialogFeature.Component create(ProductOptionsDialogFeature.Dependencies dependencies) {
      // Throws NullPointerException at creation time when dependencies is null.
      Preconditions.checkNotNull(dependencies);
      return new DaggerProductOptionsDialogFeature_Component(dependencies);
    }
  }
}
