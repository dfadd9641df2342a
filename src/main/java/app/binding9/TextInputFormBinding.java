/*
 * Binds a form whose ConstraintLayout root holds a text input edit text, a warning view and a text
 * input layout. bind finds the three children in a fixed order and throws naming the first missing
 * one. inflate creates the form detached, optionally adds it to parent, and binds it.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.WarningView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputFormBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * The edit text and its input layout are separate fields; bind does not check how they relate.
   */
  public final TextInputEditText inputEditText;

  public final WarningView warning;

  public final TextInputLayout inputLayout;

  private TextInputFormBinding(ConstraintLayout root, TextInputEditText inputEditText,
      WarningView warning, TextInputLayout inputLayout) {
    this.root = root;
    this.inputEditText = inputEditText;
    this.warning = warning;
    this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TextInputFormBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The edit text is looked up before its input layout. If formWarning and formInputLayout are
    // both missing, the error names ViewIds.formWarning, since the block exits at the first null.
    missingId: {
      id = ViewIds.formInputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ViewIds.formWarning;
      WarningView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = ViewIds.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not the missing-view message.
      return new TextInputFormBinding((ConstraintLayout) rootView, inputEditText, warning,
          inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextInputFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the form's own root. Attaching is done only by the addView call
    // below.
    View root = inflater.inflate(ColorIds.textInputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
