/*
 * Binds the summary layout, whose root must be a ConstraintLayout holding three required text
 * views. Unlike the other bindings here, inflate returns a fresh root that the caller may or may
 * not attach to a parent, and bind checks all three children before casting the root.
 */
package app.databinding;

import cart.LayoutIds;
import cart.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView thirdView;

  private SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstView,
      @NonNull TextView secondView, @NonNull TextView thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // layout params for the root; attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.summary, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.summaryFirst;
      TextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.summarySecond;
      TextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ViewIds.summaryThird;
      TextView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all three children were found.
      return new SummaryBinding((ConstraintLayout) rootView, firstView, secondView, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
