/*
 * Binds a header row of close and back image buttons and a title text under a RelativeLayout root.
 * It has only bind, which other bindings call on an included header view. Each lookup is required,
 * and the first missing one throws with its resource name.
 */
package app.checkout.ui2;

import app.attrs.CheckoutViewIds;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.checkout.dialog.view.CheckoutTextView;

public final class CardHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageButton closeButton;
    public final ImageButton backButton;
    public final CheckoutTextView titleText;

    private CardHeaderBinding(RelativeLayout rootView, ImageButton closeButton, ImageButton backButton, CheckoutTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout. The cast happens only after all three children are found,
     * so a missing child is reported before a wrong root type.
     */
    public static CardHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = CheckoutViewIds.closeButton;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = CheckoutViewIds.backButton;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = CheckoutViewIds.titleText;
            CheckoutTextView titleText = (CheckoutTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CardHeaderBinding((RelativeLayout) rootView, closeButton, backButton, titleText);
        }
        // id still holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
