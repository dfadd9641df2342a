/*
 * Holds typed references to a taxi request form whose root is a ScrollView: pickup and drop-off
 * rows, ride-later date and time, a note field, payment method and a promo-code view. Callers
 * either inflate the layout through inflate, which then hands the new tree to bind, or pass an
 * existing tree straight to bind. bind looks up all twenty-three child views by id in a fixed
 * order and builds the binding only if every lookup succeeds. Otherwise it throws, naming the
 * first id it could not find. Every field is final, so the references never change once the
 * binding is built.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.PromoCodeTaxiView;
import com.ixbevex.toyou.android.R;

/**
 * Implements ViewBinding so callers reach the root through getRoot, where it is typed as
 * ScrollView, while the private field keeps it from being reassigned or read directly.
 */
public final class ViewTaxiRequestBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the core UI PromoCodeTaxiView, so bind assigns the generic lookup result to that
   * type; a view of another class under this id fails there with ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final PromoCodeTaxiView promoCodeTaxiView;

  @NonNull
  public final RelativeLayout taxiDropOff;

  @NonNull
  public final ImageView taxiDropOffImage;

  @NonNull
  public final TextView taxiDropOffText;

  @NonNull
  public final TextView taxiDropOffTitle;

  @NonNull
  public final LinearLayout taxiLaterDate;

  @NonNull
  public final TextView taxiLaterDateValue;

  @NonNull
  public final LinearLayout taxiLaterTime;

  @NonNull
  public final TextView taxiLaterTimeValue;

  /**
   * The only editable view in this binding; the others are containers, labels, icons or dividers.
   */
  @NonNull
  public final EditText taxiNote;

  @NonNull
  public final RelativeLayout taxiNoteContainer;

  /**
   * Typed as plain View, so any kind of view under this id passes the lookup; taxiRideLaterDivider
   * is held the same way.
   */
  @NonNull
  public final View taxiNoteDivider;

  @NonNull
  public final ImageView taxiNoteIcon;

  @NonNull
  public final TextView taxiNoteOptional;

  @NonNull
  public final LinearLayout taxiPaymentMethod;

  @NonNull
  public final TextView taxiPaymentMethodTitle;

  @NonNull
  public final TextView taxiPaymentMethodValue;

  @NonNull
  public final RelativeLayout taxiPickUp;

  @NonNull
  public final ImageView taxiPickUpImage;

  @NonNull
  public final TextView taxiPickUpText;

  @NonNull
  public final TextView taxiPickUpTitle;

  @NonNull
  public final LinearLayout taxiRideLater;

  @NonNull
  public final View taxiRideLaterDivider;

  /**
   * Private, so instances come only from bind, which passes in only references it has already
   * checked for null.
   */
  private ViewTaxiRequestBinding(@NonNull ScrollView rootView,
      @NonNull PromoCodeTaxiView promoCodeTaxiView, @NonNull RelativeLayout taxiDropOff,
      @NonNull ImageView taxiDropOffImage, @NonNull TextView taxiDropOffText,
      @NonNull TextView taxiDropOffTitle, @NonNull LinearLayout taxiLaterDate,
      @NonNull TextView taxiLaterDateValue, @NonNull LinearLayout taxiLaterTime,
      @NonNull TextView taxiLaterTimeValue, @NonNull EditText taxiNote,
      @NonNull RelativeLayout taxiNoteContainer, @NonNull View taxiNoteDivider,
      @NonNull ImageView taxiNoteIcon, @NonNull TextView taxiNoteOptional,
      @NonNull LinearLayout taxiPaymentMethod, @NonNull TextView taxiPaymentMethodTitle,
      @NonNull TextView taxiPaymentMethodValue, @NonNull RelativeLayout taxiPickUp,
      @NonNull ImageView taxiPickUpImage, @NonNull TextView taxiPickUpText,
      @NonNull TextView taxiPickUpTitle, @NonNull LinearLayout taxiRideLater,
      @NonNull View taxiRideLaterDivider) {
    this.rootView = rootView;
    this.promoCodeTaxiView = promoCodeTaxiView;
    this.taxiDropOff = taxiDropOff;
    this.taxiDropOffImage = taxiDropOffImage;
    this.taxiDropOffText = taxiDropOffText;
    this.taxiDropOffTitle = taxiDropOffTitle;
    this.taxiLaterDate = taxiLaterDate;
    this.taxiLaterDateValue = taxiLaterDateValue;
    this.taxiLaterTime = taxiLaterTime;
    this.taxiLaterTimeValue = taxiLaterTimeValue;
    this.taxiNote = taxiNote;
    this.taxiNoteContainer = taxiNoteContainer;
    this.taxiNoteDivider = taxiNoteDivider;
    this.taxiNoteIcon = taxiNoteIcon;
    this.taxiNoteOptional = taxiNoteOptional;
    this.taxiPaymentMethod = taxiPaymentMethod;
    this.taxiPaymentMethodTitle = taxiPaymentMethodTitle;
    this.taxiPaymentMethodValue = taxiPaymentMethodValue;
    this.taxiPickUp = taxiPickUp;
    this.taxiPickUpImage = taxiPickUpImage;
    this.taxiPickUpText = taxiPickUpText;
    this.taxiPickUpTitle = taxiPickUpTitle;
    this.taxiRideLater = taxiRideLater;
    this.taxiRideLaterDivider = taxiRideLaterDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object bind received, cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static ViewTaxiRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout attributes, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaxiRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand so that inflate returns the layout's own ScrollView; with
    // true it would return parent, and bind would then search parent and cast it to ScrollView.
    View root = inflater.inflate(R.layout.view_taxi_request, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaxiRequestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this block, skipping the constructor, and falls through to the throw
    // below; the block ends normally only through its return.
    missingId: {
      // Lookups run in field order, and the first null decides the error: if both taxiNote and
      // taxiPickUp are absent, the message names taxiNote because it is checked first.
      id = com.ixbevex.android.apps.toyou.R.id.promoCodeTaxiView;
      PromoCodeTaxiView promoCodeTaxiView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTaxiView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiDropOff;
      RelativeLayout taxiDropOff = ViewBindings.findChildViewById(rootView, id);
      if (taxiDropOff == null) {
        break missingId;
      }

      id = R.id.taxiDropOffImage;
      ImageView taxiDropOffImage = ViewBindings.findChildViewById(rootView, id);
      if (taxiDropOffImage == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiDropOffText;
      TextView taxiDropOffText = ViewBindings.findChildViewById(rootView, id);
      if (taxiDropOffText == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiDropOffTitle;
      TextView taxiDropOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxiDropOffTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiLaterDate;
      LinearLayout taxiLaterDate = ViewBindings.findChildViewById(rootView, id);
      if (taxiLaterDate == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiLaterDateValue;
      TextView taxiLaterDateValue = ViewBindings.findChildViewById(rootView, id);
      if (taxiLaterDateValue == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiLaterTime;
      LinearLayout taxiLaterTime = ViewBindings.findChildViewById(rootView, id);
      if (taxiLaterTime == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiLaterTimeValue;
      TextView taxiLaterTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (taxiLaterTimeValue == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiNote;
      EditText taxiNote = ViewBindings.findChildViewById(rootView, id);
      if (taxiNote == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiNoteContainer;
      RelativeLayout taxiNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxiNoteContainer == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiNoteDivider;
      View taxiNoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (taxiNoteDivider == null) {
        break missingId;
      }

      id = R.id.taxiNoteIcon;
      ImageView taxiNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxiNoteIcon == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiNoteOptional;
      TextView taxiNoteOptional = ViewBindings.findChildViewById(rootView, id);
      if (taxiNoteOptional == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiPaymentMethod;
      LinearLayout taxiPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (taxiPaymentMethod == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiPaymentMethodTitle;
      TextView taxiPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxiPaymentMethodTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiPaymentMethodValue;
      TextView taxiPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (taxiPaymentMethodValue == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiPickUp;
      RelativeLayout taxiPickUp = ViewBindings.findChildViewById(rootView, id);
      if (taxiPickUp == null) {
        break missingId;
      }

      id = R.id.taxiPickUpImage;
      ImageView taxiPickUpImage = ViewBindings.findChildViewById(rootView, id);
      if (taxiPickUpImage == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiPickUpText;
      TextView taxiPickUpText = ViewBindings.findChildViewById(rootView, id);
      if (taxiPickUpText == null) {
        break missingId;
      }

      id = R.id.taxiPickUpTitle;
      TextView taxiPickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxiPickUpTitle == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiRideLater;
      LinearLayout taxiRideLater = ViewBindings.findChildViewById(rootView, id);
      if (taxiRideLater == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiRideLaterDivider;
      View taxiRideLaterDivider = ViewBindings.findChildViewById(rootView, id);
      if (taxiRideLaterDivider == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root that is not a ScrollView
      // passes all the id checks and then fails here with ClassCastException.
      return new ViewTaxiRequestBinding((ScrollView) rootView, promoCodeTaxiView, taxiDropOff,
          taxiDropOffImage, taxiDropOffText, taxiDropOffTitle, taxiLaterDate, taxiLaterDateValue,
          taxiLaterTime, taxiLaterTimeValue, taxiNote, taxiNoteContainer, taxiNoteDivider,
          taxiNoteIcon, taxiNoteOptional, taxiPaymentMethod, taxiPaymentMethodTitle,
          taxiPaymentMethodValue, taxiPickUp, taxiPickUpImage, taxiPickUpText, taxiPickUpTitle,
          taxiRideLater, taxiRideLaterDivider);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as that exception type, with
    // the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
