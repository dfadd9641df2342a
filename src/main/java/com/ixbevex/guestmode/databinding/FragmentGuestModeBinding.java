/*
 * Binds the guest-mode fragment layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_guest_mode and hands its root to bind, which looks up the guestModeView and
 * toolbar children and wraps them together with the root. bind is the only path to the private
 * constructor, so the three fields are set once and are never null.
 */
package com.ixbevex.guestmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.guestmode.R;
import com.ixbevex.guestmode.ui.GuestModeView;

public final class FragmentGuestModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuestModeView guestModeView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGuestModeBinding(@NonNull LinearLayout rootView,
      @NonNull GuestModeView guestModeView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.guestModeView = guestModeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params and attaching is done
    // separately below. parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_guest_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestModeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guestModeView;
      GuestModeView guestModeView = ViewBindings.findChildViewById(rootView, id);
      if (guestModeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGuestModeBinding((LinearLayout) rootView, guestModeView, toolbar);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // guestModeView is found but toolbar is not, the message ends in toolbar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
