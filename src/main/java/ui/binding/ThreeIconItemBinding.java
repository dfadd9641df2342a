/*
 * Binds the three_icon_item layout: a ConstraintLayout root holding three ImageViews and three
 * TextViews. inflate builds the tree and passes it to bind. bind looks up the six children in
 * order, icon1 to icon3 and then label1 to label3. If any is absent, it throws a
 * NullPointerException that names the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rateorder.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeIconItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The icons and labels are paired only by their numbers; this class does not link them beyond
     * storing them.
     */
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    private ThreeIconItemBinding(ConstraintLayout rootView, ImageView icon1, ImageView icon2, ImageView icon3, TextView label1, TextView label2, TextView label3) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ThreeIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation is always unattached; the view is added to parent afterwards only when
        // attachToParent is true, so only then must parent be non-null.
        View rootView = inflater.inflate(R.layout.three_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ThreeIconItemBinding bind(View rootView) {
        int id = R.id.icon1;
        // Each lookup first sets id to the ID being sought, so id always names the lookup in
        // progress. If icon3 is absent, for example, the chain stops with id equal to R.id.icon3,
        // and that resource name appears in the message.
        ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon1 != null) {
            id = R.id.icon2;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 != null) {
                id = R.id.icon3;
                ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon3 != null) {
                    id = R.id.label1;
                    TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label1 != null) {
                        id = R.id.label2;
                        TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (label2 != null) {
                            id = R.id.label3;
                            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (label3 != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found; another root type throws ClassCastException here.
                                return new ThreeIconItemBinding((ConstraintLayout) rootView, icon1, icon2, icon3, label1, label2, label3);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the int ID still held in id is turned
        // into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
