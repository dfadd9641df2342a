/*
 * Binds the avatar_row layout to one icon and two text fields. inflate attaches the layout to a
 * parent and binds that parent. bind stops at the first of the three lookups that returns null and
 * throws with that view's resource name.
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

public final class AvatarRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private AvatarRowBinding(@NonNull View rootView, @NonNull ImageView icon,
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
  public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views must be attached here, because bind(parent) only looks below parent.
    inflater.inflate(R.layout.avatar_row, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarRowBinding bind(@NonNull View rootView) {
    ImageView icon;
    TextView primaryText;
    TextView secondaryText;
    View root = rootView;
    int id = R.id.avatar_row_icon;
    icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.avatar_row_primary_text;
      primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText != null) {
        id = R.id.avatar_row_secondary_text;
        secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondaryText != null) {
          return new AvatarRowBinding(root, icon, primaryText, secondaryText);
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // If the icon is missing, id is still avatar_row_icon and the text views are never searched.
    // So a broken layout reports only its first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
