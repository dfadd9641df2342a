package app.ui.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import f3.a_2;
import f3.b_2;

/**
 * View binding for the detail layout; all seven child views are required.
 */
public final class ViewBindingDetailLayout implements a_2 {

    private final ConstraintLayout rootView;

    public final ShapeableImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final MaterialCardView cardView;

    public final TextView statusText;

    public final Toolbar toolbar;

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
     * Checks each view in turn and stops at the first missing one, reporting its resource name.
     */
    public static ViewBindingDetailLayout bind(View rootView) {

        int i = ViewIds.viewIdImage;
        ShapeableImageView imageView = (ShapeableImageView) b_2.a(rootView, i);
        if (imageView != null) {
            i = ViewIds.viewIdTitle;
            TextView titleText = (TextView) b_2.a(rootView, i);
            if (titleText != null) {
                i = ViewIds.viewIdSubtitle;
                TextView subtitleText = (TextView) b_2.a(rootView, i);
                if (subtitleText != null) {
                    i = ViewIds.viewIdPrice;
                    TextView priceText = (TextView) b_2.a(rootView, i);
                    if (priceText != null) {
                        i = ViewIds.viewIdCard;
                        MaterialCardView cardView = (MaterialCardView) b_2.a(rootView, i);
                        if (cardView != null) {
                            i = ViewIds.viewIdStatusText;
                            TextView statusText = (TextView) b_2.a(rootView, i);
                            if (statusText != null) {
                                i = ViewIds.viewIdDetailToolbar;
                               Toolbar toolbar = (Toolbar) b_2.a(rootView, i);
                                if (toolbar != null) {
                                    // Needs a ConstraintLayout root. Any other root type throws
                                    // ClassCastException.
                                    return new ViewBindingDetailLayout((ConstraintLayout) rootView, imageView, titleText, subtitleText, priceText, cardView, statusText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached on a null lookup. i names the failing ID, not every missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
