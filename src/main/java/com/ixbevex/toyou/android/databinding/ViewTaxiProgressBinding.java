/*
 * Binds the taxi progress layout, a LinearLayout with views for drop-off, estimate, note, payment
 * method and discount. inflate creates the tree and passes it to bind, which looks up sixteen
 * required children one at a time and returns the holder only once all are found. The first absent
 * child ends the search, and bind throws a NullPointerException that names that resource.
 * estimationView is typed as TaxiEstimationView, so a view of another type under that ID fails at
 * its assignment with ClassCastException.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.TaxiEstimationView;

public final class ViewTaxiProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountTextView;

  /**
   * This is typed as the app's own TaxiEstimationView, so callers can reach it without a cast.
   */
  @NonNull
  public final TaxiEstimationView estimationView;

  @NonNull
  public final RelativeLayout taxiDropOff;

  @NonNull
  public final ImageView taxiDropOffImage;

  @NonNull
  public final TextView taxiDropOffText;

  @NonNull
  public final TextView taxiDropOffTitle;

  @NonNull
  public final LinearLayout taxiEstimate;

  /**
   * This is the only EditText among the bound views.
   */
  @NonNull
  public final EditText taxiNote;

  @NonNull
  public final RelativeLayout taxiNoteContainer;

  /**
   * This is a plain View, so only general View properties such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View taxiNoteDivider;

  @NonNull
  public final ImageView taxiNoteIcon;

  @NonNull
  public final TextView taxiNoteOptional;

  @NonNull
  public final ConstraintLayout taxiPaymentMethod;

  @NonNull
  public final ImageView taxiPaymentMethodImageView;

  @NonNull
  public final TextView taxiPaymentMethodTitle;

  @NonNull
  public final TextView taxiPaymentMethodValue;

  /**
   * The constructor is private, so instances come only from bind, which finds every argument
   * before calling it.
   */
  private ViewTaxiProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountTextView, @NonNull TaxiEstimationView estimationView,
      @NonNull RelativeLayout taxiDropOff, @NonNull ImageView taxiDropOffImage,
      @NonNull TextView taxiDropOffText, @NonNull TextView taxiDropOffTitle,
      @NonNull LinearLayout taxiEstimate, @NonNull EditText taxiNote,
      @NonNull RelativeLayout taxiNoteContainer, @NonNull View taxiNoteDivider,
      @NonNull ImageView taxiNoteIcon, @NonNull TextView taxiNoteOptional,
      @NonNull ConstraintLayout taxiPaymentMethod, @NonNull ImageView taxiPaymentMethodImageView,
      @NonNull TextView taxiPaymentMethodTitle, @NonNull TextView taxiPaymentMethodValue) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.estimationView = estimationView;
    this.taxiDropOff = taxiDropOff;
    this.taxiDropOffImage = taxiDropOffImage;
    this.taxiDropOffText = taxiDropOffText;
    this.taxiDropOffTitle = taxiDropOffTitle;
    this.taxiEstimate = taxiEstimate;
    this.taxiNote = taxiNote;
    this.taxiNoteContainer = taxiNoteContainer;
    this.taxiNoteDivider = taxiNoteDivider;
    this.taxiNoteIcon = taxiNoteIcon;
    this.taxiNoteOptional = taxiNoteOptional;
    this.taxiPaymentMethod = taxiPaymentMethod;
    this.taxiPaymentMethodImageView = taxiPaymentMethodImageView;
    this.taxiPaymentMethodTitle = taxiPaymentMethodTitle;
    this.taxiPaymentMethodValue = taxiPaymentMethodValue;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View type that ViewBinding.getRoot declares
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaxiProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no parent-based layout params, so the caller adds getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaxiProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with false so layout params are built for it without attaching. Attachment
    // follows only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_taxi_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaxiProgressBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found. For example, if only taxiNote is absent, the seven lookups before it succeed, the
    // eighth breaks out, and the message names taxiNote.
    int id;
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.estimationView;
      // A view under this ID that is not a TaxiEstimationView fails this assignment with
      // ClassCastException and never reaches the missing-ID path.
      TaxiEstimationView estimationView = ViewBindings.findChildViewById(rootView, id);
      if (estimationView == null) {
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

      id = R.id.taxiEstimate;
      LinearLayout taxiEstimate = ViewBindings.findChildViewById(rootView, id);
      if (taxiEstimate == null) {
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
      ConstraintLayout taxiPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (taxiPaymentMethod == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiPaymentMethodImageView;
      ImageView taxiPaymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (taxiPaymentMethodImageView == null) {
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

      // This is reached only when all sixteen lookups returned views. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ViewTaxiProgressBinding((LinearLayout) rootView, discountTextView,
          estimationView, taxiDropOff, taxiDropOffImage, taxiDropOffText, taxiDropOffTitle,
          taxiEstimate, taxiNote, taxiNoteContainer, taxiNoteDivider, taxiNoteIcon, taxiNoteOptional,
          taxiPaymentMethod, taxiPaymentMethodImageView, taxiPaymentMethodTitle,
          taxiPaymentMethodValue);
    }
    // On any break, getResourceName turns the remembered int ID into its package:type/name
    // resource string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
