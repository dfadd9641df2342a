/*
 * Binds the layout resource fragment_select_courier_type, exposing its root ConstraintLayout, two
 * CardView children, a TextView and a Toolbar as typed fields. Both inflate overloads reach bind.
 * bind searches the four ids in order, throws naming the first one not found, and only then calls
 * the private constructor, so every instance holds all four.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;

public final class FragmentPrivoTraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView privoTraGetDeliveryView;

  @NonNull
  public final CardView privoTraSendParcelView;

  @NonNull
  public final TextView privoTraTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references that bind has already found; it runs no checks itself.
   */
  private FragmentPrivoTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView privoTraGetDeliveryView,
      @NonNull CardView privoTraSendParcelView,
      @NonNull TextView privoTraTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.privoTraGetDeliveryView = privoTraGetDeliveryView;
    this.privoTraSendParcelView = privoTraSendParcelView;
    this.privoTraTextView = privoTraTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentPrivoTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivoTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. The explicit add below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_courier_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivoTraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if privoTraTextView is absent, the two card lookups succeed, id is left at
    // R.id.privoTraTextView, and the toolbar is never searched.
    missingId: {
      id = R.id.privoTraGetDeliveryView;
      CardView privoTraGetDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (privoTraGetDeliveryView == null) {
        break missingId;
      }

      id = R.id.privoTraSendParcelView;
      CardView privoTraSendParcelView = ViewBindings.findChildViewById(rootView, id);
      if (privoTraSendParcelView == null) {
        break missingId;
      }

      id = R.id.privoTraTextView;
      TextView privoTraTextView = ViewBindings.findChildViewById(rootView, id);
      if (privoTraTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPrivoTraBinding((ConstraintLayout) rootView,
          privoTraGetDeliveryView, privoTraSendParcelView,
          privoTraTextView, toolbar);
    }
    // getResourceName converts the numeric id left by the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
