/*
 * Binds the taxi estimation layout: two LinearLayouts plus title and value TextViews numbered 1
 * and 2. inflate creates the ConstraintLayout tree, and bind looks up the six children in order,
 * returning a holder only when all of them are present. The first missing child stops the search,
 * and bind throws a NullPointerException that names its resource.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class ViewTaxiEstimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLine1Layout;

  @NonNull
  public final LinearLayout infoLine2Layout;

  @NonNull
  public final TextView title1TextView;

  @NonNull
  public final TextView title2TextView;

  @NonNull
  public final TextView value1TextView;

  @NonNull
  public final TextView value2TextView;

  private ViewTaxiEstimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLine1Layout, @NonNull LinearLayout infoLine2Layout,
      @NonNull TextView title1TextView, @NonNull TextView title2TextView,
      @NonNull TextView value1TextView, @NonNull TextView value2TextView) {
    this.rootView = rootView;
    this.infoLine1Layout = infoLine1Layout;
    this.infoLine2Layout = infoLine2Layout;
    this.title1TextView = title1TextView;
    this.title2TextView = title2TextView;
    this.value1TextView = value1TextView;
    this.value2TextView = value2TextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaxiEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-based layout params and stays detached, so the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaxiEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root's layout attributes are resolved for that parent
    // without attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_taxi_estimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaxiEstimationBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so after a break it names the view that was not
    // found. For example, if only value2TextView is absent, the first five lookups succeed and the
    // message names value2TextView.
    int id;
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.infoLine1Layout;
      LinearLayout infoLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (infoLine1Layout == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.infoLine2Layout;
      LinearLayout infoLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (infoLine2Layout == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.title1TextView;
      TextView title1TextView = ViewBindings.findChildViewById(rootView, id);
      if (title1TextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.title2TextView;
      TextView title2TextView = ViewBindings.findChildViewById(rootView, id);
      if (title2TextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.value1TextView;
      TextView value1TextView = ViewBindings.findChildViewById(rootView, id);
      if (value1TextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.value2TextView;
      TextView value2TextView = ViewBindings.findChildViewById(rootView, id);
      if (value2TextView == null) {
        break missingId;
      }

      // All six children are non-null here. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ViewTaxiEstimationBinding((ConstraintLayout) rootView, infoLine1Layout,
          infoLine2Layout, title1TextView, title2TextView, value1TextView, value2TextView);
    }
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
