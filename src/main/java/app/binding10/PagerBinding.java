/*
 * Binds a constraint-layout screen holding a next button, a view pager, a page indicator and a
 * counter text view, looking each up by ID in bind and throwing if one is absent.
 */
package app.binding10;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixbevex.coreui.views.PageIndicatorView;

import app.auth.navigation.ResourceIdsSetTwo;

/**
 * View binding for a ViewPager layout.
 */
public final class PagerBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final PageIndicatorView pageIndicator;
    public final Button nextButton;
    public final ViewPager viewPager;
    /**
     * Bound to the view whose ID is ResourceIdsSetTwo.statusText, the same ID ScrollFormBinding
     * uses for its status field.
     */
    public final TextView pageCounter;

    private PagerBinding(
            ConstraintLayout rootView,
            Button nextButton,
            ViewPager viewPager,
            PageIndicatorView pageIndicator,
            TextView pageCounter) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.pageCounter = pageCounter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order nextButton, viewPager, pageIndicator, pageCounter; rootView must be
     * a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static PagerBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw below, with id still set to the ID
        // that failed.
        missingId: {
            id = ResourceIdsSetTwo.nextButton;
            Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.viewPager;
            ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.pageIndicator;
            PageIndicatorView pageIndicator = (PageIndicatorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.statusText;
            TextView pageCounter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageCounter == null) {
                break missingId;
            }

            return new PagerBinding((ConstraintLayout) rootView, nextButton, viewPager, pageIndicator, pageCounter);
        }
        // If, for example, viewPager is missing, nextButton was already found, pageIndicator is
        // never looked up, and the message names the viewPager ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
