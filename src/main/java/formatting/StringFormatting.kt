package formatting

import androidx.core.text.BidiFormatter

/**
 * Wraps the text with bidi marks so a name or address keeps its own direction inside text of
 * the other direction (Arabic labels around Latin addresses and back).
 */
fun String.format(): String = BidiFormatter.getInstance().unicodeWrap(this)
