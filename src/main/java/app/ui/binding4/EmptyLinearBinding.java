/*
 * Wraps an already inflated LinearLayout as a ViewBinding that exposes only its root; there is no
 * inflate method, so callers must pass bind a view they obtained elsewhere.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for an included LinearLayout without child ids.
 */
public final class EmptyLinearBinding implements ViewBinding {
  private final LinearLayout root;

  private EmptyLinearBinding(LinearLayout root) {

    this.root = root;

  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static EmptyLinearBinding bind(View view) {

                if (view == null) {
                  throw new NullPointerException("rootView");
                }

    // A view that is not a LinearLayout fails this cast with ClassCastException.
    return
            new EmptyLinearBinding((LinearLayout) view);
  }
}
