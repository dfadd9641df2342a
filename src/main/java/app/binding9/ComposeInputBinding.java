/*
 * Binds an input row of an icon, a text input layout, a ComposeView and its edit text to typed
 * fields. bind tries each child in a fixed order and builds the binding only when all four are
 * present; otherwise it throws with the first missing resource name. inflate attaches the layout
 * to a non-null parent and binds the parent, so getRoot returns that parent.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeInputBinding implements ViewBinding {
  private final View root;

  public final ImageView icon;

  public final TextInputLayout inputLayout;

  public final ComposeView composeView;

  public final TextInputEditText inputEditText;

  private ComposeInputBinding(View root, ImageView icon, TextInputLayout inputLayout,
      ComposeView composeView, TextInputEditText inputEditText) {
    this.root = root;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.composeView = composeView;
    this.inputEditText = inputEditText;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ComposeInputBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in declaration order, and that order decides which name is reported when
    // several children are missing. For example, if both composeView and inputEditText are absent,
    // the message names ViewIds.composeView, because the block exits at the first null.
    missingId: {
      id = ViewIds.inputIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.composeInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.composeInputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      return new ComposeInputBinding(rootView, icon, inputLayout, composeView, inputEditText);
    }
    // id holds the last ID assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is checked first because the layout is attached directly to it. There is no option to
   * inflate detached.
   */
  public static ComposeInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The inflated views join parent's children, and bind then searches parent for them.
    inflater.inflate(ColorIds.composeInput, parent);
    return bind(parent);
  }
}
