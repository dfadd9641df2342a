/*
 * Binds an already inflated address-picker layout to typed fields. bind looks up every required
 * child by its ResourceIds entry, one at a time in a fixed order, and only when all are present
 * builds the binding around the root, which must be a LinearLayout. The first absent ID stops the
 * search and raises a NullPointerException naming that ID, so a binding never holds a null child.
 * Callers read the public final fields directly and use getRoot to reach the container.
 */
package app.ui.binding4;

import addresspicker.ResourceIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import com.ixbevex.addresspicker.ui.view.AddressTypeEditView;
import com.ixbevex.addresspicker.ui.view.AddressTypeView;
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the androidx ViewBinding interface, whose only member is getRoot; the private
 * constructor leaves bind as the sole way to build an instance.
 */
public final class AddressPickerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Each child field is final and assigned once in the constructor, so its reference stays the
     * same for the life of the binding.
     */
    public final TextView addressTitle;
    /**
     * hint and hintAbove are separate TextViews under separate IDs, and bind requires both.
     */
    public final TextView hint;
    public final TextView hintAbove;
    /**
     * The divider fields are plain View, so their lookups take no cast and accept any widget the
     * layout places under those IDs.
     */
    public final View mainTypeDivider;
    /**
     * mainTypeView and mapTypeView share the AddressTypeView class, while editTypeView is an
     * AddressTypeEditView; putting the wrong class under one of these IDs shows up as a
     * ClassCastException in bind, not as the missing-view error.
     */
    public final AddressTypeView mainTypeView;
    /**
     * The three ConstraintViewHelper fields are found by ID like ordinary children, so each needs
     * its own ID in the layout.
     */
    public final ConstraintViewHelper mainTypeHelper;
    public final View editTypeDivider;
    public final AddressTypeEditView editTypeView;
    public final ConstraintViewHelper editTypeHelper;
    public final TextView mainTypeLabel;
    public final View mapTypeDivider;
    public final AddressTypeView mapTypeView;
    public final ConstraintViewHelper mapTypeHelper;
    /**
     * addressEdit is resolved by its own ID rather than taken from addressLayout, so both IDs must
     * exist; the same holds for labelEdit and labelLayout.
     */
    public final EditText addressEdit;
    public final TextInputLayout addressLayout;
    /**
     * guideline and topGuideline are ConstraintLayout Guidelines, which take no space on screen
     * but are still Views and are found the same way.
     */
    public final Guideline guideline;
    public final View mapDivider;
    public final UniversalMapView mapView;
    public final EditText labelEdit;
    public final TextInputLayout labelLayout;
    public final ImageView pinIcon;
    public final Guideline topGuideline;
    /**
     * Toolbar from appcompat; a MaterialToolbar extends it and would also pass the cast in bind.
     */
    public final Toolbar toolbar;
    /**
     * The view that bind searched, cast to LinearLayout; private and reached through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Takes the root first and then each child in the order bind finds them; it stores them
     * without checks and relies on bind to have rejected nulls.
     */
    private AddressPickerBinding(
            LinearLayout rootView,
            TextView addressTitle,
            TextView hint,
            TextView hintAbove,
            View mainTypeDivider,
            AddressTypeView mainTypeView,
            ConstraintViewHelper mainTypeHelper,
            View editTypeDivider,
            AddressTypeEditView editTypeView,
            ConstraintViewHelper editTypeHelper,
            TextView mainTypeLabel,
            View mapTypeDivider,
            AddressTypeView mapTypeView,
            ConstraintViewHelper mapTypeHelper,
            EditText addressEdit,
            TextInputLayout addressLayout,
            Guideline guideline,
            View mapDivider,
            UniversalMapView mapView,
            EditText labelEdit,
            TextInputLayout labelLayout,
            ImageView pinIcon,
            Guideline topGuideline,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.addressTitle = addressTitle;
        this.hint = hint;
        this.hintAbove = hintAbove;
        this.mainTypeDivider = mainTypeDivider;
        this.mainTypeView = mainTypeView;
        this.mainTypeHelper = mainTypeHelper;
        this.editTypeDivider = editTypeDivider;
        this.editTypeView = editTypeView;
        this.editTypeHelper = editTypeHelper;
        this.mainTypeLabel = mainTypeLabel;
        this.mapTypeDivider = mapTypeDivider;
        this.mapTypeView = mapTypeView;
        this.mapTypeHelper = mapTypeHelper;
        this.addressEdit = addressEdit;
        this.addressLayout = addressLayout;
        this.guideline = guideline;
        this.mapDivider = mapDivider;
        this.mapView = mapView;
        this.labelEdit = labelEdit;
        this.labelLayout = labelLayout;
        this.pinIcon = pinIcon;
        this.topGuideline = topGuideline;
        this.toolbar = toolbar;
    }

    /**
     * Each ViewBindings.findChildViewById call searches below view for one ID. With one nested
     * null check per lookup, the constructor is reached only at the innermost level, and any null
     * drops control to the throw after the nested blocks.
     */
    public static AddressPickerBinding bind(View view) {
        // i is set just before each lookup and left as is after a failed check, so at the throw it
        // holds the ID that came back null.
        int i = ResourceIds.addressTitle;
        // First lookup; a missing title stops the search before any other ID is tried.
        TextView addressTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (addressTitle != null) {
            i = ResourceIds.hint;
            // Example: with both hint and pinIcon absent, only hint is reported, because the
            // search stops at this second lookup and never reaches the twenty-first.
            TextView hint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (hint != null) {
                i = ResourceIds.hintAbove;
                TextView hintAbove = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (hintAbove != null) {
                    i = ResourceIds.mainTypeDivider;
                    // Fourth lookup and the first without a cast; reached only when the title and
                    // both hints are present.
                    View mainTypeDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (mainTypeDivider != null) {
                        i = ResourceIds.mainTypeView;
                        // Fifth lookup; a view of another class under this ID throws
                        // ClassCastException here, which escapes bind ahead of the null check.
                        AddressTypeView mainTypeView = (AddressTypeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (mainTypeView != null) {
                            i = ResourceIds.mainTypeHelper;
                            // Sixth lookup, the first of the three ConstraintViewHelper casts.
                            ConstraintViewHelper mainTypeHelper = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (mainTypeHelper != null) {
                                i = ResourceIds.editTypeDivider;
                                View editTypeDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (editTypeDivider != null) {
                                    i = ResourceIds.editTypeView;
                                    // Eighth lookup; editTypeView needs AddressTypeEditView or a
                                    // subclass of it.
                                    AddressTypeEditView editTypeView = (AddressTypeEditView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (editTypeView != null) {
                                        i = ResourceIds.editTypeHelper;
                                        ConstraintViewHelper editTypeHelper = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (editTypeHelper != null) {
                                            i = ResourceIds.mainTypeLabel;
                                            // Tenth lookup; a missing mainTypeLabel is reported
                                            // only when the first nine IDs all resolve.
                                            TextView mainTypeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (mainTypeLabel != null) {
                                                i = ResourceIds.mapTypeDivider;
                                                // Eleventh lookup, the third uncast divider.
                                                View mapTypeDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (mapTypeDivider != null) {
                                                    i = ResourceIds.mapTypeView;
                                                    // Twelfth lookup, the second AddressTypeView after
                                                    // mainTypeView.
                                                    AddressTypeView mapTypeView = (AddressTypeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (mapTypeView != null) {
                                                        i = ResourceIds.mapTypeHelper;
                                                        ConstraintViewHelper mapTypeHelper = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (mapTypeHelper != null) {
                                                            i = ResourceIds.addressEdit;
                                                            // Fourteenth lookup; any EditText subclass, such as
                                                            // a TextInputEditText, passes this cast.
                                                            EditText addressEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (addressEdit != null) {
                                                                i = ResourceIds.addressLayout;
                                                                // Fifteenth lookup; TextInputLayout is the Material
                                                                // class, and the view needs that class or a
                                                                // subclass.
                                                                TextInputLayout addressLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (addressLayout != null) {
                                                                    i = ResourceIds.guideline;
                                                                    // Sixteenth lookup; guideline and topGuideline must
                                                                    // carry different IDs, or both fields would hold the
                                                                    // same view.
                                                                    Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (guideline != null) {
                                                                        i = ResourceIds.mapDivider;
                                                                        // Seventeenth lookup, the fourth and last uncast
                                                                        // divider.
                                                                        View mapDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (mapDivider != null) {
                                                                            i = ResourceIds.mapView;
                                                                            // Eighteenth lookup; UniversalMapView is cast and
                                                                            // stored with no call made on it.
                                                                            UniversalMapView mapView = (UniversalMapView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (mapView != null) {
                                                                                i = ResourceIds.labelEdit;
                                                                                // Nineteenth lookup; labelEdit and labelLayout
                                                                                // follow the same pattern as the address pair.
                                                                                EditText labelEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (labelEdit != null) {
                                                                                    i = ResourceIds.labelLayout;
                                                                                    TextInputLayout labelLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (labelLayout != null) {
                                                                                        i = ResourceIds.pinIcon;
                                                                                        // Twenty-first lookup; ResourceIds.pinIcon is also
                                                                                        // used by ChooseAreaMapBinding, and each bind
                                                                                        // searches only below its own root.
                                                                                        ImageView pinIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                        if (pinIcon != null) {
                                                                                            i = ResourceIds.topGuideline;
                                                                                            Guideline topGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                            if (topGuideline != null) {
                                                                                                i = ResourceIds.toolbar;
                                                                                                // Twenty-third and last lookup; its success is the
                                                                                                // only path to the constructor.
                                                                                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (toolbar != null) {
                                                                                                    // The root is cast to LinearLayout only now, after
                                                                                                    // every child was found, so a root of another class
                                                                                                    // passes all lookups and then throws
                                                                                                    // ClassCastException.
                                                                                                    return new AddressPickerBinding(
                                                                                                            (LinearLayout) view,
                                                                                                            addressTitle,
                                                                                                            hint,
                                                                                                            hintAbove,
                                                                                                            mainTypeDivider,
                                                                                                            mainTypeView,
                                                                                                            mainTypeHelper,
                                                                                                            editTypeDivider,
                                                                                                            editTypeView,
                                                                                                            editTypeHelper,
                                                                                                            mainTypeLabel,
                                                                                                            mapTypeDivider,
                                                                                                            mapTypeView,
                                                                                                            mapTypeHelper,
                                                                                                            addressEdit,
                                                                                                            addressLayout,
                                                                                                            guideline,
                                                                                                            mapDivider,
                                                                                                            mapView,
                                                                                                            labelEdit,
                                                                                                            labelLayout,
                                                                                                            pinIcon,
                                                                                                            topGuideline,
                                                                                                            toolbar
                                                                                                    );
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
        // Runs after any failed null check. getResourceName expands the numeric ID in i into its
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if the ID has no entry in these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers reach the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
