/*
 * Gives typed access to six views of the pay_later layout, including a PayLaterView, a WarningView
 * and a ConstraintLayout Group. inflate puts the layout into a required parent and binds that
 * parent, whose subtree is searched for each id in order. The first missing id aborts with a
 * NullPointerException that names it.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.PayLaterView;
import com.ixbevex.coreui.views.WarningView;


public final class PayLaterBinding implements ViewBinding {
    private final View rootView;

    public final PayLaterView payLaterView;

    /**
     * Group is a ConstraintLayout helper rather than a container, yet it must still be present for
     * bind to succeed.
     */
    public final Group group;

    public final TextView titleText;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final WarningView warningView;

    private PayLaterBinding(View rootView, PayLaterView payLaterView, Group group,
            TextView titleText, LinearLayout leftLayout, LinearLayout rightLayout,
            WarningView warningView) {
        this.rootView = rootView;
        this.payLaterView = payLaterView;
        this.group = group;
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.warningView = warningView;
    }

    public static PayLaterBinding bind(View rootView) {
        int id;
        // For example, if pay_later_view, pay_later_group and pay_later_title_text resolve but
        // left_layout does not, id remains R.id.left_layout and the message names left_layout. The
        // right_layout and warning_view lookups never run.
        missingId: {
            id = R.id.pay_later_view;
            PayLaterView payLaterView = ViewBindings.findChildViewById(rootView, id);
            if (payLaterView != null) {
                id = R.id.pay_later_group;
                Group group = ViewBindings.findChildViewById(rootView, id);
                if (group != null) {
                    id = R.id.pay_later_title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.left_layout;
                        LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
                        if (leftLayout != null) {
                            id = R.id.right_layout;
                            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
                            if (rightLayout != null) {
                                id = R.id.warning_view;
                                WarningView warningView = ViewBindings.findChildViewById(rootView, id);
                                if (warningView != null) {
                                    // Reached only when all six lookups returned non-null, so
                                    // every field of the new binding is set.
                                    return new PayLaterBinding(rootView, payLaterView, group, titleText, leftLayout, rightLayout, warningView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last assigned id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PayLaterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            // Attaches the inflated views to parent, where bind then finds them.
            inflater.inflate(R.layout.pay_later, parent);
            // getRoot returns this parent, not a separate layout root.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
