package app.binding5;

import app.component5.ResourceIds;
import app.component5.ColorIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Binding for the action-button layout, whose root must be a LinearLayout.
 */
public final class ActionButtonBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    private final LinearLayout rootLayout;

    private ActionButtonBinding(LinearLayout rootLayout, Button actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ActionButtonBinding bind(View view) {
        int i = ResourceIds.actionButton;
        Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (actionButton != null) {
            return new ActionButtonBinding((LinearLayout) view, actionButton);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching so that bind runs on the new view itself. The view is added to
     * viewGroup only when attachToParent is true, and viewGroup must not be null in that case.
     */
    public static ActionButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(ColorIds.layoutActionButton, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
