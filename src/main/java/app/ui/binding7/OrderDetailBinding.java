/*
 * Binds the order detail layout to typed public fields: a scroll view, a receipt view, a details
 * frame, an icon, a header, a total text, price and expected-price views, a product list and a
 * warning view. Several of these types come from the shared UI module and others from the orders
 * module. inflate adds the layout to a required parent and binds against it. bind looks up all ten
 * children in a fixed order and throws at the first missing one, so a returned binding has every
 * field filled.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.order.OrderDetailedProductsView;
import com.ixbevex.coreui.views.order.OrderHeaderView;
import com.ixbevex.orders.ui.views.OrderExpectedPriceView;
import com.ixbevex.orders.ui.views.OrderPriceView;

/**
 * Every public field is final and set once by the private constructor, so a binding always
 * reflects the views found at bind time.
 */
public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ReceiptView receiptView;

  @NonNull
  public final FrameLayout detailsLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final OrderHeaderView orderHeaderView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final OrderPriceView orderPriceView;

  @NonNull
  public final OrderDetailedProductsView detailedProductsView;

  @NonNull
  public final WarningView warningView;

  @NonNull
  public final OrderExpectedPriceView expectedPriceView;

  private OrderDetailBinding(@NonNull View rootView, @NonNull NestedScrollView scrollView,
      @NonNull ReceiptView receiptView, @NonNull FrameLayout detailsLayout,
      @NonNull ImageView iconImage, @NonNull OrderHeaderView orderHeaderView,
      @NonNull TextView totalText, @NonNull OrderPriceView orderPriceView,
      @NonNull OrderDetailedProductsView detailedProductsView, @NonNull WarningView warningView,
      @NonNull OrderExpectedPriceView expectedPriceView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.receiptView = receiptView;
    this.detailsLayout = detailsLayout;
    this.iconImage = iconImage;
    this.orderHeaderView = orderHeaderView;
    this.totalText = totalText;
    this.orderPriceView = orderPriceView;
    this.detailedProductsView = detailedProductsView;
    this.warningView = warningView;
    this.expectedPriceView = expectedPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding comes from inflate, this is the parent passed in, not a view created by the
    // layout.
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the ten lookups writes its id first, so on a break id names the view that failed.
    // For example, if the scroll view, receipt and details frame are found but the order icon is
    // not, id holds viewIdOrderIcon.
    missingId: {
      id = R.id.viewIdScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewIdReceiptView;
      ReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      id = R.id.viewIdDetailsLayout;
      FrameLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The icon field is bound from viewIdOrderIcon; a generic icon id would not match here.
      id = R.id.viewIdOrderIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.viewIdOrderHeader;
      OrderHeaderView orderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderView == null) {
        break missingId;
      }

      id = R.id.viewIdTotalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.viewIdOrderPrice;
      OrderPriceView orderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceView == null) {
        break missingId;
      }

      id = R.id.viewIdDetailedProducts;
      OrderDetailedProductsView detailedProductsView = ViewBindings.findChildViewById(rootView, id);
      if (detailedProductsView == null) {
        break missingId;
      }

      id = R.id.viewIdWarning;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      id = R.id.viewIdExpectedPrice;
      OrderExpectedPriceView expectedPriceView = ViewBindings.findChildViewById(rootView, id);
      if (expectedPriceView == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups and fields. Adding a view means
      // adding it to all three places.
      return new OrderDetailBinding(rootView, scrollView, receiptView, detailsLayout, iconImage,
          orderHeaderView, totalText, orderPriceView, detailedProductsView, warningView,
          expectedPriceView);
    }
    // Reached only through a break. getResourceName gives the missing view's resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected even though the parameter is marked nullable, since the views must be
    // attached to an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.layout_order_detail;
    // inflate with a non-null root attaches the layout to parent, so bind searches parent for all
    // ten children.
    inflater.inflate(id, parent);
    return OrderDetailBinding.bind(parent);
  }
}
