/*
 * Binds the layout_pay_now_container layout, a LinearLayout root that holds a plain FrameLayout
 * and a FragmentContainerView where a fragment can be placed. inflate creates the tree, and bind
 * finds both children by id before it builds the holder. If either view is missing, binding
 * throws.
 */
package com.ixbevex.paynow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.paynow.R;

public final class LayoutPayNowContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A FragmentContainerView hosts fragments that a FragmentManager adds by its view id; the
   * binding itself performs no fragment transaction.
   */
  @NonNull
  public final FragmentContainerView payNowFragmentContainerView;

  private LayoutPayNowContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull FragmentContainerView payNowFragmentContainerView) {
    this.rootView = rootView;
    this.container = container;
    this.payNowFragmentContainerView = payNowFragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayNowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayNowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_now_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayNowContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // container is looked up before payNowFragmentContainerView, so when both are absent the
    // message names container only.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.payNowFragmentContainerView;
      FragmentContainerView payNowFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (payNowFragmentContainerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws a
      // ClassCastException before a binding exists.
      return new LayoutPayNowContainerBinding((LinearLayout) rootView, container,
          payNowFragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
