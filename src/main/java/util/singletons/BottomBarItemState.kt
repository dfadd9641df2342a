/*
 * A bottom bar badge is either absent or badged; badged variants carry text and color, and Big
 * adds a count.
 */
package util.singletons

internal sealed interface BottomBarItemState {
    object UnbadgedState : BottomBarItemState
    sealed interface BadgedState : BottomBarItemState {
        val text: String
        val color: BadgeColorState

        data class Big(
            override val text: String,
            override val color: BadgeColorState,
            val count: Int,
        ) : BadgedState
    }
}
