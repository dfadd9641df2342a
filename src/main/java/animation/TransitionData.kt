/*
 * Describes a transition from optional fade, change-size and scale parts, a hold flag and a map of
 * extra effects, with equality, hashing and string form written out by hand.
 */
package animation

import chatsdk.entity.ConversationType
import com.ixbevex.core.model.utils.SchedulerProvider

class TransitionData(
        val fade: ConversationType? = null,
        slide: SchedulerProvider? = null,
        val changeSize: ChangeSize? = null,
        val scale: ScaleTransition? = null,
        val hold: Boolean = false,
        val effectsMap: Map<*, *> = emptyMap<Any, Any>()
) {
    // The slide argument is not stored; this property always reports null.
    val slide: SchedulerProvider?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is TransitionData) {
            return false
        }

        if (this.fade != other.fade) {
            // Because slide always reads null, this check always passes, so two instances that
            // differ only in the slide argument are equal and hash alike.
            return false
        } else if (this.slide != other.slide) {
            return false
        } else if (this.changeSize != other.changeSize) {
            return false
        } else if (this.scale != other.scale) {
            return false
        } else if (this.hold != other.hold) {
            return false
        } else if (this.effectsMap != other.effectsMap) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Each null part contributes 0 and each step multiplies by 31, covering the same six
        // properties equals compares; effectsMap contributes its entry-based map hash.
        return (((((this.fade?.hashCode() ?: 0) * 31 + (this.slide?.hashCode() ?: 0)) * 31 + (this.changeSize?.hashCode() ?: 0)) * 31 + (this.scale?.hashCode() ?: 0)) * 31 + this.hold.hashCode()) * 31 + this.effectsMap.hashCode()
    }

    override fun toString(): String {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")"
    }
}
