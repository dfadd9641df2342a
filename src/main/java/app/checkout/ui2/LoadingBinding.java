/*
 * Binds a loading section under a FrameLayout root: a RelativeLayout container, two images and a
 * progress bar. It has only bind, which CheckoutFormBinding calls on its included loading view.
 * Each of the four lookups is required, and the first missing one throws with its resource name.
 */
package app.checkout.ui2;

import app.attrs.CheckoutViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Looked up as a child, so it is a view below the root rather than the FrameLayout root
     * itself.
     */
    public final RelativeLayout container;
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final ProgressBar progressBar;

    private LoadingBinding(FrameLayout rootView, RelativeLayout container, ImageView logoImage, ImageView iconImage, ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The order is container, logoImage, iconImage, progressBar. For example, if only the progress
     * bar is absent, the first three lookups succeed and the message names the resource for
     * CheckoutViewIds.progressBar.
     */
    public static LoadingBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = CheckoutViewIds.container;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = CheckoutViewIds.logoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = CheckoutViewIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = CheckoutViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The FrameLayout cast is applied only after all four children are found.
            return new LoadingBinding((FrameLayout) rootView, container, logoImage, iconImage, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
