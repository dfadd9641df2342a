/*
 * Binds a ConstraintLayout root and nine required child views (a barrier, four buttons, two text
 * views, an image view and a toolbar) to public final fields. The static bind method looks up each
 * child by id in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that view's resource. Only when every lookup succeeds does it call the private
 * constructor, so no field of a returned binding is null, and getRoot returns the same view that
 * was passed to bind.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import subscriptions.flow.Ids;

/**
 * A view binding for a screen with several action buttons.
 */
@SuppressWarnings("unused")
public final class ActionsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final Barrier barrier;

    public final Button fourthButton;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final TextView titleText;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order, and bind must pass arguments in this
     * order. Swapping two views of the same type, such as the buttons, would still compile but
     * would wire the wrong widgets.
     */
    private ActionsBinding(ConstraintLayout rootLayout, Barrier barrier, Button firstButton, Button secondButton, Button thirdButton, TextView titleText, ImageView imageView, TextView subtitleText, Toolbar toolbar, Button fourthButton) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.fourthButton = fourthButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ActionsBinding bind(View view) {
        // id always holds the id of the lookup in progress, and each step reassigns it before
        // searching. After a break it therefore names the view that was missing.
        int id = Ids.actionsBarrier;
        // A failed lookup breaks out of this labeled block and falls through to the throw below,
        // so construction is skipped.
        missing:
        {
            Barrier barrier = ViewBindings.findChildViewById(view, id);
            if (barrier == null) {
                break missing;
            }
            id = Ids.actionsFirstButton;
            Button firstButton = ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missing;
            }
            id = Ids.actionsSecondButton;
            Button secondButton = ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missing;
            }
            id = Ids.actionsThirdButton;
            Button thirdButton = ViewBindings.findChildViewById(view, id);
            if (thirdButton == null) {
                break missing;
            }
            id = Ids.actionsTitleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = Ids.actionsImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missing;
            }
            id = Ids.actionsSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing;
            }
            // The toolbar is looked up under Ids.toolbar, the same id that SimpleBinding uses.
            id = Ids.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missing;
            }
            id = Ids.actionsFourthButton;
            Button fourthButton = ViewBindings.findChildViewById(view, id);
            if (fourthButton == null) {
                break missing;
            }
            // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even
            // when every child was found.
            return new ActionsBinding((ConstraintLayout) view, barrier, firstButton, secondButton, thirdButton, titleText, imageView, subtitleText, toolbar, fourthButton);
        }
        String msg = "Missing required view with ID: ";
        // For example, if the title text is absent, id still equals Ids.actionsTitleText, and the
        // message ends with that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(msg.concat(resourceName));
    }
}
