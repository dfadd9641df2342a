/*
 * List item for a placeholder. isVisible reports isStayOnTop and isEnabled reports
 * alwaysStaysOnTop. selected starts false and is left out of equals, hashCode and toString.
 */
package app.placeholder

import app.model.Item

class PlaceholderViewState(
    private val id: String,
    private val isStayOnTop: Boolean,
    private val alwaysStaysOnTop: Boolean
) : Item {

    private var selected: Boolean = false

    override fun getId(): String = id

    override fun isSelected(): Boolean = selected

    override fun isEnabled(): Boolean = alwaysStaysOnTop

    override fun isVisible(): Boolean = isStayOnTop

    /**
     * Two instances are equal only when id and both flags match. Instances that differ only in
     * selected still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderViewState) return false

        if (id != other.id) return false
        if (isStayOnTop != other.isStayOnTop) return false
        if (alwaysStaysOnTop != other.alwaysStaysOnTop) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, using the multiplier 31, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isStayOnTop.hashCode()
        result = 31 * result + alwaysStaysOnTop.hashCode()
        return result
    }

    override fun toString(): String =
        "PlaceholderViewState(id=$id, isStayOnTheTop=$isStayOnTop, alwaysStaysOnTop=$alwaysStaysOnTop)"
}
