/*
 * Binds six views (a headline text, a guideline, a secondary text, an image, an amount text and a
 * body text) that R.layout.guided_item adds directly to a caller's ViewGroup. inflate attaches
 * them to parent and binds from parent, so the binding's root is that parent. bind looks each id
 * up below the root in field order and throws a NullPointerException with the resource name of the
 * first absent one. Several fields are filled from ids named differently from the field.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class GuidedItemBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footerText;

  private GuidedItemBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull Guideline guideline, @NonNull TextView subtitleText, @NonNull ImageView image,
      @NonNull TextView priceText, @NonNull TextView footerText) {
    this.root = rootView;
    this.titleText = titleText;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.image = image;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GuidedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.guided_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GuidedItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      // titleText is found under R.id.headline.
      id = R.id.headline;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The guideline is required just like the visible views; its absence fails bind the same
      // way.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // subtitleText is looked up under R.id.secondaryText, another id that differs from its field
      // name.
      id = R.id.secondaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // image is found under R.id.endIcon, the same id ImageTextBinding uses for its end icon.
      id = R.id.endIcon;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // priceText is found under R.id.amountText.
      id = R.id.amountText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // footerText is found under the shared id R.id.bodyText.
      id = R.id.bodyText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new GuidedItemBinding(rootView, titleText, guideline, subtitleText, image, priceText,
          footerText);
    }
    // With all six views present the block returns early, so this line only runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
