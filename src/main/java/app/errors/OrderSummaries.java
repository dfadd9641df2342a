/*
 * Declares read access to three Contact options and an untyped order object.
 */
package app.errors;

import contact.Contact;

public interface OrderSummaries {
    Contact getPrimaryOption();

    Contact getSecondaryOption();

    Contact getTertiaryOption();

    Object getOrder();
}
