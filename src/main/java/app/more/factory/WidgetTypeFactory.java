package app.more.factory;

import app.widget.WidgetType;

/**
 * Supplies the component's widget type.
 */
public final class WidgetTypeFactory implements RA.d_2 {
  private final WidgetComponent component;

  public WidgetTypeFactory(WidgetComponent component) {
    this.component = component;
  }

  public static WidgetTypeFactory create(WidgetComponent component) {
    return new WidgetTypeFactory(component);
  }

  public static WidgetType provide(WidgetComponent instance) {
    // The constant passes through RA.g_2.e before return.
    return RA.g_2.e(instance.getType());
  }

  @Override
  public WidgetType get() {
    return provide(component);
  }
}
