/*
 * Declares what the digital product order graph offers: a presenter, and field injection into a
 * DigitalProductOrderWidget. The graph is obtained through Builder.create from an OrderSource.
 */
package com.ixbevex.chat.ui.digitalproduct;

import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderPresenter;

import app.selsatec.OrderSource;

import com.ixbevex.coreui.di.ScopedComponent;

public abstract class DigitalProductOrderSubcomponent extends ScopedComponent {
  public abstract DigitalProductOrderPresenter createPresenter();

  public abstract void inject(DigitalProductOrderWidget widget);

  public interface Builder {
    DigitalProductOrderSubcomponent create(OrderSource dependencies);
  }
}
