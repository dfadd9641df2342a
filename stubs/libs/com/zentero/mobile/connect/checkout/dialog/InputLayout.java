// Stand-in for the payment SDK's checkout dialog widgets (com.zentero.mobile.connect.checkout.dialog; not served by
// the registry, the tree holds only DateOfBirthInputLayout of them). Written from the callers in the tree
// (app/checkout/ui2 view bindings, DateOfBirthInputLayout); plain views, no payment goes through them.
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A text field (getEditText) with an optional validator. */
public class InputLayout extends LinearLayout {
    private final EditText editText;
    private InputValidator inputValidator;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    public void setInputValidator(InputValidator inputValidator) {
        this.inputValidator = inputValidator;
    }

    /** True when there is no validator or the validator accepts the text. */
    public boolean validate() {
        return inputValidator == null || inputValidator.isValid(getText());
    }
}
