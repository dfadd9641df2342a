/*
 * Wraps a layout whose whole content is a single TextView. inflate loads R.layout.simple_text
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind casts it
 * after a null check.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.coreui.R;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SimpleTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        // Turns a null argument into a NullPointerException with the message "rootView"; the
        // annotation alone does not stop null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new SimpleTextBinding((TextView) view);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the TextView rather than the parent.
        View root = inflater.inflate(R.layout.simple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
