/*
 * Binds the include_text layout after inflating it directly into a caller-supplied parent. The
 * binding's root is that parent, and bind finds the single required TextView beneath it. A null
 * parent or a missing label ends with a NullPointerException.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeTextBinding implements ViewBinding {
    /**
     * The parent from inflateInto or the view passed to bind; it is stored as a plain View.
     */
    @NonNull private final View root;

    @NonNull public final TextView label;

    private IncludeTextBinding(@NonNull View root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IncludeTextBinding inflateInto(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Inflating with a non-null parent and no attach flag adds the layout's views to that
        // parent.
        inflater.inflate(R.layout.include_text, parent);
        // Binding against the parent lets the lookup reach the label that was just attached.
        return bind(parent);
    }

    @NonNull
    public static IncludeTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // With a single child, any failure names R.id.label.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // rootView is stored uncast, so this never throws ClassCastException.
            return new IncludeTextBinding(rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
