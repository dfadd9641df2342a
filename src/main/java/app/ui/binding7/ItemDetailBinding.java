/*
 * Binds a layout with a title, a subtitle, an icon and a value text to typed public fields.
 * inflate places the layout inside a required parent and binds against that parent. bind finds the
 * four children by id in order and throws at the first missing one, so a returned binding always
 * has every field set.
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


public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  private ItemDetailBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id assigned just before each lookup is kept after a break. For example, if title and
    // subtitle are found but the icon is not, id holds viewIdIconImage when the exception is
    // built.
    missingId: {
      id = R.id.viewIdTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewIdSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.viewIdIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.viewIdValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemDetailBinding(rootView, titleText, subtitleText, iconImage, valueText);
    }
    // Only a failed lookup reaches this point. The message carries the resource name of the
    // missing view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required despite the nullable marker: the views are added to it, and bind
    // searches inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.layout_item_detail;
    // inflate with a non-null root adds the views to parent, and bind searches parent, so getRoot
    // returns that parent.
    inflater.inflate(id, parent);
    return ItemDetailBinding.bind(parent);
  }
}
