/*
 * Wraps the fragment_enter_auth_code layout, whose root must be a LinearLayout, and exposes five
 * child views as typed fields. inflate builds the view tree and passes it to bind, which looks up
 * each child by id in a fixed order. If any lookup fails, bind throws a NullPointerException
 * naming that id, so a caller gets either a complete binding or an exception. getRoot returns the
 * LinearLayout for the fragment to show.
 */
package com.ixbevex.authcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.authcode.R;
import com.ixbevex.authcode.ui.view.NumberCodeView;

public final class FragmentEnterAuthCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final NumberCodeView numberCodeView;

  @NonNull
  public final TextView resendTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEnterAuthCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterTextView, @NonNull TextView descriptionTextView,
      @NonNull NumberCodeView numberCodeView, @NonNull TextView resendTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.descriptionTextView = descriptionTextView;
    this.numberCodeView = numberCodeView;
    this.resendTextView = resendTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root itself, then
    // attaches it by hand only if asked. parent must be non-null when attachToParent is true,
    // because it is dereferenced here.
    View root = inflater.inflate(R.layout.fragment_enter_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterAuthCodeBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means all five views were found.
    missingId: {
      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.numberCodeView;
      NumberCodeView numberCodeView = ViewBindings.findChildViewById(rootView, id);
      if (numberCodeView == null) {
        break missingId;
      }

      id = R.id.resendTextView;
      TextView resendTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type fails with
      // ClassCastException.
      return new FragmentEnterAuthCodeBinding((LinearLayout) rootView, counterTextView,
          descriptionTextView, numberCodeView, resendTextView, toolbar);
    }
    // Turns the numeric id left in id into its resource name, so the message names the absent view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
