/*
 * Binds an inflated detail layout to typed fields. bind looks up seven required children by
 * resource ID under a ConstraintLayout root and returns a binding that holds them, or throws if
 * any one is absent. The root and every child are final, fixed at bind time and exposed as public
 * fields; getRoot returns the root view the caller passed in.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingDetailLayout implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ShapeableImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final MaterialCardView cardView;

    public final TextView statusText;

    public final Toolbar toolbar;

    /**
     * Private and called only from bind after all seven null checks, so no field of a constructed
     * binding is null.
     */
    private ViewBindingDetailLayout(ConstraintLayout rootView, ShapeableImageView imageView, TextView titleText, TextView subtitleText, TextView priceText, MaterialCardView cardView, TextView statusText, Toolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.cardView = cardView;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    /**
     * Children are checked strictly in the order image, title, subtitle, price, card, status text,
     * toolbar, and the nesting stops at the first null.
     */
    public static ViewBindingDetailLayout bind(View rootView) {

        // i is reassigned before each lookup, so after a miss it still holds the ID of the view
        // that was not found.
        int i = R.id.viewIdImage;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.viewIdTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (titleText != null) {
                i = R.id.viewIdSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (subtitleText != null) {
                    i = R.id.viewIdPrice;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (priceText != null) {
                        i = R.id.viewIdCard;
                        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
                        if (cardView != null) {
                            i = R.id.viewIdStatusText;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (statusText != null) {
                                i = R.id.viewIdDetailToolbar;
                               Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                                if (toolbar != null) {
                                    // The root is cast only here, after every child is found; a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException rather than the message below.
                                    return new ViewBindingDetailLayout((ConstraintLayout) rootView, imageView, titleText, subtitleText, priceText, cardView, statusText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if image and title are found but the viewIdSubtitle lookup returns null, i
        // equals R.id.viewIdSubtitle here, so the message ends with that ID's resource name and
        // price, card, status and toolbar are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
