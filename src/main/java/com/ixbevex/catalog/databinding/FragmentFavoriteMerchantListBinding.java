/*
 * Binds the fragment_favorite_merchant_list layout to an error view, a RecyclerView and an
 * appcompat Toolbar under a ConstraintLayout root. inflate builds the tree unattached, adds it to
 * the parent only when asked, and then calls bind. bind finds the three children by id in a fixed
 * order and builds the binding only if all exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.coreui.views.ErrorView;

public final class FragmentFavoriteMerchantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the appcompat Toolbar, so a layout placing a different view type under R.id.toolbar
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentFavoriteMerchantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the parent branch of the three-argument overload is
    // never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent only supplies layout params, and the optional
    // attach follows.
    View root = inflater.inflate(R.layout.fragment_favorite_merchant_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMerchantListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run errorView, recyclerView, toolbar; if errorView and toolbar were both missing,
      // the message would name errorView.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentFavoriteMerchantListBinding((ConstraintLayout) rootView, errorView,
          recyclerView, toolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
