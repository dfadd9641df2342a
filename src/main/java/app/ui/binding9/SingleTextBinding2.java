/*
 * Binds the single_text layout, whose top view is itself a TextView. No child lookup is done, so
 * bind only casts the view it is given, and both root and text refer to that same TextView.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;

public final class SingleTextBinding2 implements ViewBinding {
    /**
     * Always the same object as text.
     */
    @NonNull private final TextView root;

    @NonNull public final TextView text;

    private SingleTextBinding2(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // A null rootView fails here with the message "rootView", before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a TextView.
        TextView textView = (TextView) rootView;
        // The one view fills both the root and text fields.
        return new SingleTextBinding2(textView, textView);
    }
}
