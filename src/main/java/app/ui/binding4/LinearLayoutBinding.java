/*
 * Inflates or wraps the linearLayout LinearLayout, which has no bound children, so the binding
 * carries only its root; inflate creates the view and passes it to bind.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the LinearLayout layout AddressInfoLayouts.linearLayout.
 */
public final class LinearLayoutBinding implements ViewBinding {
  private final LinearLayout root;

  private LinearLayoutBinding(LinearLayout root) {

    this.root = root;

  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LinearLayoutBinding bind(View view) {

                // Only the null check guards the view here; its type is enforced by the cast that
                // follows.
                if (view == null) {
                  throw new NullPointerException("rootView");
                }

    return
            new LinearLayoutBinding((LinearLayout) view);
  }

  public static LinearLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {

    View layoutView = layoutInflater.inflate(AddressInfoLayouts.linearLayout, parent, false);

        // Attaching after inflation, rather than passing attachToRoot true, keeps the inflated
        // view as the return value that goes to bind, instead of parent.
        if (attachToParent) {
      parent.addView(layoutView);
    }

    return LinearLayoutBinding.bind(layoutView);
  }
}
