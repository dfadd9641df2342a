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
 * View binding for a LinearLayout root. All 23 child views are required, and any one that is
 * missing stops the bind.
 */
public final class AddressPickerBinding implements androidx.viewbinding.ViewBinding {
    public final TextView addressTitle;
    public final TextView hint;
    public final TextView hintAbove;
    public final View mainTypeDivider;
    public final AddressTypeView mainTypeView;
    public final ConstraintViewHelper mainTypeHelper;
    public final View editTypeDivider;
    public final AddressTypeEditView editTypeView;
    public final ConstraintViewHelper editTypeHelper;
    public final TextView mainTypeLabel;
    public final View mapTypeDivider;
    public final AddressTypeView mapTypeView;
    public final ConstraintViewHelper mapTypeHelper;
    public final EditText addressEdit;
    public final TextInputLayout addressLayout;
    public final Guideline guideline;
    public final View mapDivider;
    public final UniversalMapView mapView;
    public final EditText labelEdit;
    public final TextInputLayout labelLayout;
    public final ImageView pinIcon;
    public final Guideline topGuideline;
    public final Toolbar toolbar;
    private final LinearLayout rootView;

    /**
     * The parameter order must match the call in bind exactly. Several neighbouring parameters
     * share a type, so a swap would still compile.
     */
    private AddressPickerBinding(
            LinearLayout linearLayout,
            TextView textView,
            TextView textView2,
            TextView textView3,
            View view,
            AddressTypeView addressTypeView,
            ConstraintViewHelper constraintViewHelper,
            View view2,
            AddressTypeEditView addressTypeEditView,
            ConstraintViewHelper constraintViewHelper2,
            TextView textView4,
            View view3,
            AddressTypeView addressTypeView2,
            ConstraintViewHelper constraintViewHelper3,
            EditText editText,
            TextInputLayout textInputLayout,
            Guideline guideline,
            View view4,
            UniversalMapView universalMapView,
            EditText editText2,
            TextInputLayout textInputLayout2,
            ImageView imageView,
            Guideline guideline2,
            Toolbar toolbar
    ) {
        this.rootView = linearLayout;
        this.addressTitle = textView;
        this.hint = textView2;
        this.hintAbove = textView3;
        this.mainTypeDivider = view;
        this.mainTypeView = addressTypeView;
        this.mainTypeHelper = constraintViewHelper;
        this.editTypeDivider = view2;
        this.editTypeView = addressTypeEditView;
        this.editTypeHelper = constraintViewHelper2;
        this.mainTypeLabel = textView4;
        this.mapTypeDivider = view3;
        this.mapTypeView = addressTypeView2;
        this.mapTypeHelper = constraintViewHelper3;
        this.addressEdit = editText;
        this.addressLayout = textInputLayout;
        this.guideline = guideline;
        this.mapDivider = view4;
        this.mapView = universalMapView;
        this.labelEdit = editText2;
        this.labelLayout = textInputLayout2;
        this.pinIcon = imageView;
        this.topGuideline = guideline2;
        this.toolbar = toolbar;
    }

    /**
     * Looks up each child in a fixed order and stops at the first missing one. Because i always
     * holds the id being looked up, the exception names that view's resource. The root is cast to
     * LinearLayout, so a different root type fails with ClassCastException.
     */
    public static AddressPickerBinding bind(View view) {
        int i = ResourceIds.addressTitle;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResourceIds.hint;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ResourceIds.hintAbove;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = ResourceIds.mainTypeDivider;
                    View mainTypeDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (mainTypeDivider != null) {
                        i = ResourceIds.mainTypeView;
                        AddressTypeView addressTypeView = (AddressTypeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (addressTypeView != null) {
                            i = ResourceIds.mainTypeHelper;
                            ConstraintViewHelper constraintViewHelper = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (constraintViewHelper != null) {
                                i = ResourceIds.editTypeDivider;
                                View editTypeDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (editTypeDivider != null) {
                                    i = ResourceIds.editTypeView;
                                    AddressTypeEditView addressTypeEditView = (AddressTypeEditView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (addressTypeEditView != null) {
                                        i = ResourceIds.editTypeHelper;
                                        ConstraintViewHelper constraintViewHelper2 = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (constraintViewHelper2 != null) {
                                            i = ResourceIds.mainTypeLabel;
                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = ResourceIds.mapTypeDivider;
                                                View mapTypeDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (mapTypeDivider != null) {
                                                    i = ResourceIds.mapTypeView;
                                                    AddressTypeView addressTypeView2 = (AddressTypeView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (addressTypeView2 != null) {
                                                        i = ResourceIds.mapTypeHelper;
                                                        ConstraintViewHelper constraintViewHelper3 = (ConstraintViewHelper) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (constraintViewHelper3 != null) {
                                                            i = ResourceIds.addressEdit;
                                                            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (editText != null) {
                                                                i = ResourceIds.addressLayout;
                                                                TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (textInputLayout != null) {
                                                                    i = ResourceIds.guideline;
                                                                    Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (guideline != null) {
                                                                        i = ResourceIds.mapDivider;
                                                                        View mapDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (mapDivider != null) {
                                                                            i = ResourceIds.mapView;
                                                                            UniversalMapView universalMapView = (UniversalMapView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (universalMapView != null) {
                                                                                i = ResourceIds.labelEdit;
                                                                                EditText editText2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (editText2 != null) {
                                                                                    i = ResourceIds.labelLayout;
                                                                                    TextInputLayout textInputLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (textInputLayout2 != null) {
                                                                                        i = ResourceIds.pinIcon;
                                                                                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                        if (imageView != null) {
                                                                                            i = ResourceIds.topGuideline;
                                                                                            Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                            if (guideline2 != null) {
                                                                                                i = ResourceIds.toolbar;
                                                                                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (toolbar != null) {
                                                                                                    return new AddressPickerBinding(
                                                                                                            (LinearLayout) view,
                                                                                                            textView,
                                                                                                            textView2,
                                                                                                            textView3,
                                                                                                            mainTypeDivider,
                                                                                                            addressTypeView,
                                                                                                            constraintViewHelper,
                                                                                                            editTypeDivider,
                                                                                                            addressTypeEditView,
                                                                                                            constraintViewHelper2,
                                                                                                            textView4,
                                                                                                            mapTypeDivider,
                                                                                                            addressTypeView2,
                                                                                                            constraintViewHelper3,
                                                                                                            editText,
                                                                                                            textInputLayout,
                                                                                                            guideline,
                                                                                                            mapDivider,
                                                                                                            universalMapView,
                                                                                                            editText2,
                                                                                                            textInputLayout2,
                                                                                                            imageView,
                                                                                                            guideline2,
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
        // This is reached only when a lookup returned null. i is still the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
