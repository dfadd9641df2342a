package app.error3

/**
 * A JSON object lacks a field that its adapter requires (see FieldAccessErrors.throwMissingField).
 */
class MissingFieldException(fieldName: String) : IllegalStateException("Required field '$fieldName' is missing")
