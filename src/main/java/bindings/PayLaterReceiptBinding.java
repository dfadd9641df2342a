/*
 * Binds a ConstraintLayout root to eighteen child views, among them a PayLaterCheckoutView, a
 * ReceiptView and a WarningView. bind looks all of them up in a fixed order, stops at the first
 * one missing and reports its resource name in a NullPointerException. Only when every lookup
 * succeeds does it call the private constructor. The constructor stores each view in a public
 * final field, while the root stays private behind getRoot.
 */
package bindings;

import checkout.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.dp.checkout.view.PayLaterCheckoutView;
import com.google.android.material.card.MaterialCardView;

public final class PayLaterReceiptBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Barrier and Group are ConstraintLayout helper views rather than visible content, yet bind
   * requires them like any other child.
   */
  public final Barrier barrier;

  public final AppCompatImageView badgeImage;

  public final Button submitButton;

  public final MaterialCardView cardView;

  public final ConstraintLayout contentLayout;

  public final TextView amountText;

  public final TextView subtitleText;

  public final Group detailsGroup;

  public final TextView footerText;

  public final ConstraintLayout footerLayout;

  public final ImageView iconImage;

  public final PayLaterCheckoutView payLaterView;

  public final ImageView logoImage;

  /**
   * Private; callers reach the root only through getRoot, which returns it as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final ReceiptView receiptView;

  public final TextView titleText;

  public final Group totalGroup;

  public final WarningView warningView;

  /**
   * Parameters are grouped by view type rather than in field order, and several share a type: two
   * ConstraintLayouts, two Groups, two ImageViews and four TextViews. Swapping two arguments of
   * the same type still compiles but binds the wrong view, so the call in bind must follow this
   * order exactly.
   */
  private PayLaterReceiptBinding(ConstraintLayout rootView, Barrier barrier,
      Button submitButton, MaterialCardView cardView,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      Group detailsGroup, Group totalGroup, ImageView iconImage,
      ImageView logoImage, AppCompatImageView badgeImage,
      PayLaterCheckoutView payLaterView, ProgressBar progressBar,
      ReceiptView receiptView, TextView titleText, TextView subtitleText,
      TextView amountText, TextView footerText, WarningView warningView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.detailsGroup = detailsGroup;
    this.totalGroup = totalGroup;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.badgeImage = badgeImage;
    this.payLaterView = payLaterView;
    this.progressBar = progressBar;
    this.receiptView = receiptView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.footerText = footerText;
    this.warningView = warningView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below, and id is reassigned before each one, so a break leaves it
   * holding the id that failed. Example: a layout lacking both receiptView and warningView fails
   * at receiptView, the earlier lookup, and the message names only that id.
   */
  public static PayLaterReceiptBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.barrier;
      // Each cast assumes the view under that id has the stated class. A view of another class
      // throws ClassCastException instead of the missing-view error.
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.detailsGroup;
      Group detailsGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ViewIds.totalGroup;
      Group totalGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // badgeImage is cast to AppCompatImageView, which is narrower than the ImageView casts for
      // iconImage and logoImage, so a plain ImageView under this id fails the cast.
      id = ViewIds.badgeImage;
      AppCompatImageView badgeImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.payLaterView;
      PayLaterCheckoutView payLaterView = (PayLaterCheckoutView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payLaterView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.receiptView;
      ReceiptView receiptView = (ReceiptView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.warningView;
      WarningView warningView = (WarningView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast throws
      // ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new PayLaterReceiptBinding((ConstraintLayout) rootView, barrier, submitButton,
          cardView, contentLayout, footerLayout, detailsGroup, totalGroup, iconImage, logoImage,
          badgeImage, payLaterView, progressBar, receiptView, titleText, subtitleText, amountText,
          footerText, warningView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its name for the message,
    // and throws Resources.NotFoundException when the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
