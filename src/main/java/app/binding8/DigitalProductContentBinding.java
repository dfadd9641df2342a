/*
 * Binds a digital product content layout whose views are inflated straight into a parent. inflate
 * attaches the layout to the given parent and binds the parent, so the three lookups search the
 * parent's children. bind throws a NullPointerException naming the first id it cannot find.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbevex.chat.ui.digitalproduct.DigitalProductOrderContentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DigitalProductContentBinding implements ViewBinding {
    /**
     * A plain View, because inflate binds whatever parent it attached the content to, and that
     * parent's type is not fixed.
     */
    private final View rootView;
    public final DigitalProductOrderContentView contentView;
    public final TextView titleView;
    public final ProgressBar progressBar;

    private DigitalProductContentBinding(
            View rootView,
            DigitalProductOrderContentView contentView,
            TextView titleView,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

    /**
     * The lookup order is content view, status text, then loading bar; the status text fills
     * titleView.
     */
    public static DigitalProductContentBinding bind(View rootView) {
        DigitalProductOrderContentView contentView;
        TextView titleView;
        ProgressBar progressBar;
        int i = ViewIds.productOrderContent;
        contentView = (DigitalProductOrderContentView) ViewBindings.findChildViewById(rootView, i);
        if (contentView != null) {
            i = ViewIds.statusText;
            titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (titleView != null) {
                i = ViewIds.loadingBar;
                progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                if (progressBar != null) {
                    return new DigitalProductContentBinding(rootView, contentView, titleView, progressBar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DigitalProductContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the content is attached to it and it becomes the binding
        // root; null is rejected before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent; the returned view is ignored and parent is
        // bound instead.
        inflater.inflate(StringIds.digitalProductContent, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
