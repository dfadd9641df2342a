/*
 * Binds the subscription detail layout: a NestedScrollView root holding eighteen children found by
 * id. They include text labels, cost and terms text, a merchant RecyclerView with its Barrier, a
 * show-all Button, an ExpandableTextView and a payment label wrapped in its own binding. inflate
 * produces the view tree and passes its root to bind. bind resolves each child in a fixed order
 * and constructs the binding only once every lookup succeeds. The first absent child stops the
 * search and ends in a NullPointerException naming its id, so a layout that drops or renames any
 * of these ids fails at bind time.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ExpandableTextView;
import com.ixbevex.wallet.R;

public final class ItemWalletSubscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView walletSubscriptionAllMerchantsIncluded;

  @NonNull
  public final TextView walletSubscriptionCost;

  @NonNull
  public final TextView walletSubscriptionDescription;

  @NonNull
  public final Space walletSubscriptionHeaderSpace;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View walletSubscriptionHeaderUnderlay;

  @NonNull
  public final TextView walletSubscriptionLabel;

  @NonNull
  public final RecyclerView walletSubscriptionMerchants;

  /**
   * A ConstraintLayout Barrier, looked up by id in the same way as the visible children.
   */
  @NonNull
  public final Barrier walletSubscriptionMerchantsBarrier;

  @NonNull
  public final TextView walletSubscriptionMerchantsCount;

  @NonNull
  public final TextView walletSubscriptionMerchantsLabel;

  @NonNull
  public final TextView walletSubscriptionName;

  /**
   * Not a view but a binding over the child with id walletSubscriptionPayment; that child's own
   * views are reached through it.
   */
  @NonNull
  public final ItemWalletSubscriptionPaymentLabelBinding walletSubscriptionPayment;

  @NonNull
  public final Button walletSubscriptionShowAll;

  /**
   * Declared as the coreui ExpandableTextView, so the layout must use that class for this id or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final ExpandableTextView walletSubscriptionTerms;

  @NonNull
  public final TextView walletSubscriptionTermsAgreement;

  @NonNull
  public final TextView walletSubscriptionTermsShowMoreLess;

  @NonNull
  public final LinearLayout walletSubscriptionWhatIncludedContainer;

  /**
   * The field name keeps the spelling of its id, R.id.walletSubscriptionYouWIllAlsoHave.
   */
  @NonNull
  public final TextView walletSubscriptionYouWIllAlsoHave;

  /**
   * Private, so the only way to get an instance is through bind, which passes in the root and
   * every child it has already resolved.
   */
  private ItemWalletSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView walletSubscriptionAllMerchantsIncluded, @NonNull TextView walletSubscriptionCost,
      @NonNull TextView walletSubscriptionDescription, @NonNull Space walletSubscriptionHeaderSpace,
      @NonNull View walletSubscriptionHeaderUnderlay, @NonNull TextView walletSubscriptionLabel,
      @NonNull RecyclerView walletSubscriptionMerchants,
      @NonNull Barrier walletSubscriptionMerchantsBarrier, @NonNull TextView walletSubscriptionMerchantsCount,
      @NonNull TextView walletSubscriptionMerchantsLabel, @NonNull TextView walletSubscriptionName,
      @NonNull ItemWalletSubscriptionPaymentLabelBinding walletSubscriptionPayment,
      @NonNull Button walletSubscriptionShowAll, @NonNull ExpandableTextView walletSubscriptionTerms,
      @NonNull TextView walletSubscriptionTermsAgreement,
      @NonNull TextView walletSubscriptionTermsShowMoreLess,
      @NonNull LinearLayout walletSubscriptionWhatIncludedContainer,
      @NonNull TextView walletSubscriptionYouWIllAlsoHave) {
    this.rootView = rootView;
    this.walletSubscriptionAllMerchantsIncluded = walletSubscriptionAllMerchantsIncluded;
    this.walletSubscriptionCost = walletSubscriptionCost;
    this.walletSubscriptionDescription = walletSubscriptionDescription;
    this.walletSubscriptionHeaderSpace = walletSubscriptionHeaderSpace;
    this.walletSubscriptionHeaderUnderlay = walletSubscriptionHeaderUnderlay;
    this.walletSubscriptionLabel = walletSubscriptionLabel;
    this.walletSubscriptionMerchants = walletSubscriptionMerchants;
    this.walletSubscriptionMerchantsBarrier = walletSubscriptionMerchantsBarrier;
    this.walletSubscriptionMerchantsCount = walletSubscriptionMerchantsCount;
    this.walletSubscriptionMerchantsLabel = walletSubscriptionMerchantsLabel;
    this.walletSubscriptionName = walletSubscriptionName;
    this.walletSubscriptionPayment = walletSubscriptionPayment;
    this.walletSubscriptionShowAll = walletSubscriptionShowAll;
    this.walletSubscriptionTerms = walletSubscriptionTerms;
    this.walletSubscriptionTermsAgreement = walletSubscriptionTermsAgreement;
    this.walletSubscriptionTermsShowMoreLess = walletSubscriptionTermsShowMoreLess;
    this.walletSubscriptionWhatIncludedContainer = walletSubscriptionWhatIncludedContainer;
    this.walletSubscriptionYouWIllAlsoHave = walletSubscriptionYouWIllAlsoHave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the NestedScrollView root and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wallet_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.walletSubscriptionAllMerchantsIncluded;
      // Each lookup assigns to a typed local, so a view of the wrong class under this id raises
      // ClassCastException here instead of taking the missing-id path.
      TextView walletSubscriptionAllMerchantsIncluded = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionAllMerchantsIncluded == null) {
        break missingId;
      }

      // This id and the next are snake_case, unlike the camel-case ids around them, so these field
      // names do not spell their ids. A rename in the layout must be matched on these lines.
      id = R.id.wallet_subscription_cost;
      TextView walletSubscriptionCost = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionCost == null) {
        break missingId;
      }

      id = R.id.wallet_subscription_description;
      TextView walletSubscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionHeaderSpace;
      Space walletSubscriptionHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionHeaderSpace == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionHeaderUnderlay;
      View walletSubscriptionHeaderUnderlay = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionHeaderUnderlay == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionLabel;
      TextView walletSubscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionLabel == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchants;
      // Only found here; no adapter or layout manager is set on it in this class.
      RecyclerView walletSubscriptionMerchants = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchants == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsBarrier;
      Barrier walletSubscriptionMerchantsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsBarrier == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsCount;
      TextView walletSubscriptionMerchantsCount = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsCount == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionMerchantsLabel;
      TextView walletSubscriptionMerchantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionMerchantsLabel == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionName;
      TextView walletSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionName == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionPayment;
      // Looked up as a plain View because only its nested binding is stored.
      View walletSubscriptionPayment = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionPayment == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method directly and never reaches the missing-id message below.
      ItemWalletSubscriptionPaymentLabelBinding binding_walletSubscriptionPayment = ItemWalletSubscriptionPaymentLabelBinding.bind(walletSubscriptionPayment);

      id = R.id.walletSubscriptionShowAll;
      Button walletSubscriptionShowAll = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionShowAll == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionTerms;
      ExpandableTextView walletSubscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionTerms == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionTermsAgreement;
      TextView walletSubscriptionTermsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionTermsAgreement == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionTermsShowMoreLess;
      TextView walletSubscriptionTermsShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionTermsShowMoreLess == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionWhatIncludedContainer;
      LinearLayout walletSubscriptionWhatIncludedContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionWhatIncludedContainer == null) {
        break missingId;
      }

      id = R.id.walletSubscriptionYouWIllAlsoHave;
      TextView walletSubscriptionYouWIllAlsoHave = ViewBindings.findChildViewById(rootView, id);
      if (walletSubscriptionYouWIllAlsoHave == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The arguments must follow the
      // private constructor's parameter order, and the root cast fails if the layout root is not a
      // NestedScrollView.
      return new ItemWalletSubscriptionBinding((NestedScrollView) rootView,
          walletSubscriptionAllMerchantsIncluded, walletSubscriptionCost, walletSubscriptionDescription,
          walletSubscriptionHeaderSpace, walletSubscriptionHeaderUnderlay, walletSubscriptionLabel,
          walletSubscriptionMerchants, walletSubscriptionMerchantsBarrier, walletSubscriptionMerchantsCount,
          walletSubscriptionMerchantsLabel, walletSubscriptionName, binding_walletSubscriptionPayment,
          walletSubscriptionShowAll, walletSubscriptionTerms, walletSubscriptionTermsAgreement,
          walletSubscriptionTermsShowMoreLess, walletSubscriptionWhatIncludedContainer,
          walletSubscriptionYouWIllAlsoHave);
    }
    // id holds the last id assigned, which is the one whose lookup failed. For example, if every
    // child through walletSubscriptionShowAll was found but walletSubscriptionTerms was not, the
    // message names the walletSubscriptionTerms resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
