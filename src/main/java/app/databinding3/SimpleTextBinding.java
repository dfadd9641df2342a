/*
 * Binds a layout rooted at a FrameLayout with a single TextView. inflate builds the view from
 * LayoutIds.SimpleText and passes it to bind, which looks up the text child and throws, naming its
 * id, when it is absent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import paynow4.LayoutIds;
import app.paynow4.ViewIds;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView text;

    private SimpleTextBinding(@NonNull FrameLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // With only one child there is nothing to skip, so no labeled block is needed and the
        // check throws directly.
        int id = ViewIds.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SimpleTextBinding((FrameLayout) rootView, text);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the view joins parent only
        // when attachToParent is true, and bind then runs on the inflated view, not on parent.
        View root = inflater.inflate(LayoutIds.SimpleText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


}
