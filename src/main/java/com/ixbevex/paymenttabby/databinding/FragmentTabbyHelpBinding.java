/*
 * Binds the help screen layout fragment_tabby_help to typed fields: the inflate methods build the
 * view tree and pass its root to bind. bind looks up the WebView tabbyHelpView and the Toolbar by
 * id and stores them with the root in final fields. An instance is returned only when both views
 * are found, so no field of a returned binding is null.
 */
package com.ixbevex.paymenttabby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.paymenttabby.R;

public final class FragmentTabbyHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView tabbyHelpView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTabbyHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView tabbyHelpView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tabbyHelpView = tabbyHelpView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, so bind
    // receives the right view; attaching, when asked, is done by addView.
    View root = inflater.inflate(R.layout.fragment_tabby_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbyHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.tabbyHelpView;
      WebView tabbyHelpView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyHelpView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new FragmentTabbyHelpBinding((ConstraintLayout) rootView, tabbyHelpView, toolbar);
    }
    // If both views are missing, the message names tabbyHelpView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
