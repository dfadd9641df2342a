/*
 * Sets up an inherited text field for date-of-birth entry: a text watcher attached at construction
 * follows the typed text and supplies the Date that getDateOfBirth returns, while the length
 * filter and date input type limit what can be entered.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin;

import java.util.Date;

public class DateOfBirthInputLayout extends InputLayout {

    private DateTextWatcher dateWatcher;

    public DateOfBirthInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dateWatcher = new DateTextWatcher();
        getEditText().addTextChangedListener(dateWatcher);
        // setFilters replaces the whole filter array, so any filters set on this field earlier are
        // dropped.
        getEditText().setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(getResources().getInteger(MessageDisplayPlugin.op_max_length_8))
        });
        getEditText().setInputType(
                InputType.TYPE_CLASS_DATETIME
                        | InputType.TYPE_DATETIME_VARIATION_DATE
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        );
    }

    public Date getDateOfBirth() {
        return dateWatcher.getDate();
    }

    public void applyDateValidator() {
        setInputValidator(DateValidator.dateOfBirth());
    }
}
