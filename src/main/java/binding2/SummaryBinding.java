/*
 * Binds a summary layout's content container, label and Flow helper to typed fields. bind looks up
 * the three IDs in order and throws on the first missing one, naming its resource. inflate
 * attaches the layout to a parent and binds from there.
 */
package binding2;

import orderres.OrderLayoutIds;
import orderres.OrderViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
    private final View rootView;

    /**
     * The inner ConstraintLayout found by ID, separate from rootView, which is the view bind
     * received.
     */
    public final ConstraintLayout contentLayout;
    public final TextView labelText;
    public final Flow summaryFlow;

    private SummaryBinding(View root, ConstraintLayout contentLayout, TextView labelText, Flow summaryFlow) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.summaryFlow = summaryFlow;
    }

    /**
     * Lookups run content, label, then flow, and id is updated before each so that a failure
     * reports the right view.
     */
    public static SummaryBinding bind(View view) {
        int id = OrderViewIds.summaryContent;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = OrderViewIds.summaryLabel;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                id = OrderViewIds.summaryFlow;
                Flow summaryFlow = ViewBindings.findChildViewById(view, id);
                if (summaryFlow != null) {
                    return new SummaryBinding(view, contentLayout, labelText, summaryFlow);
                }
            }
        }

        // Only reached when one of the three lookups returned null; the message carries that
        // view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent cannot be null, since the inflated views are attached to it and it then serves as the
     * root.
     */
    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(OrderLayoutIds.summary, parent);
        // The returned binding's getRoot is parent itself.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
