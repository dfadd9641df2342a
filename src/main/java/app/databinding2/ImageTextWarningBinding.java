/*
 * Gives typed access to a row whose root is a LinearLayout holding two ImageViews, a TextView and
 * a WarningView. inflate creates the view from R.layout.image_text_warning, optionally adds it to
 * parent, and passes it to bind. bind finds leading_icon, trailing_icon, message_text and
 * inline_warning in that order. The first one missing stops the search and its resource name goes
 * into a NullPointerException, so a successful return has all four fields set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.R;
import com.ixbevex.coreui.views.WarningView;

public final class ImageTextWarningBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final WarningView warningView;

    private ImageTextWarningBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon,
            @NonNull TextView messageText,
            @NonNull WarningView warningView) {
        this.root = rootView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.messageText = messageText;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the root parent-derived
        // layout params either way; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.image_text_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextWarningBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.leading_icon;
            ImageView leadingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            ImageView trailingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The WarningView here is looked up under inline_warning, not warning_view, so the
            // layout for this binding must use that id.
            id = R.id.inline_warning;
            WarningView warningView = (WarningView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            // Both icons share the type ImageView, so swapping leadingIcon and trailingIcon in
            // this argument list would still compile but bind them the wrong way round.
            return new ImageTextWarningBinding((LinearLayout) rootView, leadingIcon, trailingIcon,
                    messageText, warningView);
        }
        // Example: if only the two icons are present, id holds R.id.message_text when the block is
        // left, and the message names message_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
