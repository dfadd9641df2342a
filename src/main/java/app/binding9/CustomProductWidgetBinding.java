/*
 * Wraps a view that is itself a CustomProductWidget, with no child lookups; root and widget are
 * the same object. inflate creates the view detached, adds it to parent only on request, and binds
 * it.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevex.courier.ui.widgets.CustomProductWidget;

import app.resources4.ColorIds;
import androidx.viewbinding.ViewBinding;

public final class CustomProductWidgetBinding implements ViewBinding {
  private final CustomProductWidget root;

  public final CustomProductWidget widget;

  private CustomProductWidgetBinding(CustomProductWidget root, CustomProductWidget widget) {
    this.root = root;
    this.widget = widget;
  }

  @Override
  public CustomProductWidget getRoot() {
    return root;
  }

  public static CustomProductWidgetBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A rootView of any other type fails here with ClassCastException rather than the null message
    // above.
    CustomProductWidget widget = (CustomProductWidget) rootView;

    return new CustomProductWidgetBinding((CustomProductWidget) rootView, widget);
  }

  public static CustomProductWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new view itself, which bind needs. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(ColorIds.customProductWidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
