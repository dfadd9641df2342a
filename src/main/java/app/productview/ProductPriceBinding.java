/*
 * Binds the price row: a ConstraintLayout root holding a guideline, the current price text and the
 * original price text. inflate and inflateAndAttach create the layout and pass its root to bind,
 * which fills the fields or throws NullPointerException with the resource name of the first id it
 * cannot find.
 */
package app.productview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.di14.ColorValueIds;
import app.di14.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPriceBinding implements ViewBinding {
    public final Guideline priceGuideline;
    public final TextView originalPriceView;
    public final TextView priceView;
    private final ConstraintLayout rootLayout;

    private ProductPriceBinding(
            ConstraintLayout rootLayout,
            Guideline priceGuideline,
            TextView originalPriceView,
            TextView priceView
    ) {
        this.rootLayout = rootLayout;
        this.priceGuideline = priceGuideline;
        this.originalPriceView = originalPriceView;
        this.priceView = priceView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ProductPriceBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflateAndAttach(inflater, null, false);
    }

    public static ProductPriceBinding inflateAndAttach(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so parent only supplies layout params; attaching
        // happens below through addView, and the new root, not parent, is what gets bound. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        final View root = inflater.inflate(ColorValueIds.productPrice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the guideline, then productPriceText, then originalPriceText; if the last two are
     * both missing, the message names productPriceText.
     */
    public static ProductPriceBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = StringIds.priceGuideline;
            final Guideline priceGuideline = ViewBindings.findChildViewById(rootView, id);
            if (priceGuideline == null) {
                break missingId;
            }

            id = StringIds.productPriceText;
            final TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = StringIds.originalPriceText;
            final TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException, which
            // here happens only after all three lookups have passed.
            return new ProductPriceBinding((ConstraintLayout) rootView, priceGuideline,
                    originalPriceView, priceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
