/*
 * Binds a LinearLayout-rooted form made of an icon, five dividers, six text labels, two
 * EditFormFieldView inputs, a radio group with two buttons and a toolbar. bind looks up all
 * eighteen child views by id, with one nested check per view. It calls the private constructor
 * only when every view is found, and the first missing view ends binding with a
 * NullPointerException that names its resource. Callers then read the public final fields directly
 * and use getRoot to reach the layout.
 */
package app.binding11;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.EditFormFieldView;

import ids.MenuIds;

/**
 * Holds only references to views found under the root passed to bind; it builds no views of its
 * own.
 */
public final class LargeFormBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootLayout;
    public final ImageView iconImage;
    /**
     * Dividers are typed as plain View, so bind does no cast for them and accepts any view class
     * that has the matching id.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final TextView firstText;
    public final TextView secondText;
    public final View thirdDivider;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final View seventhDivider;
    /**
     * Both input fields are EditFormFieldView. If a view with either id has another type, the cast
     * in bind throws ClassCastException rather than the missing-view exception.
     */
    public final EditFormFieldView firstField;
    public final EditFormFieldView secondField;
    public final View eighthDivider;
    public final TextView eighthText;
    /**
     * The two radio buttons and radioGroup are looked up independently by id; bind does not check
     * that the buttons sit inside that group.
     */
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioGroup radioGroup;
    public final Toolbar toolbar;

    /**
     * Private, so every instance comes from bind with all eighteen child references non-null.
     */
    private LargeFormBinding(LinearLayout rootLayout, ImageView iconImage, View firstDivider, View secondDivider, TextView firstText, TextView secondText, View thirdDivider, TextView fourthText, TextView fifthText, TextView sixthText, View seventhDivider, EditFormFieldView firstField, EditFormFieldView secondField, View eighthDivider, TextView eighthText, RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdDivider = thirdDivider;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhDivider = seventhDivider;
        this.firstField = firstField;
        this.secondField = secondField;
        this.eighthDivider = eighthDivider;
        this.eighthText = eighthText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
    }

    /**
     * Each level of nesting checks one lookup, from formIcon down to toolbar. id is reassigned
     * just before each lookup, so when the chain stops, id still holds the key of the absent view.
     * If formSecondField is missing, the eleven views before it have been found and the message
     * names formSecondField.
     */
    public static LargeFormBinding bind(View v) {
        int id = MenuIds.formIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(v, id);
        if (iconImage != null) {
            id = MenuIds.formFirstDivider;
            // Plain View lookup with no cast; every divider below is fetched the same way.
            View firstDivider = ViewBindings.findChildViewById(v, id);
            if (firstDivider != null) {
                id = MenuIds.formSecondDivider;
                View secondDivider = ViewBindings.findChildViewById(v, id);
                if (secondDivider != null) {
                    id = MenuIds.formFirstText;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(v, id);
                    if (firstText != null) {
                        id = MenuIds.formSecondText;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(v, id);
                        if (secondText != null) {
                            id = MenuIds.formThirdDivider;
                            View thirdDivider = ViewBindings.findChildViewById(v, id);
                            if (thirdDivider != null) {
                                id = MenuIds.formFourthText;
                                TextView fourthText = (TextView) ViewBindings.findChildViewById(v, id);
                                if (fourthText != null) {
                                    id = MenuIds.formFifthText;
                                    TextView fifthText = (TextView) ViewBindings.findChildViewById(v, id);
                                    if (fifthText != null) {
                                        id = MenuIds.formSixthText;
                                        TextView sixthText = (TextView) ViewBindings.findChildViewById(v, id);
                                        if (sixthText != null) {
                                            id = MenuIds.formSeventhDivider;
                                            View seventhDivider = ViewBindings.findChildViewById(v, id);
                                            if (seventhDivider != null) {
                                                id = MenuIds.formFirstField;
                                                EditFormFieldView firstField = (EditFormFieldView) ViewBindings.findChildViewById(v, id);
                                                if (firstField != null) {
                                                    id = MenuIds.formSecondField;
                                                    EditFormFieldView secondField = (EditFormFieldView) ViewBindings.findChildViewById(v, id);
                                                    if (secondField != null) {
                                                        id = MenuIds.formEighthDivider;
                                                        View eighthDivider = ViewBindings.findChildViewById(v, id);
                                                        if (eighthDivider != null) {
                                                            id = MenuIds.formEighthText;
                                                            TextView eighthText = (TextView) ViewBindings.findChildViewById(v, id);
                                                            if (eighthText != null) {
                                                                id = MenuIds.formFirstRadio;
                                                                RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(v, id);
                                                                if (firstRadio != null) {
                                                                    id = MenuIds.formSecondRadio;
                                                                    RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(v, id);
                                                                    if (secondRadio != null) {
                                                                        id = MenuIds.formRadioGroup;
                                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(v, id);
                                                                        if (radioGroup != null) {
                                                                            // Uses the shared MenuIds.toolbar key, the same one
                                                                            // the other bindings in this package look up.
                                                                            id = MenuIds.toolbar;
                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(v, id);
                                                                            if (toolbar != null) {
                                                                                // Casting v to LinearLayout happens only after all
                                                                                // children are found, so a root of another type gets
                                                                                // ClassCastException here, not the missing-view
                                                                                // message.
                                                                                return new LargeFormBinding((LinearLayout) v, iconImage, firstDivider, secondDivider, firstText, secondText, thirdDivider, fourthText, fifthText, sixthText, seventhDivider, firstField, secondField, eighthDivider, eighthText, firstRadio, secondRadio, radioGroup, toolbar);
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
        // Reached only on a null lookup; the resource name in the message identifies which view
        // was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    /**
     * Returns the same LinearLayout given to bind, narrowing the ViewBinding return type.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
