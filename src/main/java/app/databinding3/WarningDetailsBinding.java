/*
 * Binds seventeen views that are placed straight into a caller's parent: a button, four images,
 * five texts, a LinearLayout, two constraint Groups, two WarningViews, a Barrier and a Space.
 * inflate adds the layout's views to parent and then binds parent itself, so getRoot returns the
 * caller's view rather than one created here. That is why the root is typed as a plain View. bind
 * finds all seventeen children by id in a fixed order and throws for the first that is missing,
 * before any binding exists.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;

import paynow4.LayoutIds;
import app.paynow4.ViewIds;

public final class WarningDetailsBinding implements ViewBinding {
    /**
     * Typed as View because inflate passes the caller's parent here and bind never casts it; any
     * View whose descendants carry all seventeen ids is accepted.
     */
    @NonNull
    private final View root;

    /**
     * Looked up by ViewIds.warningActionButton, not ViewIds.actionButton.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView avatar;

    /**
     * A constraint Group sets the visibility of the views it references, so changing it can show
     * or hide several views at once; which views are referenced is set in the layout.
     */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final ImageView infoIcon;

    /**
     * Like detailsGroup, a helper whose referenced views are listed in the layout; it must exist
     * for bind to succeed.
     */
    @NonNull
    public final Group warningGroup;

    @NonNull
    public final WarningView primaryWarning;

    @NonNull
    public final TextView warningText;

    @NonNull
    public final WarningView secondaryWarning;

    /**
     * A Barrier positions itself from the views it references and draws nothing, but it is still a
     * required child.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Space draws nothing; it is required anyway, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Space spacer;

    private WarningDetailsBinding(@NonNull View root, @NonNull Button actionButton,
                                  @NonNull ImageView statusIcon, @NonNull TextView titleText, @NonNull TextView subtitleText,
                                  @NonNull ImageView badge, @NonNull ImageView avatar,
                                  @NonNull Group detailsGroup, @NonNull TextView amountText, @NonNull TextView feeText,
                                  @NonNull LinearLayout summaryLayout, @NonNull ImageView infoIcon, @NonNull Group warningGroup,
                                  @NonNull WarningView primaryWarning, @NonNull TextView warningText,
                                  @NonNull WarningView secondaryWarning, @NonNull Barrier barrier, @NonNull Space spacer) {
        this.root = root;
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
        this.avatar = avatar;
        this.detailsGroup = detailsGroup;
        this.amountText = amountText;
        this.feeText = feeText;
        this.summaryLayout = summaryLayout;
        this.infoIcon = infoIcon;
        this.warningGroup = warningGroup;
        this.primaryWarning = primaryWarning;
        this.warningText = warningText;
        this.secondaryWarning = secondaryWarning;
        this.barrier = barrier;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // Checked up front because parent is both the inflation target and the view handed to
        // bind; a null parent fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, since a non-null root
        // means attachToRoot is true; its return value, which is parent, is not needed.
        inflater.inflate(LayoutIds.WarningDetails, parent);
        // Binds parent, so the lookups search every descendant of parent, including the views just
        // added.
        return WarningDetailsBinding.bind(parent);
    }

    @NonNull
    public static WarningDetailsBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress; with seventeen steps, if the first sixteen
        // succeed and spacer is missing, the break leaves id at ViewIds.spacer and the message
        // names it.
        int id;
        missingId: {
            id = ViewIds.warningActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewIds.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.detailsGroup;
            Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) {
                break missingId;
            }

            id = ViewIds.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ViewIds.feeText;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = ViewIds.summaryLayout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = ViewIds.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = ViewIds.warningGroup;
            Group warningGroup = ViewBindings.findChildViewById(rootView, id);
            if (warningGroup == null) {
                break missingId;
            }

            id = ViewIds.primaryWarning;
            WarningView primaryWarning = ViewBindings.findChildViewById(rootView, id);
            if (primaryWarning == null) {
                break missingId;
            }

            id = ViewIds.warningText;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            id = ViewIds.secondaryWarning;
            WarningView secondaryWarning = ViewBindings.findChildViewById(rootView, id);
            if (secondaryWarning == null) {
                break missingId;
            }

            id = ViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so unlike the other bindings this step
            // cannot fail on the root's type.
            return new WarningDetailsBinding(rootView, actionButton, statusIcon, titleText,
                    subtitleText, badge, avatar, detailsGroup, amountText, feeText, summaryLayout,
                    infoIcon, warningGroup, primaryWarning, warningText, secondaryWarning, barrier,
                    spacer);
        }
        // getResourceName gives the id's package:type/name form, which the NullPointerException
        // carries after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
