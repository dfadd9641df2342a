/*
 * Holds an AppBarLayout, a ViewPager2, a WrapContentTabLayout and a Toolbar for a tabbed screen
 * whose root is a ConstraintLayout. bind finds them in that order, using ids with a tabs prefix
 * for the first three and the plain toolbar id for the last. It throws a NullPointerException
 * naming the first id it could not find.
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

public final class TabsBinding implements ViewBinding {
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

  private TabsBinding(@androidx.annotation.NonNull final ConstraintLayout root,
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
  public static TabsBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // The block gives each of the four lookups one exit; id is set before every search, so a break
    // leaves it on the missing view.
    missingId: {
      id = R.id.tabsAppBar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tabsViewPager;
      final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The tab layout comes after the pager, so if both are missing, the pager's id is the one
      // reported.
      id = R.id.tabsTabLayout;
      final WrapContentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The toolbar is checked last, so it is reported only when the app bar, the pager and the
      // tab layout all exist.
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, only once all four views were found.
      return new TabsBinding((ConstraintLayout) rootView, appBar, viewPager, tabLayout, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
