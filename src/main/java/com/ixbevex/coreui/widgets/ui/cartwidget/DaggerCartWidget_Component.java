/*
 * Implements CartWidget.Component on a CartWidget.Dependencies object passed through
 * factory().create. inject copies the UiLocalizator from the dependencies into a widget.
 * getPresenter builds a new CartWidgetPresenter around the dependencies' ShoppingCartInteractor.
 * Nothing is cached, so every call reads the dependencies again.
 */
package com.ixbevex.coreui.widgets.ui.cartwidget;

import com.ixbevex.coreui.widgets.presentation.cartwidget.CartWidgetPresenter;

import dagger.internal.Preconditions;

public final class DaggerCartWidget_Component implements CartWidget.Component {
  private final DaggerCartWidget_Component component = this;

  private final CartWidget.Dependencies dependencies;

  private DaggerCartWidget_Component(CartWidget.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static CartWidget.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(CartWidget cartWidget) {
    injectCartWidget(cartWidget);
  }

  @Override
  public CartWidgetPresenter getPresenter() {
    // A null interactor from the dependencies fails here with a null-pointer error and never
    // reaches the presenter.
    return new CartWidgetPresenter(Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
  }

  private CartWidget injectCartWidget(CartWidget instance) {
    CartWidget_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements CartWidget.Component.Factory {
    @Override
    public CartWidget.Component create(CartWidget.Dependencies dependencies) {
      // A null dependencies object is rejected here, before any component is built.
      Preconditions.checkNotNull(dependencies);
      return new DaggerCartWidget_Component(dependencies);
    }
  }
}
