/*
 * Gives typed access to the phone-entry screen's ten required child views, from the continue
 * button and flag image through the country-code and number inputs, labels and divider line to the
 * toolbar. Either inflate overload produces the layout and passes it to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all of them are present; the first
 * absent ID aborts the chain and is reported by its resource name.
 */
package com.ixbevex.phoneeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.phoneeditor.R;

/**
 * A view binding class for the layout {@code fragment_edit_phone.xml}.
 */
public final class FragmentEditPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView countryCodeFlagImageView;

  @NonNull
  public final LinearLayout editPhoneContainer;

  @NonNull
  public final EditText editPhoneCountryCodeEditView;

  @NonNull
  public final TextView editPhoneDescriptionTextView;

  @NonNull
  public final TextView editPhoneHintTextView;

  @NonNull
  public final View editPhoneLineView;

  @NonNull
  public final EditText editPhoneNumberEditView;

  @NonNull
  public final TextView editPhoneTermsTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull ImageView countryCodeFlagImageView,
      @NonNull LinearLayout editPhoneContainer,
      @NonNull EditText editPhoneCountryCodeEditView,
      @NonNull TextView editPhoneDescriptionTextView, @NonNull TextView editPhoneHintTextView,
      @NonNull View editPhoneLineView, @NonNull EditText editPhoneNumberEditView,
      @NonNull TextView editPhoneTermsTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryCodeFlagImageView = countryCodeFlagImageView;
    this.editPhoneContainer = editPhoneContainer;
    this.editPhoneCountryCodeEditView = editPhoneCountryCodeEditView;
    this.editPhoneDescriptionTextView = editPhoneDescriptionTextView;
    this.editPhoneHintTextView = editPhoneHintTextView;
    this.editPhoneLineView = editPhoneLineView;
    this.editPhoneNumberEditView = editPhoneNumberEditView;
    this.editPhoneTermsTextView = editPhoneTermsTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns a reference to the root node of the view hierarchy.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against and are
    // ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root, not the parent;
    // the parent only supplies layout params, and attaching is done separately below.
    View view = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent combined with attachToParent true throws here.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the required child views; throws if any of them is missing.
   */
  @NonNull
  public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when a lookup returns null, it still names the
    // missing view for the error at the end.
    int id = R.id.continueButton;
    Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
    if (continueButton != null) {
      id = R.id.countryCodeFlagImageView;
      ImageView countryCodeFlagImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeFlagImageView != null) {
        id = R.id.editPhoneContainer;
        LinearLayout editPhoneContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (editPhoneContainer != null) {
          id = R.id.editPhoneCountryCodeEditView;
          EditText editPhoneCountryCodeEditView = (EditText) ViewBindings.findChildViewById(rootView, id);
          if (editPhoneCountryCodeEditView != null) {
            id = R.id.editPhoneDescriptionTextView;
            TextView editPhoneDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editPhoneDescriptionTextView != null) {
              id = R.id.editPhoneHintTextView;
              TextView editPhoneHintTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (editPhoneHintTextView != null) {
                id = R.id.editPhoneLineView;
                // The divider is bound as a plain View, so no cast is applied and any view type
                // with this ID is accepted.
                View editPhoneLineView = ViewBindings.findChildViewById(rootView, id);
                if (editPhoneLineView != null) {
                  id = R.id.editPhoneNumberEditView;
                  EditText editPhoneNumberEditView = (EditText) ViewBindings.findChildViewById(rootView, id);
                  if (editPhoneNumberEditView != null) {
                    id = R.id.editPhoneTermsTextView;
                    TextView editPhoneTermsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (editPhoneTermsTextView != null) {
                      id = R.id.toolbar;
                      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                      if (toolbar != null) {
                        // The cast assumes the root is a ConstraintLayout; a root of another type
                        // fails here with ClassCastException rather than with the missing-view
                        // error.
                        return new FragmentEditPhoneBinding((ConstraintLayout) rootView, continueButton,
                            countryCodeFlagImageView, editPhoneContainer, editPhoneCountryCodeEditView,
                            editPhoneDescriptionTextView, editPhoneHintTextView, editPhoneLineView,
                            editPhoneNumberEditView, editPhoneTermsTextView, toolbar);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; for instance, if the hint text view is absent,
    // id still holds its ID and getResourceName turns it into the package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the cause is a layout mismatch, so callers
    // catching by type should expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
