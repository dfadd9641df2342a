/*
 * Binds the product options screen. Its LinearLayout root holds an image, a search input inside a
 * TextInputLayout, two NestedScrollViews, header, content and footer layouts, a close image, four
 * custom product views, a price text and a floating add button. bind checks all sixteen children
 * in a fixed order and throws a NullPointerException naming the first id that is missing. Unlike
 * the item bindings, there is no inflate method here, so a caller must pass a root that is already
 * inflated. getRoot is narrowed to LinearLayout, matching the cast that bind applies to the root.
 */
package app.productoptions.databinding;

import app.productoptions.ProductOptionsViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.productoptions.ui.custom.ProductCountPriceView;
import com.ixbevex.productoptions.ui.custom.ProductOptionsView;
import com.ixbevex.productoptions.ui.view.ProductInfoButtonView;
import com.ixbevex.productoptions.ui.view.ProductIngredientsSmallView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProductOptionsBinding implements ViewBinding {
  public final ImageView productImage;

  public final TextInputEditText searchInput;

  /**
   * scrollView and bodyScrollView are two separate NestedScrollViews resolved from different ids.
   * Check which one a scroll call should target.
   */
  public final NestedScrollView scrollView;

  public final TextInputLayout inputLayout;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final LinearLayout headerLayout;

  public final ImageView closeImage;

  public final NestedScrollView bodyScrollView;

  public final LinearLayout footerLayout;

  public final ProductCountPriceView countPriceView;

  public final ProductInfoButtonView infoButtonView;

  public final ProductIngredientsSmallView ingredientsView;

  public final ProductOptionsView optionsView;

  public final TextView priceText;

  public final FloatingActionButton addButton;

  /**
   * Kept as a LinearLayout so that getRoot can return the narrower type and callers need no cast.
   */
  private final LinearLayout rootView;

  private ProductOptionsBinding(LinearLayout rootView, ImageView productImage,
      TextInputEditText searchInput, NestedScrollView scrollView, TextInputLayout inputLayout,
      TextView titleText, ConstraintLayout contentLayout, LinearLayout headerLayout,
      ImageView closeImage, NestedScrollView bodyScrollView, LinearLayout footerLayout,
      ProductCountPriceView countPriceView, ProductInfoButtonView infoButtonView,
      ProductIngredientsSmallView ingredientsView, ProductOptionsView optionsView,
      TextView priceText, FloatingActionButton addButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.searchInput = searchInput;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.closeImage = closeImage;
    this.bodyScrollView = bodyScrollView;
    this.footerLayout = footerLayout;
    this.countPriceView = countPriceView;
    this.infoButtonView = infoButtonView;
    this.ingredientsView = ingredientsView;
    this.optionsView = optionsView;
    this.priceText = priceText;
    this.addButton = addButton;
  }

  /**
   * A covariant override: ViewBinding declares a View return, and this method returns the
   * LinearLayout root.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. The cast runs only after all sixteen lookups succeed, so a
   * root of the wrong type that still has every child ends in a ClassCastException, not in the
   * missing-view exception.
   */
  public static ProductOptionsBinding bind(View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the failing view. For example, if
    // productImage through closeImage resolve but bodyScrollView does not, the message names
    // bodyScrollView, and the footer, the four custom views, priceText and addButton are never
    // searched.
    missingId: {
      id = ProductOptionsViewIds.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.bodyScrollView;
      NestedScrollView bodyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bodyScrollView == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.countPriceView;
      ProductCountPriceView countPriceView = ViewBindings.findChildViewById(rootView, id);
      if (countPriceView == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.infoButtonView;
      ProductInfoButtonView infoButtonView = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonView == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.ingredientsView;
      ProductIngredientsSmallView ingredientsView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsView == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.optionsView;
      ProductOptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Reached only with all sixteen views non-null. Arguments of the same type, such as the two
      // NestedScrollViews or the three LinearLayouts, must stay in the constructor's order,
      // because a swap would still compile.
      return new ProductOptionsBinding((LinearLayout) rootView, productImage, searchInput,
          scrollView, inputLayout, titleText, contentLayout, headerLayout, closeImage,
          bodyScrollView, footerLayout, countPriceView, infoButtonView, ingredientsView,
          optionsView, priceText, addButton);
    }
    // Reports only the first missing id. If several views are absent, they surface one at a time
    // as each is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
