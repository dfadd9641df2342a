/*
 * Binds the order summary layout to typed fields for its images, texts, buttons and footer.
 * Callers either use inflate, which inflates the summary layout and passes the root to bind, or
 * call bind on a view they already have. bind looks up eleven children by id in a fixed order and
 * throws, naming the first one absent. The content layout is not looked up; it is the root itself.
 * Each field is final and filled once by the private constructor.
 */
package app.databinding;

import app.cart.component.LayoutIds;
import app.cart.component.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView noteView;

  /**
   * Same object as the root, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerView;

  private OrderSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull ImageButton imageButton, @NonNull Button confirmButton, @NonNull ImageView iconView,
      @NonNull TextView priceView, @NonNull TextView totalView, @NonNull ImageView badgeView,
      @NonNull TextView noteView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageButton = imageButton;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.priceView = priceView;
    this.totalView = totalView;
    this.badgeView = badgeView;
    this.noteView = noteView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root, which bind needs.
    // The parent still supplies layout params, and the attach happens by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.orderSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the throw names the one that failed.
    int id;
    missingId: {
      id = ViewIds.summaryImageId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.summaryTitleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.summarySubtitleId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Uses the same image button id constant that the checkout action binding uses for its back
      // button.
      id = ViewIds.imageButtonId;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.confirmButtonId;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.summaryIconId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.summaryPriceId;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.summaryTotalId;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = ViewIds.summaryBadgeId;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.summaryNoteId;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // Cast before the footer lookup: a ViewGroup root of another type throws ClassCastException
      // here, so a missing footer is then not reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.summaryFooterId;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new OrderSummaryBinding((ConstraintLayout) rootView, imageView, titleView, subtitleView,
          imageButton, confirmButton, iconView, priceView, totalView, badgeView, noteView,
          contentLayout, footerView);
    }
    // Example: with the price and the badge both absent, the walk stops at the price id and only
    // its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
