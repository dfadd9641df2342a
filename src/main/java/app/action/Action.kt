/*
 * Defines a closed, serializable set of actions, each subclass holding only the values its action
 * needs.
 */
package app.action

import java.io.Serializable

sealed class Action: Serializable {

    class ShowText(val text: String) : Action()
    class OpenItem(val id: String) : Action()
    class OpenUri(val uriStr: String) : Action()
    class OpenLink(val uriStr: String) : Action()

    class SelectOptions(val id: String, val selectedOptions: Set<Int>, val note: String, val count: Int) : Action()
}
