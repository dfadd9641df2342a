/*
 * Holds a phone number and code as an immutable, serializable value whose equality, hash and
 * string form are all built from both fields.
 */
package app.auth4

import java.io.Serializable

class AuthData(val phone: String, val code: String): Serializable  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthData) return false

        if (phone != other.phone) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phone.hashCode()
        // Combines the two hashes as 31 * phone + code, so equal pairs always hash equally.
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthData(phone=$phone, code=$code)"
    }
}
