/*
 * Binds the include_completed_info layout: a LinearLayout root holding two TextViews. bind looks
 * up cancellationReason and orderDetailsStatusAndTime by ID and takes completedInfo from the root
 * itself. If either text view is absent, it throws with the missing ID's resource name. The
 * inflate overloads load the layout and pass its root to bind.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class IncludeCompletedInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancellationReason;

  /**
   * Same object as the root returned by getRoot, since bind fills it from the root view.
   */
  public final LinearLayout completedInfo;

  public final TextView orderDetailsStatusAndTime;

  private IncludeCompletedInfoBinding(LinearLayout rootView, TextView cancellationReason,
      LinearLayout completedInfo, TextView orderDetailsStatusAndTime) {
    this.rootView = rootView;
    this.cancellationReason = cancellationReason;
    this.completedInfo = completedInfo;
    this.orderDetailsStatusAndTime = orderDetailsStatusAndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompletedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCompletedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the layout's own root as the result. Attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_completed_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCompletedInfoBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancellationReason;
      TextView cancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReason == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so this element is taken by a cast. The
      // cast leaves id at R.id.cancellationReason, which is reassigned before the next lookup, so
      // an error still names the right view.
      LinearLayout completedInfo = (LinearLayout) rootView;

      id = R.id.orderDetailsStatusAndTime;
      TextView orderDetailsStatusAndTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsStatusAndTime == null) {
        break missingId;
      }

      // The root appears twice here: as the private root and as completedInfo.
      return new IncludeCompletedInfoBinding((LinearLayout) rootView, cancellationReason,
          completedInfo, orderDetailsStatusAndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
