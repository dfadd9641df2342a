// Stand-in for the payment SDK's checkout dialog widgets (com.zentero.mobile.connect.checkout.dialog; not served by
// the registry, the tree holds only DateOfBirthInputLayout of them). Written from the callers in the tree
// (app/checkout/ui2 view bindings, DateOfBirthInputLayout); plain views, no payment goes through them.
package com.zentero.mobile.connect.checkout.dialog;

import java.util.Date;

public final class DateValidator implements InputValidator {
    private DateValidator() {
    }

    /** Accepts a complete date (as DateTextWatcher reads it) that is not in the future. */
    public static DateValidator dateOfBirth() {
        return new DateValidator();
    }

    @Override
    public boolean isValid(String text) {
        Date date = DateTextWatcher.parse(text);
        return date != null && !date.after(new Date());
    }
}
