/*
 * Describes a text block as a list Item with an id, background, text and an optional trailing
 * component.
 */
package app.textblock

import app.model.Item
import daltetia.text.TextViewState
import ui.image.Background

data class TextBlockViewState(
    override val id: String,
    val isStayOnTheTop: Boolean,
    val alwaysStaysOnTop: Boolean,
    val background: Background,
    val text: TextViewState,
    val component: TextBlockComponent?
) : Item {
    private var expanded: Boolean = false

    override val isSelected: Boolean
        get() = expanded
    /**
     * isEnabled reflects alwaysStaysOnTop and isVisible reflects isStayOnTheTop, rather than being
     * stored separately.
     */
    override val isEnabled: Boolean
        get() = alwaysStaysOnTop
    override val isVisible: Boolean
        get() = isStayOnTheTop
}
