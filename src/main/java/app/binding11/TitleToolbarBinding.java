/*
 * Binds a ConstraintLayout with a title TextView and a toolbar, the smallest binding here. bind
 * checks the title first and then the toolbar, and throws a NullPointerException naming whichever
 * id is missing first.
 */
package app.binding11;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.MenuIds;

public final class TitleToolbarBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final Toolbar toolbar;

    private TitleToolbarBinding(ConstraintLayout rootLayout, TextView titleText, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * If the title is missing, id is still MenuIds.titleText when the exception is built, and the
     * toolbar is never looked up.
     */
    public static TitleToolbarBinding bind(View v) {
        int id = MenuIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(v, id);
        if (titleText != null) {
            id = MenuIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(v, id);
            if (toolbar != null) {
                // The root cast runs only after both children are found.
                return new TitleToolbarBinding((ConstraintLayout) v, titleText, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
