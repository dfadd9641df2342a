/*
 * A Factory creates this subcomponent from WidgetDependencies, and the subcomponent then supplies
 * presenters and injects PayNowWidget members.
 */
package com.ixbevex.paynow.ui.paynowwidget;

import app.widgets.WidgetDependencies;

import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetPresenter;

public interface PayNowWidgetSubcomponent {
  PayNowWidgetPresenter getPresenter();

  void inject(final PayNowWidget widget);

  public interface Factory {
    PayNowWidgetSubcomponent create(final WidgetDependencies component);
  }
}
