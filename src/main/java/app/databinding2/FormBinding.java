/*
 * Binds an already inflated view to typed references: a LinearLayout root holding a constraint
 * Barrier, four EditFormFieldView fields and a Toolbar. Only bind is provided here, so callers
 * inflate the layout themselves and pass in its root. bind resolves the six children by id in
 * declaration order. It stops at the first one that is absent and throws with that id's resource
 * name; otherwise it returns a binding whose fields are all non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;

import app.res.R;
import com.ixbevex.coreui.views.EditFormFieldView;

public final class FormBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final EditFormFieldView firstField;

    @NonNull
    public final EditFormFieldView secondField;

    @NonNull
    public final EditFormFieldView thirdField;

    @NonNull
    public final EditFormFieldView fourthField;

    @NonNull
    public final Toolbar toolbar;

    private FormBinding(@NonNull LinearLayout rootView,
            @NonNull Barrier barrier,
            @NonNull EditFormFieldView firstField,
            @NonNull EditFormFieldView secondField,
            @NonNull EditFormFieldView thirdField,
            @NonNull EditFormFieldView fourthField,
            @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.barrier = barrier;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported.
        int id;
        // Each assignment to id comes before its lookup, so a break leaves id on the view that was
        // not found. For example, a missing fourth_field leaves id at R.id.fourth_field even
        // though the barrier and three fields were already found.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.first_field;
            EditFormFieldView firstField = (EditFormFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }

            id = R.id.second_field;
            EditFormFieldView secondField = (EditFormFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondField == null) {
                break missingId;
            }

            id = R.id.third_field;
            EditFormFieldView thirdField = (EditFormFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }

            id = R.id.fourth_field;
            EditFormFieldView fourthField = (EditFormFieldView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fourthField == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found; a different root
            // type throws ClassCastException here.
            return new FormBinding((LinearLayout) rootView, barrier, firstField, secondField,
                    thirdField, fourthField, toolbar);
        }
        // Resolving the id through the view's own Resources gives a readable qualified name in the
        // message instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
