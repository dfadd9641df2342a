/*
 * Implements the CartWidget component with Dagger's precondition helpers. factory() creates a
 * factory that rejects null dependencies and wraps them in a component. That component builds
 * presenters from the cart contents interactor and injects the UI localizator into a CartWidget.
 */
package com.ixbevex.coreui.widgets.ui.cartwidget;

import cartwidget.CartWidgetMembersInjector;

import dagger.internal.Preconditions;

import com.ixbevex.coreui.widgets.presentation.cartwidget.CartWidgetPresenter;

public abstract class CartWidgetComponent {
  public static CartWidget.Component.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements CartWidget.Component.Factory {
    @Override
    public CartWidget.Component create(CartWidget.Dependencies cartWidgetDependencies) {
      // Null dependencies fail immediately, before any component exists.
      Preconditions.checkNotNull(cartWidgetDependencies);
      return new CartWidgetComponentImpl(cartWidgetDependencies);
    }
  }

  private static final class CartWidgetComponentImpl implements CartWidget.Component {
    private final CartWidgetComponentImpl cartWidgetComponentImpl = this;
    private final CartWidget.Dependencies cartWidgetDependencies;

    private CartWidgetComponentImpl(CartWidget.Dependencies cartWidgetDependencies) {
      this.cartWidgetDependencies = cartWidgetDependencies;
    }

    @Override
    public CartWidgetPresenter getPresenter() {
      // A new presenter is created on every call, each receiving the interactor the dependencies
      // return at that moment; a null interactor throws.
      return new CartWidgetPresenter(Preconditions.checkNotNullFromComponent(cartWidgetDependencies.getCartContentsInteractor()));
    }

    @Override
    public void inject(CartWidget cartWidget) {
      injectCartWidget(cartWidget);
    }

    private CartWidget injectCartWidget(CartWidget instance) {
      // Only the localizator is injected into the widget; a null from getUiLocalizator throws
      // before anything is stored.
      CartWidgetMembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(cartWidgetDependencies.getUiLocalizator()));
      return instance;
    }
  }
}
