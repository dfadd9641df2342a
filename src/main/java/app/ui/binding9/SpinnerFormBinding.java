/*
 * Binds the spinner_form layout, a ConstraintLayout holding four SpinnerViews, four text views, an
 * image button, a confirm button and a ConstraintViewHelper. Both inflate overloads inflate the
 * layout and pass its top view to bind. bind performs eleven lookups in a fixed order and builds
 * the binding only when all succeed. Otherwise it throws a NullPointerException naming the first
 * missing id. The container field is not looked up: it is the root cast again, so it shares the
 * root's reference.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.SpinnerView;

public final class SpinnerFormBinding implements ViewBinding {
    /**
     * The rootView given to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final SpinnerView spinnerPrimary;

    @NonNull public final ImageButton actionButton;

    @NonNull public final SpinnerView spinnerSecondary;

    @NonNull public final TextView text1;

    @NonNull public final TextView text2;

    @NonNull public final TextView text3;

    @NonNull public final SpinnerView spinnerThird;

    @NonNull public final SpinnerView spinnerFourth;

    @NonNull public final TextView text4;

    /**
     * Same reference as root; it is not a separate child.
     */
    @NonNull public final ConstraintLayout container;

    @NonNull public final Button confirmButton;

    /**
     * Found through ViewBindings.findChildViewById, whose type parameter is bounded by View, so
     * ConstraintViewHelper is a View subclass.
     */
    @NonNull public final ConstraintViewHelper helper;

    private SpinnerFormBinding(@NonNull ConstraintLayout root,
                               @NonNull SpinnerView spinnerPrimary,
                               @NonNull ImageButton actionButton,
                               @NonNull SpinnerView spinnerSecondary, @NonNull TextView text1,
                               @NonNull TextView text2, @NonNull TextView text3,
                               @NonNull SpinnerView spinnerThird, @NonNull SpinnerView spinnerFourth,
                               @NonNull TextView text4, @NonNull ConstraintLayout container,
                               @NonNull Button confirmButton, @NonNull ConstraintViewHelper helper) {
        this.root = root;
        this.spinnerPrimary = spinnerPrimary;
        this.actionButton = actionButton;
        this.spinnerSecondary = spinnerSecondary;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.spinnerThird = spinnerThird;
        this.spinnerFourth = spinnerFourth;
        this.text4 = text4;
        this.container = container;
        this.confirmButton = confirmButton;
        this.helper = helper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the form gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching happens only through the addView call that follows.
        View root = inflater.inflate(R.layout.spinner_form, parent, false);
        // attachToParent true requires a non-null parent; a null one fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerFormBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each break leaves id at the lookup that failed. Example: if spinnerThird is missing, the
        // first six lookups have passed, id equals R.id.spinnerThird, and spinnerFourth onward are
        // never searched.
        missingId: {
            // The first lookup, so a form with no primary spinner reports R.id.spinnerPrimary even
            // if other views are also absent.
            id = R.id.spinnerPrimary;
            SpinnerView spinnerPrimary = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrimary == null) {
                break missingId;
            }

            // actionButton is found by R.id.iconButton, and text4 further down by
            // subtitleText. The field names do not match the ids, so search by the id when a
            // lookup fails.
            id = R.id.iconButton;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The secondary spinner is checked before the three text views, so that order decides
            // which id is reported when several are missing.
            id = R.id.spinnerSecondary;
            SpinnerView spinnerSecondary = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSecondary == null) {
                break missingId;
            }

            // text1 to text3 each use an id matching its field name.
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.spinnerThird;
            SpinnerView spinnerThird = ViewBindings.findChildViewById(rootView, id);
            if (spinnerThird == null) {
                break missingId;
            }

            id = R.id.spinnerFourth;
            SpinnerView spinnerFourth = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFourth == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            // A view with R.id.subtitleText must be a TextView, or the assignment throws
            // ClassCastException.
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            // No lookup or id change happens here, so a later failure still names confirmButton or
            // helper. The cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Checked after the cast above, so a wrong root type fails before this lookup runs.
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.helper;
            // The helper is looked up like a view, so it must exist in the layout under
            // R.id.helper.
            ConstraintViewHelper helper = ViewBindings.findChildViewById(rootView, id);
            // This is the last check; passing it means all eleven children exist.
            if (helper == null) {
                break missingId;
            }

            // rootView is cast a second time for root, matching the container reference.
            return new SpinnerFormBinding((ConstraintLayout) rootView, spinnerPrimary, actionButton,
                    spinnerSecondary, text1, text2, text3, spinnerThird, spinnerFourth, text4,
                    container, confirmButton, helper);
        }
        // Example: with only confirmButton missing, the message names R.id.confirmButton, and the
        // helper lookup is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
