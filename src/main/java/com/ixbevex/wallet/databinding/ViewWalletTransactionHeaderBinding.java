/*
 * Binds a wallet transaction header layout whose views are merged straight into a caller-supplied
 * parent, with no root view of their own. inflate adds the layout's children to that parent and
 * then hands the parent to bind. bind looks up the amount, merchant image, title and type views
 * beneath the parent and wraps them, with the parent as root. A missing child stops binding with
 * an exception that names its ID.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

import java.util.Objects;

public final class ViewWalletTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView transactionInfoAmountTextView;

  @NonNull
  public final ImageView transactionInfoMerchantImageView;

  @NonNull
  public final TextView transactionInfoTitleTextView;

  @NonNull
  public final TextView transactionInfoTypeTextView;

  private ViewWalletTransactionHeaderBinding(@NonNull View rootView,
      @NonNull TextView transactionInfoAmountTextView,
      @NonNull ImageView transactionInfoMerchantImageView,
      @NonNull TextView transactionInfoTitleTextView,
      @NonNull TextView transactionInfoTypeTextView) {
    this.rootView = rootView;
    this.transactionInfoAmountTextView = transactionInfoAmountTextView;
    this.transactionInfoMerchantImageView = transactionInfoMerchantImageView;
    this.transactionInfoTitleTextView = transactionInfoTitleTextView;
    this.transactionInfoTypeTextView = transactionInfoTypeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is whatever view was passed to bind; through inflate that is the caller's parent,
    // so it can also hold views that are not part of this header.
    return rootView;
  }

  @NonNull
  public static ViewWalletTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument LayoutInflater.inflate attaches the layout's
    // children to it, and bind then uses it as the search root.
    Objects.requireNonNull(parent, "parent");
    // The View returned here is ignored; bind works on parent, which now holds the new children.
    inflater.inflate(R.layout.view_wallet_transaction_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWalletTransactionHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found and the
    // remaining lookups are skipped; for example, if the title is missing, the type view is never
    // searched.
    int id;
    missingId: {
      id = R.id.transactionInfoAmountTextView;
      TextView transactionInfoAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoAmountTextView == null) {
        break missingId;
      }

      id = R.id.transactionInfoMerchantImageView;
      ImageView transactionInfoMerchantImageView = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoMerchantImageView == null) {
        break missingId;
      }

      id = R.id.transactionInfoTitleTextView;
      TextView transactionInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.transactionInfoTypeTextView;
      TextView transactionInfoTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoTypeTextView == null) {
        break missingId;
      }

      return new ViewWalletTransactionHeaderBinding(rootView, transactionInfoAmountTextView,
          transactionInfoMerchantImageView, transactionInfoTitleTextView,
          transactionInfoTypeTextView);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
