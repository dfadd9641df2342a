/*
 * Binds a small layout holding a ScrollableEditText, a RadioGroup and a TextView. bind requires
 * all three and reports the first missing one by resource name. inflate adds the layout under a
 * non-null parent and binds against that parent.
 */
package app.ui.binding5;

import app.order2.OrderCancelledResourceIds;
import app.order2.OrderCancelledStringResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixbevex.coreui.views.ScrollableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollableTextBinding implements ViewBinding {
    /**
     * A plain View, so unlike OrderCancelledBinding any root type is accepted.
     */
    private final View rootView;
    public final TextView hintText;
    public final ScrollableEditText textInput;
    public final RadioGroup optionGroup;

    private ScrollableTextBinding(
            View rootView,
            ScrollableEditText textInput,
            RadioGroup optionGroup,
            TextView hintText) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.optionGroup = optionGroup;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order text input, option group, hint. viewId always holds the id of the
     * latest lookup, which is the one reported if that lookup returned null.
     */
    public static ScrollableTextBinding bind(View rootView) {
        int viewId = OrderCancelledResourceIds.orderCancelledIdF;
        ScrollableEditText textInput = ViewBindings.findChildViewById(rootView, viewId);
        if (textInput != null) {
            viewId = OrderCancelledResourceIds.orderCancelledIdG;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, viewId);
            if (optionGroup != null) {
                viewId = OrderCancelledResourceIds.orderCancelledIdH;
                TextView hintText = ViewBindings.findChildViewById(rootView, viewId);
                if (hintText != null) {
                    return new ScrollableTextBinding(rootView, textInput, optionGroup, hintText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollableTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected because the inflated layout is always attached to it, and it
        // then serves as the binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(OrderCancelledStringResourceIds.stringIdB, parent);
        // Binds against parent, so getRoot returns parent, and the lookups search all of parent's
        // children, not only the newly added ones.
        return bind(parent);
    }
}
