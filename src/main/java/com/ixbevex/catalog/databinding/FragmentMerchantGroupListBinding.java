/*
 * Gives typed access to the root ConstraintLayout and four required child views of the merchant
 * group list layout. Either inflate overload builds the view tree and passes its root to bind.
 * Bind looks up each child by id and returns a fully populated instance, or throws if any child is
 * missing. Every field is final and set once, so the instance reflects the tree only as it stood
 * when bind ran.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidget;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidget;

public final class FragmentMerchantGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CatalogCollapsingToolbarWidget merchantCollapsingToolbar;

  @NonNull
  public final AlsalorWithSubscriptionWidget subscriptionAlsalorWidget;

  @NonNull
  public final AlsalorWidget alsalorWidget;

  /**
   * Private so instances come only from bind, which guarantees that every argument was found
   * before construction.
   */
  private FragmentMerchantGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CatalogCollapsingToolbarWidget merchantCollapsingToolbar,
      @NonNull AlsalorWithSubscriptionWidget subscriptionAlsalorWidget,
      @NonNull AlsalorWidget alsalorWidget) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.merchantCollapsingToolbar = merchantCollapsingToolbar;
    this.subscriptionAlsalorWidget = subscriptionAlsalorWidget;
    this.alsalorWidget = alsalorWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and addView is called afterwards so that root stays the inflated
    // layout. With true, LayoutInflater would return the parent, and bind would search the wrong
    // view. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_merchant_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantGroupListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one names the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.merchantCollapsingToolbar;
      CatalogCollapsingToolbarWidget merchantCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (merchantCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorWidget;
      AlsalorWithSubscriptionWidget subscriptionAlsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorWidget == null) {
        break missingId;
      }

      id = R.id.alsalorWidget;
      AlsalorWidget alsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (alsalorWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is itself a ConstraintLayout,
      // for example when bind is given one of its children instead.
      return new FragmentMerchantGroupListBinding((ConstraintLayout) rootView, barrier,
          merchantCollapsingToolbar, subscriptionAlsalorWidget, alsalorWidget);
    }
    // Turns the id into its full resource name, of the form package:id/barrier when the barrier is
    // absent, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
