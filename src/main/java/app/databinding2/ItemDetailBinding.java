/*
 * Binds a ConstraintLayout-rooted detail item to four TextViews and two ImageViews. inflate
 * creates the view from R.layout.item_detail, optionally adds it to parent, and delegates to bind.
 * bind looks the six children up by id in a fixed order. It throws with the first missing id's
 * resource name, or else builds the binding with every field non-null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.R;

public final class ItemDetailBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView secondIcon;

    private ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull ImageView firstIcon, @NonNull TextView fourthText,
            @NonNull ImageView secondIcon) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstIcon = firstIcon;
        this.fourthText = fourthText;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here supplies only layout params; attaching happens through the explicit addView,
        // which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.first_text;
            TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The field firstIcon is filled from the view with id start_icon, so the layout must
            // contain start_icon even though the field name differs.
            id = R.id.start_icon;
            ImageView firstIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            // The private constructor interleaves texts and icons. Swapping two arguments of the
            // same type, such as firstText and secondText, compiles but binds the wrong views; the
            // root cast here throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemDetailBinding((ConstraintLayout) rootView, firstText, secondText,
                    thirdText, firstIcon, fourthText, secondIcon);
        }
        // Example: with first_text, second_text and third_text present but start_icon absent, id
        // holds R.id.start_icon and the message names start_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
