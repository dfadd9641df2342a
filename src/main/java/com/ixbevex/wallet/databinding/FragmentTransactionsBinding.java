/*
 * Binds the transactions list screen's layout to typed fields: a recycler view inside a
 * swipe-refresh container, an error view, a toolbar and an included shimmer placeholder. The
 * inflate overloads produce a root view and pass it to bind. bind checks every required child and
 * returns a complete binding, or throws naming the first one missing. The shimmer child is not
 * exposed as a plain view. It is wrapped in its own TransactionsFullShimmerBinding, so its
 * children are checked by that class's bind during this one.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.R;

public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allTransactionsRecyclerView;

  /**
   * Holds the same object as rootView, so both fields point to the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout allTransactionsRootLayout;

  @NonNull
  public final SwipeRefreshLayout allTransactionsSwipeRefresh;

  @NonNull
  public final ErrorView loadingErrorView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding for an included layout, built from the child found under the
   * transactionsFullShimmer id.
   */
  @NonNull
  public final TransactionsFullShimmerBinding transactionsFullShimmer;

  private FragmentTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allTransactionsRecyclerView,
      @NonNull ConstraintLayout allTransactionsRootLayout,
      @NonNull SwipeRefreshLayout allTransactionsSwipeRefresh,
      @NonNull ErrorView loadingErrorView, @NonNull Toolbar toolbar,
      @NonNull TransactionsFullShimmerBinding transactionsFullShimmer) {
    this.rootView = rootView;
    this.allTransactionsRecyclerView = allTransactionsRecyclerView;
    this.allTransactionsRootLayout = allTransactionsRootLayout;
    this.allTransactionsSwipeRefresh = allTransactionsSwipeRefresh;
    this.loadingErrorView = loadingErrorView;
    this.toolbar = toolbar;
    this.transactionsFullShimmer = transactionsFullShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, the parent is passed only for layout params; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    // Every lookup that can fail sets id first, so a break reports the view that was actually
    // missing.
    missingId: {
      id = R.id.allTransactionsRecyclerView;
      RecyclerView allTransactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsRecyclerView == null) {
        break missingId;
      }

      // The root layout field is the root view itself, so there is no lookup and no null check. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // children are searched.
      ConstraintLayout allTransactionsRootLayout = (ConstraintLayout) rootView;

      id = R.id.allTransactionsSwipeRefresh;
      SwipeRefreshLayout allTransactionsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.loadingErrorView;
      ErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionsFullShimmer;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding built next.
      View transactionsFullShimmer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFullShimmer == null) {
        break missingId;
      }
      // The nested bind validates the included layout's own children and may throw its own
      // missing-view error, which propagates out of this method.
      TransactionsFullShimmerBinding binding_transactionsFullShimmer = TransactionsFullShimmerBinding.bind(transactionsFullShimmer);

      return new FragmentTransactionsBinding((ConstraintLayout) rootView,
          allTransactionsRecyclerView, allTransactionsRootLayout, allTransactionsSwipeRefresh,
          loadingErrorView, toolbar, binding_transactionsFullShimmer);
    }
    // Reached only through a break, with id naming the missing child; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
