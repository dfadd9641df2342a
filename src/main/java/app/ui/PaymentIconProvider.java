/*
 * Declares lookups that map a PaymentMethod2 to an icon drawable, icon and label resource ids, and
 * a label. The nested PaymentIconProviderDefaults supplies a null tint when it is omitted and
 * forwards to getPaymentIcon.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.checkout.model2.PaymentMethod2;

public interface PaymentIconProvider
{
    Drawable getPaymentIcon(PaymentMethod2 method, Context context, Integer tint) ;

    int getIconRes(PaymentMethod2 method) ;

    CharSequence getLabel(PaymentMethod2 method) ;

    int getLabelRes(PaymentMethod2 method) ;
    abstract class PaymentIconProviderDefaults
    {
        // Default-argument bridge: bit 0x4 of mask means the tint argument was omitted.
        public static Drawable getPaymentIconWithDefaults(PaymentIconProvider instance, PaymentMethod2 method, Context context, Integer tint, int mask, Object handler) {
            // Example: mask 4 or 6 clears tint to null even if the caller passed one; mask 0 keeps
            // it.
            if ((mask & 0x4) != 0)
                tint = null;

            if (handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentIcon");

            return instance.getPaymentIcon(method, context, tint);
        }

    }
}
