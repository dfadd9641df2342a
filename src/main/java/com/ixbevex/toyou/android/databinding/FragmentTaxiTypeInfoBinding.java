/*
 * Binds the fragment_taxi_type_info layout to typed view references. Either inflate method builds
 * the view tree without attaching it during inflation and passes the root to bind. bind looks up
 * each required child by id and creates an instance only when all of them are found. The instance
 * keeps final references that never change, so callers read views straight from its public fields,
 * and getRoot returns the inflated FrameLayout. When a child is missing, bind stops at the first
 * absent id and throws a NullPointerException naming it, so a partly filled binding is never
 * returned.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.SymbolSplittedTextView;
import com.ixbevex.toyou.android.R;

public final class FragmentTaxiTypeInfoBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to FrameLayout; getRoot hands back this
   * reference.
   */
  @NonNull
  private final FrameLayout rootFrameLayout;

  @NonNull
  public final TextView approxPriceDiscountInfoTextView;

  @NonNull
  public final SymbolSplittedTextView approxPriceDiscountTextView;

  @NonNull
  public final SymbolSplittedTextView approxPriceTextView;

  @NonNull
  public final SymbolSplittedTextView baseFareTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final SymbolSplittedTextView fixedFeeTextView;

  @NonNull
  public final SymbolSplittedTextView perKmTextView;

  @NonNull
  public final SymbolSplittedTextView perMinTextView;

  /**
   * Despite its name, this is a LinearLayout child found by id beneath the root, not the root
   * itself; the layout root is rootFrameLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final TextView typeNameTextView;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already checked for null.
   */
  private FragmentTaxiTypeInfoBinding(@NonNull FrameLayout rootFrameLayout,
      @NonNull TextView approxPriceDiscountInfoTextView,
      @NonNull SymbolSplittedTextView approxPriceDiscountTextView,
      @NonNull SymbolSplittedTextView approxPriceTextView,
      @NonNull SymbolSplittedTextView baseFareTextView, @NonNull ImageView closeImageView,
      @NonNull SymbolSplittedTextView fixedFeeTextView,
      @NonNull SymbolSplittedTextView perKmTextView, @NonNull SymbolSplittedTextView perMinTextView,
      @NonNull LinearLayout rootView, @NonNull ImageView typeImageView,
      @NonNull TextView typeNameTextView) {
    this.rootFrameLayout = rootFrameLayout;
    this.approxPriceDiscountInfoTextView = approxPriceDiscountInfoTextView;
    this.approxPriceDiscountTextView = approxPriceDiscountTextView;
    this.approxPriceTextView = approxPriceTextView;
    this.baseFareTextView = baseFareTextView;
    this.closeImageView = closeImageView;
    this.fixedFeeTextView = fixedFeeTextView;
    this.perKmTextView = perKmTextView;
    this.perMinTextView = perMinTextView;
    this.rootView = rootView;
    this.typeImageView = typeImageView;
    this.typeNameTextView = typeNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrameLayout;
  }

  /**
   * Passes no parent, so the layout root gets no layout params from a parent and is not attached;
   * the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static FragmentTaxiTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxiTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent only supplies layout params here. Attaching
    // happens through addView below, so the returned tree keeps the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_taxi_type_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view whose type differs from its declared type fails with ClassCastException rather
   * than the NullPointerException below, because the generic lookup result is cast at assignment.
   */
  @NonNull
  public static FragmentTaxiTypeInfoBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Most ids come from com.ixbevex.android.apps.toyou.R rather than the imported R, so
      // renaming an id means checking which R class holds it.
      id = com.ixbevex.android.apps.toyou.R.id.approxPriceDiscountInfoTextView;
      // findChildViewById returns null when no view with this id is found, and that is the only
      // case that leaves the block early.
      TextView approxPriceDiscountInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (approxPriceDiscountInfoTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.approxPriceDiscountTextView;
      SymbolSplittedTextView approxPriceDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (approxPriceDiscountTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.approxPriceTextView;
      SymbolSplittedTextView approxPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (approxPriceTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.baseFareTextView;
      SymbolSplittedTextView baseFareTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseFareTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.fixedFeeTextView;
      SymbolSplittedTextView fixedFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fixedFeeTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.perKmTextView;
      SymbolSplittedTextView perKmTextView = ViewBindings.findChildViewById(rootView, id);
      if (perKmTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.perMinTextView;
      SymbolSplittedTextView perMinTextView = ViewBindings.findChildViewById(rootView, id);
      if (perMinTextView == null) {
        break missingId;
      }

      // This id is taken from com.ixbevex.chat.R, so the lookup depends on that module's id and
      // not on this layout's R class.
      id = com.ixbevex.chat.R.id.rootView;
      // Named rootView1 so it does not shadow the parameter rootView, which the remaining lookups
      // and the root cast still need.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.typeNameTextView;
      TextView typeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTextView == null) {
        break missingId;
      }

      // Reached only after all 11 lookups succeed; the cast assumes the layout root is a
      // FrameLayout.
      return new FragmentTaxiTypeInfoBinding((FrameLayout) rootView,
          approxPriceDiscountInfoTextView, approxPriceDiscountTextView, approxPriceTextView,
          baseFareTextView, closeImageView, fixedFeeTextView, perKmTextView, perMinTextView,
          rootView1, typeImageView, typeNameTextView);
    }
    // Turns the id left by the failed lookup into a resource name of the form package:type/entry.
    // For example, if perKmTextView is absent, id still holds that view's id, the 6 views found
    // before it are discarded, and the message ends with id/perKmTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
