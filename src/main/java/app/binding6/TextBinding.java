/*
 * Wraps a layout whose root is itself a single TextView, so getRoot returns that text view and no
 * child lookups are needed. inflate loads ThemeIds.themeOverlay and hands the root to bind.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.di.component.ThemeIds;

public final class TextBinding implements ViewBinding {
    private final TextView text;

    private TextBinding(TextView text) {
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return text;
    }

    public static TextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new TextBinding((TextView) rootView);
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ThemeIds.themeOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
