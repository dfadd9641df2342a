/*
 * Binds a ConstraintLayout root and four required children (an action button, an image, a title
 * and a toolbar) to public final fields. bind throws on the first child it cannot find and
 * otherwise builds the binding through the private constructor.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import subscriptions.flow.Ids;

/**
 * A view binding for the simple screen.
 */
@SuppressWarnings("unused")
public final class SimpleBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final Button actionButton;

    public final ImageView imageView;

    public final TextView titleText;

    public final Toolbar toolbar;

    private SimpleBinding(ConstraintLayout rootLayout, Button actionButton, ImageView imageView, TextView titleText, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SimpleBinding bind(View view) {
        // id tracks the current lookup, so the message after the block names whichever view was
        // missing. For example, it names Ids.simpleTitleText if only the title is absent.
        int id = Ids.simpleActionButton;
        missing:
        {
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missing;
            }
            id = Ids.simpleImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missing;
            }
            id = Ids.simpleTitleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            // This shares Ids.toolbar with ActionsBinding, so both layouts need their toolbar
            // under that same id for bind to succeed.
            id = Ids.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missing;
            }
            // Casting the root to ConstraintLayout is the last step, and it fails with
            // ClassCastException if the layout's root is another type.
            return new SimpleBinding((ConstraintLayout) view, actionButton, imageView, titleText, toolbar);
        }
        String msg = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(msg.concat(resourceName));
    }
}
