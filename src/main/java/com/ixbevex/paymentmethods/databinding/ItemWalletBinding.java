/*
 * Binds R.layout.item_wallet to a ConstraintLayout root and nine typed child views: three
 * TextViews, a CheckBox, an ImageView, three Guidelines and a WarningView. inflate builds the tree
 * and passes it to bind, which looks up each child by ID in field order and constructs the binding
 * only when all nine are found; otherwise it throws with the first missing ID's name. The fields
 * are public and final, so callers update the views through them but cannot replace them.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.paymentmethods.R;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final Guideline iconsKeyline;

  @NonNull
  public final TextView reservedAmountTextView;

  @NonNull
  public final Guideline textsKeyline;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed CheckBox, so the layout's walletCheckBox view must be a CheckBox or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox walletCheckBox;

  @NonNull
  public final ImageView walletIconImageView;

  @NonNull
  public final Guideline walletLowerKeyline;

  /**
   * Unlike the other fields, this one is looked up by the snake_case ID wallet_warning_view;
   * renaming that ID in the layout means changing the lookup in bind.
   */
  @NonNull
  public final WarningView walletWarningView;

  private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceTextView,
      @NonNull Guideline iconsKeyline, @NonNull TextView reservedAmountTextView,
      @NonNull Guideline textsKeyline, @NonNull TextView titleTextView,
      @NonNull CheckBox walletCheckBox, @NonNull ImageView walletIconImageView,
      @NonNull Guideline walletLowerKeyline, @NonNull WarningView walletWarningView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.iconsKeyline = iconsKeyline;
    this.reservedAmountTextView = reservedAmountTextView;
    this.textsKeyline = textsKeyline;
    this.titleTextView = titleTextView;
    this.walletCheckBox = walletCheckBox;
    this.walletIconImageView = walletIconImageView;
    this.walletLowerKeyline = walletLowerKeyline;
    this.walletWarningView = walletWarningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false resolves the root's layout_ attributes against
    // parent and leaves attaching to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first null result; e.g. if
    // only reservedAmountTextView is absent, balanceTextView and iconsKeyline are found, the third
    // lookup returns null, and id is R.id.reservedAmountTextView.
    missingId: {
      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.iconsKeyline;
      Guideline iconsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (iconsKeyline == null) {
        break missingId;
      }

      id = R.id.reservedAmountTextView;
      TextView reservedAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reservedAmountTextView == null) {
        break missingId;
      }

      id = R.id.textsKeyline;
      Guideline textsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (textsKeyline == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.walletCheckBox;
      CheckBox walletCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (walletCheckBox == null) {
        break missingId;
      }

      id = R.id.walletIconImageView;
      ImageView walletIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (walletIconImageView == null) {
        break missingId;
      }

      id = R.id.walletLowerKeyline;
      Guideline walletLowerKeyline = ViewBindings.findChildViewById(rootView, id);
      if (walletLowerKeyline == null) {
        break missingId;
      }

      id = R.id.wallet_warning_view;
      WarningView walletWarningView = ViewBindings.findChildViewById(rootView, id);
      if (walletWarningView == null) {
        break missingId;
      }

      // All nine children are non-null here; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemWalletBinding((ConstraintLayout) rootView, balanceTextView, iconsKeyline,
          reservedAmountTextView, textsKeyline, titleTextView, walletCheckBox, walletIconImageView,
          walletLowerKeyline, walletWarningView);
    }
    // getResourceName gives the package:type/entry name of the failed ID, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
