/*
 * Binds the order_details layout, whose root is a ConstraintLayout, to thirteen child views, among
 * them a Barrier, a plain View, a LinearLayout and a Space. inflate creates the root unattached,
 * optionally adds it to the parent, then calls bind. bind resolves each child by id in a fixed
 * sequence and stops at the first one that is absent, reporting it by resource name. Otherwise it
 * casts the root and builds the binding with every view.
 */
package app.databinding;

import app.cart.component.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references; it is
   * still a required child here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView subtitleView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView footerView;

  private OrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull Barrier barrier, @NonNull TextView subtitleView, @NonNull View divider,
      @NonNull ImageView iconView, @NonNull TextView valueView, @NonNull ImageView badgeIcon,
      @NonNull ImageView chevronIcon, @NonNull TextView labelView,
      @NonNull LinearLayout detailsLayout, @NonNull TextView amountView, @NonNull Space spacer,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.barrier = barrier;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.iconView = iconView;
    this.valueView = valueView;
    this.badgeIcon = badgeIcon;
    this.chevronIcon = chevronIcon;
    this.labelView = labelView;
    this.detailsLayout = detailsLayout;
    this.amountView = amountView;
    this.spacer = spacer;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView attaches
    // the root, and parent must not be null.
    View root = inflater.inflate(R.layout.order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: title is
      // checked first and footer last.
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // labelView is the view with id secondary_label. Field names and ids do not match one to
      // one, so check the id before relying on a field's name.
      id = R.id.secondary_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast comes only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout passes every child check before failing here with ClassCastException.
      return new OrderDetailsBinding((ConstraintLayout) rootView, titleView, barrier, subtitleView,
          divider, iconView, valueView, badgeIcon, chevronIcon, labelView, detailsLayout,
          amountView, spacer, footerView);
    }
    // id holds the last value assigned before the break, so the message names exactly the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
