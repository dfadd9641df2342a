/*
 * View binding for the chat update screen. It inflates fragment_chat_update and exposes its root
 * LinearLayout, an AppUpdateView and a Toolbar. bind checks the two children in order, the update
 * view first, and throws with the name of the first id it cannot find.
 */
package com.ixbevex.chatupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatupdate.R;
import com.ixbevex.coreui.views.AppUpdateView;

public final class FragmentChatUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppUpdateView appUpdateView;

  public final Toolbar toolbar;

  private FragmentChatUpdateBinding(LinearLayout rootView,
      AppUpdateView appUpdateView, Toolbar toolbar) {
    this.rootView = rootView;
    this.appUpdateView = appUpdateView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChatUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand means bind always works on the inflated layout
    // itself, however the caller attaches it.
    View root = inflater.inflate(R.layout.fragment_chat_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatUpdateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appUpdateView;
      AppUpdateView appUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of any other type throws
      // ClassCastException.
      return new FragmentChatUpdateBinding((LinearLayout) rootView, appUpdateView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
