/*
 * Binds a summary item holding a title, subtitle, icon and price. bind resolves the four children
 * in order, returning a binding only when all exist and otherwise throwing an exception that names
 * the first absent one; inflate attaches the layout to a required parent and binds that parent as
 * the root.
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


public final class SummaryItemBinding implements ViewBinding {
  private final View root;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final TextView priceView;

  private SummaryItemBinding(View root, TextView titleView, TextView subtitleView,
      ImageView iconView, TextView priceView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.priceView = priceView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SummaryItemBinding bind(View view) {
    int id;
    // Example: with summaryIcon absent, title and subtitle resolve, the icon lookup yields null
    // and the break skips the price lookup, so the message names summaryIcon.
    missingId: {
      id = R.id.summaryTitle;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.summarySubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.summaryIcon;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.summaryPrice;
      TextView priceView = ViewBindings.findChildViewById(view, id);
      if (priceView == null) {
        break missingId;
      }

      return new SummaryItemBinding(view, titleView, subtitleView, iconView, priceView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SummaryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.summary_item, parent);
    // Binding parent, not a freshly inflated view, means getRoot returns the caller's own
    // container.
    return bind(parent);
  }
}
