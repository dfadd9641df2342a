package com.ixbevex.chat.databinding;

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
import com.ixbevex.chat.R;
import com.ixbevex.contactlist.databinding.LayoutNoContactsBinding;
import com.ixbevex.coreui.views.SynchronizationView;

/**
 * Holds the views of fragment_group_conversation_add_member; noContactsView is a nested binding
 * rather than a raw view.
 */
public final class FragmentGroupConversationAddMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentGroupConversationAddMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoContactsBinding noContactsView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SynchronizationView synchronizationView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noContactsView = noContactsView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.synchronizationView = synchronizationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupConversationAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupConversationAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_conversation_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupConversationAddMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      return new FragmentGroupConversationAddMemberBinding((ConstraintLayout) rootView,
          binding_noContactsView, progressBar, recyclerView, synchronizationView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
