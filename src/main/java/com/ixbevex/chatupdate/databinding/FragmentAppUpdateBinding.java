/*
 * View binding for the app update screen. It inflates fragment_app_update and exposes the root
 * ConstraintLayout, an AppUpdateView and a language-change floating button as typed fields. Both
 * inflate overloads go through bind, which looks up each required child by id. bind builds the
 * binding only when every child is found; otherwise it throws, naming the first missing id.
 */
package com.ixbevex.chatupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatupdate.R;
import com.ixbevex.coreui.views.AppUpdateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAppUpdateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppUpdateView appUpdateView;

  public final FloatingActionButton changeLanguageButton;

  /**
   * The same object as the root view, not a separate child, so bind does no lookup for it.
   */
  public final ConstraintLayout containerLayout;

  private FragmentAppUpdateBinding(ConstraintLayout rootView,
      AppUpdateView appUpdateView, FloatingActionButton changeLanguageButton,
      ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.appUpdateView = appUpdateView;
    this.changeLanguageButton = changeLanguageButton;
    this.containerLayout = containerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAppUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAppUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view itself, so bind receives the
    // inflated layout and not the parent. Passing attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppUpdateBinding bind(View rootView) {
    int id;
    // On each failed lookup the code breaks out of this labeled block, and id still holds the id
    // that was not found.
    missingId: {
      id = R.id.appUpdateView;
      AppUpdateView appUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateView == null) {
        break missingId;
      }

      id = R.id.changeLanguageButton;
      FloatingActionButton changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new FragmentAppUpdateBinding((ConstraintLayout) rootView, appUpdateView,
          changeLanguageButton, containerLayout);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
