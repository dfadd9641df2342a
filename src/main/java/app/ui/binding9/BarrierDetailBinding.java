/*
 * Gives typed access to the seven child views of the barrier_detail layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree detached, optionally add it to a parent,
 * and pass the inflated root to bind. bind resolves each child by id in a fixed order and throws
 * on the first one absent. Every reference is assigned once in the private constructor, so a
 * returned binding always holds all seven views.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class BarrierDetailBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return the narrower type; bind supplies it by
     * casting the root it receives.
     */
    private final ConstraintLayout rootLayout;

    public final Barrier barrier;

    public final View divider;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final ImageView iconImage;

    public final TextView footerText;

    private BarrierDetailBinding(ConstraintLayout rootView, Barrier barrier, View divider,
            TextView textOne, TextView textTwo, TextView textThree, ImageView iconImage,
            TextView footerText) {
        this.rootLayout = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    /**
     * Succeeds only when every lookup finds its view. A root that is not a ConstraintLayout passes
     * all lookups and then fails the cast with ClassCastException.
     */
    public static BarrierDetailBinding bind(View rootView) {
        int id;
        // The labeled block gives every miss the same exit. id is reassigned before each lookup,
        // so the first null leaves the block with id still naming that view. For example, if
        // barrier through text_two resolve but text_three does not, id holds R.id.text_three and
        // the icon and footer lookups never run.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.detail_divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.text_one;
                    TextView textOne = ViewBindings.findChildViewById(rootView, id);
                    if (textOne != null) {
                        id = R.id.text_two;
                        TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                        if (textTwo != null) {
                            id = R.id.text_three;
                            TextView textThree = ViewBindings.findChildViewById(rootView, id);
                            if (textThree != null) {
                                id = R.id.detail_icon_image;
                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = R.id.detail_footer_text;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        return new BarrierDetailBinding((ConstraintLayout) rootView, barrier, divider, textOne, textTwo, textThree, iconImage, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BarrierDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BarrierDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, the inflater returns the layout's own root, which bind needs;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.barrier_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
