// Stand-in for the payment SDK's checkout dialog widgets (com.zentero.mobile.connect.checkout.dialog; not served by
// the registry, the tree holds only DateOfBirthInputLayout of them). Written from the callers in the tree
// (app/checkout/ui2 view bindings, DateOfBirthInputLayout); plain views, no payment goes through them.
package com.zentero.mobile.connect.checkout.dialog;

/** Tells whether the text of an InputLayout is acceptable. */
public interface InputValidator {
    boolean isValid(String text);
}
