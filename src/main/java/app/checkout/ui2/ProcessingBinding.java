/*
 * Binds a processing section: a progress bar, a status icon and a message text inside a
 * RelativeLayout root, which is exposed as both rootView and container. bind casts the root first,
 * then requires the three children in order and throws naming the first missing one.
 */
package app.checkout.ui2;

import app.attrs.CheckoutViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.checkout.dialog.view.CheckoutTextView;

public final class ProcessingBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Same object as rootView; no separate lookup is made for it.
     */
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public final ImageView iconImage;
    public final CheckoutTextView messageText;

    private ProcessingBinding(RelativeLayout rootView, RelativeLayout container, ProgressBar progressBar, ImageView iconImage, CheckoutTextView messageText) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ProcessingBinding bind(View rootView) {
        int id;
        // Cast before the lookups, so a root of the wrong class is reported ahead of any missing
        // child.
        RelativeLayout container = (RelativeLayout) rootView;
        missingId:
        {
            id = CheckoutViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The icon is found under CheckoutViewIds.statusIcon and stored in the field
            // iconImage.
            id = CheckoutViewIds.statusIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = CheckoutViewIds.messageText;
            CheckoutTextView messageText = (CheckoutTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ProcessingBinding(container, container, progressBar, iconImage, messageText);
        }
        // id is the last id assigned, for example CheckoutViewIds.messageText if only the message
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
