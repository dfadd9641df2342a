/*
 * Gives typed access to the group conversation creation layout: a progress bar, a recycler view,
 * the sync view and the toolbar. inflate builds the layout and hands its root to bind. bind finds
 * each child by id and fails at the first one absent. A binding is returned only when all four are
 * present, with the root cast to ConstraintLayout.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.coreui.views.SynchronizationView;

public final class FragmentCreateGroupConversationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SynchronizationView synchronizationView;

  public final Toolbar toolbar;

  private FragmentCreateGroupConversationBinding(ConstraintLayout rootView,
      ProgressBar progressBar, RecyclerView recyclerView,
      SynchronizationView synchronizationView, Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.synchronizationView = synchronizationView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateGroupConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached by the inflater itself. It is added to parent only when
   * attachToParent is true, which then needs a non-null parent.
   */
  public static FragmentCreateGroupConversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_group_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it on the first absent child. For example, if
   * recyclerView is missing, the search stops there and synchronizationView and toolbar are never
   * checked.
   */
  public static FragmentCreateGroupConversationBinding bind(View rootView) {
    int id;
    missingId: {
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

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new FragmentCreateGroupConversationBinding((ConstraintLayout) rootView, progressBar,
          recyclerView, synchronizationView, toolbar);
    }
    // Reached only when a lookup breaks out of the block. The id is turned into its resource name,
    // and a NullPointerException naming it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
