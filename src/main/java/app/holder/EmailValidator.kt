package app.holder

class EmailValidator : app.crash.EmailValidator {
    override fun isValid(value: String): Boolean {
        val split = value.trim().split("@")

        // Exactly one "@" is required, with text on both sides and a dot after it.
        return split.size == 2 && split[0].isNotEmpty() && split[1].isNotEmpty() && split[1].contains(".")
    }
}
