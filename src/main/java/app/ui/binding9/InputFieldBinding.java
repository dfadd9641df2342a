/*
 * Binds an input field whose root is a TextInputLayout holding a TextInputEditText; root and
 * inputLayout refer to the same object. inflate builds the layout and can add it to a parent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class InputFieldBinding implements ViewBinding {
  private final TextInputLayout root;

  public final TextInputEditText editText;

  public final TextInputLayout inputLayout;

  private InputFieldBinding(TextInputLayout root, TextInputEditText editText,
      TextInputLayout inputLayout) {
    this.root = root;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  public TextInputLayout getRoot() {
    return root;
  }

  public static InputFieldBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.inputEditText;
      TextInputEditText editText = ViewBindings.findChildViewById(view, id);
      if (editText == null) {
        break missingId;
      }

      // Casts the root itself; a view that is not a TextInputLayout throws ClassCastException here
      // rather than the missing-view error.
      TextInputLayout inputLayout = (TextInputLayout) view;

      return new InputFieldBinding((TextInputLayout) view, editText, inputLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InputFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply the layout params, and the view
    // is added only on request; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
