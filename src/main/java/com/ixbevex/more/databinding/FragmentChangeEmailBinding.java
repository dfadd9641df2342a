/*
 * Binds the change-email layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind, which resolves six
 * children by id and builds the binding only when all six are found. Every field is final and set
 * once in the private constructor, so one binding stays tied to the view tree of the inflation
 * that made it; a new view tree needs a new inflate or bind call.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.EditFormFieldView;
import com.ixbevex.more.R;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is resolved by the same typed id lookup as the views, so it must be a View subclass
   * placed under the root with this id.
   */
  @NonNull
  public final ConstraintViewHelper descriptionConstraintHelper;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final EditFormFieldView emailEditText;

  @NonNull
  public final TextView resendVerificationEmailTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintViewHelper descriptionConstraintHelper,
      @NonNull ImageView descriptionIcon, @NonNull TextView descriptionTextView,
      @NonNull EditFormFieldView emailEditText,
      @NonNull TextView resendVerificationEmailTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.descriptionConstraintHelper = descriptionConstraintHelper;
    this.descriptionIcon = descriptionIcon;
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.resendVerificationEmailTextView = resendVerificationEmailTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first gap. If descriptionIcon and toolbar are
      // both absent, the block exits holding the descriptionIcon id, and only that view is
      // reported.
      id = R.id.descriptionConstraintHelper;
      ConstraintViewHelper descriptionConstraintHelper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConstraintHelper == null) {
        break missingId;
      }

      id = R.id.descriptionIcon;
      ImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditFormFieldView emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.resendVerificationEmailTextView;
      TextView resendVerificationEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationEmailTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another root type fails
      // here with a ClassCastException rather than the missing-view message.
      return new FragmentChangeEmailBinding((ConstraintLayout) rootView,
          descriptionConstraintHelper, descriptionIcon, descriptionTextView, emailEditText,
          resendVerificationEmailTextView, toolbar);
    }
    // getResourceName returns the package:type/entry form, so an absent emailEditText shows up as
    // a name ending in id/emailEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
