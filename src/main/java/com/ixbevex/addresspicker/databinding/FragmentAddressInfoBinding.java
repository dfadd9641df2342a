/*
 * Gives typed access to the views of the fragment_address_info layout, whose root is a
 * LinearLayout. inflate builds the view tree, optionally adds it to a parent, and hands the root
 * to bind. bind finds each required child by ID and either builds the binding or throws, naming
 * the first ID it could not find. Once built, every public field holds a non-null view from that
 * one tree, and getRoot returns its root.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;
import com.ixbevex.addresspicker.ui.view.AddressTypeEditView;
import com.ixbevex.addresspicker.ui.view.AddressTypeView;
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are created only inside bind, so a binding never exists with a missing view. The
 * fields are final and keep pointing at the same views for the life of the binding.
 */
public final class FragmentAddressInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressLabelTextView;

  @NonNull
  public final TextView addressStringTextView;

  @NonNull
  public final TextView addressTypeDetailsTextView;

  @NonNull
  public final View addressTypeHomeDividerView;

  /**
   * Home, work and other each have an address type view, a divider and a ConstraintViewHelper. The
   * other entry uses AddressTypeEditView instead of AddressTypeView.
   */
  @NonNull
  public final AddressTypeView addressTypeHomeView;

  @NonNull
  public final ConstraintViewHelper addressTypeHomeVisibilityHelper;

  @NonNull
  public final View addressTypeOtherDividerView;

  @NonNull
  public final AddressTypeEditView addressTypeOtherView;

  @NonNull
  public final ConstraintViewHelper addressTypeOtherVisibilityHelper;

  @NonNull
  public final TextView addressTypeTextView;

  @NonNull
  public final View addressTypeWorkDividerView;

  @NonNull
  public final AddressTypeView addressTypeWorkView;

  @NonNull
  public final ConstraintViewHelper addressTypeWorkVisibilityHelper;

  @NonNull
  public final EditText apartmentEditText;

  /**
   * The TextInputLayout wrappers and their EditText fields are looked up separately, each by its
   * own ID.
   */
  @NonNull
  public final TextInputLayout apartmentTIL;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View locationView;

  @NonNull
  public final UniversalMapView mapView;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextInputLayout noteTIL;

  @NonNull
  public final ImageView pinImageView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus one argument per field, in field order. Its only caller passes views that
   * bind has already checked for null.
   */
  private FragmentAddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressLabelTextView, @NonNull TextView addressStringTextView,
      @NonNull TextView addressTypeDetailsTextView, @NonNull View addressTypeHomeDividerView,
      @NonNull AddressTypeView addressTypeHomeView,
      @NonNull ConstraintViewHelper addressTypeHomeVisibilityHelper,
      @NonNull View addressTypeOtherDividerView,
      @NonNull AddressTypeEditView addressTypeOtherView,
      @NonNull ConstraintViewHelper addressTypeOtherVisibilityHelper,
      @NonNull TextView addressTypeTextView, @NonNull View addressTypeWorkDividerView,
      @NonNull AddressTypeView addressTypeWorkView,
      @NonNull ConstraintViewHelper addressTypeWorkVisibilityHelper,
      @NonNull EditText apartmentEditText, @NonNull TextInputLayout apartmentTIL,
      @NonNull Guideline endGuideline, @NonNull View locationView, @NonNull UniversalMapView mapView,
      @NonNull EditText noteEditText, @NonNull TextInputLayout noteTIL,
      @NonNull ImageView pinImageView, @NonNull Guideline startGuideline,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressLabelTextView = addressLabelTextView;
    this.addressStringTextView = addressStringTextView;
    this.addressTypeDetailsTextView = addressTypeDetailsTextView;
    this.addressTypeHomeDividerView = addressTypeHomeDividerView;
    this.addressTypeHomeView = addressTypeHomeView;
    this.addressTypeHomeVisibilityHelper = addressTypeHomeVisibilityHelper;
    this.addressTypeOtherDividerView = addressTypeOtherDividerView;
    this.addressTypeOtherView = addressTypeOtherView;
    this.addressTypeOtherVisibilityHelper = addressTypeOtherVisibilityHelper;
    this.addressTypeTextView = addressTypeTextView;
    this.addressTypeWorkDividerView = addressTypeWorkDividerView;
    this.addressTypeWorkView = addressTypeWorkView;
    this.addressTypeWorkVisibilityHelper = addressTypeWorkVisibilityHelper;
    this.apartmentEditText = apartmentEditText;
    this.apartmentTIL = apartmentTIL;
    this.endGuideline = endGuideline;
    this.locationView = locationView;
    this.mapView = mapView;
    this.noteEditText = noteEditText;
    this.noteTIL = noteTIL;
    this.pinImageView = pinImageView;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, even when attachToParent is true, so the parent
    // only supplies layout parameters and the explicit addView below does the attaching. This also
    // makes inflate return the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_address_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddressInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with a break.
    // Leaving the block any other way is impossible, because its last statement returns.
    missingId: {
      id = R.id.addressLabelTextView;
      // findChildViewById searches below rootView for the ID; a null result means the layout lacks
      // that view.
      TextView addressLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelTextView == null) {
        break missingId;
      }

      id = R.id.addressStringTextView;
      TextView addressStringTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressStringTextView == null) {
        break missingId;
      }

      id = R.id.addressTypeDetailsTextView;
      TextView addressTypeDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeDetailsTextView == null) {
        break missingId;
      }

      id = R.id.addressTypeHomeDividerView;
      View addressTypeHomeDividerView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeHomeDividerView == null) {
        break missingId;
      }

      id = R.id.addressTypeHomeView;
      // The assignment to a custom type relies on findChildViewById being generic. A view of
      // another class under this ID fails here with a ClassCastException rather than the
      // missing-view error.
      AddressTypeView addressTypeHomeView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeHomeView == null) {
        break missingId;
      }

      id = R.id.addressTypeHomeVisibilityHelper;
      ConstraintViewHelper addressTypeHomeVisibilityHelper = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeHomeVisibilityHelper == null) {
        break missingId;
      }

      id = R.id.addressTypeOtherDividerView;
      View addressTypeOtherDividerView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeOtherDividerView == null) {
        break missingId;
      }

      id = R.id.addressTypeOtherView;
      AddressTypeEditView addressTypeOtherView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeOtherView == null) {
        break missingId;
      }

      id = R.id.addressTypeOtherVisibilityHelper;
      ConstraintViewHelper addressTypeOtherVisibilityHelper = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeOtherVisibilityHelper == null) {
        break missingId;
      }

      id = R.id.addressTypeTextView;
      TextView addressTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTextView == null) {
        break missingId;
      }

      id = R.id.addressTypeWorkDividerView;
      View addressTypeWorkDividerView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeWorkDividerView == null) {
        break missingId;
      }

      id = R.id.addressTypeWorkView;
      AddressTypeView addressTypeWorkView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeWorkView == null) {
        break missingId;
      }

      id = R.id.addressTypeWorkVisibilityHelper;
      ConstraintViewHelper addressTypeWorkVisibilityHelper = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeWorkVisibilityHelper == null) {
        break missingId;
      }

      id = R.id.apartmentEditText;
      EditText apartmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (apartmentEditText == null) {
        break missingId;
      }

      id = R.id.apartmentTIL;
      TextInputLayout apartmentTIL = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTIL == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.locationView;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.mapView;
      UniversalMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteTIL;
      TextInputLayout noteTIL = ViewBindings.findChildViewById(rootView, id);
      if (noteTIL == null) {
        break missingId;
      }

      id = R.id.pinImageView;
      ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // If this is the only missing view, every earlier check passes, id ends as R.id.toolbar, and
      // the exception names that resource. If noteTIL is also missing, the break at noteTIL comes
      // first and toolbar is never checked.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException after all children were found.
      return new FragmentAddressInfoBinding((LinearLayout) rootView, addressLabelTextView,
          addressStringTextView, addressTypeDetailsTextView, addressTypeHomeDividerView,
          addressTypeHomeView, addressTypeHomeVisibilityHelper, addressTypeOtherDividerView,
          addressTypeOtherView, addressTypeOtherVisibilityHelper, addressTypeTextView,
          addressTypeWorkDividerView, addressTypeWorkView, addressTypeWorkVisibilityHelper,
          apartmentEditText, apartmentTIL, endGuideline, locationView, mapView, noteEditText,
          noteTIL, pinImageView, startGuideline, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name so the message identifies the view, and it throws Resources.NotFoundException if the ID
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
