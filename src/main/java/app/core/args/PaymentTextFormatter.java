/*
 * Contract for turning a BrasaFenInfo (with a Context), two int values, or given text into a
 * CharSequence.
 */
package app.core.args;

import android.content.Context;

import com.ixbevex.coreentity.entity.payment.BrasaFenInfo;

public interface PaymentTextFormatter {

    CharSequence formatBrasaFenInfo(Context context, BrasaFenInfo info);

    CharSequence formatValues(int first, int second);

    CharSequence formatText(CharSequence text);

}
