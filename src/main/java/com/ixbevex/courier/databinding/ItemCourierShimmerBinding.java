/*
 * Binds the courier shimmer placeholder layout, a ConstraintLayout holding seventeen placeholder
 * views, to typed fields. Fifteen are ShimmerView and two are plain View, and every one is
 * required. The inflate overloads both end in bind, which resolves each child by ID, stops at the
 * first one missing and reports its resource name; the constructor only stores what bind found.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.courier.R;

public final class ItemCourierShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmer1;

  @NonNull
  public final ShimmerView shimmer10;

  /**
   * Typed as plain View rather than ShimmerView, so any view type with this ID is accepted.
   */
  @NonNull
  public final View shimmer11;

  @NonNull
  public final ShimmerView shimmer12;

  @NonNull
  public final ShimmerView shimmer13;

  @NonNull
  public final ShimmerView shimmer14;

  @NonNull
  public final ShimmerView shimmer15;

  @NonNull
  public final ShimmerView shimmer16;

  @NonNull
  public final ShimmerView shimmer17;

  @NonNull
  public final ShimmerView shimmer2;

  @NonNull
  public final ShimmerView shimmer3;

  @NonNull
  public final ShimmerView shimmer4;

  @NonNull
  public final ShimmerView shimmer5;

  /**
   * Also typed as plain View, like shimmer11; any view type with this ID is accepted.
   */
  @NonNull
  public final View shimmer6;

  @NonNull
  public final ShimmerView shimmer7;

  @NonNull
  public final ShimmerView shimmer8;

  @NonNull
  public final ShimmerView shimmer9;

  /**
   * Parameters follow the string order of the names (1, 10 to 17, then 2 to 9), not numeric order,
   * and the call in bind passes them in that same order.
   */
  private ItemCourierShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmer1, @NonNull ShimmerView shimmer10, @NonNull View shimmer11,
      @NonNull ShimmerView shimmer12, @NonNull ShimmerView shimmer13, @NonNull ShimmerView shimmer14,
      @NonNull ShimmerView shimmer15, @NonNull ShimmerView shimmer16,
      @NonNull ShimmerView shimmer17, @NonNull ShimmerView shimmer2, @NonNull ShimmerView shimmer3,
      @NonNull ShimmerView shimmer4, @NonNull ShimmerView shimmer5, @NonNull View shimmer6,
      @NonNull ShimmerView shimmer7, @NonNull ShimmerView shimmer8,
      @NonNull ShimmerView shimmer9) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer10 = shimmer10;
    this.shimmer11 = shimmer11;
    this.shimmer12 = shimmer12;
    this.shimmer13 = shimmer13;
    this.shimmer14 = shimmer14;
    this.shimmer15 = shimmer15;
    this.shimmer16 = shimmer16;
    this.shimmer17 = shimmer17;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmer6 = shimmer6;
    this.shimmer7 = shimmer7;
    this.shimmer8 = shimmer8;
    this.shimmer9 = shimmer9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourierShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourierShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout parameters but never attached by the
    // inflater; addView below does that, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_courier_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourierShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the string order of the names, so the reported ID depends on that order. If
    // shimmer2 and shimmer10 are both missing, shimmer10 is named because it is checked before
    // shimmer2.
    missingId: {
      id = R.id.shimmer1;
      // The generic lookup result is cast to ShimmerView on assignment, so a view with this ID but
      // another type throws ClassCastException here rather than reaching the missing-ID path.
      ShimmerView shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer10;
      ShimmerView shimmer10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer10 == null) {
        break missingId;
      }

      id = R.id.shimmer11;
      // Assigned to View, so no cast can fail here; only absence triggers the break.
      View shimmer11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer11 == null) {
        break missingId;
      }

      id = R.id.shimmer12;
      ShimmerView shimmer12 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer12 == null) {
        break missingId;
      }

      id = R.id.shimmer13;
      ShimmerView shimmer13 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer13 == null) {
        break missingId;
      }

      id = R.id.shimmer14;
      ShimmerView shimmer14 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer14 == null) {
        break missingId;
      }

      id = R.id.shimmer15;
      ShimmerView shimmer15 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer15 == null) {
        break missingId;
      }

      id = R.id.shimmer16;
      ShimmerView shimmer16 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer16 == null) {
        break missingId;
      }

      id = R.id.shimmer17;
      ShimmerView shimmer17 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer17 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerView shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerView shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmer4;
      ShimmerView shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = R.id.shimmer5;
      ShimmerView shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = R.id.shimmer6;
      // Like shimmer11, kept as a plain View, so only absence can fail this step.
      View shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }

      id = R.id.shimmer7;
      ShimmerView shimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer7 == null) {
        break missingId;
      }

      id = R.id.shimmer8;
      ShimmerView shimmer8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer8 == null) {
        break missingId;
      }

      id = R.id.shimmer9;
      ShimmerView shimmer9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer9 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, because neighbouring
      // parameters share a type and a swap would still compile.
      return new ItemCourierShimmerBinding((ConstraintLayout) rootView, shimmer1, shimmer10,
          shimmer11, shimmer12, shimmer13, shimmer14, shimmer15, shimmer16, shimmer17, shimmer2,
          shimmer3, shimmer4, shimmer5, shimmer6, shimmer7, shimmer8, shimmer9);
    }
    // id holds the last ID tried, which is the missing one; the message names it by resource name,
    // e.g. ending in id/shimmer7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
