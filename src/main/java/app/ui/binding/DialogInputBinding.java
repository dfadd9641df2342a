/*
 * Binds a dialog layout of four text views and one edit field to typed fields. bind looks each
 * required id up under the given root and throws a NullPointerException naming the first one
 * missing. inflate attaches the layout to a required parent and binds from that parent, so the
 * parent becomes the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.authcode.ResourceIds;
import app.authcode.StringResourceIds;

public final class DialogInputBinding implements ViewBinding {

  /**
   * Whatever view bind received; after inflate this is the parent, not the inflated layout.
   */
  private final View rootView;

  public final TextView titleText;
  public final TextView messageText;
  public final TextView hintText;
  public final TextView captionText;
  public final EditText inputField;

  private DialogInputBinding(
    View rootView,
    TextView titleText,
    TextView messageText,
    TextView hintText,
    TextView captionText,
    EditText inputField
  ) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.inputField = inputField;
  }

  public static DialogInputBinding bind(View root) {
    // Ids are checked in order and the first missing one ends the lookup, so only that id appears
    // in the error.
    int id = ResourceIds.resId4;
    TextView titleText = ViewBindings.findChildViewById(root, id);
    if (titleText == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId5;
    TextView messageText = ViewBindings.findChildViewById(root, id);
    if (messageText == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId6;
    TextView hintText = ViewBindings.findChildViewById(root, id);
    if (hintText == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId7;
    TextView captionText = ViewBindings.findChildViewById(root, id);
    if (captionText == null) {
      throw missingId(id, root);
    }

    id = ResourceIds.resId8;
    EditText inputField = ViewBindings.findChildViewById(root, id);
    if (inputField == null) {
      throw missingId(id, root);
    }

    return new DialogInputBinding(
      root,
      titleText,
      messageText,
      hintText,
      captionText,
      inputField
    );
  }

  public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout is attached to it and the lookup runs on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The inflated views are added to the parent, and bind then searches the whole parent, so the
    // ids are found among whatever else the parent already holds.
    inflater.inflate(StringResourceIds.resId2, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  private static NullPointerException missingId(int id, View root) {
    // getResourceName throws Resources.NotFoundException for an unknown id, which would replace
    // this message.
    String name = root.getResources().getResourceName(id);
    return new NullPointerException(
      "Missing required view with ID: " + name
    );
  }
}
