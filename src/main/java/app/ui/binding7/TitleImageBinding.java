/*
 * Binds a layout with a title, an icon and a detail text to typed public fields. inflate adds the
 * layout to a required parent and binds against it. bind checks the three children by id in order
 * and throws at the first missing one, so callers never see a partly filled binding.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class TitleImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailText;

  private TitleImageBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the supplied parent, because bind is called on the parent.
    return rootView;
  }

  @NonNull
  public static TitleImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup. For example, if the title is found but the icon is
    // missing, id holds viewIdItemIcon when control leaves the block.
    missingId: {
      id = R.id.viewIdItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewIdItemIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.viewIdDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new TitleImageBinding(rootView, titleText, iconImage, detailText);
    }
    // Reached only by a break. The exception message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected before inflating, despite the nullable marker.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.layout_title_image;
    // The two-argument inflate attaches the new views to parent, and bind then searches parent for
    // them.
    inflater.inflate(id, parent);
    return TitleImageBinding.bind(parent);
  }
}
