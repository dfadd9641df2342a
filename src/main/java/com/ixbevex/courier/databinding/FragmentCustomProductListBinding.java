/*
 * Wraps the fragment_custom_product_list layout with typed fields for its root ConstraintLayout, a
 * RecyclerView, a Button and a Toolbar. Both inflate overloads reach bind. bind finds the three
 * children in order and throws naming the first absent id; otherwise it calls the private
 * constructor.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;

public final class FragmentCustomProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customProductListRecyclerView;

  @NonNull
  public final Button customProductListSaveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all three children have been found.
   */
  private FragmentCustomProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customProductListRecyclerView,
      @NonNull Button customProductListSaveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customProductListRecyclerView = customProductListRecyclerView;
    this.customProductListSaveButton = customProductListSaveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static FragmentCustomProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the following add requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomProductListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if only the save button is absent, the recycler lookup succeeds and id becomes
    // R.id.customProductListSaveButton. The break then skips the toolbar lookup, and the message
    // names the button.
    missingId: {
      id = R.id.customProductListRecyclerView;
      RecyclerView customProductListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customProductListRecyclerView == null) {
        break missingId;
      }

      id = R.id.customProductListSaveButton;
      Button customProductListSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (customProductListSaveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Because the root is cast last, a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child has been found.
      return new FragmentCustomProductListBinding((ConstraintLayout) rootView,
          customProductListRecyclerView, customProductListSaveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
