/*
 * Binds a ConstraintLayout screen that holds three radio buttons, their radio group, a
 * NoWriteAccessView and a toolbar. bind looks up six children by id. It either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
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
 * RadioChoiceSecondaryBinding looks up exactly the same ids, so either class can bind a layout
 * that contains them.
 */
public final class RadioChoiceBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final RadioButton primaryRadio;
    public final NoWriteAccessView noWriteAccessView;
    public final RadioGroup radioGroup;
    public final RadioButton secondaryRadio;
    public final RadioButton tertiaryRadio;
    public final Toolbar toolbar;

    private RadioChoiceBinding(ConstraintLayout rootLayout, RadioButton primaryRadio, NoWriteAccessView noWriteAccessView, RadioGroup radioGroup, RadioButton secondaryRadio, RadioButton tertiaryRadio, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.primaryRadio = primaryRadio;
        this.noWriteAccessView = noWriteAccessView;
        this.radioGroup = radioGroup;
        this.secondaryRadio = secondaryRadio;
        this.tertiaryRadio = tertiaryRadio;
        this.toolbar = toolbar;
    }

    /**
     * Lookup order is primaryRadio, noWriteAccessView, radioGroup, secondaryRadio, tertiaryRadio,
     * toolbar, so the group is checked third, after the first button. A missing tertiaryRadio
     * leaves id at MenuIds.tertiaryRadio, which then appears in the exception message.
     */
    public static RadioChoiceBinding bind(View v) {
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
                                // The root cast happens last, so a root that is not a
                                // ConstraintLayout fails with ClassCastException only after every
                                // child has been found.
                                return new RadioChoiceBinding((ConstraintLayout) v, primaryRadio, noWriteAccessView, radioGroup, secondaryRadio, tertiaryRadio, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
