// Stand-in for com.zentero.mobile.connect.utils.j_2 of the payment SDK com.zentero.mobile.connect (its obfuscated
// name as the callers have it; the registry does not serve the SDK, and the tree holds only a few of its classes).
// Written from its callers in the tree (paymentaccount/BankAccount, VirtualAccount, PaymentAccount), whose equals()
// compare their fields through it, null or not.
package com.zentero.mobile.connect.utils;

public final class j_2 {
    private j_2() {
    }

    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
