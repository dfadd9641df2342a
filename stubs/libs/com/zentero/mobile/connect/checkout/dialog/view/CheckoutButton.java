// Stand-in for the payment SDK's checkout dialog widgets (com.zentero.mobile.connect.checkout.dialog; not served by
// the registry, the tree holds only DateOfBirthInputLayout of them). Written from the callers in the tree
// (app/checkout/ui2 view bindings, DateOfBirthInputLayout); plain views, no payment goes through them.
package com.zentero.mobile.connect.checkout.dialog.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class CheckoutButton extends AppCompatButton {
    public CheckoutButton(Context context) {
        super(context);
    }

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
