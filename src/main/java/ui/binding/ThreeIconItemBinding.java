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

/**
 * Typed references for an item with three icons and three labels; all six views are required.
 */
public final class ThreeIconItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    /**
     * Same-typed parameters are positional, so bind must pass icons and labels in exactly this
     * order.
     */
    private ThreeIconItemBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching first so bind runs on the detached view; attaching afterwards
     * keeps the layout params computed from parent.
     */
    public static ThreeIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.three_icon_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Checks icons first, then labels; the exception names only the first missing view, even if
     * several are absent.
     */
    public static ThreeIconItemBinding bind(View rootView) {
        int id = R.id.icon1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.icon2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.icon3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView3 != null) {
                    id = R.id.label1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.label2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.label3;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                return new ThreeIconItemBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
