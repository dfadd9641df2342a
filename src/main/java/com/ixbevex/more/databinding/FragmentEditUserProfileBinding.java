/*
 * Turns an inflated layout into one object whose final fields hold eighteen typed child views, so
 * callers never repeat id lookups. Every path ends in bind. Either inflate overload first builds
 * the tree from R.layout.fragment_edit_user_profile and attaches it to a parent if asked. bind
 * then resolves each required id under the root. If any id is absent, bind throws instead of
 * returning, so a built instance never holds a null view.
 */
package com.ixbevex.more.databinding;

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

import com.ixbevex.coreui.views.EditFormFieldView;
import com.ixbevex.more.R;

public final class FragmentEditUserProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot. Its type is LinearLayout because bind casts the
   * passed root to that class, so a layout with another top element fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final View changeDividerView;

  @NonNull
  public final View changeEmailBackgroundView;

  @NonNull
  public final TextView changeEmailNameTextView;

  @NonNull
  public final TextView changeEmailTitleTextView;

  @NonNull
  public final View changePhoneBackgroundView;

  @NonNull
  public final TextView changePhoneNameTextView;

  @NonNull
  public final TextView changePhoneTitleTextView;

  @NonNull
  public final TextView changePhotoTextView;

  @NonNull
  public final View editDividerView;

  @NonNull
  public final EditFormFieldView firstNameEditText;

  @NonNull
  public final EditFormFieldView lastNameEditText;

  @NonNull
  public final View logoutDividerView;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. Arguments are positional and several share a type:
   * changeDividerView, changeEmailBackgroundView and editDividerView are all plain View. A swapped
   * argument in the call from bind still compiles but puts the wrong view in the field.
   */
  private FragmentEditUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull View changeDividerView,
      @NonNull View changeEmailBackgroundView, @NonNull TextView changeEmailNameTextView,
      @NonNull TextView changeEmailTitleTextView, @NonNull View changePhoneBackgroundView,
      @NonNull TextView changePhoneNameTextView, @NonNull TextView changePhoneTitleTextView,
      @NonNull TextView changePhotoTextView, @NonNull View editDividerView,
      @NonNull EditFormFieldView firstNameEditText, @NonNull EditFormFieldView lastNameEditText,
      @NonNull View logoutDividerView, @NonNull TextView logoutTextView,
      @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonMale,
      @NonNull RadioGroup radioGroupGender, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.changeDividerView = changeDividerView;
    this.changeEmailBackgroundView = changeEmailBackgroundView;
    this.changeEmailNameTextView = changeEmailNameTextView;
    this.changeEmailTitleTextView = changeEmailTitleTextView;
    this.changePhoneBackgroundView = changePhoneBackgroundView;
    this.changePhoneNameTextView = changePhoneNameTextView;
    this.changePhoneTitleTextView = changePhoneTitleTextView;
    this.changePhotoTextView = changePhotoTextView;
    this.editDividerView = editDividerView;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.logoutDividerView = logoutDividerView;
    this.logoutTextView = logoutTextView;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupGender = radioGroupGender;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters from,
   * so layout_ attributes on the root element take effect only once the view is added to a parent.
   */
  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still shapes the layout parameters,
    // and the inflater returns the inflated root itself rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile, parent, false);
    // Attachment is done by hand here, so a caller passing attachToParent as true must also pass a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling to the throw
    // below with id still naming the view not found.
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported. If
      // lastNameEditText and toolbar are both missing, the sequence stops at lastNameEditText and
      // toolbar is never searched.
      id = R.id.avatarImageView;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view that carries this id but has another class throws ClassCastException here, not the
      // missing-view exception.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.changeDividerView;
      View changeDividerView = ViewBindings.findChildViewById(rootView, id);
      if (changeDividerView == null) {
        break missingId;
      }

      id = R.id.changeEmailBackgroundView;
      View changeEmailBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailBackgroundView == null) {
        break missingId;
      }

      id = R.id.changeEmailNameTextView;
      TextView changeEmailNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailNameTextView == null) {
        break missingId;
      }

      id = R.id.changeEmailTitleTextView;
      TextView changeEmailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailTitleTextView == null) {
        break missingId;
      }

      id = R.id.changePhoneBackgroundView;
      View changePhoneBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneBackgroundView == null) {
        break missingId;
      }

      id = R.id.changePhoneNameTextView;
      TextView changePhoneNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNameTextView == null) {
        break missingId;
      }

      id = R.id.changePhoneTitleTextView;
      TextView changePhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.changePhotoTextView;
      TextView changePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoTextView == null) {
        break missingId;
      }

      id = R.id.editDividerView;
      View editDividerView = ViewBindings.findChildViewById(rootView, id);
      if (editDividerView == null) {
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

      id = R.id.logoutDividerView;
      View logoutDividerView = ViewBindings.findChildViewById(rootView, id);
      if (logoutDividerView == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.radioButtonFemale;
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets every field
      // be marked @NonNull.
      return new FragmentEditUserProfileBinding((LinearLayout) rootView, avatarImageView,
          changeDividerView, changeEmailBackgroundView, changeEmailNameTextView,
          changeEmailTitleTextView, changePhoneBackgroundView, changePhoneNameTextView,
          changePhoneTitleTextView, changePhotoTextView, editDividerView, firstNameEditText,
          lastNameEditText, logoutDividerView, logoutTextView, radioButtonFemale, radioButtonMale,
          radioGroupGender, toolbar);
    }
    // getResourceName maps the int back to its package:type/entry form, ending in
    // id/lastNameEditText in the example above, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
