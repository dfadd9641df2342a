/*
 * Holds the RecyclerView, action Button and Toolbar of a list screen rooted in a ConstraintLayout.
 * bind finds the three children in that order under the given root. It returns the holder when all
 * of them exist, and otherwise throws a NullPointerException with the first missing view's
 * resource name.
 */
package app.binding9;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final Button actionButton;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor; bind is the only entry point, and it calls this only after every lookup
   * succeeded.
   */
  private ListBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final RecyclerView recyclerView,
      @androidx.annotation.NonNull final Button actionButton,
      @androidx.annotation.NonNull final Toolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ListBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // Each step sets id before its lookup, so a break carries out the id of the absent view. If
    // both the list and the button are missing, only the list is reported.
    missingId: {
      id = R.id.listRecyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listActionButton;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without checking its type, so a root of another type fails here rather
      // than with the missing-view error.
      return new ListBinding((ConstraintLayout) rootView, recyclerView, actionButton, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
