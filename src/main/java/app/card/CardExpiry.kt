package app.card

import android.annotation.SuppressLint
import com.ixbevex.coreentity.entity.payment.CreditCard
import java.util.Locale

/**
 * Formats an expiry [month] and [year] as MM/yy.
 */
@SuppressLint("DefaultLocale")
fun formatCardExpiry(month: Int, year: Int): String =
    String.format(Locale.ENGLISH, "%1\$02d/%2\$s", month, year.toString().substring(2))

/**
 * Formats the MM/yy expiry display for a card.
 */
fun CreditCard.cardExpiryText(): String =
    formatCardExpiry(expMonth, expYear)
