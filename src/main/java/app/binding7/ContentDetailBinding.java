/*
 * Holds typed references to the views of a detail screen whose root is a ConstraintLayout. The
 * static bind method looks up eleven child views by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores each reference in a final field. The class has no
 * inflate method, so the caller inflates the layout and passes its root to bind.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;

import subscriptions.flow.Ids;

/**
 * Instances never change: every field is final and set once, and the private constructor leaves
 * bind as the only way to create one.
 */
public final class ContentDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final View divider;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView footerText;

    /**
     * Takes the views in the order bind finds them and stores them unchecked, so nulls are kept
     * out only by bind's tests.
     */
    private ContentDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView amountText,
            @NonNull Toolbar toolbar, @NonNull ErrorView errorView, @NonNull View divider,
            @NonNull Group contentGroup, @NonNull ProgressBar progressBar,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.toolbar = toolbar;
        this.errorView = errorView;
        this.divider = divider;
        this.contentGroup = contentGroup;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * ViewBindings.findChildViewById searches inside each direct child of rootView, not rootView
     * itself, and returns the first match, or null when rootView is not a ViewGroup or no child
     * holds the id. The id variable always holds the id being tried. For example, if actionButton
     * through amountText are found but the toolbar is not, id equals Ids.contentDetailToolbar when
     * control leaves the block.
     */
    @NonNull
    public static ContentDetailBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out with its id.
        int id;
        // A break skips the return inside the block, so the code after the block runs only after a
        // failed lookup.
        missingId: {
            id = Ids.contentDetailActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.contentDetailIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.contentDetailTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.contentDetailSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = Ids.contentDetailAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = Ids.contentDetailToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = Ids.contentDetailErrorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = Ids.contentDetailDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = Ids.contentDetailContentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = Ids.contentDetailProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Ids.contentDetailFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // This assumes the layout root is a ConstraintLayout; any other root type fails here
            // with ClassCastException.
            return new ContentDetailBinding((ConstraintLayout) rootView, actionButton, iconImage,
                    titleText, subtitleText, amountText, toolbar, errorView, divider, contentGroup,
                    progressBar, footerText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException itself if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
