/*
 * Binds the image_text_row layout to an icon and two text views. inflate attaches the layout's
 * views to a parent and then binds that parent. bind looks up the icon, primary text and secondary
 * text in turn, and throws with the name of the first one it cannot find.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ImageTextRowBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added to parent here, and the bind call that follows searches parent for them.
    inflater.inflate(R.layout.image_text_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    ImageView icon;
    TextView primaryText;
    TextView secondaryText;
    View root = rootView;
    // The icon is searched first, so any error for a layout with no icon names the icon even if
    // the texts are missing too.
    int id = R.id.image_text_row_icon;
    icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.image_text_row_primary_text;
      primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText != null) {
        id = R.id.image_text_row_secondary_text;
        secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondaryText != null) {
          return new ImageTextRowBinding(root, icon, primaryText, secondaryText);
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without secondary text gets past the icon and primary text, then fails
    // with image_text_row_secondary_text in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
