/*
 * Defines two kinds of warning: an attention warning tinted with ThemeColors and an information
 * warning tinted with ThemeVariant. Each kind compares its message and accent. The `is` check
 * means an attention warning and an information warning with the same text are never equal.
 */
package payment.checkout.state

import app.theme3.ThemeColors
import app.theme3.ThemeVariant

interface WarningInfo {
    class AttentionWarningInfo(val message: CharSequence, val accent: ThemeColors) : WarningInfo {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttentionWarningInfo) return false

            // String.equals only matches another String, so a String message and a StringBuilder
            // message with the same text compare unequal.
            if (message != other.message) return false
            if (accent != other.accent) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + accent.hashCode()
            return result
        }

        override fun toString(): String {
            // The printed prefix drops the WarningInfo suffix from the class name, which is worth
            // knowing when searching logs.
            return "Attention(message=$message, accent=$accent)"
        }
    }

    class InformationWarningInfo(val message: CharSequence, val accent: ThemeVariant) : WarningInfo {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InformationWarningInfo) return false

            if (message != other.message) return false
            if (accent != other.accent) return false

            return true
        }

        /**
         * The message hash comes from the CharSequence's own hashCode, so it only agrees with
         * equality when both messages are the same type.
         */
        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + accent.hashCode()
            return result
        }

        override fun toString(): String {
            return "Information(message=$message, accent=$accent)"
        }
    }
}
