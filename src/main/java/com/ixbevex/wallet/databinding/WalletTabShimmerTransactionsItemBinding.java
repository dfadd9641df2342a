/*
 * Binds one placeholder row of the transactions list: a ConstraintLayout root with nine
 * ShimmerView children, named for two avatars, a date and six lines. inflate builds the row and
 * passes its root to bind. bind looks up the nine children by ID in a fixed order and builds the
 * binding only when all are present. The first absent child ends the lookup with an exception
 * naming its resource, so a layout edit that drops or renames one of these IDs fails on the first
 * bind.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.wallet.R;

public final class WalletTabShimmerTransactionsItemBinding implements ViewBinding {
  /**
   * The row's root, which is the same view passed to bind; unlike the children, it is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView walletTabShimmerAvatar1;

  @NonNull
  public final ShimmerView walletTabShimmerAvatar2;

  @NonNull
  public final ShimmerView walletTabShimmerDate;

  @NonNull
  public final ShimmerView walletTabShimmerLine1;

  @NonNull
  public final ShimmerView walletTabShimmerLine2;

  @NonNull
  public final ShimmerView walletTabShimmerLine3;

  @NonNull
  public final ShimmerView walletTabShimmerLine4;

  @NonNull
  public final ShimmerView walletTabShimmerLine5;

  @NonNull
  public final ShimmerView walletTabShimmerLine6;

  /**
   * Private so that instances come only from bind, which passes every argument only after finding
   * it non-null.
   */
  private WalletTabShimmerTransactionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView walletTabShimmerAvatar1, @NonNull ShimmerView walletTabShimmerAvatar2,
      @NonNull ShimmerView walletTabShimmerDate, @NonNull ShimmerView walletTabShimmerLine1,
      @NonNull ShimmerView walletTabShimmerLine2, @NonNull ShimmerView walletTabShimmerLine3,
      @NonNull ShimmerView walletTabShimmerLine4, @NonNull ShimmerView walletTabShimmerLine5,
      @NonNull ShimmerView walletTabShimmerLine6) {
    this.rootView = rootView;
    this.walletTabShimmerAvatar1 = walletTabShimmerAvatar1;
    this.walletTabShimmerAvatar2 = walletTabShimmerAvatar2;
    this.walletTabShimmerDate = walletTabShimmerDate;
    this.walletTabShimmerLine1 = walletTabShimmerLine1;
    this.walletTabShimmerLine2 = walletTabShimmerLine2;
    this.walletTabShimmerLine3 = walletTabShimmerLine3;
    this.walletTabShimmerLine4 = walletTabShimmerLine4;
    this.walletTabShimmerLine5 = walletTabShimmerLine5;
    this.walletTabShimmerLine6 = walletTabShimmerLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTabShimmerTransactionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the row is not added anywhere, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTabShimmerTransactionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the row's own root, which bind needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.wallet_tab_shimmer_transactions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTabShimmerTransactionsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break leaves it pointing at the missing
    // view; the labeled block lets the nine checks share one throw.
    missingId: {
      id = R.id.walletTabShimmerAvatar1;
      ShimmerView walletTabShimmerAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerAvatar1 == null) {
        break missingId;
      }

      id = R.id.walletTabShimmerAvatar2;
      ShimmerView walletTabShimmerAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerAvatar2 == null) {
        break missingId;
      }

      id = R.id.walletTabShimmerDate;
      ShimmerView walletTabShimmerDate = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerDate == null) {
        break missingId;
      }

      // The line lookups run from 1 through 6; if Line3 is missing, Line4 to Line6 are never
      // searched and the message names Line3.
      id = R.id.walletTabShimmerLine1;
      ShimmerView walletTabShimmerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerLine1 == null) {
        break missingId;
      }

      id = R.id.walletTabShimmerLine2;
      ShimmerView walletTabShimmerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerLine2 == null) {
        break missingId;
      }

      id = R.id.walletTabShimmerLine3;
      ShimmerView walletTabShimmerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerLine3 == null) {
        break missingId;
      }

      id = R.id.walletTabShimmerLine4;
      ShimmerView walletTabShimmerLine4 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerLine4 == null) {
        break missingId;
      }

      id = R.id.walletTabShimmerLine5;
      ShimmerView walletTabShimmerLine5 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerLine5 == null) {
        break missingId;
      }

      id = R.id.walletTabShimmerLine6;
      ShimmerView walletTabShimmerLine6 = ViewBindings.findChildViewById(rootView, id);
      if (walletTabShimmerLine6 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root whose children were all found but that
      // is not a ConstraintLayout still fails here with ClassCastException.
      return new WalletTabShimmerTransactionsItemBinding((ConstraintLayout) rootView,
          walletTabShimmerAvatar1, walletTabShimmerAvatar2, walletTabShimmerDate,
          walletTabShimmerLine1, walletTabShimmerLine2, walletTabShimmerLine3, walletTabShimmerLine4,
          walletTabShimmerLine5, walletTabShimmerLine6);
    }
    // getResourceName gives the missing ID in full package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
