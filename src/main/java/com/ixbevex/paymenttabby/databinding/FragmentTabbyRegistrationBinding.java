/*
 * Binds the fragment_tabby_registration layout, in which only the WebView tabbyRegistrationView is
 * looked up. The inflate methods inflate that layout and pass its root to bind. bind returns a
 * binding holding the root and that WebView, or throws when the WebView is absent.
 */
package com.ixbevex.paymenttabby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.paymenttabby.R;

public final class FragmentTabbyRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView tabbyRegistrationView;

  private FragmentTabbyRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView tabbyRegistrationView) {
    this.rootView = rootView;
    this.tabbyRegistrationView = tabbyRegistrationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root, not parent; attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_tabby_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbyRegistrationBinding bind(@NonNull View rootView) {
    int id = R.id.tabbyRegistrationView;
    WebView tabbyRegistrationView = ViewBindings.findChildViewById(rootView, id);
    if (tabbyRegistrationView == null) {
      // The message carries the full resource name of the missing id, that is its package, type
      // and entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragmentTabbyRegistrationBinding((ConstraintLayout) rootView, tabbyRegistrationView);
  }
}
