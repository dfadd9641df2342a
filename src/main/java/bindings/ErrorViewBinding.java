/*
 * Binds a ConstraintLayout root to its single required ErrorView child; bind throws
 * NullPointerException naming the id when that child is absent.
 */
package bindings;

import checkout.ViewIds;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.ErrorView;

public final class ErrorViewBinding implements androidx.viewbinding.ViewBinding {
  public final ErrorView errorView;

  private final ConstraintLayout rootView;

  private ErrorViewBinding(ConstraintLayout rootView, ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ErrorViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.errorView;
      ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a
      // ConstraintLayout, even if the ErrorView was found.
      return new ErrorViewBinding((ConstraintLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
