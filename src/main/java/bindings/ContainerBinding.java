/*
 * Binds a FrameLayout root to contentView, kept as a plain View, and to containerLayout, a
 * FrameLayout. contentView is looked up first, so when both are missing the error names its id.
 */
package bindings;

import checkout.ViewIds;

import android.view.View;
import android.widget.FrameLayout;

public final class ContainerBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout containerLayout;

  public final View contentView;

  private final FrameLayout rootView;

  private ContainerBinding(FrameLayout rootView, View contentView,
      FrameLayout containerLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.containerLayout = containerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.contentView;
      View contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      // Unlike contentView, this child is cast, so a view under this id that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout containerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout too, or this cast throws.
      return new ContainerBinding((FrameLayout) rootView, contentView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
