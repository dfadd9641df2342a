/*
 * Binds a paged screen made of an AppBarLayout, a ViewPager2, a WrapContentTabLayout and a Toolbar
 * under a ConstraintLayout root. bind searches for them in that order. It either returns the
 * filled holder or throws a NullPointerException carrying the first missing view's resource name.
 */
package app.binding9;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbevex.coreui.ui.WrapContentTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import resources.R;

public final class PagerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final WrapContentTabLayout tabLayout;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final ViewPager2 viewPager;

  private PagerBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final AppBarLayout appBar,
      @androidx.annotation.NonNull final ViewPager2 viewPager,
      @androidx.annotation.NonNull final WrapContentTabLayout tabLayout,
      @androidx.annotation.NonNull final Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PagerBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // The labeled block gives all four failed lookups one exit; when a break happens, id holds the
    // id that was being searched.
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The tab layout is looked up after the pager, so if both are absent, the pager's id is the
      // one reported.
      final WrapContentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, only after all four children were
      // found.
      return new PagerBinding((ConstraintLayout) rootView, appBar, viewPager, tabLayout, toolbar);
    }
    // Reached only by a break; the id's resource name becomes the end of the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
