/*
 * Wraps the payment status layout so callers reach its seventeen child views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_wallet_top_up_payment_status and hands its root to bind. bind finds each child
 * by id, checks that it is present and passes them all to the private constructor. Because bind is
 * the only path to that constructor, an instance exists only when every listed view was found, so
 * callers never need to null-check a field. The binding keeps no other state beyond these
 * references into one view tree.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot without
 * knowing the concrete layout class.
 */
public final class FragmentWalletTopUpPaymentStatusBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. It is kept private and exposed only through getRoot,
   * whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this class changes visibility, so which of the three back buttons appears depends
   * on the layout file and on the code using the binding.
   */
  @NonNull
  public final Button walletTopUpPaymentStatusBackOutlinedButton;

  @NonNull
  public final Button walletTopUpPaymentStatusBackSolidButton;

  @NonNull
  public final Button walletTopUpPaymentStatusBackTransparentButton;

  /**
   * The balance views are bound one by one, so each text must be set through its own field.
   * BalanceContainer is looked up like any other child.
   */
  @NonNull
  public final TextView walletTopUpPaymentStatusBalanceAfter;

  @NonNull
  public final ImageView walletTopUpPaymentStatusBalanceArrow;

  @NonNull
  public final TextView walletTopUpPaymentStatusBalanceBefore;

  @NonNull
  public final TextView walletTopUpPaymentStatusBalanceChange;

  @NonNull
  public final LinearLayout walletTopUpPaymentStatusBalanceContainer;

  @NonNull
  public final TextView walletTopUpPaymentStatusBalanceLabel;

  /**
   * Barrier and Guideline only position sibling views inside the ConstraintLayout. They are still
   * required, so removing either from the layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Barrier walletTopUpPaymentStatusBottomButtonsBarrier;

  @NonNull
  public final Guideline walletTopUpPaymentStatusButtonMinMarginGuideline;

  @NonNull
  public final Button walletTopUpPaymentStatusButtonTryAgain;

  @NonNull
  public final Button walletTopUpPaymentStatusContactTabbyButton;

  @NonNull
  public final ImageView walletTopUpPaymentStatusIcon;

  @NonNull
  public final TextView walletTopUpPaymentStatusMessage;

  @NonNull
  public final TextView walletTopUpPaymentStatusTitle;

  @NonNull
  public final Toolbar walletTopUpPaymentStatusToolbar;

  /**
   * Private so that bind is the single way to build an instance. It only stores the references it
   * receives and checks nothing itself.
   */
  private FragmentWalletTopUpPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button walletTopUpPaymentStatusBackOutlinedButton,
      @NonNull Button walletTopUpPaymentStatusBackSolidButton,
      @NonNull Button walletTopUpPaymentStatusBackTransparentButton,
      @NonNull TextView walletTopUpPaymentStatusBalanceAfter,
      @NonNull ImageView walletTopUpPaymentStatusBalanceArrow,
      @NonNull TextView walletTopUpPaymentStatusBalanceBefore,
      @NonNull TextView walletTopUpPaymentStatusBalanceChange,
      @NonNull LinearLayout walletTopUpPaymentStatusBalanceContainer,
      @NonNull TextView walletTopUpPaymentStatusBalanceLabel,
      @NonNull Barrier walletTopUpPaymentStatusBottomButtonsBarrier,
      @NonNull Guideline walletTopUpPaymentStatusButtonMinMarginGuideline,
      @NonNull Button walletTopUpPaymentStatusButtonTryAgain,
      @NonNull Button walletTopUpPaymentStatusContactTabbyButton,
      @NonNull ImageView walletTopUpPaymentStatusIcon, @NonNull TextView walletTopUpPaymentStatusMessage,
      @NonNull TextView walletTopUpPaymentStatusTitle, @NonNull Toolbar walletTopUpPaymentStatusToolbar) {
    this.rootView = rootView;
    this.walletTopUpPaymentStatusBackOutlinedButton = walletTopUpPaymentStatusBackOutlinedButton;
    this.walletTopUpPaymentStatusBackSolidButton = walletTopUpPaymentStatusBackSolidButton;
    this.walletTopUpPaymentStatusBackTransparentButton = walletTopUpPaymentStatusBackTransparentButton;
    this.walletTopUpPaymentStatusBalanceAfter = walletTopUpPaymentStatusBalanceAfter;
    this.walletTopUpPaymentStatusBalanceArrow = walletTopUpPaymentStatusBalanceArrow;
    this.walletTopUpPaymentStatusBalanceBefore = walletTopUpPaymentStatusBalanceBefore;
    this.walletTopUpPaymentStatusBalanceChange = walletTopUpPaymentStatusBalanceChange;
    this.walletTopUpPaymentStatusBalanceContainer = walletTopUpPaymentStatusBalanceContainer;
    this.walletTopUpPaymentStatusBalanceLabel = walletTopUpPaymentStatusBalanceLabel;
    this.walletTopUpPaymentStatusBottomButtonsBarrier = walletTopUpPaymentStatusBottomButtonsBarrier;
    this.walletTopUpPaymentStatusButtonMinMarginGuideline = walletTopUpPaymentStatusButtonMinMarginGuideline;
    this.walletTopUpPaymentStatusButtonTryAgain = walletTopUpPaymentStatusButtonTryAgain;
    this.walletTopUpPaymentStatusContactTabbyButton = walletTopUpPaymentStatusContactTabbyButton;
    this.walletTopUpPaymentStatusIcon = walletTopUpPaymentStatusIcon;
    this.walletTopUpPaymentStatusMessage = walletTopUpPaymentStatusMessage;
    this.walletTopUpPaymentStatusTitle = walletTopUpPaymentStatusTitle;
    this.walletTopUpPaymentStatusToolbar = walletTopUpPaymentStatusToolbar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, cast once before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root gets no LayoutParams from a
   * parent, and the caller must add it to a container.
   */
  @NonNull
  public static FragmentWalletTopUpPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentWalletTopUpPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's LayoutParams from it. Attaching is fixed
    // to false, so the root is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_wallet_top_up_payment_status, parent, false);
    // Attaching here instead of inside inflate keeps the returned View as the layout root. With
    // true, inflate would return the parent, and bind would receive the parent instead of the
    // ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Each child id is looked up once, in field order, and the first null ends the search. If every
   * child is found but the root is not a ConstraintLayout, the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentWalletTopUpPaymentStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view for the error message.
    int id;
    // The labelled block lets each failed lookup jump to the shared error code below. A successful
    // run returns from inside the block, so the lines after it run only on a miss.
    missingId: {
      // Example: if BackOutlinedButton is present but BackSolidButton is missing, id holds
      // R.id.walletTopUpPaymentStatusBackSolidButton when the break fires, and the remaining
      // fifteen lookups are skipped.
      id = R.id.walletTopUpPaymentStatusBackOutlinedButton;
      // findChildViewById calls findViewById on the root's children, so a matching view at any
      // depth below the root satisfies the check, not only a direct child.
      Button walletTopUpPaymentStatusBackOutlinedButton = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBackOutlinedButton == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBackSolidButton;
      Button walletTopUpPaymentStatusBackSolidButton = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBackSolidButton == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBackTransparentButton;
      Button walletTopUpPaymentStatusBackTransparentButton = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBackTransparentButton == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBalanceAfter;
      TextView walletTopUpPaymentStatusBalanceAfter = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBalanceAfter == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBalanceArrow;
      ImageView walletTopUpPaymentStatusBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBalanceArrow == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBalanceBefore;
      TextView walletTopUpPaymentStatusBalanceBefore = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBalanceBefore == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBalanceChange;
      TextView walletTopUpPaymentStatusBalanceChange = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBalanceChange == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBalanceContainer;
      LinearLayout walletTopUpPaymentStatusBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBalanceContainer == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBalanceLabel;
      TextView walletTopUpPaymentStatusBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBalanceLabel == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusBottomButtonsBarrier;
      Barrier walletTopUpPaymentStatusBottomButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusBottomButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusButtonMinMarginGuideline;
      Guideline walletTopUpPaymentStatusButtonMinMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusButtonMinMarginGuideline == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusButtonTryAgain;
      Button walletTopUpPaymentStatusButtonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusButtonTryAgain == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusContactTabbyButton;
      Button walletTopUpPaymentStatusContactTabbyButton = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusContactTabbyButton == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusIcon;
      ImageView walletTopUpPaymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusMessage;
      TextView walletTopUpPaymentStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusMessage == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusTitle;
      TextView walletTopUpPaymentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusTitle == null) {
        break missingId;
      }

      id = R.id.walletTopUpPaymentStatusToolbar;
      Toolbar walletTopUpPaymentStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpPaymentStatusToolbar == null) {
        break missingId;
      }

      // Every local passed here has been checked non-null, which matches the @NonNull fields. The
      // cast assumes the layout root is a ConstraintLayout.
      return new FragmentWalletTopUpPaymentStatusBinding((ConstraintLayout) rootView,
          walletTopUpPaymentStatusBackOutlinedButton, walletTopUpPaymentStatusBackSolidButton,
          walletTopUpPaymentStatusBackTransparentButton, walletTopUpPaymentStatusBalanceAfter,
          walletTopUpPaymentStatusBalanceArrow, walletTopUpPaymentStatusBalanceBefore,
          walletTopUpPaymentStatusBalanceChange, walletTopUpPaymentStatusBalanceContainer,
          walletTopUpPaymentStatusBalanceLabel, walletTopUpPaymentStatusBottomButtonsBarrier,
          walletTopUpPaymentStatusButtonMinMarginGuideline, walletTopUpPaymentStatusButtonTryAgain,
          walletTopUpPaymentStatusContactTabbyButton, walletTopUpPaymentStatusIcon,
          walletTopUpPaymentStatusMessage, walletTopUpPaymentStatusTitle,
          walletTopUpPaymentStatusToolbar);
    }
    // Converts the numeric id into its full resource name, in the form package:id/name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so handlers that catch only other exception
    // types let it propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
