/*
 * Holds typed references to the views of the fragment_select_delivery_friend layout: a
 * ConstraintLayout root with a no-contacts panel, a progress bar, a list, a synchronization view,
 * a toolbar and a toolbar search view. inflate builds the view tree and hands its root to bind,
 * and callers with an already inflated root can call bind directly. bind resolves every child by
 * id before building the object, so a returned binding has all fields set.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.contactlist.databinding.LayoutNoContactsBinding;
import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.coreui.views.ToolbarSearchView;
import com.ixbevex.delivery.R;

/**
 * Instances are made only through bind, because the constructor is private, so every field comes
 * from one lookup pass over the same root.
 */
public final class FragmentSelectDeliveryFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included no-contacts layout is exposed as its own binding rather than as a bare View, so
   * its inner views are reached through this field.
   */
  @NonNull
  public final LayoutNoContactsBinding noContactsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SynchronizationView synchronizationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarSearchView toolbarSearchView;

  private FragmentSelectDeliveryFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoContactsBinding noContactsView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SynchronizationView synchronizationView,
      @NonNull Toolbar toolbar, @NonNull ToolbarSearchView toolbarSearchView) {
    this.rootView = rootView;
    this.noContactsView = noContactsView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.synchronizationView = synchronizationView;
    this.toolbar = toolbar;
    this.toolbarSearchView = toolbarSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeliveryFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeliveryFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs,
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_select_delivery_friend, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDeliveryFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so when the first missing view breaks out
    // of this block, id still names it for the error built after the block.
    missingId: {
      id = R.id.noContactsView;
      View noContactsView = ViewBindings.findChildViewById(rootView, id);
      if (noContactsView == null) {
        break missingId;
      }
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

      id = R.id.synchronizationView;
      SynchronizationView synchronizationView = ViewBindings.findChildViewById(rootView, id);
      if (synchronizationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSearchView;
      ToolbarSearchView toolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentSelectDeliveryFriendBinding((ConstraintLayout) rootView, binding_noContactsView,
          progressBar, recyclerView, synchronizationView, toolbar, toolbarSearchView);
    }
    // For example, if progressBar is absent, id still holds R.id.progressBar at the break, so the
    // message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
