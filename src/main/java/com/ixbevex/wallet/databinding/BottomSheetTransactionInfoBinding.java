/*
 * Maps the bottom_sheet_transaction_info layout, a ConstraintLayout root, onto fourteen final view
 * fields: two image views, a constraint Group, eight text views, two buttons and a
 * WalletTransactionHeaderView. Instances come either from inflate, which creates the tree and
 * passes its root to bind, or from bind applied to an existing root. bind resolves the ids in the
 * order the fields are declared and throws on the first one it cannot find, so a constructed
 * instance never holds a null view. The object keeps no other state; all its values are set once
 * in the private constructor.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.WalletTransactionHeaderView;

public final class BottomSheetTransactionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabbyPaymentIconImageView;

  @NonNull
  public final ImageView tabbyPaymentLogoImageView;

  /**
   * Group is a ConstraintLayout helper, not a container: setting its visibility changes the
   * visibility of the views it references in the layout. It is found by id like any other child.
   */
  @NonNull
  public final Group tabbyPaymentMethodGroup;

  @NonNull
  public final TextView tabbyPaymentSubtitleTextView;

  @NonNull
  public final TextView tabbyPaymentTitleTextView;

  @NonNull
  public final TextView transactionContactSupportTextView;

  @NonNull
  public final TextView transactionDateTextView;

  @NonNull
  public final TextView transactionDateTitleTextView;

  @NonNull
  public final TextView transactionInfoDescriptionTextView;

  @NonNull
  public final Button transactionInfoDoneButton;

  /**
   * A custom view type from the wallet UI package. The lookup is generic, so the id in the layout
   * must belong to a view of this class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WalletTransactionHeaderView transactionInfoHeaderView;

  @NonNull
  public final Button transactionOrderDetailsButton;

  @NonNull
  public final TextView transactionPaymentMethodTextView;

  @NonNull
  public final TextView transactionPaymentMethodTitleTextView;

  /**
   * Private so that the only way in is bind, which guarantees every argument is non-null.
   */
  private BottomSheetTransactionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabbyPaymentIconImageView, @NonNull ImageView tabbyPaymentLogoImageView,
      @NonNull Group tabbyPaymentMethodGroup, @NonNull TextView tabbyPaymentSubtitleTextView,
      @NonNull TextView tabbyPaymentTitleTextView,
      @NonNull TextView transactionContactSupportTextView,
      @NonNull TextView transactionDateTextView,
      @NonNull TextView transactionDateTitleTextView,
      @NonNull TextView transactionInfoDescriptionTextView,
      @NonNull Button transactionInfoDoneButton,
      @NonNull WalletTransactionHeaderView transactionInfoHeaderView,
      @NonNull Button transactionOrderDetailsButton,
      @NonNull TextView transactionPaymentMethodTextView,
      @NonNull TextView transactionPaymentMethodTitleTextView) {
    this.rootView = rootView;
    this.tabbyPaymentIconImageView = tabbyPaymentIconImageView;
    this.tabbyPaymentLogoImageView = tabbyPaymentLogoImageView;
    this.tabbyPaymentMethodGroup = tabbyPaymentMethodGroup;
    this.tabbyPaymentSubtitleTextView = tabbyPaymentSubtitleTextView;
    this.tabbyPaymentTitleTextView = tabbyPaymentTitleTextView;
    this.transactionContactSupportTextView = transactionContactSupportTextView;
    this.transactionDateTextView = transactionDateTextView;
    this.transactionDateTitleTextView = transactionDateTitleTextView;
    this.transactionInfoDescriptionTextView = transactionInfoDescriptionTextView;
    this.transactionInfoDoneButton = transactionInfoDoneButton;
    this.transactionInfoHeaderView = transactionInfoHeaderView;
    this.transactionOrderDetailsButton = transactionOrderDetailsButton;
    this.transactionPaymentMethodTextView = transactionPaymentMethodTextView;
    this.transactionPaymentMethodTitleTextView = transactionPaymentMethodTitleTextView;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent: the sheet's root is returned unattached and without
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the ConstraintLayout itself; with true it
    // would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTransactionInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in sequence, and each writes id first. The first null result breaks out
    // with id still set to that view's id, and the views after it are never searched.
    missingId: {
      id = R.id.tabbyPaymentIconImageView;
      // findChildViewById searches rootView's descendants for the id and returns null when no such
      // view exists, which is what leaves the block early.
      ImageView tabbyPaymentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentIconImageView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentLogoImageView;
      ImageView tabbyPaymentLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentLogoImageView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodGroup;
      Group tabbyPaymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentSubtitleTextView;
      TextView tabbyPaymentSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentTitleTextView;
      TextView tabbyPaymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.transactionContactSupportTextView;
      TextView transactionContactSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionContactSupportTextView == null) {
        break missingId;
      }

      id = R.id.transactionDateTextView;
      TextView transactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTextView == null) {
        break missingId;
      }

      id = R.id.transactionDateTitleTextView;
      TextView transactionDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.transactionInfoDescriptionTextView;
      TextView transactionInfoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.transactionInfoDoneButton;
      Button transactionInfoDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoDoneButton == null) {
        break missingId;
      }

      id = R.id.transactionInfoHeaderView;
      WalletTransactionHeaderView transactionInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.transactionOrderDetailsButton;
      Button transactionOrderDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionOrderDetailsButton == null) {
        break missingId;
      }

      id = R.id.transactionPaymentMethodTextView;
      TextView transactionPaymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionPaymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.transactionPaymentMethodTitleTextView;
      TextView transactionPaymentMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionPaymentMethodTitleTextView == null) {
        break missingId;
      }

      // With all fourteen found, the root is cast to ConstraintLayout; a layout whose root has
      // another type would fail here with ClassCastException.
      return new BottomSheetTransactionInfoBinding((ConstraintLayout) rootView,
          tabbyPaymentIconImageView, tabbyPaymentLogoImageView, tabbyPaymentMethodGroup,
          tabbyPaymentSubtitleTextView, tabbyPaymentTitleTextView, transactionContactSupportTextView,
          transactionDateTextView, transactionDateTitleTextView, transactionInfoDescriptionTextView,
          transactionInfoDoneButton, transactionInfoHeaderView, transactionOrderDetailsButton,
          transactionPaymentMethodTextView, transactionPaymentMethodTitleTextView);
    }
    // For example, if the layout lacked transactionOrderDetailsButton, the first eleven lookups
    // would pass and the message would end with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
