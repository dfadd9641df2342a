/*
 * Gives typed access to twelve views of the constraint_form layout, including a
 * ConstraintViewHelper, an EditText and a Space. inflate adds the layout into a required parent
 * and binds that parent, and bind searches the parent's subtree for each id in a fixed order. Any
 * missing id ends the search and raises a NullPointerException carrying its resource name. A
 * successful bind fills every field, and none can change afterward.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.utils.ConstraintViewHelper;


public final class ConstraintFormBinding implements ViewBinding {
    private final View rootView;

    /**
     * Looked up first, so a layout lacking constraint_helper reports that id even if other views
     * are missing as well.
     */
    public final ConstraintViewHelper helper;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView amountText;

    public final EditText inputField;

    public final TextView hintText;

    public final View divider;

    public final View separator;

    public final Space spacer;

    public final View bottomDivider;

    private ConstraintFormBinding(View rootView, ConstraintViewHelper helper, TextView titleText,
            TextView subtitleText, ImageView leftIcon, ImageView rightIcon, TextView amountText,
            EditText inputField, TextView hintText, View divider, View separator, Space spacer,
            View bottomDivider) {
        this.rootView = rootView;
        this.helper = helper;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.amountText = amountText;
        this.inputField = inputField;
        this.hintText = hintText;
        this.divider = divider;
        this.separator = separator;
        this.spacer = spacer;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns only after all twelve lookups succeed; each nesting level guards the next lookup, so
     * the depth equals the number of required views.
     */
    public static ConstraintFormBinding bind(View rootView) {
        int id;
        // id always names the lookup currently being tried, so the code after the block can report
        // it. For example, with the first six views present and input_field absent, id is
        // R.id.input_field when control reaches the exception, and hint_text through
        // bottom_divider are never looked up.
        missingId: {
            id = R.id.constraint_helper;
            ConstraintViewHelper helper = ViewBindings.findChildViewById(rootView, id);
            if (helper != null) {
                id = R.id.form_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.form_subtitle_text;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.form_left_icon;
                        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                        if (leftIcon != null) {
                            // The id right_icon is also looked up by TwoImageTwoTextBinding, so
                            // changing it affects both bindings.
                            id = R.id.right_icon;
                            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                            if (rightIcon != null) {
                                id = R.id.amount_text;
                                TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                if (amountText != null) {
                                    // The id input_field is also looked up by
                                    // BarrierProgressBinding, so changing it affects both
                                    // bindings.
                                    id = R.id.input_field;
                                    EditText inputField = ViewBindings.findChildViewById(rootView, id);
                                    if (inputField != null) {
                                        id = R.id.hint_text;
                                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                        if (hintText != null) {
                                            id = R.id.form_divider;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                id = R.id.separator;
                                                View separator = ViewBindings.findChildViewById(rootView, id);
                                                if (separator != null) {
                                                    id = R.id.spacer;
                                                    // If the view with this id is not a Space, the
                                                    // assignment throws ClassCastException rather than
                                                    // the missing-view NullPointerException.
                                                    Space spacer = ViewBindings.findChildViewById(rootView, id);
                                                    if (spacer != null) {
                                                        id = R.id.bottom_divider;
                                                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomDivider != null) {
                                                            return new ConstraintFormBinding(rootView, helper, titleText, subtitleText, leftIcon, rightIcon, amountText, inputField, hintText, divider, separator, spacer, bottomDivider);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; apart from the return, the labeled block
        // has no other exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires parent because the layout is inflated into it, and the parent, not a separate
     * inflated root, becomes the binding's root.
     */
    public static ConstraintFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            // Attaches the inflated views to parent so bind can find them in its subtree.
            inflater.inflate(R.layout.constraint_form, parent);
            // getRoot will return this same parent.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
