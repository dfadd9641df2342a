/*
 * Builds the custom-product-widget presenter from a product id and host-supplied dependencies,
 * keeping no cached objects. Factory.create rejects a null id or null dependencies, then stores
 * both. Each getPresenter call makes a new presenter and a new reducer, and checks every
 * dependency getter result for null when it is read.
 */
package com.ixbevex.courier.ui.widgets;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.ixbevex.courier.presentation.widgets.CustomProductWidgetPresenter;
import com.ixbevex.courier.presentation.widgets.CustomProductWidgetReducer;

public final class DaggerCustomProductWidgetFeature_Component extends CustomProductWidgetFeature.Component {
  private final DaggerCustomProductWidgetFeature_Component component = this;

  private final String productId;

  private final CustomProductWidgetFeature.Dependencies dependencies;

  private DaggerCustomProductWidgetFeature_Component(CustomProductWidgetFeature.Dependencies dependencies,
      String productId) {
    this.dependencies = dependencies;
    this.productId = productId;
  }

  public static CustomProductWidgetFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public CustomProductWidgetPresenter getPresenter() {
    // Every call builds a separate presenter with its own CustomProductWidgetReducer, so
    // presenters never share reducer state. checkNotNullFromComponent throws NullPointerException
    // as soon as any dependency getter returns null, so a missing host binding fails here rather
    // than inside the presenter.
    return new CustomProductWidgetPresenter(checkNotNullFromComponent(dependencies.getMediaItemsObservable()), productId, checkNotNullFromComponent(dependencies.getCustomProductStorage()), checkNotNullFromComponent(dependencies.getUploadMediaManager()), checkNotNullFromComponent(dependencies.getErrorHandler()), checkNotNullFromComponent(dependencies.getSchedulerProvider()), new CustomProductWidgetReducer(), checkNotNullFromComponent(dependencies.getCustomProductCoordinator()));
  }

  @Override
  public void inject(CustomProductWidget fragment) {
    
  }

  private static final class Factory implements CustomProductWidgetFeature.Component.Factory {
    @Override
    public CustomProductWidgetFeature.Component create(String productId,
        CustomProductWidgetFeature.Dependencies dependencies) {
      // Both checks run before construction, so a component never holds a null product id or null
      // dependencies.
      checkNotNull(productId);
      checkNotNull(dependencies);
      return new DaggerCustomProductWidgetFeature_Component(dependencies, productId);
    }
  }
}
