/*
 * Holds typed references to the seven views of the view_checkout_available_items layout, which is
 * inflated directly into a required parent that then acts as the root. bind looks the views up
 * under that root in a fixed order and builds the binding only if all seven are found; otherwise
 * it reports the first missing id by name. It carries the same item-list views as the
 * another-place binding, without the subtitle and the switch.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;
import com.ixbevex.delivery.ui.view.PosItemCheckoutView;

public final class ViewCheckoutAvailableItemsBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view passed to bind, kept uncast.
   */
  private final View rootView;

  public final PosItemCheckoutView alwaysVisiblePosItem;

  public final ImageView arrowImageView;

  public final ConstraintLayout itemsConstraintLayout;

  public final Flow itemsFlow;

  public final Group otherItemsGroup;

  public final TextView otherItemsTextView;

  public final TextView titleTextView;

  private ViewCheckoutAvailableItemsBinding(View rootView,
      PosItemCheckoutView alwaysVisiblePosItem, ImageView arrowImageView,
      ConstraintLayout itemsConstraintLayout, Flow itemsFlow, Group otherItemsGroup,
      TextView otherItemsTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.alwaysVisiblePosItem = alwaysVisiblePosItem;
    this.arrowImageView = arrowImageView;
    this.itemsConstraintLayout = itemsConstraintLayout;
    this.itemsFlow = itemsFlow;
    this.otherItemsGroup = otherItemsGroup;
    this.otherItemsTextView = otherItemsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before inflating, since parent receives the views and is the root
   * handed to bind.
   */
  public static ViewCheckoutAvailableItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_checkout_available_items, parent);
    return bind(parent);
  }

  public static ViewCheckoutAvailableItemsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id. So if both itemsFlow
    // and titleTextView are absent, only itemsFlow is reported.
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, so every public field of the
      // new binding is set.
      return new ViewCheckoutAvailableItemsBinding(rootView, alwaysVisiblePosItem, arrowImageView,
          itemsConstraintLayout, itemsFlow, otherItemsGroup, otherItemsTextView, titleTextView);
    }
    // bind throws rather than returning null, so callers never receive a partly filled binding;
    // getResourceName converts the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
