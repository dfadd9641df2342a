/*
 * Wraps a layout whose root is itself a WarningView. bind only null-checks and casts it, and
 * inflate creates it detached and adds it to parent on request.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevex.coreui.views.WarningView;

import app.resources4.ColorIds;
import androidx.viewbinding.ViewBinding;

public final class WarningViewBinding implements ViewBinding {
  private final WarningView root;

  private WarningViewBinding(WarningView root) {
    this.root = root;
  }

  @Override
  public WarningView getRoot() {
    return root;
  }

  public static WarningViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException. There are no children to check.
    return new WarningViewBinding((WarningView) rootView);
  }

  public static WarningViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, parent may be null and the caller adds the view later.
    View root = inflater.inflate(ColorIds.warningView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
