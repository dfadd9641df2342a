/*
 * Binds the three text views of the totals layout into typed fields. inflate places the layout
 * into the parent and binds the parent, so getRoot returns that parent. bind requires all three
 * views and throws naming the first missing id.
 */
package app.binding8;

import conversation.LayoutIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TotalsBinding implements ViewBinding {
    private final View rootView;
    public final TextView subtotalText;
    public final TextView taxText;
    public final TextView grandTotalText;

    private TotalsBinding(View rootView, TextView subtotalText, TextView taxText, TextView grandTotalText) {
        this.rootView = rootView;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.grandTotalText = grandTotalText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up subtotal, tax and grand total in that order. A null result breaks out with id set
     * to the id that failed, so the error names exactly that view.
     */
    public static TotalsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.subtotalText;
            TextView subtotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtotalText == null) {
                break missingId;
            }

            id = ViewIds.taxText;
            TextView taxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = ViewIds.grandTotalText;
            TextView grandTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalText == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new TotalsBinding(rootView, subtotalText, taxText, grandTotalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TotalsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the inflated views are attached to it and it becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.totalsLayout, parent);
        return bind(parent);
    }
}
