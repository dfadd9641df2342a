/*
 * Binds a ConstraintLayout screen with three radio buttons, their group, a NoWriteAccessView and a
 * toolbar, using the same six ids as RadioChoiceBinding. bind returns an instance only when all
 * six views are found. The first missing view stops binding with a NullPointerException that
 * carries its resource name.
 */
package app.binding11;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.more.ui.view.NoWriteAccessView;

import ids.MenuIds;

/**
 * Matches RadioChoiceBinding field for field, but it is a distinct type, so one cannot be passed
 * where the other is expected.
 */
public final class RadioChoiceSecondaryBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final RadioButton primaryRadio;
    public final NoWriteAccessView noWriteAccessView;
    public final RadioGroup radioGroup;
    public final RadioButton secondaryRadio;
    public final RadioButton tertiaryRadio;
    public final Toolbar toolbar;

    private RadioChoiceSecondaryBinding(ConstraintLayout rootLayout, RadioButton primaryRadio, NoWriteAccessView noWriteAccessView, RadioGroup radioGroup, RadioButton secondaryRadio, RadioButton tertiaryRadio, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.primaryRadio = primaryRadio;
        this.noWriteAccessView = noWriteAccessView;
        this.radioGroup = radioGroup;
        this.secondaryRadio = secondaryRadio;
        this.tertiaryRadio = tertiaryRadio;
        this.toolbar = toolbar;
    }

    /**
     * Checks run primaryRadio, noWriteAccessView, radioGroup, secondaryRadio, tertiaryRadio, then
     * toolbar. id is updated before each lookup, so if noWriteAccessView is absent, only
     * primaryRadio has been found and the message names noWriteAccessView.
     */
    public static RadioChoiceSecondaryBinding bind(View v) {
        int id = MenuIds.primaryRadio;
        RadioButton primaryRadio = (RadioButton) ViewBindings.findChildViewById(v, id);
        if (primaryRadio != null) {
            id = MenuIds.noWriteAccessView;
            NoWriteAccessView noWriteAccessView = (NoWriteAccessView) ViewBindings.findChildViewById(v, id);
            if (noWriteAccessView != null) {
                id = MenuIds.radioGroup;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(v, id);
                if (radioGroup != null) {
                    id = MenuIds.secondaryRadio;
                    RadioButton secondaryRadio = (RadioButton) ViewBindings.findChildViewById(v, id);
                    if (secondaryRadio != null) {
                        id = MenuIds.tertiaryRadio;
                        RadioButton tertiaryRadio = (RadioButton) ViewBindings.findChildViewById(v, id);
                        if (tertiaryRadio != null) {
                            id = MenuIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(v, id);
                            if (toolbar != null) {
                                // v is cast to ConstraintLayout only after all six children are
                                // found; a root of another class throws ClassCastException at this
                                // point.
                                return new RadioChoiceSecondaryBinding((ConstraintLayout) v, primaryRadio, noWriteAccessView, radioGroup, secondaryRadio, tertiaryRadio, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; id holds the key that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
