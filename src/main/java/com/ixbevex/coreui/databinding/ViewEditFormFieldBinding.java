/*
 * Wraps a form-field layout whose root is itself a TextInputLayout, giving typed access to that
 * layout and to the edit text inside it. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the edit text and, if it is absent, throws an exception naming the missing
 * id. The one-argument inflate leaves the new tree detached from any parent.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewEditFormFieldBinding implements ViewBinding {
  /**
   * Refers to the same object as formFieldInputLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText formFieldEditText;

  @NonNull
  public final TextInputLayout formFieldInputLayout;

  private ViewEditFormFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText formFieldEditText,
      @NonNull TextInputLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldEditText = formFieldEditText;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated view is handed to
   * parent.addView.
   */
  @NonNull
  public static ViewEditFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the call returns the
    // inflated view itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_edit_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditFormFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.formFieldEditText;
      TextInputEditText formFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (formFieldEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException for any root
      // that is not a TextInputLayout.
      TextInputLayout formFieldInputLayout = (TextInputLayout) rootView;

      return new ViewEditFormFieldBinding((TextInputLayout) rootView, formFieldEditText,
          formFieldInputLayout);
    }
    // Reached only through the break, with id still set to the lookup that failed, so the message
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
