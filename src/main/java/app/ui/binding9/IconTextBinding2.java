/*
 * Binds a caption icon and a caption text that R.layout.icon_text_caption adds directly into a
 * caller's ViewGroup. inflate attaches the layout to parent and then binds from parent, which
 * becomes the binding's root. bind checks the icon first and then the text, throwing a
 * NullPointerException that names the missing id.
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


public final class IconTextBinding2 implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  private IconTextBinding2(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull TextView captionText) {
    this.root = rootView;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate both creates and attaches the views, so bind is given parent as the
    // search root.
    inflater.inflate(R.layout.icon_text_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      // iconImage is found under R.id.captionIcon. The order of lookups decides which missing
      // id is reported first.
      id = R.id.captionIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Both views are non-null here, matching the @NonNull fields they fill.
      return new IconTextBinding2(rootView, iconImage, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
