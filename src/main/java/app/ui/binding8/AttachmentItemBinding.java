/*
 * Holds typed references to an attachment row's icon, badge and label, found inside an already
 * inflated root. bind looks them up in that order and throws if any is absent; getRoot returns the
 * view passed to bind.
 */
package app.ui.binding8;

import app.resources2.IdResources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttachmentItemBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView label;

    private AttachmentItemBinding(View view, ImageView imageView, ImageView imageView2, TextView textView) {
        rootView = view;
        icon = imageView;
        badge = imageView2;
        label = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static AttachmentItemBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // names exactly that id; for example, icon found but badge missing leaves i as
        // IdResources.badge.
        int i = IdResources.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = IdResources.badge;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = IdResources.label;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new AttachmentItemBinding(view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
