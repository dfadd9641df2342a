/*
 * Holds direct, typed references to the views of the fragment_wallet_subscription_merchants
 * layout, so calling code reads fields instead of looking up ids itself. Both inflate overloads
 * build the view tree and hand its root to bind. bind finds each of the eleven child views by id,
 * casts the root to ConstraintLayout and passes everything to the private constructor. The object
 * keeps no other state: its fields are final and set once. A layout lacking any of the ids makes
 * bind throw rather than return a partial binding.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.topup.delegates.SubscriptionMerchantsShimmerView;

public final class FragmentWalletSubscriptionMerchantsBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView walletSubscriptionMerchantsCount;

  @NonNull
  public final TextView walletSubscriptionMerchantsCountLabel;

  /**
   * ErrorView and SubscriptionMerchantsShimmerView are app view classes. The layout must declare
   * these ids with these exact types, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ErrorView walletSubscriptionMerchantsErrorView;

  @NonNull
  public final NestedScrollView walletSubscriptionMerchantsErrorViewContainer;

  @NonNull
  public final RecyclerView walletSubscriptionMerchantsRecycler;

  @NonNull
  public final LinearLayout walletSubscriptionMerchantsSearch;

  @NonNull
  public final ImageView walletSubscriptionMerchantsSearchClear;

  @NonNull
  public final EditText walletSubscriptionMerchantsSearchText;

  @NonNull
  public final SubscriptionMerchantsShimmerView walletSubscriptionMerchantsShimmer;

  @NonNull
  public final TextView walletSubscriptionMerchantsSubscriptionName;

  @NonNull
  public final Toolbar walletSubscriptionMerchantsToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWalletSubscriptionMerchantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView walletSubscriptionMerchantsCount,
      @NonNull TextView walletSubscriptionMerchantsCountLabel,
      @NonNull ErrorView walletSubscriptionMerchantsErrorView,
      @NonNull NestedScrollView walletSubscriptionMerchantsErrorViewContainer,
      @NonNull RecyclerView walletSubscriptionMerchantsRecycler,
      @NonNull LinearLayout walletSubscriptionMerchantsSearch,
      @NonNull ImageView walletSubscriptionMerchantsSearchClear,
      @NonNull EditText walletSubscriptionMerchantsSearchText,
      @NonNull SubscriptionMerchantsShimmerView walletSubscriptionMerchantsShimmer,
      @NonNull TextView walletSubscriptionMerchantsSubscriptionName,
      @NonNull Toolbar walletSubscriptionMerchantsToolbar) {
    this.rootView = rootView;
    this.walletSubscriptionMerchantsCount = walletSubscriptionMerchantsCount;
    this.walletSubscriptionMerchantsCountLabel = walletSubscriptionMerchantsCountLabel;
    this.walletSubscriptionMerchantsErrorView = walletSubscriptionMerchantsErrorView;
    this.walletSubscriptionMerchantsErrorViewContainer = walletSubscriptionMerchantsErrorViewContainer;
    this.walletSubscriptionMerchantsRecycler = walletSubscriptionMerchantsRecycler;
    this.walletSubscriptionMerchantsSearch = walletSubscriptionMerchantsSearch;
    this.walletSubscriptionMerchantsSearchClear = walletSubscriptionMerchantsSearchClear;
    this.walletSubscriptionMerchantsSearchText = walletSubscriptionMerchantsSearchText;
    this.walletSubscriptionMerchantsShimmer = walletSubscriptionMerchantsShimmer;
    this.walletSubscriptionMerchantsSubscriptionName = walletSubscriptionMerchantsSubscriptionName;
    this.walletSubscriptionMerchantsToolbar = walletSubscriptionMerchantsToolbar;
  }

  /**
   * Returns the root given to bind, the same instance on every call; callers add it to a hierarchy
   * or use it as the content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentWalletSubscriptionMerchantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletSubscriptionMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for
    // root. The addView below does the actual attaching, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet_subscription_merchants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletSubscriptionMerchantsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several ids are absent, the exception names the first
    // one in this sequence.
    missingId: {
      id = R.id.walletSubscriptionMerchantsCount;
      // findChildViewById searches the descendants of rootView. A view of the wrong class for its
      // id fails at this typed assignment with ClassCastException instead of reaching the null
      // check.
      TextView walletSubscriptionMerchantsCount = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsCount == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsCountLabel;
      TextView walletSubscriptionMerchantsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsCountLabel == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsErrorView;
      ErrorView walletSubscriptionMerchantsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsErrorView == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsErrorViewContainer;
      NestedScrollView walletSubscriptionMerchantsErrorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsErrorViewContainer == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsRecycler;
      RecyclerView walletSubscriptionMerchantsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsRecycler == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsSearch;
      LinearLayout walletSubscriptionMerchantsSearch = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsSearch == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsSearchClear;
      ImageView walletSubscriptionMerchantsSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsSearchClear == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsSearchText;
      EditText walletSubscriptionMerchantsSearchText = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsSearchText == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsShimmer;
      SubscriptionMerchantsShimmerView walletSubscriptionMerchantsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsShimmer == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsSubscriptionName;
      TextView walletSubscriptionMerchantsSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsSubscriptionName == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsToolbar;
      Toolbar walletSubscriptionMerchantsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsToolbar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all eleven lookups have succeeded.
      return new FragmentWalletSubscriptionMerchantsBinding((ConstraintLayout) rootView,
          walletSubscriptionMerchantsCount, walletSubscriptionMerchantsCountLabel,
          walletSubscriptionMerchantsErrorView, walletSubscriptionMerchantsErrorViewContainer,
          walletSubscriptionMerchantsRecycler, walletSubscriptionMerchantsSearch,
          walletSubscriptionMerchantsSearchClear, walletSubscriptionMerchantsSearchText,
          walletSubscriptionMerchantsShimmer, walletSubscriptionMerchantsSubscriptionName,
          walletSubscriptionMerchantsToolbar);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into package:type/entry form, for example ending in id/walletSubscriptionMerchantsToolbar
    // when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
