/*
 * Pairs a page indicator with the ViewPager2 it sits beside, exposing both as typed fields. bind
 * requires both children under the given view. inflate attaches the layout straight into a
 * non-null parent and binds that parent.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.coreui.views.PageIndicatorView;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageIndicatorBinding implements ViewBinding {
  /**
   * The root is a plain View because after inflate it is the caller's parent, whatever its type.
   */
  private final View root;

  public final PageIndicatorView pageIndicator;

  public final ViewPager2 pager;

  private PageIndicatorBinding(View root, PageIndicatorView pageIndicator, ViewPager2 pager) {
    this.root = root;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static PageIndicatorBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The pager is checked after the indicator. If both are missing, the error names
      // ViewIds.pageIndicator.
      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PageIndicatorBinding(rootView, pageIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PageIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaching to parent here returns parent itself, so bind looks for the indicator and pager
    // among parent's children.
    inflater.inflate(ColorIds.pageIndicator, parent);
    return bind(parent);
  }
}
