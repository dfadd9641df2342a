// Stand-in for the payment SDK's checkout dialog widgets (com.zentero.mobile.connect.checkout.dialog; not served by
// the registry, the tree holds only DateOfBirthInputLayout of them). Written from the callers in the tree
// (app/checkout/ui2 view bindings, DateOfBirthInputLayout); plain views, no payment goes through them.
package com.zentero.mobile.connect.checkout.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** Keeps the date typed so far (day, month, four-digit year; non-digits ignored), or null while it is not complete. */
public class DateTextWatcher implements TextWatcher {
    private Date date;

    public DateTextWatcher() {
    }

    public Date getDate() {
        return date;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        date = parse(s.toString());
    }

    static Date parse(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() != 8) {
            return null;
        }
        int day = Integer.parseInt(digits.substring(0, 2));
        int month = Integer.parseInt(digits.substring(2, 4));
        int year = Integer.parseInt(digits.substring(4, 8));
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setLenient(false);
        calendar.clear();
        calendar.set(year, month - 1, day);
        try {
            return calendar.getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
