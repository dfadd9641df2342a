/*
 * Holds typed references to the badge text view and the icon image view of the view_cart_widget
 * layout, whose root must be a ConstraintLayout. Both inflate overloads create the layout, attach
 * it to the parent only when asked, and hand the root to bind. bind checks the badge first and
 * then the icon, and throws naming whichever id it fails on first.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

public final class ViewCartWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageView iconImageView;

  private ViewCartWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeTextView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is left detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ViewCartWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens through addView so the view is fully
    // built before it joins the parent, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_cart_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartWidgetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // If both children are missing, the badge lookup runs first, so the exception names
      // badgeTextView. The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewCartWidgetBinding((ConstraintLayout) rootView, badgeTextView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
