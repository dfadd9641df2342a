/*
 * Binds the views of a transfer row: cancel button, progress group, thumbnail, actions and details
 * containers, circular progress bar, title and status text, under a root ConstraintLayout. inflate
 * creates the row and optionally attaches it to parent; bind looks up each required child in a
 * fixed order and builds the holder only when every lookup succeeds, otherwise it throws with the
 * id that failed.
 */
package app.ui.binding8;

import app.resources2.IdResources;
import resources.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransferItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button cancelButton;
    public final Group progressGroup;
    public final ConstraintLayout contentLayout;
    public final ImageView thumbnail;
    public final ConstraintLayout actionsLayout;
    public final LinearLayout detailsLayout;
    public final CircularProgressBar progressBar;
    public final TextView titleText;
    public final TextView statusText;

    private TransferItemBinding(ConstraintLayout constraintLayout, Button button, Group group, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, LinearLayout linearLayout, CircularProgressBar circularProgressBar, TextView textView, TextView textView2) {
        rootView = constraintLayout;
        cancelButton = button;
        progressGroup = group;
        contentLayout = constraintLayout2;
        thumbnail = imageView;
        actionsLayout = constraintLayout3;
        detailsLayout = linearLayout;
        progressBar = circularProgressBar;
        titleText = textView;
        statusText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TransferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated without attaching, so addView below is the only attach step; attachToParent
        // true needs a non-null parent.
        View view = inflater.inflate(LayoutResources.transferItem, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static TransferItemBinding bind(View view) {
        // i carries the id of the current lookup, so the exception names the first view not found;
        // for example, button and group found but image missing reports IdResources.image.
        int i = IdResources.cancelButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = IdResources.progressGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, i);
            if (group != null) {
                // The root is cast only after the first two lookups succeed, and it is stored
                // twice, as rootView and as contentLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // The image id fills the thumbnail field.
                i = IdResources.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = IdResources.actionsLayout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout2 != null) {
                        i = IdResources.detailsLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            // The progress id must resolve to a CircularProgressBar, not a
                            // platform ProgressBar, or the cast throws ClassCastException.
                            i = IdResources.progress;
                            CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(view, i);
                            if (circularProgressBar != null) {
                                i = IdResources.titleText;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = IdResources.statusText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        // Argument order matches the constructor: root, button,
                                        // group, root again as contentLayout, then the remaining
                                        // views in lookup order.
                                        return new TransferItemBinding(constraintLayout, button, group, constraintLayout, imageView, constraintLayout2, linearLayout, circularProgressBar, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; getResourceName converts the failed id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
