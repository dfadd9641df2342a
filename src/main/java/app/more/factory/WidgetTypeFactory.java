/*
 * Provides the WidgetType held by a WidgetComponent. getType there is final and returns
 * WidgetType.WIDGET, so get yields that value every time and the non-null check never fails.
 */
package app.more.factory;

import app.widget.WidgetType;

public final class WidgetTypeFactory implements dagger.internal.Factory {
  private final WidgetComponent component;

  public WidgetTypeFactory(WidgetComponent component) {
    this.component = component;
  }

  public static WidgetTypeFactory create(WidgetComponent component) {
    return new WidgetTypeFactory(component);
  }

  public static WidgetType provide(WidgetComponent instance) {
    // The constant passes through dagger.internal.Preconditions.e before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getType());
  }

  @Override
  public WidgetType get() {
    return provide(component);
  }
}
