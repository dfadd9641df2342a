/*
 * Binds a product row with an image, title, badge icon and subtitle. bind checks the four children
 * in a fixed order and stops at the first absent one; inflate inflates the layout into a required
 * parent and binds that parent, which then serves as the root.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class ProductRowBinding implements ViewBinding {
  private final View root;

  public final ImageView imageView;

  public final TextView titleView;

  public final ImageView badgeIcon;

  public final TextView subtitleView;

  private ProductRowBinding(View root, ImageView imageView, TextView titleView,
      ImageView badgeIcon, TextView subtitleView) {
    this.root = root;
    this.imageView = imageView;
    this.titleView = titleView;
    this.badgeIcon = badgeIcon;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ProductRowBinding bind(View view) {
    int id;
    // Order matters for the message: if both productTitle and productBadge are absent, the lookups
    // stop at productTitle and the exception names it.
    missingId: {
      id = R.id.productImage;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.productBadge;
      ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.productSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ProductRowBinding(view, imageView, titleView, badgeIcon, subtitleView);
    }
    // id still holds the failed lookup's id, since it is reassigned just before each search.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent throws at once, because this inflation needs a parent to attach into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_row, parent);
    return bind(parent);
  }
}
