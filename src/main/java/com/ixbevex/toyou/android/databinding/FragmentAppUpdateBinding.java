package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AppUpdateView;
import com.ixbevex.toyou.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The type Fragment app update binding.
 */
public final class FragmentAppUpdateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The App update view.
   */
  @NonNull
  public final AppUpdateView appUpdateView;

  /**
   * The Change language button.
   */
  @NonNull
  public final FloatingActionButton changeLanguageButton;

  /**
   * The Container layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private FragmentAppUpdateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppUpdateView appUpdateView,
      @NonNull final FloatingActionButton changeLanguageButton,
      @NonNull final ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.appUpdateView = appUpdateView;
    this.changeLanguageButton = changeLanguageButton;
    this.containerLayout = containerLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment app update binding.
   *
   * @param inflater the inflater
   *
   * @return the fragment app update binding
   */
  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment app update binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the fragment app update binding
   */
  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind fragment app update binding.
   *
   * @param rootView the root view
   *
   * @return the fragment app update binding
   */
  @NonNull
  public static FragmentAppUpdateBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // This ID comes from a different package's R class; it must match the ID used in the layout
      // or the lookup returns null.
      id = com.ixbevex.android.apps.toyou.R.id.appUpdateView;
      final AppUpdateView appUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.changeLanguageButton;
      final FloatingActionButton changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      // The container is the root itself, so both fields refer to the same view and no lookup is
      // needed.
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentAppUpdateBinding((ConstraintLayout) rootView, appUpdateView,
          changeLanguageButton, containerLayout);
    }
    // Only the first missing view is reported, since lookups stop there.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
