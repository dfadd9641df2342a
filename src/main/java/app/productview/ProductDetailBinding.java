/*
 * Gives typed access to the views of the product detail layout. bind(rootView) treats the root as
 * a CoordinatorLayout, looks up each required child by id, and builds the immutable binding only
 * when every lookup succeeds; the first missing id stops the search and is reported by its
 * resource name in a NullPointerException. Callers then read the public fields directly, and
 * getRoot() returns the view that was bound.
 */
package app.productview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.ExpandableTextView;
import com.ixbevex.coreui.views.PageIndicatorView;
import com.ixbevex.paynowcompose.interop.PayNowWidget;
import com.ixbevex.product.view.ChangeLanguageFloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

import app.di14.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final TextView brandView;
    public final ErrorView errorView;
    public final Button actionButton;
    public final TextView countView;
    public final ViewPager viewPager;
    public final NestedScrollView scrollView;
    public final ImageView secondIcon;
    public final ConstraintLayout priceLayout;
    public final ImageView firstIcon;
    public final TextView nameView;
    public final ExpandableTextView descriptionView;
    public final TextView priceView;
    public final Toolbar toolbar;
    public final ChangeLanguageFloatingActionButton languageButton;
    public final Group contentGroup;
    /**
     * The same object as rootLayout, because bind passes the cast root view for both.
     */
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Filled from the secondTitleText id, not from an id named after a plain title.
     */
    public final TextView titleView;
    public final ConstraintLayout detailLayout;
    /**
     * Filled from the thirdTitleText id.
     */
    public final TextView subtitleView;
    public final com.ixbevex.paynowcompose.interop.PayNowWidget payNowWidget;
    /**
     * Exposed only through getRoot(), which ViewBinding requires.
     */
    private final CoordinatorLayout rootLayout;
    public final PageIndicatorView pageIndicator;

    /**
     * Private, so a binding can only come from bind(), which passes no null argument. Six
     * parameters are TextView, so swapping two of them still compiles and silently wires the wrong
     * view; match positions against the call in bind.
     */
    private ProductDetailBinding(
            CoordinatorLayout rootLayout,
            AppBarLayout appBar,
            TextView brandView,
            ErrorView errorView,
            Button actionButton,
            TextView countView,
            ViewPager viewPager,
            NestedScrollView scrollView,
            ImageView secondIcon,
            ConstraintLayout priceLayout,
            ImageView firstIcon,
            TextView nameView,
            ExpandableTextView descriptionView,
            TextView priceView,
            Toolbar toolbar,
            ChangeLanguageFloatingActionButton languageButton,
            Group contentGroup,
            CoordinatorLayout coordinatorLayout,
            TextView titleView,
            ConstraintLayout detailLayout,
            TextView subtitleView,
            com.ixbevex.paynowcompose.interop.PayNowWidget payNowWidget,
            PageIndicatorView pageIndicator
    ) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.brandView = brandView;
        this.errorView = errorView;
        this.actionButton = actionButton;
        this.countView = countView;
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.secondIcon = secondIcon;
        this.priceLayout = priceLayout;
        this.firstIcon = firstIcon;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.toolbar = toolbar;
        this.languageButton = languageButton;
        this.contentGroup = contentGroup;
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
        this.detailLayout = detailLayout;
        this.subtitleView = subtitleView;
        this.payNowWidget = payNowWidget;
        this.pageIndicator = pageIndicator;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same view that was passed to bind, typed as CoordinatorLayout.
        return rootLayout;
    }

    /**
     * Each step first stores its id in id and then breaks out of the labelled block on null, so
     * after the block id holds the id that failed. For example, if appBar is found but the
     * changeLanguageButton child is absent, id equals StringIds.changeLanguageButton when the
     * break runs, and that name goes into the message.
     */
    public static ProductDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
            // ClassCastException instead of the missing-view error; the cast value becomes the
            // coordinatorLayout field.
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = StringIds.appBar;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the id; a matching view of the wrong type fails with
            // ClassCastException at this assignment.
            final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = StringIds.changeLanguageButton;
            final ChangeLanguageFloatingActionButton languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) {
                break missingId;
            }

            id = StringIds.scrollView;
            final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = StringIds.secondTitleText;
            // Stored as titleView; the three title-like fields do not take their names from the
            // ids behind them.
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = StringIds.expandableText;
            final ExpandableTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = StringIds.errorView;
            final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = StringIds.contentGroup;
            final Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = StringIds.viewPager;
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = StringIds.thirdTitleText;
            final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = StringIds.pageIndicator;
            final PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = StringIds.actionButton;
            final Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = StringIds.payNowWidget;
            final com.ixbevex.paynowcompose.interop.PayNowWidget payNowWidget = ViewBindings.findChildViewById(rootView, id);
            if (payNowWidget == null) {
                break missingId;
            }

            id = StringIds.priceLayout;
            final ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = StringIds.priceText;
            final TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = StringIds.detailLayout;
            final ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = StringIds.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = StringIds.firstIcon;
            final ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = StringIds.secondIcon;
            final ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = StringIds.brandText;
            final TextView brandView = ViewBindings.findChildViewById(rootView, id);
            if (brandView == null) {
                break missingId;
            }

            id = StringIds.nameText;
            final TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = StringIds.countText;
            final TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups returned non-null, so no field of the
            // binding is null; the argument order must follow the constructor's parameter list.
            return new ProductDetailBinding((CoordinatorLayout) rootView, appBar, brandView,
                    errorView, actionButton, countView, viewPager, scrollView, secondIcon,
                    priceLayout, firstIcon, nameView, descriptionView, priceView, toolbar,
                    languageButton, contentGroup, coordinatorLayout, titleView, detailLayout,
                    subtitleView, payNowWidget, pageIndicator);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // an id missing from the resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers can tell this failure apart from other NullPointerExceptions only by the message
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
