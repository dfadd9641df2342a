/*
 * Binds the seventeen child views of a dialog-style layout rooted in a ConstraintLayout, covering
 * several buttons, texts, images, a LinearLayout row, a Barrier, a Guideline and a Toolbar. bind
 * resolves each id in declaration order and keeps the first missing id so it can report that id by
 * name. It builds the binding only when all seventeen are present. The private constructor copies
 * the found views into final public fields. The root stays private behind getRoot.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import subscriptions.flow.Ids;

/**
 * Built only through bind, because the constructor is private. Each field is final, so a binding
 * keeps the same views for its whole life.
 */
public final class DialogActionsBinding implements ViewBinding {
    /**
     * The root view that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextView captionText;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references rather than
     * drawing anything. It still needs its id present in the layout, or bind fails.
     */
    @NonNull
    public final Barrier buttonBarrier;

    /**
     * A Guideline is a positioning helper inside ConstraintLayout. It is bound by id like any
     * visible child and is required in the same way.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order matches the order of the lookups in bind. No argument is checked here, so
     * callers other than bind could pass null despite the annotations; the private modifier
     * prevents that outside this class.
     */
    private DialogActionsBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull Button tertiaryButton,
            @NonNull TextView titleText, @NonNull ImageView iconImage,
            @NonNull TextView messageText, @NonNull TextView detailText,
            @NonNull LinearLayout buttonRow, @NonNull TextView captionText,
            @NonNull Barrier buttonBarrier, @NonNull Guideline guideline,
            @NonNull Button confirmButton, @NonNull Button cancelButton,
            @NonNull ImageView closeIcon, @NonNull TextView hintText, @NonNull TextView statusText,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.detailText = detailText;
        this.buttonRow = buttonRow;
        this.captionText = captionText;
        this.buttonBarrier = buttonBarrier;
        this.guideline = guideline;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Tries the seventeen ids one at a time and leaves the labeled block at the first null. Later
     * ids are never searched once one fails. For example, if primaryButton is found but
     * secondaryButton is not, id equals Ids.dialogActionsSecondaryButton and tertiaryButton is
     * never searched. When a child id occurs more than once, the match under the earliest direct
     * child of rootView is the one bound.
     */
    @NonNull
    public static DialogActionsBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out with its id.
        int id;
        // Code after this block is reached only by a break, so it always handles the missing-view
        // case.
        missingId: {
            id = Ids.dialogActionsPrimaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = Ids.dialogActionsSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = Ids.dialogActionsTertiaryButton;
            Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = Ids.dialogActionsTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.dialogActionsIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.dialogActionsMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = Ids.dialogActionsDetailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = Ids.dialogActionsButtonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = Ids.dialogActionsCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = Ids.dialogActionsButtonBarrier;
            Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarrier == null) {
                break missingId;
            }

            id = Ids.dialogActionsGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = Ids.dialogActionsConfirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = Ids.dialogActionsCancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = Ids.dialogActionsCloseIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = Ids.dialogActionsHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = Ids.dialogActionsStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = Ids.dialogActionsToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout. A different root type raises
            // ClassCastException here even when every child was found.
            return new DialogActionsBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, tertiaryButton, titleText, iconImage, messageText, detailText,
                    buttonRow, captionText, buttonBarrier, guideline, confirmButton, cancelButton,
                    closeIcon, hintText, statusText, toolbar);
        }
        // Builds the message from the resource name of the id that failed. The exception type is
        // NullPointerException, so callers that catch errors from bind must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
