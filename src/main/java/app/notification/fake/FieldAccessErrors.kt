package app.notification.fake

import app.error3.MissingFieldException

/**
 * دوال مساعدة لإلقاء استثناءات الحقول المفقودة.
 */
object FieldAccessErrors {
    /**
     * The Nothing return type lets callers use this after an elvis operator, for example value ?:
     * throwMissingField("name").
     */
    fun throwMissingField(fieldName: String): Nothing {
        throw MissingFieldException(fieldName)
    }
}
