/*
 * Holds typed references to the views of the checkout action layout so callers can reach them
 * without repeated id lookups. Callers get an instance either from inflate, which inflates the
 * layout and hands its root to bind, or from bind directly with a view they already inflated. bind
 * looks up each required child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor.
 */
package app.databinding;

import app.cart.component.LayoutIds;
import app.cart.component.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.SpinnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SpinnerView loadingSpinner;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView footerView;

  /**
   * Same object as the root: bind casts the root itself instead of searching for a child, so
   * getRoot and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final SpinnerView sendSpinner;

  @NonNull
  public final ConstraintViewHelper viewHelper;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CheckoutActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull SpinnerView loadingSpinner,
      @NonNull TextView titleView, @NonNull TextView detailView, @NonNull TextView amountView,
      @NonNull TextView statusView, @NonNull TextView footerView,
      @NonNull ConstraintLayout contentLayout, @NonNull Button submitButton,
      @NonNull SpinnerView sendSpinner, @NonNull ConstraintViewHelper viewHelper) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingSpinner = loadingSpinner;
    this.titleView = titleView;
    this.detailView = detailView;
    this.amountView = amountView;
    this.statusView = statusView;
    this.footerView = footerView;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.sendSpinner = sendSpinner;
    this.viewHelper = viewHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // with true it would return the parent instead. The parent still supplies layout params, and
    // the attach is done by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.checkoutAction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutActionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup fails, the break leaves it at that id, and
    // the error message then names it.
    int id;
    // Labelled block: any break skips the return and falls through to the throw below.
    missingId: {
      id = ViewIds.imageButtonId;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if the root is not a ViewGroup. In that case this first lookup fails and the error names
      // the back button id.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.loadingSpinnerId;
      SpinnerView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = ViewIds.actionTitleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.actionDetailId;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.actionAmountId;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.actionStatusId;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.actionFooterId;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the root is a ViewGroup but not a
      // ConstraintLayout, this throws ClassCastException here, before the submit button and later
      // ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.submitButtonId;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.sendSpinnerId;
      SpinnerView sendSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sendSpinner == null) {
        break missingId;
      }

      id = ViewIds.viewHelperId;
      ConstraintViewHelper viewHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewHelper == null) {
        break missingId;
      }

      return new CheckoutActionBinding((ConstraintLayout) rootView, backButton, loadingSpinner,
          titleView, detailView, amountView, statusView, footerView, contentLayout, submitButton,
          sendSpinner, viewHelper);
    }
    // Example: if the title and the footer were both absent, the walk stops at the title, so only
    // its resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
