/*
 * Binds the text_only layout, whose root is a single TextView. bind exposes that TextView twice:
 * as the root and as textView. inflate builds the view and always routes through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rateorder.R;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * This is the same object as the root, so changes made through either field affect one view.
     */
    public final TextView textView;

    private TextOnlyBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false is passed to inflate, and the view is attached below only on
        // request; parent needs to be non-null only in that case.
        View rootView = inflater.inflate(R.layout.text_only, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static TextOnlyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A single cast supplies both constructor arguments; a non-TextView root throws
        // ClassCastException.
        TextView textView = (TextView) rootView;
        return new TextOnlyBinding(textView, textView);
    }
}
