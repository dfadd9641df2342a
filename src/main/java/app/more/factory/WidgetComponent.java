/*
 * A PayNowModule whose getType always returns WidgetType.WIDGET.
 */
package app.more.factory;

import app.widget.WidgetType;

public final class WidgetComponent extends PayNowModule {
  public final WidgetType getType() {
    return WidgetType.WIDGET;
  }
}
