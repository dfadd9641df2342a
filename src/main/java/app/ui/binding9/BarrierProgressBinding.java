/*
 * Gives typed access to nine views of the barrier_progress layout. The single inflate method
 * inflates the layout directly into a required parent and then binds that parent, so the parent
 * becomes the binding's root and the views are found among its descendants. bind walks the ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find; otherwise
 * every field of the result is non-null and final.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class BarrierProgressBinding implements ViewBinding {
    /**
     * Plain View rather than a layout type, because bind accepts whatever root it is given,
     * including the parent from inflate.
     */
    private final View rootView;

    public final Barrier barrier;

    public final ImageView leftIcon;

    public final TextView titleText;

    public final ImageView rightIcon;

    public final View overlay;

    public final ProgressBar progressBar;

    public final TextView statusText;

    public final EditText inputField;

    public final TextView footerText;

    private BarrierProgressBinding(View rootView, Barrier barrier, ImageView leftIcon,
            TextView titleText, ImageView rightIcon, View overlay, ProgressBar progressBar,
            TextView statusText, EditText inputField, TextView footerText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.inputField = inputField;
        this.footerText = footerText;
    }

    /**
     * Requires all nine views; the lookup order only decides which id gets reported when several
     * are missing.
     */
    public static BarrierProgressBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so falling out of the block at the first null
        // leaves the failing id behind. For example, if barrier, progress_left_icon and
        // progress_title_text resolve but progress_right_icon does not, the message names
        // progress_right_icon and overlay onward are never searched.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.progress_left_icon;
                ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                if (leftIcon != null) {
                    id = R.id.progress_title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.progress_right_icon;
                        ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            id = R.id.overlay;
                            View overlay = ViewBindings.findChildViewById(rootView, id);
                            if (overlay != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.status_text;
                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        id = R.id.input_field;
                                        EditText inputField = ViewBindings.findChildViewById(rootView, id);
                                        if (inputField != null) {
                                            id = R.id.progress_footer_text;
                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                return new BarrierProgressBinding(rootView, barrier, leftIcon, titleText, rightIcon, overlay, progressBar, statusText, inputField, footerText);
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
        // Resolves the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The parent is mandatory because it is both the inflation target and the root passed to bind.
     */
    public static BarrierProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails fast with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            // The two-argument inflate attaches the new views to parent, which is what lets the
            // following bind find them there.
            inflater.inflate(R.layout.barrier_progress, parent);
            // Since parent is the root, any views it already held are searched too, and getRoot
            // later returns parent itself.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
