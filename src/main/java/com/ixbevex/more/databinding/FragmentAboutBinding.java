/*
 * Builds a typed holder for the about screen's layout. inflate turns the layout resource into a
 * view tree and passes its root to bind, which finds the info text view and the toolbar by id and
 * gives them, with the root, to the private constructor. Callers then use getRoot as the content
 * view and the two public fields to reach the children, so no id lookup is repeated after binding.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.more.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appInfoTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appInfoTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appInfoTextView = appInfoTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false means parent only supplies layout params, so the
    // returned view is always the layout's own root and never the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.appInfoTextView;
      TextView appInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (appInfoTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view message.
      return new FragmentAboutBinding((ConstraintLayout) rootView, appInfoTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
