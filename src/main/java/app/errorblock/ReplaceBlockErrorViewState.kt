/*
 * Wraps an item's state together with block data so that an error placeholder can take a place in
 * an item list. The Item getters read from itemState, while equality, hash and text use both
 * fields. Two states with the same item but different block data are therefore unequal.
 */
package app.errorblock

import app.action3.BlockData
import app.model.Item

class ReplaceBlockErrorViewState (
    val itemState: Item,
    val data: BlockData
) : Item {
    override fun getId(): String = itemState.id

    override fun isSelected(): Boolean = itemState.isSelected

    override fun isEnabled(): Boolean = itemState.isEnabled

    override fun isVisible(): Boolean = itemState.isVisible

    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any field is compared.
        if (this === other) {
            return true
        }
        if (other !is ReplaceBlockErrorViewState) {
            return false
        }
        if (itemState != other.itemState) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal states hash alike.
        return itemState.hashCode() * 31 + data.hashCode()
    }

    override fun toString(): String {
        return "ReplaceBlockErrorViewState(itemState=$itemState, data=$data)"
    }
}
