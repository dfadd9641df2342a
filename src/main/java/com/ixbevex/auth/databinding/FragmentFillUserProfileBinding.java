/*
 * Binds the fill-user-profile layout: a LinearLayout root holding an avatar image, a change-photo
 * label, three EditFormFieldView inputs, a gender RadioGroup with two RadioButtons, and a Toolbar.
 * The inflate overloads produce the root and call bind. bind checks the ids one after another and
 * constructs the object only if all nine are found; otherwise it throws, naming the first id that
 * is absent.
 */
package com.ixbevex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.auth.R;
import com.ixbevex.coreui.views.EditFormFieldView;

public final class FragmentFillUserProfileBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView changePhotoTextView;

  @NonNull
  public final EditFormFieldView emailEditText;

  @NonNull
  public final EditFormFieldView firstNameEditText;

  @NonNull
  public final EditFormFieldView lastNameEditText;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private FragmentFillUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView changePhotoTextView,
      @NonNull EditFormFieldView emailEditText, @NonNull EditFormFieldView firstNameEditText,
      @NonNull EditFormFieldView lastNameEditText, @NonNull RadioButton radioButtonFemale,
      @NonNull RadioButton radioButtonMale, @NonNull RadioGroup radioGroupGender,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.changePhotoTextView = changePhotoTextView;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupGender = radioGroupGender;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the parent only shapes the layout params,
    // and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_fill_user_profile, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each null result leaves the block at once, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.changePhotoTextView;
      TextView changePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditFormFieldView emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditFormFieldView firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditFormFieldView lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.radioButtonFemale;
      // The search covers every level below rootView, so the buttons are found even if they sit
      // inside radioGroupGender, and looking them up before the group does not matter.
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButtonMale;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup's result is assigned to the androidx Toolbar type, so a view with this id but
      // another Toolbar class throws a ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new FragmentFillUserProfileBinding((LinearLayout) rootView, avatarImageView,
          changePhotoTextView, emailEditText, firstNameEditText, lastNameEditText,
          radioButtonFemale, radioButtonMale, radioGroupGender, toolbar);
    }
    // For a missing toolbar, id holds R.id.toolbar here, and the message ends with a name such as
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
