/*
 * Binds the product detail layout variant that carries the alsalor widgets, mapping each required
 * descendant of a CoordinatorLayout root to a public final field. bind(rootView) looks the ids up
 * one at a time, remembering the id it is trying, and leaves a labelled block on the first null so
 * the error names that id; otherwise it hands the found views to the private constructor. A
 * binding exists only after every lookup succeeded, so callers may read any field without null
 * checks, and getRoot() returns the bound root.
 */
package app.productview;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.ixbevex.coreui.views.ExpandableTextView;
import com.ixbevex.coreui.views.FavoriteToggleButton;
import com.ixbevex.coreui.views.PageIndicatorView;
import com.ixbevex.paynowcompose.interop.PayNowWidget;
import com.ixbevex.product.view.ChangeLanguageFloatingActionButton;
import com.ixbevex.product.view.MerchantScheduleView;
import com.ixbevex.product.view.ProductIngredientsLargeView;
import com.ixbevex.productoptions.ui.custom.ProductCountPriceView;
import com.ixbevex.productoptions.ui.custom.ProductOptionsView;
import com.ixbevex.productoptions.ui.view.ProductInfoButtonView;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidget;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.di14.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the product detail layout that has alsalor, where all listed children are
 * required. Several ids are shared with ProductDetailBinding but are bound to fields with
 * different names.
 */
public final class ProductDetailWithAlsalorBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final FavoriteToggleButton favoriteButton;
    /**
     * Filled from StringIds.firstIcon, the same id ProductDetailBinding exposes as firstIcon.
     */
    public final ImageView shareIcon;
    /**
     * Refers to the stub placeholder itself, not to the view it is replaced with once inflated.
     */
    public final ViewStub stub;
    public final PageIndicatorView pageIndicator;
    public final AlsalorWidget alsalorWidget;
    /**
     * Filled from StringIds.priceLayout, the id ProductDetailBinding stores as priceLayout.
     */
    public final ConstraintLayout constraintLayout;
    public final ProductIngredientsLargeView ingredientsView;
    /**
     * Filled from StringIds.brandText, the id ProductDetailBinding reads as brandView.
     */
    public final TextView ratingView;
    public final NestedScrollView scrollView;
    public final LinearLayout linearLayout;
    public final AlsalorWithSubscriptionWidget subscriptionWidget;
    public final Toolbar toolbar;
    public final ProductInfoButtonView infoButtonView;
    public final ProductCountPriceView countPriceView;
    public final ComposeView composeView;
    public final TextInputEditText inputText;
    /**
     * The same object as rootLayout, because bind passes the cast root for both.
     */
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Filled from secondaryTitleText, an id separate from the secondTitleText id behind
     * secondTitleView.
     */
    public final TextView titleView2;
    public final MerchantScheduleView scheduleView;
    public final ChangeLanguageFloatingActionButton languageButton;
    public final ViewPager viewPager;
    public final TextView priceTagView;
    /**
     * Filled from thirdTitleText, which ProductDetailBinding stores as subtitleView.
     */
    public final TextView thirdTitleView;
    public final TextView secondTitleView;
    /**
     * Filled from StringIds.priceText, which ProductDetailBinding exposes as priceView.
     */
    public final TextView fourthTitleView;
    public final com.ixbevex.paynowcompose.interop.PayNowWidget payNowWidget;
    public final ProductOptionsView optionsView;
    /**
     * Filled from StringIds.secondIcon.
     */
    public final ImageView favoriteIcon;
    /**
     * Returned by getRoot().
     */
    private final CoordinatorLayout rootLayout;
    /**
     * A second NestedScrollView with its own id, secondScrollView, looked up separately from
     * scrollView.
     */
    public final NestedScrollView secondScrollView;
    /**
     * Filled from titleText; titleView2 and secondTitleView come from other ids.
     */
    public final TextView titleView;
    public final ExpandableTextView expandableView;

    /**
     * Private, so only bind() creates instances. Seven TextView, two ImageView and two
     * NestedScrollView parameters share a type, so a swapped argument compiles unnoticed; match
     * positions against the call in bind.
     */
    private ProductDetailWithAlsalorBinding(
            CoordinatorLayout rootLayout,
            AppBarLayout appBar,
            FavoriteToggleButton favoriteButton,
            ImageView shareIcon,
            ViewStub stub,
            PageIndicatorView pageIndicator,
            AlsalorWidget alsalorWidget,
            ConstraintLayout constraintLayout,
            ProductIngredientsLargeView ingredientsView,
            TextView ratingView,
            NestedScrollView scrollView,
            LinearLayout linearLayout,
            AlsalorWithSubscriptionWidget subscriptionWidget,
            Toolbar toolbar,
            ProductInfoButtonView infoButtonView,
            ProductCountPriceView countPriceView,
            ComposeView composeView,
            TextInputEditText inputText,
            CoordinatorLayout coordinatorLayout,
            TextView titleView2,
            MerchantScheduleView scheduleView,
            ChangeLanguageFloatingActionButton languageButton,
            ViewPager viewPager,
            TextView priceTagView,
            TextView thirdTitleView,
            TextView secondTitleView,
            TextView fourthTitleView,
            com.ixbevex.paynowcompose.interop.PayNowWidget payNowWidget,
            ProductOptionsView optionsView,
            ImageView favoriteIcon,
            NestedScrollView secondScrollView,
            TextView titleView,
            ExpandableTextView expandableView
    ) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.favoriteButton = favoriteButton;
        this.shareIcon = shareIcon;
        this.stub = stub;
        this.pageIndicator = pageIndicator;
        this.alsalorWidget = alsalorWidget;
        this.constraintLayout = constraintLayout;
        this.ingredientsView = ingredientsView;
        this.ratingView = ratingView;
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;
        this.subscriptionWidget = subscriptionWidget;
        this.toolbar = toolbar;
        this.infoButtonView = infoButtonView;
        this.countPriceView = countPriceView;
        this.composeView = composeView;
        this.inputText = inputText;
        this.coordinatorLayout = coordinatorLayout;
        this.titleView2 = titleView2;
        this.scheduleView = scheduleView;
        this.languageButton = languageButton;
        this.viewPager = viewPager;
        this.priceTagView = priceTagView;
        this.thirdTitleView = thirdTitleView;
        this.secondTitleView = secondTitleView;
        this.fourthTitleView = fourthTitleView;
        this.payNowWidget = payNowWidget;
        this.optionsView = optionsView;
        this.favoriteIcon = favoriteIcon;
        this.secondScrollView = secondScrollView;
        this.titleView = titleView;
        this.expandableView = expandableView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * The lookup order decides which id is reported when several are missing: with both the
     * viewStub and alsalorWidget children absent, the break at viewStub fires first and the
     * alsalorWidget id is never tried.
     */
    public static ProductDetailWithAlsalorBinding bind(View rootView) {
        int id;
        missingId:
        {
            // A root that is not a CoordinatorLayout throws ClassCastException here, before any id
            // is checked.
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = StringIds.appBar;
            final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = StringIds.viewStub;
            // A ViewStub removes itself from the tree once it is inflated, so bind must run before
            // the stub is inflated; after that this lookup returns null and bind throws with the
            // viewStub id.
            final ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = StringIds.changeLanguageButton;
            final ChangeLanguageFloatingActionButton languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) {
                break missingId;
            }

            id = StringIds.inputText;
            final TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = StringIds.secondScrollView;
            final NestedScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);
            if (secondScrollView == null) {
                break missingId;
            }

            id = StringIds.titleText;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = StringIds.scrollView;
            final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = StringIds.secondTitleText;
            final TextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleView == null) {
                break missingId;
            }

            id = StringIds.expandableText;
            // The three title-like lookups just above feed titleView and secondTitleView under
            // other id names; see the field declarations for the pairing.
            final ExpandableTextView expandableView = ViewBindings.findChildViewById(rootView, id);
            if (expandableView == null) {
                break missingId;
            }

            id = StringIds.favoriteButton;
            final FavoriteToggleButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = StringIds.linearLayout;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = StringIds.viewPager;
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = StringIds.thirdTitleText;
            final TextView thirdTitleView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTitleView == null) {
                break missingId;
            }

            id = StringIds.pageIndicator;
            final PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = StringIds.payNowWidget;
            final com.ixbevex.paynowcompose.interop.PayNowWidget payNowWidget = ViewBindings.findChildViewById(rootView, id);
            if (payNowWidget == null) {
                break missingId;
            }

            id = StringIds.countPriceView;
            final ProductCountPriceView countPriceView = ViewBindings.findChildViewById(rootView, id);
            if (countPriceView == null) {
                break missingId;
            }

            id = StringIds.scheduleView;
            final MerchantScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleView == null) {
                break missingId;
            }

            id = StringIds.infoButton;
            final ProductInfoButtonView infoButtonView = ViewBindings.findChildViewById(rootView, id);
            if (infoButtonView == null) {
                break missingId;
            }

            id = StringIds.priceLayout;
            final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = StringIds.ingredientsView;
            final ProductIngredientsLargeView ingredientsView = ViewBindings.findChildViewById(rootView, id);
            if (ingredientsView == null) {
                break missingId;
            }

            id = StringIds.priceText;
            final TextView fourthTitleView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTitleView == null) {
                break missingId;
            }

            id = StringIds.optionsView;
            final ProductOptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
            if (optionsView == null) {
                break missingId;
            }

            id = StringIds.composeView;
            final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = StringIds.secondaryTitleText;
            final TextView titleView2 = ViewBindings.findChildViewById(rootView, id);
            if (titleView2 == null) {
                break missingId;
            }

            id = StringIds.priceTagText;
            final TextView priceTagView = ViewBindings.findChildViewById(rootView, id);
            if (priceTagView == null) {
                break missingId;
            }

            id = StringIds.subscriptionWidget;
            final AlsalorWithSubscriptionWidget subscriptionWidget = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionWidget == null) {
                break missingId;
            }

            id = StringIds.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = StringIds.firstIcon;
            // Callers reach this view as shareIcon and the secondIcon view as favoriteIcon, so
            // code moving from ProductDetailBinding's firstIcon and secondIcon must use the new
            // names.
            final ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = StringIds.secondIcon;
            final ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = StringIds.brandText;
            final TextView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = StringIds.alsalorWidget;
            final AlsalorWidget alsalorWidget = ViewBindings.findChildViewById(rootView, id);
            if (alsalorWidget == null) {
                break missingId;
            }

            // Reached only after all thirty-one lookups returned non-null; the root appears twice,
            // as rootLayout and as coordinatorLayout.
            return new ProductDetailWithAlsalorBinding((CoordinatorLayout) rootView,
                    appBar, favoriteButton, shareIcon, stub, pageIndicator, alsalorWidget,
                    constraintLayout, ingredientsView, ratingView, scrollView, linearLayout,
                    subscriptionWidget, toolbar, infoButtonView, countPriceView, composeView,
                    inputText, coordinatorLayout, titleView2, scheduleView, languageButton,
                    viewPager, priceTagView, thirdTitleView, secondTitleView,
                    fourthTitleView, payNowWidget, optionsView, favoriteIcon, secondScrollView,
                    titleView, expandableView);
        }
        // The id left over from the failed step is turned into its resource name; an id missing
        // from the resources raises Resources.NotFoundException here instead of the intended
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
