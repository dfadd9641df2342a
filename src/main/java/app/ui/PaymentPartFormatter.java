/*
 * Declares how a PaymentPart maps to display text, icon and title resource ids, and an amount
 * subtitle.
 */
package app.ui;

import com.ixbevex.coreentity.entity.payment.PaymentPart;

import java.math.BigDecimal;

public interface PaymentPartFormatter
{
    PaymentPartSubtitle createPartAmount(PaymentPart part, BigDecimal amount) ;

    CharSequence format(PaymentPart part) ;

    int getIconRes(PaymentPart part) ;

    int getTitleRes(PaymentPart part) ;
}
