/*
 * Binds an already inflated auth-code view tree to typed fields. bind looks up five required child
 * views by id, and a missing one stops binding with a NullPointerException that names the
 * resource. The root must be a LinearLayout because it is cast once all children are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.authcode.ui.view.NumberCodeView;

import app.authcode.ResourceIds;

public final class AuthCodeBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView titleText;
  public final TextView subtitleText;
  public final NumberCodeView codeInput;
  public final TextView errorText;
  public final Toolbar toolbar;

  private AuthCodeBinding(
    LinearLayout rootView,
    TextView titleText,
    TextView subtitleText,
    NumberCodeView codeInput,
    TextView errorText,
    Toolbar toolbar
  ) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.codeInput = codeInput;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  public static AuthCodeBinding bind(View root) {
    // Ids are checked in a fixed order, and the first one missing ends the lookup, so the error
    // names only that id.
    int id = ResourceIds.resId1;
    TextView titleText = ViewBindings.findChildViewById(root, id);
    if (titleText == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId2;
    TextView subtitleText = ViewBindings.findChildViewById(root, id);
    if (subtitleText == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId3;
    NumberCodeView codeInput = ViewBindings.findChildViewById(root, id);
    if (codeInput == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId9;
    TextView errorText = ViewBindings.findChildViewById(root, id);
    if (errorText == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId10;
    Toolbar toolbar = ViewBindings.findChildViewById(root, id);
    if (toolbar == null) {
      throw missingId(id, root);
    }

    // The cast runs only after every child is found; a root of another type throws
    // ClassCastException here.
    return new AuthCodeBinding(
      (LinearLayout) root,
      titleText,
      subtitleText,
      codeInput,
      errorText,
      toolbar
    );
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private static NullPointerException missingId(int id, View root) {
    // getResourceName throws Resources.NotFoundException for an id that is not a known resource,
    // which would replace this message.
    String name = root.getResources().getResourceName(id);
    return new NullPointerException(
      "Missing required view with ID: " + name
    );
  }
}
