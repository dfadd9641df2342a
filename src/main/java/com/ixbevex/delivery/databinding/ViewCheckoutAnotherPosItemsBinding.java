/*
 * Holds typed references to the nine views of the view_checkout_another_pos_items layout. The
 * layout is inflated straight into a required parent, and that parent becomes the root returned by
 * getRoot. bind searches under the given root for each id in turn and creates the binding only
 * when all nine are present. Otherwise it throws, naming the first missing view.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;
import com.ixbevex.delivery.ui.view.PosItemCheckoutView;

public final class ViewCheckoutAnotherPosItemsBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; no cast is applied, so any View
   * type is accepted as the root.
   */
  private final View rootView;

  public final PosItemCheckoutView alwaysVisiblePosItem;

  public final ImageView arrowImageView;

  public final SwitchCompat block1AddFromAnotherPlaceSwitch;

  public final ConstraintLayout itemsConstraintLayout;

  public final Flow itemsFlow;

  public final Group otherItemsGroup;

  public final TextView otherItemsTextView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private ViewCheckoutAnotherPosItemsBinding(View rootView, PosItemCheckoutView alwaysVisiblePosItem,
      ImageView arrowImageView, SwitchCompat block1AddFromAnotherPlaceSwitch,
      ConstraintLayout itemsConstraintLayout, Flow itemsFlow, Group otherItemsGroup,
      TextView otherItemsTextView, TextView subtitleTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.alwaysVisiblePosItem = alwaysVisiblePosItem;
    this.arrowImageView = arrowImageView;
    this.block1AddFromAnotherPlaceSwitch = block1AddFromAnotherPlaceSwitch;
    this.itemsConstraintLayout = itemsConstraintLayout;
    this.itemsFlow = itemsFlow;
    this.otherItemsGroup = otherItemsGroup;
    this.otherItemsTextView = otherItemsTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the inflated views are added to it directly and it serves as the
   * binding root; a null parent fails fast with a NullPointerException named parent.
   */
  public static ViewCheckoutAnotherPosItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent immediately; bind then searches
    // parent itself rather than a separate root view.
    inflater.inflate(R.layout.view_checkout_another_pos_items, parent);
    return bind(parent);
  }

  public static ViewCheckoutAnotherPosItemsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // When all nine lookups succeed, control never reaches the code after the block.
    missingId: {
      id = R.id.alwaysVisiblePosItem;
      PosItemCheckoutView alwaysVisiblePosItem = ViewBindings.findChildViewById(rootView, id);
      if (alwaysVisiblePosItem == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.block1AddFromAnotherPlaceSwitch;
      SwitchCompat block1AddFromAnotherPlaceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (block1AddFromAnotherPlaceSwitch == null) {
        break missingId;
      }

      id = R.id.itemsConstraintLayout;
      ConstraintLayout itemsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.itemsFlow;
      Flow itemsFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemsFlow == null) {
        break missingId;
      }

      id = R.id.otherItemsGroup;
      Group otherItemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherItemsGroup == null) {
        break missingId;
      }

      id = R.id.otherItemsTextView;
      TextView otherItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherItemsTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Children are passed in the order the fields are declared; a mismatch here would still
      // compile and would silently swap same-typed views such as the three TextViews.
      return new ViewCheckoutAnotherPosItemsBinding(rootView, alwaysVisiblePosItem, arrowImageView,
          block1AddFromAnotherPlaceSwitch, itemsConstraintLayout, itemsFlow, otherItemsGroup,
          otherItemsTextView, subtitleTextView, titleTextView);
    }
    // The resource name makes the failure readable. For example, a root missing only titleTextView
    // reports that id's name, since all earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
