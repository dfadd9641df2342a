/*
 * Wraps the fragment_courier_select_contact_list layout, exposing its root and seven child fields,
 * one of them a nested LayoutNoContactsBinding rather than a raw view. bind searches the children
 * in order. For noContactsView it finds the included view by id, hands it to
 * LayoutNoContactsBinding.bind and stores that inner binding. Any id not found stops the search
 * and raises an exception naming it, and both inflate overloads go through bind, the only caller
 * of the private constructor.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.contactlist.databinding.LayoutNoContactsBinding;
import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.courier.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCourierSelectContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearImageView;

  /**
   * Holds the inner binding built from the view with id noContactsView, so its children are
   * reached through it rather than directly.
   */
  @NonNull
  public final LayoutNoContactsBinding noContactsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final SynchronizationView synchronizationView;

  /**
   * Stores the references bind has resolved, without further checks.
   */
  private FragmentCourierSelectContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearImageView, @NonNull LayoutNoContactsBinding noContactsView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchInputLayout,
      @NonNull SynchronizationView synchronizationView) {
    this.rootView = rootView;
    this.clearImageView = clearImageView;
    this.noContactsView = noContactsView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.synchronizationView = synchronizationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static FragmentCourierSelectContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierSelectContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at inflation. Attaching is done next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_courier_select_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierSelectContactListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clearImageView;
      ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.noContactsView;
      // Looked up as a plain View because the field holds the nested binding, not a widget.
      View noContactsView = ViewBindings.findChildViewById(rootView, id);
      if (noContactsView == null) {
        break missingId;
      }
      // Runs before the later lookups, so it acts on the included view even if a later id such as
      // progressBar then turns out to be missing.
      LayoutNoContactsBinding binding_noContactsView = LayoutNoContactsBinding.bind(noContactsView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.synchronizationView;
      SynchronizationView synchronizationView = ViewBindings.findChildViewById(rootView, id);
      if (synchronizationView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups and the nested bind have finished.
      return new FragmentCourierSelectContactListBinding((ConstraintLayout) rootView, clearImageView,
          binding_noContactsView, progressBar, recyclerView, searchEditText, searchInputLayout,
          synchronizationView);
    }
    // id still holds the id whose lookup broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
