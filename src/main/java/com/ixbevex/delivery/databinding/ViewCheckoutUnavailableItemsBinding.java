/*
 * Collects the fourteen views of the checkout unavailable-items section into one holder, including
 * ConstraintLayout helpers and an app-defined POS item view. inflate inserts the layout into a
 * required parent and binds that parent, so the binding's root is the caller's container. bind
 * looks up every child by id in one fixed order and returns a holder only when all of them
 * resolve. The first failure ends the search and raises a NullPointerException carrying that id's
 * resource name.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.delivery.R;
import com.ixbevex.delivery.ui.view.PosItemCheckoutView;

import java.util.Objects;

public final class ViewCheckoutUnavailableItemsBinding implements ViewBinding {
  /**
   * This is the container handed to bind. After inflate it is the parent, which is why getRoot is
   * typed as View rather than as any class from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView alwaysVisibleItemSubtitleTextView;

  @NonNull
  public final TextView alwaysVisibleItemTitleTextView;

  /**
   * PosItemCheckoutView is an app-defined view class, and bind requires the view at
   * R.id.alwaysVisiblePosItem to be an instance of it.
   */
  @NonNull
  public final PosItemCheckoutView alwaysVisiblePosItem;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ConstraintLayout customSection1ConstraintLayout;

  @NonNull
  public final TextView customSection1SubtitleTextViewTextView;

  @NonNull
  public final TextView customSection1TitleTextView;

  @NonNull
  public final TextView customSection2TitleTextView;

  @NonNull
  public final ConstraintLayout itemsConstraintLayout;

  /**
   * Flow and Group are ConstraintLayout helper views. They are looked up like any other child, so
   * each must carry an id that findChildViewById can reach from the root.
   */
  @NonNull
  public final Flow itemsFlow;

  @NonNull
  public final Group otherItemsGroup;

  @NonNull
  public final TextView otherItemsTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewCheckoutUnavailableItemsBinding(@NonNull View rootView,
      @NonNull TextView alwaysVisibleItemSubtitleTextView,
      @NonNull TextView alwaysVisibleItemTitleTextView,
      @NonNull PosItemCheckoutView alwaysVisiblePosItem, @NonNull ImageView arrowImageView,
      @NonNull ConstraintLayout customSection1ConstraintLayout,
      @NonNull TextView customSection1SubtitleTextViewTextView,
      @NonNull TextView customSection1TitleTextView, @NonNull TextView customSection2TitleTextView,
      @NonNull ConstraintLayout itemsConstraintLayout, @NonNull Flow itemsFlow,
      @NonNull Group otherItemsGroup, @NonNull TextView otherItemsTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.alwaysVisibleItemSubtitleTextView = alwaysVisibleItemSubtitleTextView;
    this.alwaysVisibleItemTitleTextView = alwaysVisibleItemTitleTextView;
    this.alwaysVisiblePosItem = alwaysVisiblePosItem;
    this.arrowImageView = arrowImageView;
    this.customSection1ConstraintLayout = customSection1ConstraintLayout;
    this.customSection1SubtitleTextViewTextView = customSection1SubtitleTextViewTextView;
    this.customSection1TitleTextView = customSection1TitleTextView;
    this.customSection2TitleTextView = customSection2TitleTextView;
    this.itemsConstraintLayout = itemsConstraintLayout;
    this.itemsFlow = itemsFlow;
    this.otherItemsGroup = otherItemsGroup;
    this.otherItemsTextView = otherItemsTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the layout is attached to it at once, and bind then searches
   * parent rather than a separately inflated view. A view already in parent with a matching id may
   * be returned in place of the new one.
   */
  @NonNull
  public static ViewCheckoutUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_unavailable_items, parent);
    return bind(parent);
  }

  /**
   * With fourteen required ids, the order only affects which one is reported. If arrowImageView
   * and itemsFlow are both absent, the block stops at arrowImageView, the fourth lookup, and
   * itemsFlow is never checked.
   */
  @NonNull
  public static ViewCheckoutUnavailableItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alwaysVisibleItemSubtitleTextView;
      TextView alwaysVisibleItemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alwaysVisibleItemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.alwaysVisibleItemTitleTextView;
      TextView alwaysVisibleItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alwaysVisibleItemTitleTextView == null) {
        break missingId;
      }

      // The cast to PosItemCheckoutView happens on assignment, so a different view class under
      // this id raises a ClassCastException rather than the missing-view error.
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

      // customSection1ConstraintLayout and itemsConstraintLayout are both required, so a layout
      // that omits either section cannot be bound.
      id = R.id.customSection1ConstraintLayout;
      ConstraintLayout customSection1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSection1ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.customSection1SubtitleTextViewTextView;
      TextView customSection1SubtitleTextViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSection1SubtitleTextViewTextView == null) {
        break missingId;
      }

      id = R.id.customSection1TitleTextView;
      TextView customSection1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSection1TitleTextView == null) {
        break missingId;
      }

      id = R.id.customSection2TitleTextView;
      TextView customSection2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSection2TitleTextView == null) {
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

      // Reached only when all fourteen lookups returned a view. The arguments follow the
      // constructor's parameter order.
      return new ViewCheckoutUnavailableItemsBinding(rootView, alwaysVisibleItemSubtitleTextView,
          alwaysVisibleItemTitleTextView, alwaysVisiblePosItem, arrowImageView,
          customSection1ConstraintLayout, customSection1SubtitleTextViewTextView,
          customSection1TitleTextView, customSection2TitleTextView, itemsConstraintLayout,
          itemsFlow, otherItemsGroup, otherItemsTextView, subtitleTextView, titleTextView);
    }
    // id still holds the last value assigned before the break, for example R.id.otherItemsGroup if
    // the Group was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
