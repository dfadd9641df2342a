/*
 * Gives typed access to the child views of the wallet top-up checkout screen layout, so callers
 * never look views up by id themselves. The path runs from either inflate overload, through bind,
 * to the private constructor, which stores the root and 23 child references. bind checks every
 * required id before any object exists, so a binding is either complete or not created at all.
 * Instances have no mutable state; the views they point to belong to the inflated hierarchy and
 * live as long as it does.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.card.TabbyBannerView;
import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.TotalsView;

/**
 * Holds one final reference per required view, and nothing else. A binding reflects the hierarchy
 * it was bound to, so re-inflating the layout needs a new binding from inflate or bind.
 */
public final class FragmentWalletTopUpCheckoutBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout that bind received, cast from View. It is kept private and
   * exposed only through getRoot, which ViewBinding callers use to attach or return the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are assigned once in the constructor, and bind has already checked each
   * of them for null. Code reading them never needs a null check while this binding is in use.
   */
  @NonNull
  public final LinearLayout walletTopUpCheckoutBalanceContainer;

  @NonNull
  public final TextView walletTopUpCheckoutBalanceLabel;

  @NonNull
  public final TextView walletTopUpCheckoutBalanceValue;

  @NonNull
  public final ConstraintLayout walletTopUpCheckoutBottomBar;

  /**
   * A ConstraintLayout Group is a helper that lists other view ids. Setting its visibility also
   * applies that visibility to every view it references, so this one field can show or hide
   * several views together.
   */
  @NonNull
  public final Group walletTopUpCheckoutContent;

  @NonNull
  public final NestedScrollView walletTopUpCheckoutContentContainer;

  @NonNull
  public final ErrorView walletTopUpCheckoutErrorView;

  @NonNull
  public final WarningView walletTopUpCheckoutExpirationWarning;

  @NonNull
  public final Button walletTopUpCheckoutPayButton;

  @NonNull
  public final ImageView walletTopUpCheckoutPaymentArrow;

  @NonNull
  public final CardView walletTopUpCheckoutPaymentMethodCard;

  @NonNull
  public final TextView walletTopUpCheckoutPaymentMethodHeader;

  @NonNull
  public final ImageView walletTopUpCheckoutPaymentPaymentMethodImageView;

  @NonNull
  public final TextView walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView;

  @NonNull
  public final TextView walletTopUpCheckoutPaymentPaymentMethodTitleTextView;

  @NonNull
  public final CardView walletTopUpCheckoutReceiptCard;

  @NonNull
  public final TextView walletTopUpCheckoutReceiptLabel;

  @NonNull
  public final TotalsView walletTopUpCheckoutReceiptView;

  @NonNull
  public final Toolbar walletTopUpCheckoutToolbar;

  @NonNull
  public final CardView walletTopUpCheckoutTopUpCard;

  @NonNull
  public final TextView walletTopUpCheckoutTopUpLabel;

  @NonNull
  public final TextView walletTopUpCheckoutTopUpValue;

  @NonNull
  public final TabbyBannerView walletTopUpTabbyBannerCheckoutView;

  /**
   * Private so that bind is the only way to build an instance. That keeps the null checks from
   * being skipped. The parameter order must match the argument order in bind's return statement,
   * because several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentWalletTopUpCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout walletTopUpCheckoutBalanceContainer,
      @NonNull TextView walletTopUpCheckoutBalanceLabel,
      @NonNull TextView walletTopUpCheckoutBalanceValue,
      @NonNull ConstraintLayout walletTopUpCheckoutBottomBar,
      @NonNull Group walletTopUpCheckoutContent,
      @NonNull NestedScrollView walletTopUpCheckoutContentContainer,
      @NonNull ErrorView walletTopUpCheckoutErrorView,
      @NonNull WarningView walletTopUpCheckoutExpirationWarning,
      @NonNull Button walletTopUpCheckoutPayButton,
      @NonNull ImageView walletTopUpCheckoutPaymentArrow,
      @NonNull CardView walletTopUpCheckoutPaymentMethodCard,
      @NonNull TextView walletTopUpCheckoutPaymentMethodHeader,
      @NonNull ImageView walletTopUpCheckoutPaymentPaymentMethodImageView,
      @NonNull TextView walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView,
      @NonNull TextView walletTopUpCheckoutPaymentPaymentMethodTitleTextView,
      @NonNull CardView walletTopUpCheckoutReceiptCard,
      @NonNull TextView walletTopUpCheckoutReceiptLabel,
      @NonNull TotalsView walletTopUpCheckoutReceiptView, @NonNull Toolbar walletTopUpCheckoutToolbar,
      @NonNull CardView walletTopUpCheckoutTopUpCard, @NonNull TextView walletTopUpCheckoutTopUpLabel,
      @NonNull TextView walletTopUpCheckoutTopUpValue,
      @NonNull TabbyBannerView walletTopUpTabbyBannerCheckoutView) {
    this.rootView = rootView;
    this.walletTopUpCheckoutBalanceContainer = walletTopUpCheckoutBalanceContainer;
    this.walletTopUpCheckoutBalanceLabel = walletTopUpCheckoutBalanceLabel;
    this.walletTopUpCheckoutBalanceValue = walletTopUpCheckoutBalanceValue;
    this.walletTopUpCheckoutBottomBar = walletTopUpCheckoutBottomBar;
    this.walletTopUpCheckoutContent = walletTopUpCheckoutContent;
    this.walletTopUpCheckoutContentContainer = walletTopUpCheckoutContentContainer;
    this.walletTopUpCheckoutErrorView = walletTopUpCheckoutErrorView;
    this.walletTopUpCheckoutExpirationWarning = walletTopUpCheckoutExpirationWarning;
    this.walletTopUpCheckoutPayButton = walletTopUpCheckoutPayButton;
    this.walletTopUpCheckoutPaymentArrow = walletTopUpCheckoutPaymentArrow;
    this.walletTopUpCheckoutPaymentMethodCard = walletTopUpCheckoutPaymentMethodCard;
    this.walletTopUpCheckoutPaymentMethodHeader = walletTopUpCheckoutPaymentMethodHeader;
    this.walletTopUpCheckoutPaymentPaymentMethodImageView = walletTopUpCheckoutPaymentPaymentMethodImageView;
    this.walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView = walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView;
    this.walletTopUpCheckoutPaymentPaymentMethodTitleTextView = walletTopUpCheckoutPaymentPaymentMethodTitleTextView;
    this.walletTopUpCheckoutReceiptCard = walletTopUpCheckoutReceiptCard;
    this.walletTopUpCheckoutReceiptLabel = walletTopUpCheckoutReceiptLabel;
    this.walletTopUpCheckoutReceiptView = walletTopUpCheckoutReceiptView;
    this.walletTopUpCheckoutToolbar = walletTopUpCheckoutToolbar;
    this.walletTopUpCheckoutTopUpCard = walletTopUpCheckoutTopUpCard;
    this.walletTopUpCheckoutTopUpLabel = walletTopUpCheckoutTopUpLabel;
    this.walletTopUpCheckoutTopUpValue = walletTopUpCheckoutTopUpValue;
    this.walletTopUpTabbyBannerCheckoutView = walletTopUpTabbyBannerCheckoutView;
  }

  /**
   * Returns the same object that bind checked and cast. Both inflate overloads hand back this view
   * as the screen's top-level view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from. The layout_
   * attributes on the XML root are therefore dropped, and the caller must attach the root to a
   * container with suitable params.
   */
  @NonNull
  public static FragmentWalletTopUpCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletTopUpCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the view it expects. Passing parent still lets the inflater create
    // layout params that fit that parent type.
    View root = inflater.inflate(R.layout.fragment_wallet_top_up_checkout, parent, false);
    // Attaching is done by hand after inflation, so the view order matches inflate(..., true).
    // This branch dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached. A missing child id therefore still throws
    // after addView, leaving the view in the parent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and resolves each one under rootView. It stops at the
   * first id that yields null. With all 23 found it builds the binding; otherwise it throws,
   * naming the id where it stopped.
   */
  @NonNull
  public static FragmentWalletTopUpCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets any null check jump straight past the return to the shared throw
    // below. This avoids repeating the error-building code after every lookup.
    missingId: {
      id = R.id.walletTopUpCheckoutBalanceContainer;
      // findChildViewById searches beneath rootView and returns a generic type, so the cast to
      // LinearLayout happens at this assignment. A view with this id but another class causes a
      // ClassCastException, not the missing-view exception.
      LinearLayout walletTopUpCheckoutBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutBalanceContainer == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutBalanceLabel;
      TextView walletTopUpCheckoutBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutBalanceLabel == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutBalanceValue;
      TextView walletTopUpCheckoutBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutBalanceValue == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutBottomBar;
      ConstraintLayout walletTopUpCheckoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutBottomBar == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutContent;
      // A Group is not drawn, but it is still a child view with an id, so it resolves and is
      // null-checked like the visible views.
      Group walletTopUpCheckoutContent = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutContent == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutContentContainer;
      NestedScrollView walletTopUpCheckoutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutContentContainer == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutErrorView;
      ErrorView walletTopUpCheckoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutErrorView == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutExpirationWarning;
      WarningView walletTopUpCheckoutExpirationWarning = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutExpirationWarning == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutPayButton;
      // Every lookup follows the same three steps: record the id, resolve the view, break if null.
      // A new required view needs all three, plus a field, a constructor parameter and an argument
      // in the return call.
      Button walletTopUpCheckoutPayButton = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutPayButton == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutPaymentArrow;
      ImageView walletTopUpCheckoutPaymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutPaymentArrow == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutPaymentMethodCard;
      CardView walletTopUpCheckoutPaymentMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutPaymentMethodCard == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutPaymentMethodHeader;
      TextView walletTopUpCheckoutPaymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutPaymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutPaymentPaymentMethodImageView;
      ImageView walletTopUpCheckoutPaymentPaymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutPaymentPaymentMethodImageView == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView;
      TextView walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutPaymentPaymentMethodTitleTextView;
      TextView walletTopUpCheckoutPaymentPaymentMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutPaymentPaymentMethodTitleTextView == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutReceiptCard;
      CardView walletTopUpCheckoutReceiptCard = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutReceiptCard == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutReceiptLabel;
      TextView walletTopUpCheckoutReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutReceiptLabel == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutReceiptView;
      TotalsView walletTopUpCheckoutReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutReceiptView == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutToolbar;
      Toolbar walletTopUpCheckoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutToolbar == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutTopUpCard;
      CardView walletTopUpCheckoutTopUpCard = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutTopUpCard == null) {
        break missingId;
      }

      id = R.id.walletTopUpCheckoutTopUpLabel;
      TextView walletTopUpCheckoutTopUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutTopUpLabel == null) {
        break missingId;
      }

      // Unlike the other lookups, this one uses the resource wallet_top_up_checkout_top_up_value,
      // while the field keeps the camel-case name. The layout must declare exactly this id, and a
      // missing view is reported under this name.
      id = R.id.wallet_top_up_checkout_top_up_value;
      TextView walletTopUpCheckoutTopUpValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpCheckoutTopUpValue == null) {
        break missingId;
      }

      id = R.id.walletTopUpTabbyBannerCheckoutView;
      TabbyBannerView walletTopUpTabbyBannerCheckoutView = ViewBindings.findChildViewById(rootView, id);
      if (walletTopUpTabbyBannerCheckoutView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A layout whose root is not a
      // ConstraintLayout therefore fails here with a ClassCastException, even though all lookups
      // passed.
      return new FragmentWalletTopUpCheckoutBinding((ConstraintLayout) rootView,
          walletTopUpCheckoutBalanceContainer, walletTopUpCheckoutBalanceLabel,
          walletTopUpCheckoutBalanceValue, walletTopUpCheckoutBottomBar,
          walletTopUpCheckoutContent, walletTopUpCheckoutContentContainer,
          walletTopUpCheckoutErrorView, walletTopUpCheckoutExpirationWarning,
          walletTopUpCheckoutPayButton, walletTopUpCheckoutPaymentArrow,
          walletTopUpCheckoutPaymentMethodCard, walletTopUpCheckoutPaymentMethodHeader,
          walletTopUpCheckoutPaymentPaymentMethodImageView,
          walletTopUpCheckoutPaymentPaymentMethodSecondLineTextView,
          walletTopUpCheckoutPaymentPaymentMethodTitleTextView, walletTopUpCheckoutReceiptCard,
          walletTopUpCheckoutReceiptLabel, walletTopUpCheckoutReceiptView,
          walletTopUpCheckoutToolbar, walletTopUpCheckoutTopUpCard, walletTopUpCheckoutTopUpLabel,
          walletTopUpCheckoutTopUpValue, walletTopUpTabbyBannerCheckoutView);
    }
    // Reached only by a break, so id holds the lookup that returned null. getResourceName gives
    // the package:type/entry form; for the pay button that is
    // com.ixbevex.wallet:id/walletTopUpCheckoutPayButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes up through bind and either inflate overload to the caller. No partial
    // binding is returned, which keeps the rule that every public field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
