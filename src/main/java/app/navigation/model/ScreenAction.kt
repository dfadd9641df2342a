/*
 * Models a navigation target: a screen id with arguments, a deeplink action, or a marker for an
 * unsupported file type. Screen and Action hand-write equals, hashCode and toString to get value
 * semantics, like data classes.
 */
package app.navigation.model

import app.command.DeeplinkModule

sealed interface ScreenAction {
    /**
     * Equality here relies on the args object's own equals. Because args is typed Any, an argument
     * without value equality makes two otherwise identical Screens unequal.
     */
    class Screen(val screenId: String, val args: Any) : ScreenAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Screen) return false

            if (screenId != other.screenId) return false
            return args == other.args
        }

        override fun hashCode(): Int {
            var result = screenId.hashCode()
            // This combines the same two fields that equals compares, keeping hashCode consistent
            // with equals for use in sets and maps.
            result = 31 * result + args.hashCode()
            return result
        }

        override fun toString(): String {
            return "Screen(screenId=$screenId, args=$args)"
        }
    }

    class Action(val action: DeeplinkModule.DeeplinkAction) : ScreenAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false

            return action == other.action
        }

        override fun hashCode(): Int {
            return action.hashCode()
        }

        override fun toString(): String {
            return "Action(action=$action)"
        }
    }

    data object UnsupportedFileType : ScreenAction
}
