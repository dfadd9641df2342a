/*
 * Binds a constraint-layout screen with an action button, three text views, an icon and a progress
 * bar. bind resolves the six children by ID one after another and either constructs the binding
 * with all of them or throws, naming the first that was not found.
 */
package app.binding10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.navigation.ResourceIdsSetTwo;

/**
 * View binding for a form layout with a ProgressBar.
 */
public final class ProgressFormBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final Button actionButton;
    public final TextView hint;
    public final ImageView icon;
    public final TextView message;
    public final TextView title;
    public final ProgressBar progressBar;

    /**
     * title, message and hint are all TextView, so bind must pass them in this parameter order;
     * swapping them would still compile but bind the wrong views.
     */
    private ProgressFormBinding(
            ConstraintLayout rootView,
            Button actionButton,
            TextView title,
            TextView message,
            ImageView icon,
            ProgressBar progressBar,
            TextView hint) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.progressBar = progressBar;
        this.hint = hint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Casts rootView to ConstraintLayout only after every lookup succeeds, so a missing child is
     * reported before a wrong root type.
     */
    public static ProgressFormBinding bind(View rootView) {
        int id;
        // Every failed null check leaves this block early, and id keeps the failing value for the
        // message.
        missingId: {
            id = ResourceIdsSetTwo.progressActionButton;
            Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.progressTitle;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.progressMessage;
            TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.progressIcon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIdsSetTwo.hint;
            TextView hint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            return new ProgressFormBinding((ConstraintLayout) rootView, actionButton, title, message,
                    icon, progressBar, hint);
        }
        // Example: if progressIcon is absent, actionButton, title and message were already found,
        // progressBar and hint are skipped, and the exception names the progressIcon resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
