/*
 * Binds the item_merchant_place layout, a ConstraintLayout holding a Group and five TextViews for
 * the place name, address, distance, distance units and one more label, and hands them out as
 * public final fields. Callers either call inflate, which creates the tree and then binds it, or
 * call bind on a tree that already exists. bind resolves all six children in a fixed order and
 * throws on the first one missing, so a returned binding never holds a null field.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;

public final class ItemMerchantPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView merchantPlaceAddressTextView;

  /**
   * Setting this Group's visibility applies to every view it references in the layout, so it can
   * override visibility set on those views one by one.
   */
  @NonNull
  public final Group merchantPlaceDistanceGroup;

  @NonNull
  public final TextView merchantPlaceDistanceTextView;

  @NonNull
  public final TextView merchantPlaceDistanceUnitsTextView;

  @NonNull
  public final TextView merchantPlaceNameTextView;

  /**
   * Declared as a TextView, so only TextView methods are reachable on it without a cast.
   */
  @NonNull
  public final TextView merchantPlaceToYouCheckView;

  private ItemMerchantPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView merchantPlaceAddressTextView, @NonNull Group merchantPlaceDistanceGroup,
      @NonNull TextView merchantPlaceDistanceTextView,
      @NonNull TextView merchantPlaceDistanceUnitsTextView,
      @NonNull TextView merchantPlaceNameTextView, @NonNull TextView merchantPlaceToYouCheckView) {
    this.rootView = rootView;
    this.merchantPlaceAddressTextView = merchantPlaceAddressTextView;
    this.merchantPlaceDistanceGroup = merchantPlaceDistanceGroup;
    this.merchantPlaceDistanceTextView = merchantPlaceDistanceTextView;
    this.merchantPlaceDistanceUnitsTextView = merchantPlaceDistanceUnitsTextView;
    this.merchantPlaceNameTextView = merchantPlaceNameTextView;
    this.merchantPlaceToYouCheckView = merchantPlaceToYouCheckView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done separately, so the attach
    // decision stays with the caller and the same bind path runs in both cases.
    View root = inflater.inflate(R.layout.item_merchant_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantPlaceBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // Lookups run in declaration order, so when several children are missing the error reports
    // only the earliest, for example merchantPlaceAddressTextView before
    // merchantPlaceNameTextView.
    missingId: {
      id = R.id.merchantPlaceAddressTextView;
      TextView merchantPlaceAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantPlaceAddressTextView == null) {
        break missingId;
      }

      id = R.id.merchantPlaceDistanceGroup;
      Group merchantPlaceDistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (merchantPlaceDistanceGroup == null) {
        break missingId;
      }

      id = R.id.merchantPlaceDistanceTextView;
      TextView merchantPlaceDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantPlaceDistanceTextView == null) {
        break missingId;
      }

      id = R.id.merchantPlaceDistanceUnitsTextView;
      TextView merchantPlaceDistanceUnitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantPlaceDistanceUnitsTextView == null) {
        break missingId;
      }

      id = R.id.merchantPlaceNameTextView;
      TextView merchantPlaceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantPlaceNameTextView == null) {
        break missingId;
      }

      id = R.id.merchantPlaceToYouCheckView;
      TextView merchantPlaceToYouCheckView = ViewBindings.findChildViewById(rootView, id);
      if (merchantPlaceToYouCheckView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemMerchantPlaceBinding((ConstraintLayout) rootView, merchantPlaceAddressTextView,
          merchantPlaceDistanceGroup, merchantPlaceDistanceTextView,
          merchantPlaceDistanceUnitsTextView, merchantPlaceNameTextView,
          merchantPlaceToYouCheckView);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
