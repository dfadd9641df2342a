/*
 * Supplies CustomProductWidgetReducer objects. The factory is one shared instance, created when
 * InstanceHolder is first initialized, while every get() or newInstance() call builds a new
 * reducer.
 */
package com.ixbevex.courier.presentation.widgets;

import dagger.internal.Factory;

public final class CustomProductWidgetReducer_Factory implements Factory<CustomProductWidgetReducer> {
  @Override
  public CustomProductWidgetReducer get() {
    return newInstance();
  }

  public static CustomProductWidgetReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomProductWidgetReducer newInstance() {
    return new CustomProductWidgetReducer();
  }

  private static final class InstanceHolder {
    private static final CustomProductWidgetReducer_Factory INSTANCE = new CustomProductWidgetReducer_Factory();
  }
}
