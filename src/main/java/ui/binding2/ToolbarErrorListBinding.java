/*
 * Binds an existing ConstraintLayout screen holding an ErrorView, a RecyclerView list and a
 * Toolbar. It checks each child by ID in that order and returns a binding only when all three are
 * found; there is no inflate method.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;

import more.R;

public final class ToolbarErrorListBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ErrorView errorView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private ToolbarErrorListBinding(ConstraintLayout rootLayout, ErrorView errorView,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static ToolbarErrorListBinding bind(View view) {
    // id always holds the last looked-up view, so a missing view is reported by its own name
    int id = R.id.errorView;
    ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
    if (errorView != null) {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView != null) {
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
          // The ConstraintLayout cast runs only once all three children exist, so a wrong root
          // type surfaces as ClassCastException rather than as a missing-view error.
          return new ToolbarErrorListBinding((ConstraintLayout) view, errorView, recyclerView,
              toolbar
          );
        }
      }
    }
    // getResourceName turns the numeric ID into its resource name for the message; for example, a
    // missing toolbar yields a message ending in the toolbar ID's name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
