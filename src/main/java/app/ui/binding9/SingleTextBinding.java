/*
 * Gives typed access to the single message_text TextView of the single_text layout. It binds
 * beneath a parent that inflate first fills and then uses as the root.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class SingleTextBinding implements ViewBinding {
    private final View rootView;

    public final TextView messageText;

    private SingleTextBinding(View rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    /**
     * Succeeds only when message_text is found; otherwise the exception names that id, the only
     * one ever assigned.
     */
    public static SingleTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                return new SingleTextBinding(rootView, messageText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Rejects a null parent with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            inflater.inflate(R.layout.single_text, parent);
            // The parent becomes the root, so getRoot returns it rather than the TextView.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
