/*
 * Holds typed references to the floating action button and the counter text view of the
 * view_cart_floating_button layout, whose root must be a FrameLayout. Both inflate overloads build
 * the layout, optionally add it to a parent, and pass its root to bind. bind finds each child by
 * id and either wraps them with the cast root or throws, naming the missing id.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewCartFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton button;

  @NonNull
  public final TextView counterTextView;

  private ViewCartFloatingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton button, @NonNull TextView counterTextView) {
    this.rootView = rootView;
    this.button = button;
    this.counterTextView = counterTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewCartFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by addView below, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_cart_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartFloatingButtonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      FloatingActionButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; calling bind on any other view type throws
      // ClassCastException even when both children are found.
      return new ViewCartFloatingButtonBinding((FrameLayout) rootView, button, counterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
