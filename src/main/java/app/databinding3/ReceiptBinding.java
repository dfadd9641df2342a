/*
 * Binds a layout rooted at a ConstraintLayout that holds a ReceiptView, two Guidelines, a logo
 * image, a caption text and an icon. bind looks up the six children in order: logo, caption,
 * startGuideline, receipt, icon, endGuideline. It builds the binding only if each is found, and
 * otherwise throws with the first missing id's resource name.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ReceiptView;

import app.paynow4.ViewIds;

public final class ReceiptBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView caption;

    /**
     * Guidelines draw no content, yet the lookup still requires them; removing one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ReceiptView receipt;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Guideline endGuideline;

    private ReceiptBinding(@NonNull ConstraintLayout root, @NonNull ImageView logo,
            @NonNull TextView caption, @NonNull Guideline startGuideline,
            @NonNull ReceiptView receipt, @NonNull ImageView icon,
            @NonNull Guideline endGuideline) {
        this.root = root;
        this.logo = logo;
        this.caption = caption;
        this.startGuideline = startGuideline;
        this.receipt = receipt;
        this.icon = icon;
        this.endGuideline = endGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReceiptBinding bind(@NonNull View view) {
        // Holds the id of the current lookup; for example, if logo and caption are found but
        // startGuideline is not, the exception names ViewIds.startGuideline and receipt is never
        // searched for.
        int id;
        missingId: {
            id = ViewIds.logo;
            ImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) {
                break missingId;
            }

            id = ViewIds.caption;
            TextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) {
                break missingId;
            }

            id = ViewIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(view, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ViewIds.receipt;
            ReceiptView receipt = ViewBindings.findChildViewById(view, id);
            if (receipt == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(view, id);
            if (endGuideline == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a wrongly typed root surfaces
            // as ClassCastException, not as the missing-view message.
            return new ReceiptBinding((ConstraintLayout) view, logo, caption, startGuideline,
                    receipt, icon, endGuideline);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
