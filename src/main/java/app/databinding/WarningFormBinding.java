/*
 * Binds a form made of an action button, an icon, a text input, a text view and a WarningView.
 * inflate attaches the layout to the caller's parent and passes that parent to bind, which looks
 * each view up by id in a fixed order and throws a NullPointerException naming the first missing
 * one. Since the parent becomes the root, getRoot returns the caller's container rather than a
 * view created from the layout.
 */
package app.databinding;

import cart.LayoutIds;
import cart.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;

public final class WarningFormBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final WarningView warningView;

    private WarningFormBinding(@NonNull View rootView, @NonNull Button actionButton,
            @NonNull ImageView imageView, @NonNull EditText editText, @NonNull TextView textView,
            @NonNull WarningView warningView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.editText = editText;
        this.textView = textView;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WarningFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent"; the annotation alone does not
        // prevent it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.warningForm, parent);
        // The parent is bound, not a returned view, because the two-argument inflate has already
        // added the layout's views to it.
        return bind(parent);
    }

    @NonNull
    public static WarningFormBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the error.
        int id;
        missingId: {
            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.formIcon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.formInput;
            // A view found under this id that is not an EditText throws ClassCastException at this
            // assignment instead of the missing-view error.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The text view uses the shared mainText id.
            id = ViewIds.mainText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.warningView;
            WarningView warningView = ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            return new WarningFormBinding(rootView, actionButton, imageView, editText, textView, warningView);
        }
        // id still holds the step that failed; for example a missing WarningView yields the
        // resource name of ViewIds.warningView in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
