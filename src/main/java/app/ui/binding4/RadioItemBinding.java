/*
 * Inflates or binds a list item whose ConstraintLayout root holds a subtitle TextView, an icon
 * ImageView, a title TextView and a RadioButton. inflate creates the view from
 * AddressInfoLayouts.radio_item and hands it to bind, which finds the four children by ID and
 * throws a NullPointerException naming the first one absent.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioItemBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView iconView;
    public final TextView subtitleView;
    public final RadioButton radioButton;
    private final ConstraintLayout rootView;
    public final TextView titleView;

    /**
     * Parameters are positional and generically named: textView is stored as subtitleView,
     * imageView as iconView and textView2 as titleView, matching the IDs bind used; swapping the
     * two TextView arguments would still compile.
     */
    private RadioItemBinding(
            ConstraintLayout constraintLayout,
            TextView textView,
            ImageView imageView,
            TextView textView2,
            RadioButton radioButton
    ) {
        this.rootView = constraintLayout;
        this.subtitleView = textView;
        this.iconView = imageView;
        this.titleView = textView2;
        this.radioButton = radioButton;
    }

    public static RadioItemBinding bind(View view) {
        int i = ResourceIds.subtitleView;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResourceIds.iconView;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIds.titleView;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ResourceIds.radioButton;
                    RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (radioButton != null) {
                        return new RadioItemBinding((ConstraintLayout) view, textView, imageView, textView2, radioButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RadioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always passes attachToRoot false, so the result is the item itself; viewGroup
        // then serves only to build layout parameters, and the item is added below only when z is
        // true.
        View inflate = layoutInflater.inflate(AddressInfoLayouts.radio_item, viewGroup, false);
        if (z) {
            // With z true, viewGroup must be non-null, or addView throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
