/*
 * Binds the textFrame layout, a FrameLayout holding one required TextView. inflate creates the
 * view and hands it to bind, which looks up the label and builds the binding; bind can also be
 * called directly on a view inflated elsewhere.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the FrameLayout layout AddressInfoLayouts.textFrame.
 *
 * <ul>
 *   <li>label: ResourceIds.label
 * </ul>
 */
public final class FrameTextBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView label;

  private FrameTextBinding(FrameLayout root, TextView label) {

    this.root = root;

    this.label = label;

  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FrameTextBinding bind(View view) {

    int id;

    // The id is kept in a local so the message below can name the missing resource.
    TextView label = ViewBindings.findChildViewById(view, id = ResourceIds.label);
    if (label == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    return
            new FrameTextBinding((FrameLayout) view,label);
  }

  public static FrameTextBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {

    // attachToRoot false makes inflate return the new view for bind; parent only supplies layout
    // params here and must be non-null when attachToParent is true.
    View layoutView = layoutInflater.inflate(AddressInfoLayouts.textFrame, parent, false);

        if (attachToParent) {
      parent.addView(layoutView);
    }

    return FrameTextBinding.bind(layoutView);
  }
}
